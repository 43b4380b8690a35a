/*
 * Binds the six PingguActivity views by id and fails with the field's name if any is missing from
 * the layout. The years text and the calculate button get debounced listeners that forward to
 * PingguActivity.onClick, which tells them apart by view id. unbind clears nothing, so the fields
 * and listeners stay in place.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;

public class PingguActivity_ViewBinding implements Unbinder {
  public PingguActivity_ViewBinding(PingguActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", EditText.class);
    View view;
    // This one view is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_mortgage_years, "field 'tvMortgageYears' and method 'onClick'");
    target.tvMortgageYears = Utils.castView(view, R.id.tv_mortgage_years, "field 'tvMortgageYears'", TextView.class);
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etMorthInput = Utils.findRequiredViewAsType(source, R.id.et_morth_input, "field 'etMorthInput'", EditText.class);
    target.etMorthOut = Utils.findRequiredViewAsType(source, R.id.et_morth_out, "field 'etMorthOut'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    // The calculate button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.calculate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
