/*
 * Collects a car price, a down payment share from a list, a loan term and a yearly percent rate,
 * and turns them into cost figures. The pickers only record list indexes. The calculate button
 * checks the price and calls showAd, and AdBaseActivity runs onStartLoad once the interstitial is
 * closed, fails or is skipped. onStartLoad builds a CalculateModel for the loan part, runs an
 * equal-installment schedule and passes six doubles to CarResultActivity.
 */
package framed.iydi.calculate.activty;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.entity.CalculateModel;
import framed.iydi.calculate.entity.MortgageModel;
import framed.iydi.calculate.util.LoanCalculator;
import framed.iydi.calculate.util.LoanFormatUtil;
import framed.iydi.calculate.util.MoneyUtil;

import java.util.List;

/**
 * 购车计算: price, down payment ratio, loan term and yearly rate; the result goes to
 * CarResultActivity as double extras.
 */
public class CarFramedActivity extends AdBaseActivity {
    private EditText etTotal;
    private TextView tvDownPaymentRatio;
    private TextView tvMortgageYears;
    private EditText etInterestRate;
    private List<String> downPaymentRatios;
    private List<String> loanPeriods;
    /**
     * Index i means i + 1 years; the default 2 gives 3 years.
     */
    private int loanYearsIndex = 2;
    /**
     * Index into downPaymentRatios; it stays 0 until the user picks, so the first entry of the
     * list is used by default.
     */
    private int downPaymentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_framed;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("购车计算");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        etTotal = findViewById(R.id.et_total);
        tvDownPaymentRatio = findViewById(R.id.tv_down_payment_ratio);
        tvMortgageYears = findViewById(R.id.tv_mortgage_years);
        etInterestRate = findViewById(R.id.et_interest_rate);
        downPaymentRatios = LoanFormatUtil.getDownPaymentRatios();
        loanPeriods = LoanFormatUtil.getLoanPeriods();
        // The field holds a percent, since LoanCalculator divides the rate string by 100 and then
        // by 12.
        etInterestRate.setText(MoneyUtil.multiplyMoney("0.0490", "100"));

        tvDownPaymentRatio.setOnClickListener(v -> {
            OptionPicker picker = new OptionPicker(activity);
            picker.setData(downPaymentRatios);
            // Opening at the stored index keeps the wheel on the last choice.
            picker.setDefaultPosition(downPaymentIndex);
            picker.setOnOptionPickedListener((index, item) -> {
                tvDownPaymentRatio.setText(item.toString());
                downPaymentIndex = index;
            });
            picker.show();
        });
        tvMortgageYears.setOnClickListener(v -> {
            OptionPicker picker = new OptionPicker(activity);
            picker.setData(loanPeriods);
            picker.setDefaultPosition(loanYearsIndex);
            picker.setOnOptionPickedListener((index, item) -> {
                tvMortgageYears.setText(item.toString());
                loanYearsIndex = index;
            });
            picker.show();
        });
        findViewById(R.id.btn_calculate).setOnClickListener(v -> {
            // Only an empty field is stopped here; the text is parsed later, in onStartLoad.
            if (etTotal.length() == 0) {
                ToastUtils.showShort("请输入汽车总价");
                return;
            }
            // The calculation does not run here but in onStartLoad, which showAd calls once the ad
            // step is over.
            showAd();
        });
        showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    @Override
    protected void onStartLoad() {
        super.onStartLoad();
        double price = Double.parseDouble(etTotal.getText().toString());
        // "30%" gives 0.3 of the price
        double shoufu = price * Integer.parseInt(downPaymentRatios.get(downPaymentIndex).replace("%", "")) / 100;
        // Example: price 200000 with "30%" gives shoufu 60000 and daikuan 140000.
        double daikuan = price - shoufu;
        // Term index 2 gives 36 months, and the first repayment month is the current month. The
        // loan is rounded to a whole number by Math.round before the schedule, while the daikuan
        // extra keeps the unrounded value.
        CalculateModel model = new CalculateModel(Math.round(daikuan), (loanYearsIndex + 1) * 12,
                etInterestRate.getText().toString(), TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
        List<MortgageModel> schedule = new LoanCalculator().calculateSchedule(model);
        // calculateSchedule sets totalInterest as a string, so it can only be read after that
        // call.
        double lixi = Double.parseDouble(model.totalInterest);
        // purchase tax 10% of the price without 13% VAT, plate fee 500, compulsory insurance 950
        double biyao = price / 1.13 * 0.1 + 500 + 950;
        Intent intent = new Intent(this, CarResultActivity.class);
        intent.putExtra("shoufu", shoufu);
        intent.putExtra("daikuan", daikuan);
        // With equal installments every row carries the same payment, so row 0 gives the monthly
        // payment.
        intent.putExtra("zhifu", Double.parseDouble(schedule.get(0).yuegong));
        intent.putExtra("lixi", lixi);
        // Example: price 113000 gives 113000 / 1.13 * 0.1 = 10000, plus 1450, so 11450.
        intent.putExtra("biyao", biyao);
        // The total is the price plus interest plus the fixed costs; the down payment is not added
        // again because it is part of the price.
        intent.putExtra("total", price + lixi + biyao);
        startActivity(intent);
    }
}
