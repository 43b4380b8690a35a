/*
 * Runs a loan input screen: the user enters a total amount and picks a term, down payment ratio,
 * rate type and first repayment month, then the calculate button opens LoanDetailsActivity.
 * loadDefaults fills the option lists, default rate and current month, and bindListeners then
 * wires each control. The listeners share three fields, loanYearsIndex, downPaymentIndex and
 * interestRateWay. Changing the term or rate type rewrites the rate field through
 * updateInterestRate, and changing the total or ratio rewrites the loan amount view through
 * updateTotalAmount. All view lookups go through findCachedView.
 */
package framed.iydi.calculate.activty;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.util.LoanFormatUtil;
import framed.iydi.calculate.util.MoneyUtil;
import framed.iydi.calculate.entity.CalculateModel;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;
import me.dkzwm.widget.fet.MaskNumberEditText;

public final class SyLoansActivity extends AdBaseActivity {
    /**
     * Maps view ids to views. It is created on first use by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Replaced by loadDefaults; the term picker shows these labels.
     */
    private List<String> mortgageYears = new ArrayList<>();
    private List<String> downPaymentRatios = new ArrayList<>();
    /**
     * Index of the chosen term; the calculate button turns it into months as (index + 1) * 12, so
     * the default 19 gives 240.
     */
    private int loanYearsIndex = 19;

    /**
     * Index of the chosen down payment ratio, starting at the first entry.
     */
    private int downPaymentIndex;
    /**
     * 0 or 1, set by the two rate-type buttons; 0 matches the first button being selected at
     * startup.
     */
    private int interestRateWay;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sy_loans;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("商业贷款");
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Defaults must be in place before the listeners run, because the pickers read the lists
        // and the date text.
        loadDefaults();
        bindListeners();
        showBanner((FrameLayout) findCachedView(R.id.bannerView), (FrameLayout) findCachedView(R.id.bannerView2));
    }

    @Override
    protected void onStartLoad() {
        super.onStartLoad();
        // Posts a no-op task to the calculate button
        ((QMUIAlphaImageButton) findCachedView(R.id.btn_calculate)).post(EmptyRunnable.INSTANCE);
    }

    @SuppressLint("SetTextI18n")
    private void loadDefaults() {
        mortgageYears = LoanFormatUtil.getLoanPeriods();
        downPaymentRatios = LoanFormatUtil.getDownPaymentRatios();

        ((MaskNumberEditText) findCachedView(R.id.et_interest_rate)).setText(MoneyUtil.multiplyMoney("0.0490", "100"));

        TextView timeView = (TextView) findCachedView(R.id.tv_first_repayment_time);
        // The "yyyy-MM" format matters, because the date picker later splits this text on "-" into
        // year and month.
        timeView.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
    }

    @SuppressLint("SetTextI18n")
    private void bindListeners() {
        ((TextView) findCachedView(R.id.tv_first_repayment_time)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker picker = new DatePicker(activity);
                TextView timeView = (TextView) findCachedView(R.id.tv_first_repayment_time);
                // Parses the current "year-month" text so the picker opens on the month already
                // shown, fixed to day 1.
                int year = Integer.parseInt(StringsKt.split(timeView.getText(), new String[]{"-"}, false, 0).get(0));
                int month = Integer.parseInt(StringsKt.split(timeView.getText(), new String[]{"-"}, false, 0).get(1));
                DateEntity defaultDate = DateEntity.target(year, month, 1);
                DateWheelLayout wheelLayout = picker.getWheelLayout();
                // Year-month mode
                wheelLayout.setDateMode(1);
                wheelLayout.setDateFormatter(new UnitDateFormatter());
                // Only months from today up to three years ahead can be chosen.
                wheelLayout.setRange(DateEntity.today(), DateEntity.yearOnFuture(3));
                wheelLayout.setDefaultValue(defaultDate);
                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // Pads single-digit months, so month 3 becomes "03" and the text keeps the
                        // same yyyy-MM shape as loadDefaults.
                        String monthStr = month > 9 ? (month + "") : ("0" + month);
                        ((TextView) findCachedView(R.id.tv_first_repayment_time)).setText(year + "-" + monthStr);
                    }
                });
                picker.getWheelLayout().setResetWhenLinkage(false);
                picker.show();
            }
        });

        ((TextView) findCachedView(R.id.tv_mortgage_years)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionPicker picker = new OptionPicker(activity);
                picker.setData(mortgageYears);
                picker.setDefaultPosition(loanYearsIndex);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, Object option) {
                        ((TextView) findCachedView(R.id.tv_mortgage_years)).setText(option.toString());
                        // The rate depends on the term, so it is recomputed after the index
                        // changes.
                        loanYearsIndex = index;
                        updateInterestRate();
                    }
                });
                picker.show();
            }
        });

        ((TextView) findCachedView(R.id.tv_down_payment_ratio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionPicker picker = new OptionPicker(activity);
                picker.setData(downPaymentRatios);
                picker.setDefaultPosition(downPaymentIndex);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, Object option) {
                        ((TextView) findCachedView(R.id.tv_down_payment_ratio)).setText(option.toString());
                        downPaymentIndex = index;
                        updateTotalAmount();
                    }
                });
                picker.show();
            }
        });

        TextView wayOne = (TextView) findCachedView(R.id.tv_interest_rate_way_1);
        wayOne.setSelected(true);

        ((TextView) findCachedView(R.id.tv_interest_rate_way_1))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is set first because updateInterestRate branches on it; the
                        // selection states then mirror the choice.
                        interestRateWay = 0;
                        updateInterestRate();
                        TextView wayOne = (TextView) findCachedView(R.id.tv_interest_rate_way_1);
                        wayOne.setSelected(true);
                        TextView wayTwo = (TextView) findCachedView(R.id.tv_interest_rate_way_2);
                        wayTwo.setSelected(false);
                    }
                });

        ((TextView) findCachedView(R.id.tv_interest_rate_way_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interestRateWay = 1;
                updateInterestRate();
                TextView wayOne = (TextView) findCachedView(R.id.tv_interest_rate_way_1);
                wayOne.setSelected(false);
                TextView wayTwo = (TextView) findCachedView(R.id.tv_interest_rate_way_2);
                wayTwo.setSelected(true);
            }
        });

        ((EditText) findCachedView(R.id.et_total)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the loan amount on every edit of the total.
                updateTotalAmount();
            }
        });

        ((QMUIAlphaImageButton) findCachedView(R.id.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty total stops here with a short toast.
                if (((EditText) findCachedView(R.id.et_total)).length() == 0) {
                    ToastUtils.showShort("请输入房贷总额");
                    return;
                }
                TextView calcTotalView = (TextView) findCachedView(R.id.tv_calculate_total);
                // The loan amount view is scaled by 10000 with no decimals, so "70" becomes
                // "700000", which is then parsed as a long.
                String amount = MoneyUtil.multiplyMoneyScaled(calcTotalView.getText().toString(), "10000", 0);
                int loanMonths = (loanYearsIndex + 1) * 12;
                AppCompatEditText rateView = (MaskNumberEditText) findCachedView(R.id.et_interest_rate);
                // The rate is passed on as the raw field text, in percent form.
                String interestRate = String.valueOf(rateView.getText());
                TextView firstRepayView = (TextView) findCachedView(R.id.tv_first_repayment_time);
                String firstRepayDate = firstRepayView.getText().toString();
                CalculateModel params = new CalculateModel(
                        Long.parseLong(amount),
                        loanMonths,
                        interestRate,
                        firstRepayDate
                );
                LoanDetailsActivity.Launcher.start(context, params);
            }
        });
    }

    // Picks the default annual rate from the rate type and loan term
    @SuppressLint("SetTextI18n")
    private void updateInterestRate() {
        String ratePct;
        // Rate type 0 uses three bands: index 0 gives 0.0435, indexes 1 to 4 give 0.0475, and 5
        // and above give 0.0490. Rate type 1 uses two bands split at index 5.
        if (interestRateWay == 0) {
            if (loanYearsIndex == 0) {
                ratePct = "0.0435";
            } else if (loanYearsIndex < 5) {
                ratePct = "0.0475";
            } else {
                ratePct = "0.0490";
            }
        } else {
            if (loanYearsIndex < 5) {
                ratePct = "0.0370";
            } else {
                ratePct = "0.0460";
            }
        }
        ((MaskNumberEditText) findCachedView(R.id.et_interest_rate)).setText(MoneyUtil.multiplyMoney(ratePct, "100"));
    }

    // Loan amount = total minus down payment
    @SuppressLint("SetTextI18n")
    private void updateTotalAmount() {
        EditText totalInput = (EditText) findCachedView(R.id.et_total);
        // Does nothing while the total is empty, so the loan amount view keeps its last value.
        if (totalInput.length() > 0) {
            TextView ratioView = (TextView) findCachedView(R.id.tv_down_payment_ratio);
            // Strips the percent sign and divides by 100, so "30%" becomes 0.3. With a total of
            // 100, the down payment is 30 and the amount shown is 70, with no decimals.
            String percent = StringsKt.replace(ratioView.getText().toString(), "%", "", false);
            String ratio = MoneyUtil.divideMoney(percent, "100");
            String down = MoneyUtil.multiplyMoney(totalInput.getText().toString(), ratio);
            TextView calcTotalView = (TextView) findCachedView(R.id.tv_calculate_total);
            String total = MoneyUtil.subtractMoney(totalInput.getText().toString(), down, 0);
            calcTotalView.setText(total);
        }
    }

    /**
     * Looks the id up in the cache and falls back to findViewById on a miss. A null result is
     * stored but reads as a miss, so it is looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View result = (View) viewCache.get(i);
        if (result == null) {
            result = findViewById(i);
            viewCache.put(i, result);
        }
        return result;
    }
}
