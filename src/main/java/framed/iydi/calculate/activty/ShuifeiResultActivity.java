/*
 * Shows the six tax and fee strings from the "list" extra, one per text view, under a top bar with
 * a back button.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;

public class ShuifeiResultActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuifei_result;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("计算结果");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // The list must have at least six entries in the order ShuifeiActivity builds: stamp tax,
        // house price, registration, transaction, deed tax, service fee.
        String[] list = getIntent().getStringArrayExtra("list");
        tv1.setText(list[0]);
        tv2.setText(list[1]);
        tv3.setText(list[2]);
        tv4.setText(list[3]);
        tv5.setText(list[4]);
        tv6.setText(list[5]);

    }

    private void onBackClick(View view) {
        finish();
    }
}
