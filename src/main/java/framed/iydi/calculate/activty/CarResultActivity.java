/*
 * Shows a computed loan result read-only: initViews titles the top bar, hooks its back button to
 * finish, fills six amount labels from double extras on the launching intent, then shows two
 * banner containers. Each amount is formatted with thousands grouping and at most two decimals and
 * prefixed with a yuan sign. The TextView fields must already be bound by
 * CarResultActivity_ViewBinding when fillAmountTexts runs, or setText would hit a null field.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;

import java.text.DecimalFormat;

public class CarResultActivity extends AdBaseActivity {

    @BindView(R.id.morthpay)
    TextView morthpay;
    @BindView(R.id.daikuan)
    TextView daikuan;
    @BindView(R.id.shoufu)
    TextView shoufu;
    @BindView(R.id.biyao)
    TextView biyao;
    @BindView(R.id.lixi)
    TextView lixi;
    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Only the first banner container is a bound field; the second one is looked up by id in
     * initViews.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view) {
        finish();
    }

    private void fillAmountTexts() {
        // A missing extra falls back to 0.0, so that label reads "￥0" rather than staying blank.
        final Double totalValue = getIntent().getDoubleExtra("total", 0.0);
        final Double zhifuValue = getIntent().getDoubleExtra("zhifu", 0.0);
        final Double shoufuValue = getIntent().getDoubleExtra("shoufu", 0.0);
        final Double lixiValue = getIntent().getDoubleExtra("lixi", 0.0);
        final Double daikuanValue = getIntent().getDoubleExtra("daikuan", 0.0);
        final Double biyaoValue = getIntent().getDoubleExtra("biyao", 0.0);

        // Groups digits by three, keeps up to two fraction digits and drops trailing zeros:
        // 1234567.891 becomes "1,234,567.89" and 12.5 stays "12.5".
        DecimalFormat df = new DecimalFormat("###,###,###,###.##");

        // The morthpay label shows the "zhifu" extra, not a key matching its own name.
        morthpay.setText("￥" + df.format(zhifuValue));
        daikuan.setText("￥" + df.format(daikuanValue));
        shoufu.setText("￥" + df.format(shoufuValue));
        lixi.setText("￥" + df.format(lixiValue));
        total.setText("￥" + df.format(totalValue));
        biyao.setText("￥" + df.format(biyaoValue));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_result;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("计算结果");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);


        fillAmountTexts();
        // The second banner container has no bound field, so it is fetched here with findViewById.
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }
}
