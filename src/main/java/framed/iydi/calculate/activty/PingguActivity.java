/*
 * Checks whether a planned home purchase is affordable and sends the result to ResultActivity.
 * calculate validates the five inputs in a fixed order and stops at the first problem, posting a
 * tip on the top bar. It then rejects monthly outgoings of 70% or more of income. Otherwise it
 * adds the loan payments over the chosen term to the budget to get a total and divides that total
 * by the area for a unit price. The year picker only updates mortgageYearsIndex, which calculate
 * reads when turning years into months.
 */
package framed.iydi.calculate.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.util.LoanFormatUtil;
import framed.iydi.calculate.util.MoneyUtil;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class PingguActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_total)
    EditText etTotal;
    @BindView(R.id.tv_mortgage_years)
    TextView tvMortgageYears;
    @BindView(R.id.et_morth_input)
    EditText etMorthInput;
    @BindView(R.id.et_morth_out)
    EditText etMorthOut;
    @BindView(R.id.et_area)
    EditText etArea;

    /**
     * Replaced in initViews by the loan periods from LoanFormatUtil; the picker's index into this
     * list becomes mortgageYearsIndex.
     */
    private List<String> yearOptions = new ArrayList<>();
    /**
     * calculate uses index + 1 as the number of years, so 19 means 20 years, or 240 months.
     */
    private int mortgageYearsIndex = 19; // 默认选中贷款20年(索引19)

    private void calculate() {
        // The overspend comparison runs before the empty-field checks, so it sees the raw field
        // texts. Each tip is posted to the top bar and ends the calculation.
        if (MoneyUtil.compareMoney(etMorthInput.getText().toString(), etMorthOut.getText().toString()) == -1) {
            topbar.post(this::showOverspendTip);
            return;
        }
        if (TextUtils.isEmpty(etTotal.getText().toString())) {
            topbar.post(this::showNoTotalTip);
            return;
        }

        // A value of zero is rejected as well as an empty field; zero income would otherwise be
        // the divisor below.
        if (TextUtils.isEmpty(etMorthInput.getText().toString()) || Integer.parseInt(etMorthInput.getText().toString()) == 0) {
            topbar.post(this::showNoIncomeTip);
            return;
        }

        if (TextUtils.isEmpty(etMorthOut.getText().toString()) || Integer.parseInt(etMorthOut.getText().toString()) == 0) {
            topbar.post(this::showNoMonthlyPaymentTip);
            return;
        }

        if (TextUtils.isEmpty(etArea.getText().toString()) || Integer.parseInt(etArea.getText().toString()) == 0) {
            topbar.post(this::showNoAreaTip);
            return;
        }
        //负债率
        String debtRatio = MoneyUtil.divideMoney(etMorthOut.getText().toString(), etMorthInput.getText().toString());
        // A result above -1 means the ratio is at least 0.7. For example, 3500 out of 5000 gives
        // 0.7 and shows the warning instead of a result.
        int res = MoneyUtil.compareMoney(debtRatio, "0.7");
        if (res > -1) {
            topbar.post(this::showDebtWarning);
            return;
        }

        // The monthly outgoing times the number of months, rounded to scale 0. For example, 5000
        // over 20 years is 5000 * 240 = 1200000.
        String loanPayments = MoneyUtil.multiplyMoneyScaled(etMorthOut.getText().toString(), (mortgageYearsIndex + 1) * 12 + "", 0);
        // The budget is entered in units of 10,000. For example, 50 becomes 500000, and adding the
        // 1200000 from above gives 1700000, the total that the unit price divides by the area.
        String totalPrice = MoneyUtil.addMoney(loanPayments, MoneyUtil.multiplyMoney(etTotal.getText().toString(), "10000"));
        // Same sum at scale 0; the unit price is divided from this rounded total, e.g. 1700000
        // over 100 gives 17000, then the unit suffix.
        String roundedTotal = MoneyUtil.addMoneyScaled(loanPayments, MoneyUtil.multiplyMoney(etTotal.getText().toString(), "10000"), 0);
        String unitPrice = MoneyUtil.divideMoney(roundedTotal, etArea.getText().toString());
        unitPrice += "元/平方米";
        // ResultActivity receives type 1 with the total first and the unit price second.
        String[] result = new String[]{totalPrice, unitPrice};
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("list", result);
        startActivity(intent);
    }

    private void showOverspendTip() {
        showFailTip(topbar, "请不要超额消费");
    }

    private void showNoTotalTip() {
        showFailTip(topbar, "请输入购房资金");
    }

    private void showNoIncomeTip() {
        showFailTip(topbar, "请输入月收入");
    }

    private void showNoMonthlyPaymentTip() {
        showFailTip(topbar, "请输入每月购房支出");
    }

    private void showNoAreaTip() {
        showFailTip(topbar, "请输入期望购房面积");
    }

    private void showDebtWarning() {
        String message = buildDebtWarningMessage();
        showInfoTip(topbar, message);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Suggests 40% of monthly income, e.g. 5000 gives 2000, inside the fixed warning text.
     */
    private String buildDebtWarningMessage() {
        StringBuffer sb = new StringBuffer();
        sb.append("您预计每月用于购房支出已超过家庭月收入的70%，是否确定在不影响您的正常生活？建议在家庭月收入的40% ");
        sb.append(MoneyUtil.multiplyMoney(etMorthInput.getText().toString(), "0.4"));
        sb.append("元 左右");
        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pingu;
    }

    /**
     * The banner is loaded last, after the top bar and picker options are ready.
     */
    @Override
    protected void initViews() {
        topbar.setTitle("购房评估");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // 初始化选项数据
        yearOptions = LoanFormatUtil.getLoanPeriods();
        // 布局view初始化完毕最后调用加载广告
        showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));


    }

    /**
     * Both ids are wired by PingguActivity_ViewBinding with debounced listeners.
     */
    @OnClick({R.id.calculate, R.id.tv_mortgage_years})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calculate:
                calculate();
                break;
            case R.id.tv_mortgage_years:
                OptionPicker picker = new OptionPicker(activity);
                picker.setData(yearOptions);
                // Reopens at the last chosen term, or at 20 years the first time.
                picker.setDefaultPosition(mortgageYearsIndex);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, Object item) {
                        tvMortgageYears.setText(item.toString());
                        // Only the index is stored; the displayed text and the month count in
                        // calculate both follow from it.
                        mortgageYearsIndex = index;
                    }
                });
                picker.show();
                break;
        }
    }
}
