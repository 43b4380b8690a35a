package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;

/**
 * Assigns every field CarResultActivity reads from the given root view. Each id must exist in the
 * layout with the named type. bannerView2 is not bound here, so the activity finds it itself.
 */
public class CarResultActivity_ViewBinding implements Unbinder {

    public CarResultActivity_ViewBinding(CarResultActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.morthpay = c.c(source, R.id.morthpay, "field 'morthpay'", TextView.class);
        target.daikuan = c.c(source, R.id.daikuan, "field 'daikuan'", TextView.class);
        target.shoufu = c.c(source, R.id.shoufu, "field 'shoufu'", TextView.class);
        target.biyao = c.c(source, R.id.biyao, "field 'biyao'", TextView.class);
        target.lixi = c.c(source, R.id.lixi, "field 'lixi'", TextView.class);
        target.total = c.c(source, R.id.total, "field 'total'", TextView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

    }
}
