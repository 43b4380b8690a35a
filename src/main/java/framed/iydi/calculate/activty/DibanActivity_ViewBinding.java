package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;

/**
 * Binds the top bar, the five inputs and both banners.
 */
public class DibanActivity_ViewBinding implements Unbinder{
    public DibanActivity_ViewBinding(final DibanActivity target, View source) {
        target.topbar=c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.etLong =  c.c(source, R.id.et_long, "field 'etLong'", EditText.class);

        target.etWidth =  c.c(source, R.id.et_width, "field 'etWidth'", EditText.class);
        target.dibanLong =  c.c(source, R.id.diban_long, "field 'dibanLong'", EditText.class);

        target.dibanWidth =  c.c(source, R.id.diban_width, "field 'dibanWidth'", EditText.class);

        target.etPrice =  c.c(source, R.id.et_price, "field 'etPrice'", EditText.class);

        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = c.c(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);

        // Tapping R.id.calculate calls onClick(), the only way into the board calculation.
        c.b(source,R.id.calculate, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick();
            }
        });

    }
}
