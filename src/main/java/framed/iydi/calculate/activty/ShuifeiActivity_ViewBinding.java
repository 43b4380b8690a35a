/*
 * Binds ShuifeiActivity's top bar and two inputs by id and makes a tap on the calculate view call
 * target.onClick. The required lookups throw when a view is missing or has the wrong type.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;

public class ShuifeiActivity_ViewBinding implements Unbinder {
  public ShuifeiActivity_ViewBinding(final ShuifeiActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.calculate, "method 'onClick'");
    // The debouncing listener ignores taps arriving before the main thread has handled the
    // previous one, so a quick double tap starts one result screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
