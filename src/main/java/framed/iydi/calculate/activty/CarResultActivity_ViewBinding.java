/*
 * Assigns each view field of a CarResultActivity by finding its id under the given root view and
 * casting it to the field's type. findRequiredViewAsType throws when an id is absent or of the
 * wrong type, so a layout mismatch fails at bind time. The description string only names the field
 * in that error.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;

public class CarResultActivity_ViewBinding implements Unbinder {

    public CarResultActivity_ViewBinding(CarResultActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.morthpay = Utils.findRequiredViewAsType(source, R.id.morthpay, "field 'morthpay'", TextView.class);
        target.daikuan = Utils.findRequiredViewAsType(source, R.id.daikuan, "field 'daikuan'", TextView.class);
        target.shoufu = Utils.findRequiredViewAsType(source, R.id.shoufu, "field 'shoufu'", TextView.class);
        target.biyao = Utils.findRequiredViewAsType(source, R.id.biyao, "field 'biyao'", TextView.class);
        target.lixi = Utils.findRequiredViewAsType(source, R.id.lixi, "field 'lixi'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

    }

    /**
     * Does nothing, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
