/*
 * Finds the top bar and version label under the given root view and assigns them to the about
 * screen's fields, failing with an exception if either is missing or of another type.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity activity, View source) {
        activity.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    /**
     * Nothing is cleared, so the fields keep their views after unbinding.
     */
    public void unbind() {
    }
}
