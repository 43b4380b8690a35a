/*
 * Binds DibanActivity's five input fields, top bar and two banner containers by id, and attaches
 * the calculate button's click to the activity's onClick. Every lookup is a required one, so a
 * missing or mistyped view throws when the binding is built. The description strings only label
 * the field or method in that error.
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

public class DibanActivity_ViewBinding implements Unbinder{
    public DibanActivity_ViewBinding(final DibanActivity target, View source) {
        target.topbar=Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.etLong =  Utils.findRequiredViewAsType(source, R.id.et_long, "field 'etLong'", EditText.class);

        target.etWidth =  Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
        target.dibanLong =  Utils.findRequiredViewAsType(source, R.id.diban_long, "field 'dibanLong'", EditText.class);

        target.dibanWidth =  Utils.findRequiredViewAsType(source, R.id.diban_width, "field 'dibanWidth'", EditText.class);

        target.etPrice =  Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);

        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap starts ResultActivity once.
        Utils.findRequiredView(source,R.id.calculate, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

    }

    /**
     * Releases nothing; fields and the click listener stay attached.
     */
    @Override
    public void unbind() {
    }
}
