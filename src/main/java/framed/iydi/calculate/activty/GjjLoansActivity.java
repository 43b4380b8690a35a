/*
 * Loan input screen. initViews sets the top bar, then initDefaults loads picker lists, an initial
 * rate and the current month, then bindClickListeners wires the pickers and fields. Changing the
 * total or the down-payment ratio reruns calculateTotal, which writes total minus down payment
 * into tv_calculate_total. Picking a period also resets the rate. The calculate button checks the
 * total, then calls showAd. onStartLoad reads the computed amount, period, rate and first month
 * into a CalculateModel and launches LoanDetailsActivity. Views are fetched through
 * findViewCached, and static accessors let the anonymous listeners reach private state.
 */
package framed.iydi.calculate.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.base.BaseActivity;
import framed.iydi.calculate.entity.CalculateModel;
import framed.iydi.calculate.util.LoanFormatUtil;
import framed.iydi.calculate.util.MoneyUtil;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dkzwm.widget.fet.MaskNumberEditText;

/**
 * 计算器
 */

public final class GjjLoansActivity extends AdBaseActivity {
    /**
     * Raw map from view id to View, created on the first findViewCached call.
     */
    private HashMap viewCache;

    /**
     * Static accessors used by the anonymous listeners below; refreshTotal only reruns
     * calculateTotal.
     */
    public static final void refreshTotal(GjjLoansActivity activity) {
        activity.calculateTotal();
    }

    public static final BaseActivity getHostActivity(GjjLoansActivity activity) {
        return activity.activity;
    }


    public static final List getDownPaymentRatioList(GjjLoansActivity activity) {
        return activity.downPaymentRatioList;
    }

    public static final Context getHostContext(GjjLoansActivity activity) {
        return activity.context;
    }

    public static final List getMortgageYearsList(GjjLoansActivity activity) {
        return activity.mortgageYearsList;
    }

    public static final int getDownPaymentIndex(GjjLoansActivity activity) {
        return activity.downPaymentIndex;
    }

    public static final int getMortgageYearsIndex(GjjLoansActivity activity) {
        return activity.mortgageYearsIndex;
    }

    public static final void setDownPaymentIndex(GjjLoansActivity activity, int index) {
        activity.downPaymentIndex = index;
    }

    public static final void setMortgageYearsIndex(GjjLoansActivity activity, int index) {
        activity.mortgageYearsIndex = index;
    }

    /**
     * Called by the calculate button once the total is non-empty; it only triggers showAd.
     */
    public static final void showLoanDetails(GjjLoansActivity activity) {
        activity.showAd();
    }

    /**
     * Skips work when the total field is empty, so the result keeps its last value. For a ratio
     * label "30%", stripping the percent and dividing by 100 gives 0.3. A total of 100 gives a
     * down payment of 30, and 70 is written out at scale 0.
     */
    private final void calculateTotal() {
        if (((EditText) this.findViewCached(R.id.et_total)).length() > 0) {
            TextView ratioView = (TextView) this.findViewCached(R.id.tv_down_payment_ratio);
            String ratio = MoneyUtil.divideMoney(StringsKt.replace(ratioView.getText().toString(), "%", "", false), "100");

            EditText totalEdit = (EditText) this.findViewCached(R.id.et_total);

            String downPayment = MoneyUtil.multiplyMoney(totalEdit.getText().toString()
                    , ratio);
            TextView calculateTotalView = (TextView) this.findViewCached(R.id.tv_calculate_total);
            calculateTotalView.setText(MoneyUtil.subtractMoney(totalEdit.getText().toString(), downPayment, 0));
        }

    }

    private int downPaymentIndex;
    /**
     * Starts at 19, which preselects that position in the period picker and gives (19 + 1) * 12 =
     * 240 months in onStartLoad.
     */
    private int mortgageYearsIndex = 19;
    private List<String> mortgageYearsList = new ArrayList<>();
    private List<String> downPaymentRatioList = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    private final void initDefaults() {
        // Replaces the empty lists; this must run before bindClickListeners, because the pickers
        // read these lists when opened.
        mortgageYearsList = LoanFormatUtil.getLoanPeriods();
        downPaymentRatioList = LoanFormatUtil.getDownPaymentRatios();
        ((MaskNumberEditText) this.findViewCached(R.id.et_interest_rate)).setText(MoneyUtil.multiplyMoney("0.0325", "100"));
        TextView timeView = (TextView) this.findViewCached(R.id.tv_first_repayment_time);
        // The "yyyy-MM" format matters, because the date picker later splits this text on "-" into
        // year and month.
        timeView.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));


    }

    @SuppressLint("SetTextI18n")
    private final void bindClickListeners() {

        ((TextView) this.findViewCached(R.id.tv_first_repayment_time)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                DatePicker picker = new DatePicker(getHostActivity(GjjLoansActivity.this));

                TextView timeView = (TextView) GjjLoansActivity.this.findViewCached(R.id.tv_first_repayment_time);
                CharSequence timeText = timeView.getText();
                // Reads back the year and month from the label, so the picker opens on the month
                // currently shown, day fixed to 1.
                int currentYear = Integer.parseInt(StringsKt.split(timeText,new String[]{"-"},false,0).get(0));
                DateEntity picDate = DateEntity.target(currentYear, Integer.parseInt(StringsKt.split(timeText,
                        new String[]{"-"},false,0).get(1)), 1);
                DateWheelLayout wheelLayout = picker.getWheelLayout();
                wheelLayout.setDateMode(1);
                wheelLayout.setDateFormatter(new UnitDateFormatter());
                // Selection is limited to dates from today up to three years ahead.
                wheelLayout.setRange(DateEntity.today(),
                        DateEntity.yearOnFuture(3));
                wheelLayout.setDefaultValue(picDate);
                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public final void onDatePicked(int year, int month, int day) {
                        // Pads single-digit months, 7 becoming "07", so the label stays in the
                        // "yyyy-MM" form the next click parses.
                        String monthStr = month > 9 ? String.valueOf(month)
                                : "0" + month;
                        TextView selectedView = (TextView) GjjLoansActivity.this.findViewCached(R.id.tv_first_repayment_time);
                        selectedView.setText(year + "-" + monthStr);
                    }
                });
                picker.getWheelLayout().setResetWhenLinkage(false);
                picker.show();
            }
        });

        ((TextView) this.findViewCached(R.id.tv_mortgage_years)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OptionPicker picker = new OptionPicker(getHostActivity(GjjLoansActivity.this));

                picker.setData(getMortgageYearsList(GjjLoansActivity.this));
                // Opening on the stored index makes the picker show the last chosen period.
                picker.setDefaultPosition(getMortgageYearsIndex(GjjLoansActivity.this));
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public final void onOptionPicked(int index, Object item) {
                        TextView yearsView = (TextView) GjjLoansActivity.this.findViewCached(R.id.tv_mortgage_years);
                        yearsView.setText(item.toString());
                        // The index is stored before the rate line below, which reads the field.
                        // Positions 0 to 4 get 2.75 and the rest 3.25 (0.0275 or 0.0325 times
                        // 100).
                        GjjLoansActivity.setMortgageYearsIndex(GjjLoansActivity.this, index);
                        ((MaskNumberEditText) GjjLoansActivity.this.findViewCached(R.id.et_interest_rate)).setText(MoneyUtil.multiplyMoney(mortgageYearsIndex < 5 ? "0.0275" : "0.0325", "100"));
                    }
                });
                picker.show();
            }
        });


        ((TextView) this.findViewCached(R.id.tv_down_payment_ratio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OptionPicker picker = new OptionPicker(getHostActivity(GjjLoansActivity.this));

                picker.setData(getDownPaymentRatioList(GjjLoansActivity.this));
                picker.setDefaultPosition(getDownPaymentIndex(GjjLoansActivity.this));
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public final void onOptionPicked(int index, Object item) {
                        TextView ratioView = (TextView) GjjLoansActivity.this.findViewCached(R.id.tv_down_payment_ratio);
                        ratioView.setText(item.toString());
                        GjjLoansActivity.setDownPaymentIndex(GjjLoansActivity.this, index);

                        // A new ratio changes the down payment, so the loan amount is recomputed
                        // at once.
                        refreshTotal(GjjLoansActivity.this);
                    }
                });
                picker.show();
            }
        });


        ((EditText) this.findViewCached(R.id.et_total)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

                // Every edit recomputes; clearing the field leaves the previous result because
                // calculateTotal skips empty input.
                refreshTotal(GjjLoansActivity.this);
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count
                    , int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int
                    before, int count) {
            }
        });

        ((QMUIAlphaImageButton) this.findViewCached(R.id.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // An empty total shows a toast and goes no further.
                if (((EditText) GjjLoansActivity.this.findViewCached(R.id.et_total)).length() == 0) {
                    ToastUtils.showShort("请输入房贷总额");
                } else {

                    showLoanDetails(GjjLoansActivity.this);

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gjj_loans;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findViewCached(R.id.topbar)).setTitle("公积金贷款");
        ((QMUITopBarLayout) this.findViewCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                GjjLoansActivity.this.finish();
            }
        });
        // Defaults are set before listeners are bound, so pickers and the rate field start from
        // the loaded lists and values.
        this.initDefaults();
        this.bindClickListeners();
        this.showBanner((FrameLayout) this.findViewCached(R.id.bannerView)
                , (FrameLayout) this.findViewCached(R.id.bannerView2));
    }

    @Override
    protected void onStartLoad() {
        super.onStartLoad();
        ((QMUIAlphaImageButton) this.findViewCached(R.id.btn_calculate)).post(new Runnable() {
            @Override
            public final void run() {
                TextView totalView = (TextView) GjjLoansActivity.this.findViewCached(R.id.tv_calculate_total);

                // The displayed amount is multiplied by 10,000 at scale 0 and parsed as a long:
                // "70" becomes 700000.
                String money = MoneyUtil.multiplyMoneyScaled(totalView.getText().toString(), "10000", 0);
                long total = Long.parseLong(money);
                // Period index i counts as i + 1 years; index 4 gives 60 months.
                int months = (mortgageYearsIndex + 1) * 12;
                AppCompatEditText rateEdit = (MaskNumberEditText) GjjLoansActivity.this.findViewCached(R.id.et_interest_rate);
                String interestRate = String.valueOf(rateEdit.getText());
                TextView timeView = (TextView) GjjLoansActivity.this.findViewCached(R.id.tv_first_repayment_time);
                CalculateModel calculateModel = new CalculateModel(total, months, interestRate,
                        timeView.getText().toString());
                LoanDetailsActivity.Launcher.start(getHostContext(GjjLoansActivity.this), calculateModel);

            }
        });
    }


    /**
     * Looks the id up in the map first and calls findViewById only on a miss. A null result is
     * stored too, but since a stored null counts as a miss, the search repeats on later calls.
     */
    public View findViewCached(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(key);
        if (view == null) {
            view = this.findViewById(key);
            this.viewCache.put(key, view);
        }

        return view;
    }
}
