/*
 * Binds ResultActivity's top bar and four text views to views of the given root by id; each
 * required lookup throws if the view is absent or not the expected type, so the layout must define
 * all five.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;

public class ResultActivity_ViewBinding implements Unbinder {
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  /**
   * Clears no fields, so the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
