package framed.iydi.calculate;

/**
 * The view ids under the names the code uses, each the R.id of the view in its layout.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int topBar = R.id.topbar;
    public static final int top_bar = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int adContainer1 = R.id.bannerView;
    public static final int adContainer2 = R.id.bannerView2;
    public static final int ad_container_1 = R.id.bannerView;
    public static final int ad_container_2 = R.id.bannerView2;
    public static final int list = R.id.list;
    public static final int etTotal = R.id.et_total;
    public static final int et_total = R.id.et_total;
    public static final int etSyTotal = R.id.et_sy_total;
    public static final int etGjjTotal = R.id.et_gjj_total;
    public static final int etInterestRate = R.id.et_interest_rate;
    public static final int et_interest_rate = R.id.et_interest_rate;
    public static final int etSyInterestRate = R.id.et_sy_interest_rate;
    public static final int etGjjInterestRate = R.id.et_gjj_interest_rate;
    public static final int btnCalculate = R.id.btn_calculate;
    public static final int btn_calculate = R.id.btn_calculate;
    public static final int tvCalculateTotal = R.id.tv_calculate_total;
    public static final int tv_calculate_total = R.id.tv_calculate_total;
    public static final int tvDownPaymentRatio = R.id.tv_down_payment_ratio;
    public static final int tv_down_payment_ratio = R.id.tv_down_payment_ratio;
    public static final int tvFirstRepaymentTime = R.id.tv_first_repayment_time;
    public static final int tv_first_repayment_time = R.id.tv_first_repayment_time;
    public static final int tvMortgageYears = R.id.tv_mortgage_years;
    public static final int tv_mortgage_years = R.id.tv_mortgage_years;
    public static final int tvInterestRateWay1 = R.id.tv_interest_rate_way_1;
    public static final int tvInterestRateWay2 = R.id.tv_interest_rate_way_2;
    public static final int tv_interest_rate_way_1 = R.id.tv_interest_rate_way_1;
    public static final int tv_interest_rate_way_2 = R.id.tv_interest_rate_way_2;
    public static final int pager = R.id.pager;
    public static final int tv_title_1 = R.id.tv_title_1;
    public static final int tv_title_2 = R.id.tv_title_2;
    public static final int view_1 = R.id.view_1;
    public static final int view_2 = R.id.view_2;
    public static final int recycler_view = R.id.recycler_view;
    public static final int tv_monthly_payments = R.id.tv_monthly_payments;
    public static final int tv_monthly_payments_text = R.id.tv_monthly_payments_text;
    public static final int tv_total_payment = R.id.tv_total_payment;
    public static final int tv_total_interest = R.id.tv_total_interest;
    public static final int tv_total_count = R.id.tv_total_count;
}
