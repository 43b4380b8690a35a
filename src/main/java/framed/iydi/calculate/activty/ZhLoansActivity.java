/*
 * Builds a combined-loan screen that collects a commercial amount and a housing-fund amount, a
 * loan term, a rate mode and a first repayment month, and turns them into two CalculateModel
 * objects for a comparison details screen. The pickers and the rate-mode buttons update yearIndex
 * and rateWay, and each change calls refreshRates to rewrite both rate fields. Edits to either
 * amount field call refreshTotal to show their sum. The calculate button checks that both amounts
 * are filled before calling showAd, and onStartLoad reads the fields to build and launch the two
 * models.
 */
package framed.iydi.calculate.activty;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.entity.CalculateModel;
import framed.iydi.calculate.util.LoanFormatUtil;
import framed.iydi.calculate.util.MoneyUtil;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dkzwm.widget.fet.MaskNumberEditText;

/**
 * 组合贷款
 */
public final class ZhLoansActivity extends AdBaseActivity {
    /**
     * Term labels shown by the term picker; initDefaults replaces this list with LoanFormatUtil's
     * periods.
     */
    private List<String> mortgageYears=new ArrayList<>();

    private List downPaymentRatios=new ArrayList<>();

    /**
     * Selected term position; the code treats position i as i+1 years, so the default 19 gives
     * (19+1)*12 = 240 months in onStartLoad.
     */
    private  int yearIndex=19;

    /**
     * Rate mode: 0 for the first rate button, 1 for the second; refreshRates picks a different
     * commercial rate table for each.
     */
    private  int rateWay=0;

    /**
     * Lazily created map from view id to view, filled by findViewByIdCached.
     */
    private HashMap viewCache;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zh_loans;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).setTitle("组合贷款");
        ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                finish();
            }
        });

        // initDefaults must run before any click, because the date picker parses the month text it
        // writes and the term picker reads mortgageYears.
        initDefaults();
        bindListeners();


        showBanner(
                (FrameLayout)findViewByIdCached(R.id.bannerView),
                (FrameLayout)findViewByIdCached(R.id.bannerView2));

    }

    @SuppressLint("SetTextI18n")
    private void  initDefaults(){
       // The rates written below match what refreshRates gives for the defaults (yearIndex 19,
       // rateWay 0), so the fields agree before any picker is used.
       this.mortgageYears=LoanFormatUtil.getLoanPeriods();
       this.downPaymentRatios=LoanFormatUtil.getDownPaymentRatios();
       ((MaskNumberEditText)findViewByIdCached(R.id.et_sy_interest_rate)).setText(MoneyUtil.multiplyMoney("0.0490","100"));
       ((MaskNumberEditText)findViewByIdCached(R.id.et_gjj_interest_rate)).setText(MoneyUtil.multiplyMoney("0.0325","100"));
       ((TextView)findViewByIdCached(R.id.tv_first_repayment_time)).setText(TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM"));
    }

    @SuppressLint("SetTextI18n")
    private void bindListeners() {
        // 首次还款时间
        ((TextView)findViewByIdCached(R.id.tv_first_repayment_time)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                DatePicker  picker = new DatePicker(
                    activity);
                // Reads back the current "year-month" text so the wheel opens on the month already
                // chosen.
                final  String startText=((TextView)findViewByIdCached(R.id.tv_first_repayment_time)).getText().toString();
                // Part 0 of the split is the year; a text that is not "digits-digits" would make
                // parseInt throw here.
                int startYear = Integer.parseInt(StringsKt.split(startText,new String[]{"-"}, false,  0).get(0));
                int startMonth  =  Integer.parseInt(StringsKt.split(startText,new String[]{"-"}, false,  0).get(1));
                // The day is fixed to 1 because only the year and month are kept.
                DateEntity startDate = DateEntity.target(startYear,  startMonth,  1);
                DateWheelLayout wheelLayout = picker.getWheelLayout();
                wheelLayout.setDateMode(1);
                wheelLayout.setDateFormatter(new UnitDateFormatter());
                // Limits choices to the span from today up to three years ahead.
                wheelLayout.setRange(DateEntity.today(),  DateEntity.yearOnFuture(3));
                wheelLayout.setDefaultValue( startDate);
                picker.setOnDatePickedListener(
                    new OnDatePickedListener() {
                        public final void onDatePicked(
                            int year,
                            int month,
                            int day
                        ) {
                            // Pads single-digit months so the text stays in "yyyy-MM" form, e.g.
                            // month 3 becomes "03" while 11 stays "11"; this keeps the parse above
                            // and the model's date text consistent.
                            String m = (month > 9 ? String.valueOf(month) : ("0" + month));
                            ((TextView) findViewByIdCached(R.id.tv_first_repayment_time)).setText(year + "-" + m);
                        }
                    }
                );
                picker.getWheelLayout().setResetWhenLinkage(false);
                picker.show();
            }
        });

        // 贷款年限
        ((TextView) findViewByIdCached(R.id.tv_mortgage_years)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                OptionPicker picker = new OptionPicker(
                    activity);
                picker.setData(mortgageYears);
                // Reopens the wheel at the last chosen position, not at the first term.
                picker.setDefaultPosition(yearIndex);
                picker.setOnOptionPickedListener(
                    new OnOptionPickedListener() {
                        public final void onOptionPicked(int index, Object item) {
                            ((TextView) findViewByIdCached(R.id.tv_mortgage_years)).setText(item.toString());
                            // Stores the position, not the label, because both the rate table and
                            // the month count in onStartLoad are derived from the index.
                            yearIndex = index;
                            // Housing-fund rate is 2.75% for positions 0–4 and 3.25% after.
                            // Commercial rate with rateWay 0 is 4.35% at position 0, 4.75% at
                            // positions 1–4 and 4.90% after; with rateWay 1 it is 3.70% below
                            // position 5 and 4.60% after. Each fraction is multiplied by 100, e.g.
                            // 0.0490 becomes 4.9-style percent text.
                            refreshRates();
                        }
                    }
                );
                picker.show();
            }
        });



        // 利率方式
        ((TextView)findViewByIdCached(R.id.tv_interest_rate_way_1)).setSelected(true);
        ((TextView)findViewByIdCached(R.id.tv_interest_rate_way_1)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // rateWay is set before refreshRates, because refreshRates reads it to pick the
                // commercial rate.
                rateWay=0;
                refreshRates();
                ((TextView)findViewByIdCached(R.id.tv_interest_rate_way_1)).setSelected(true);
                ((TextView)findViewByIdCached(R.id.tv_interest_rate_way_2)).setSelected(false);
           }
        });
        ((TextView)findViewByIdCached(R.id.tv_interest_rate_way_2)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                rateWay=1;
                refreshRates();
                ((TextView)findViewByIdCached(R.id.tv_interest_rate_way_1)).setSelected(false);
                ((TextView)findViewByIdCached(R.id.tv_interest_rate_way_2)).setSelected(true);
            }
        });

        // 输入框
        ((EditText)findViewByIdCached(R.id.et_sy_total)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable editable) {
                  // Each edit recomputes the combined total from both fields, so the total label
                  // follows every keystroke.
                  refreshTotal();
            }
        });

        ((EditText)findViewByIdCached(R.id.et_gjj_total)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable editable) {
                refreshTotal();
            }
        });
        // 计算按钮
        ((QMUIAlphaImageButton)findViewByIdCached(R.id.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                 // Both amounts are required; an empty field shows a toast and stops before
                 // showAd.
                 if(((EditText)findViewByIdCached(R.id.et_sy_total)).length()==0)
                 {
                     ToastUtils.showShort("请输入商业贷款总额");
                     return;
                 }
                if(((EditText)findViewByIdCached(R.id.et_gjj_total)).length()==0)
                {
                    ToastUtils.showShort("请输入公积金贷款总额");
                    return;
                }
                showAd();
            }
        });

    }

    /**计算总价*/
    private void  refreshTotal(){
        // An empty field counts as "0", so typing "80" with the other field blank gives a total of
        // 80.
        String sy="0";
        String gjj="0";
        if( ((EditText)findViewByIdCached(R.id.et_sy_total)).length()>0){
            sy= ((EditText)findViewByIdCached(R.id.et_sy_total)).getText().toString();
        }
        if( ((EditText)findViewByIdCached(R.id.et_gjj_total)).length()>0){
            gjj= ((EditText)findViewByIdCached(R.id.et_gjj_total)).getText().toString();
        }
        ((TextView)findViewByIdCached(R.id.tv_calculate_total)).setText(MoneyUtil.addMoneyScaled(sy,gjj,0));
    }
    /**
     * 刷新利率
     */
    @SuppressLint("SetTextI18n")
    private void refreshRates() {
        ((MaskNumberEditText) findViewByIdCached(R.id.et_gjj_interest_rate)).setText(MoneyUtil.multiplyMoney(
                (yearIndex < 5) ? "0.0275" : "0.0325",
                         "100"));
        ((MaskNumberEditText) findViewByIdCached(R.id.et_sy_interest_rate)).setText(MoneyUtil.multiplyMoney(( (rateWay == 0) ? ((yearIndex == 0) ? "0.0435" : ((yearIndex < 5) ? "0.0475" : "0.0490")) : ((yearIndex < 5) ? "0.0370" : "0.0460")), "100"));
    }
    /**
     * Builds one model per loan from the current field values and opens the comparison screen with
     * both.
     */
    @Override
    protected void onStartLoad() {
        super.onStartLoad();
        ((QMUIAlphaImageButton)findViewByIdCached(R.id.btn_calculate)).post(new Runnable() {
            public final void run() {
                // Converts the entered amount to whole units with no decimals, e.g. "50" × 10000
                // gives "500000", which Long.parseLong then reads.
                String   syTotal=MoneyUtil.multiplyMoneyScaled(
                        ((EditText)findViewByIdCached(R.id.et_sy_total)).getText().toString(),
                        "10000", 0 );
                long     syAmount=Long.parseLong(syTotal);
                // Both models share the same month count and first repayment text and differ only
                // in amount and rate.
                CalculateModel syModel=new CalculateModel(
                     syAmount,
                        ((yearIndex+1)*12),
                        String.valueOf(((MaskNumberEditText)findViewByIdCached(R.id.et_sy_interest_rate)).getText()),
                           ((TextView)findViewByIdCached(R.id.tv_first_repayment_time)).getText().toString()
                );

                // 公积金
                String   gjjTotal=MoneyUtil.multiplyMoneyScaled(
                        ((EditText)findViewByIdCached(R.id.et_gjj_total)).getText().toString(),
                        "10000", 0 );
                long     gjjAmount=Long.parseLong(gjjTotal);
                CalculateModel gjjModel=new CalculateModel(
                        gjjAmount,
                        ((yearIndex+1)*12),
                        String.valueOf(((MaskNumberEditText)findViewByIdCached(R.id.et_gjj_interest_rate)).getText()),
                        ((TextView)findViewByIdCached(R.id.tv_first_repayment_time)).getText().toString()
                );
                LoanDetailsActivity.Launcher.startCompare(context,syModel,gjjModel);
            }
        });
    }

    /**
     * Returns a view by id and remembers it, so repeated casts and lookups in the listeners do not
     * search the layout each time.
     */
    public View findViewByIdCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object cached = this.viewCache.get(id);
        View view;
        // A null entry means the id was not found before or was never asked for, so findViewById
        // runs again in either case.
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = (View)cached;
        }

        return view;
    }



}
