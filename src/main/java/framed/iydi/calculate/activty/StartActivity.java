/*
 * Entry screen that gates the app on user consent: ConsentDialog.showConsent reports whether it
 * showed a dialog, and its listener decides whether to move on to LauncherActivity.
 */
package framed.iydi.calculate.activty;

import android.content.Intent;

import framed.iydi.calculate.R;
import framed.iydi.calculate.base.BaseActivity;
import framed.iydi.calculate.view.ConsentDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean needShow = ConsentDialog.showConsent(this, new ConsentDialog.ConsentListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        // With no dialog needed, go straight to LauncherActivity; agree, disagree and this branch
        // all finish this activity, so back does not return here.
        if (!needShow) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
