/*
 * Builds the home screen. The layout comes from getLayoutId, and initViews places HomeFrament in
 * main_container and wires eight buttons. Six of the buttons start a screen by its class, and two
 * open PrivacyActivity with a type code. Each button only starts another activity, and no state is
 * kept here.
 */
package framed.iydi.calculate;

import android.content.Intent;

import framed.iydi.calculate.activty.AboutActivity;
import framed.iydi.calculate.activty.BizhiActivity;
import framed.iydi.calculate.activty.DibanActivity;
import framed.iydi.calculate.activty.FeedbackActivity;
import framed.iydi.calculate.activty.PingguActivity;
import framed.iydi.calculate.activty.PrivacyActivity;
import framed.iydi.calculate.activty.ShuifeiActivity;
import framed.iydi.calculate.base.BaseActivity;
import framed.iydi.calculate.fragment.HomeFrament;

/**
 * Main screen: HomeFrament and a row of buttons for the screens the home menu does not open.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The fragment is added rather than replaced, so a second call would stack a second
        // HomeFrament on top of the first.
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, new HomeFrament()).commit();
        findViewById(R.id.btn_pinggu).setOnClickListener(v -> startActivity(new Intent(this, PingguActivity.class)));
        findViewById(R.id.btn_shuifei).setOnClickListener(v -> startActivity(new Intent(this, ShuifeiActivity.class)));
        findViewById(R.id.btn_bizhi).setOnClickListener(v -> startActivity(new Intent(this, BizhiActivity.class)));
        findViewById(R.id.btn_diban).setOnClickListener(v -> startActivity(new Intent(this, DibanActivity.class)));
        findViewById(R.id.btn_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
        findViewById(R.id.btn_about).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        // Type 0 opens the privacy policy and type 1 the user agreement, the same codes
        // ConsentDialog passes for its two links.
        findViewById(R.id.btn_privacy).setOnClickListener(v -> PrivacyActivity.start(this, 0));
        findViewById(R.id.btn_agreement).setOnClickListener(v -> PrivacyActivity.start(this, 1));
    }
}
