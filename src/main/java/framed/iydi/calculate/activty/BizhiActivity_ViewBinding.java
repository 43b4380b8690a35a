/*
 * Wires the wallpaper screen's views and its calculate button. The constructor looks up the top
 * bar, the five input fields and both banner containers, assigning each to the activity. It then
 * attaches a click listener that forwards to the activity's onClick. A missing id or wrong view
 * type makes the lookup throw before any listener is set.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;

public class BizhiActivity_ViewBinding implements Unbinder {

    public BizhiActivity_ViewBinding(BizhiActivity activity, View view) {
        activity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        activity.etLong = Utils.findRequiredViewAsType(view, R.id.et_long, "field 'etLong'", EditText.class);
        activity.etWidth = Utils.findRequiredViewAsType(view, R.id.et_width, "field 'etWidth'", EditText.class);
        activity.etHeight = Utils.findRequiredViewAsType(view, R.id.et_height, "field 'etHeight'", EditText.class);
        activity.etGuige = Utils.findRequiredViewAsType(view, R.id.et_guige, "field 'etGuige'", EditText.class);
        activity.etPrice = Utils.findRequiredViewAsType(view, R.id.et_price, "field 'etPrice'", EditText.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        activity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);

        // The error text names onClick, so a missing calculate button is reported against that
        // method.
        View calculateView = Utils.findRequiredView(view, R.id.calculate, "method 'onClick'");
        // ButterKnife's debouncing listener ignores further clicks until the next main-thread
        // frame, so a quick double tap runs onClick once.
        calculateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick();
            }
        });
    }

    /**
     * Neither the fields nor the click listener are cleared on unbind.
     */
    public void unbind() {
    }

}
