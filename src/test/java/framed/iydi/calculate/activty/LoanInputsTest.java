/*
 * Checks the three loan input screens. A test types a total in units of 10000, picks the
 * down-payment ratio and term in option dialogs, chooses the rate way and clicks calculate.
 * Calculate starts the details screen with CalculateModel extras under MODEL1, plus MODEL2 on the
 * combined screen. The helpers drain the main looper after each click and read the next started
 * intent, so a null intent means validation or an ad stopped the step. One test sets the static ad
 * fields to force an interstitial and restores them in finally.
 */
package framed.iydi.calculate.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.ad.AdConfig;
import framed.iydi.calculate.entity.CalculateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The commercial, provident-fund and combined loan screens. */
@RunWith(RobolectricTestRunner.class)
public class LoanInputsTest {

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** utilcodex shows its text in a custom toast view. */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks the calculate button and returns the intent that opened the details screen. */
    private static Intent calculate(Activity a) {
        a.findViewById(R.id.btn_calculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static CalculateModel model(Intent intent, String key) {
        assertEquals(LoanDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The target class is checked first, so a wrong screen fails before the extra is read.
        return intent.getParcelableExtra(key);
    }

    private static void assertModel(CalculateModel m, long total, int periods, String rate) {
        assertEquals(total, m.calculateTotal);
        assertEquals(periods, m.periods);
        assertEquals(rate, m.interestRate);
        // The screen fills the first repayment month with the current month, so the expected value
        // is formatted from now.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), m.firstRepaymentTime);
    }

    /** Opens the option picker behind the view, turns its wheel to index and confirms. */
    private static void pick(Activity a, int id, int index) {
        a.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel may sit at any depth in the dialog, so it is found by searching rather than by
        // a fixed child index.
        wheel(dialog.getWindow().getDecorView()).setValue(index);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    private static NumberPicker wheel(View v) {
        // Depth-first search that returns the first NumberPicker it meets, or null when the tree
        // has none.
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void commercialLoanOpensDetailsWithLoanAfterDownPayment() {
        SyLoansActivity a = open(SyLoansActivity.class);
        type(a, R.id.et_total, "100");
        // At the default ratio a total of 100 leaves 70 to borrow. Ratio index 1 lowers that to
        // 60.
        assertEquals("70", text(a, R.id.tv_calculate_total));
        pick(a, R.id.tv_down_payment_ratio, 1);
        assertEquals("60", text(a, R.id.tv_calculate_total));
        // 60 × 10000 = 600000, with the default 240 periods and the 4.90 rate.
        assertModel(model(calculate(a), "MODEL1"), 600000L, 240, "4.90");
    }

    @Test
    public void emptyTotalShowsToastAndOpensNothing() {
        SyLoansActivity a = open(SyLoansActivity.class);
        // An empty total starts nothing and shows a toast instead.
        assertNull(calculate(a));
        assertEquals("请输入房贷总额", toast());
    }

    @Test
    public void commercialRateFollowsWayAndTerm() {
        SyLoansActivity a = open(SyLoansActivity.class);
        assertEquals("4.90", text(a, R.id.et_interest_rate));
        // The rate follows the term: on the first way, index 0 gives 4.35 and index 4 gives 4.75.
        pick(a, R.id.tv_mortgage_years, 0);
        assertEquals("4.35", text(a, R.id.et_interest_rate));
        pick(a, R.id.tv_mortgage_years, 4);
        assertEquals("4.75", text(a, R.id.et_interest_rate));
        // The second way gives its own rate for the same term: 3.70 at index 4 and 4.60 at index
        // 5.
        a.findViewById(R.id.tv_interest_rate_way_2).performClick();
        assertEquals("3.70", text(a, R.id.et_interest_rate));
        pick(a, R.id.tv_mortgage_years, 5);
        assertEquals("4.60", text(a, R.id.et_interest_rate));
        // Back on the first way with term index 5, the rate returns to 4.90 and the model carries
        // 72 periods. 100 at the default ratio gives 700000.
        a.findViewById(R.id.tv_interest_rate_way_1).performClick();
        assertEquals("4.90", text(a, R.id.et_interest_rate));
        type(a, R.id.et_total, "100");
        assertModel(model(calculate(a), "MODEL1"), 700000L, 72, "4.90");
    }

    @Test
    public void providentFundLoanOpensDetailsAndRateFollowsTerm() {
        GjjLoansActivity a = open(GjjLoansActivity.class);
        assertEquals("3.25", text(a, R.id.et_interest_rate));
        // Term index 4 gives 2.75 and 60 periods, and index 5 brings the rate back to 3.25.
        pick(a, R.id.tv_mortgage_years, 4);
        assertEquals("2.75", text(a, R.id.et_interest_rate));
        type(a, R.id.et_total, "100");
        assertModel(model(calculate(a), "MODEL1"), 700000L, 60, "2.75");
        pick(a, R.id.tv_mortgage_years, 5);
        assertEquals("3.25", text(a, R.id.et_interest_rate));
    }

    @Test
    public void dueInterstitialIsClosedBeforeDetailsOpen() {
        // lastAdShowTime 0 puts the last ad far in the past, so with ads on, an interstitial is
        // due on the next calculate.
        AdConfig.adMode = 1;
        AdBaseActivity.lastAdShowTime = 0;
        AdBaseActivity.adDelayMillis = 60000;
        try {
            GjjLoansActivity a = open(GjjLoansActivity.class);
            type(a, R.id.et_total, "100");
            assertNull(calculate(a));
            ViewGroup content = a.findViewById(android.R.id.content);
            // The interstitial is added as the last child of the content view, in front of the
            // screen.
            View ad = content.getChildAt(content.getChildCount() - 1);
            assertEquals("广告", ((TextView) ad).getText().toString());
            // Closing the ad lets the held-back details screen open.
            ad.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            model(shadowOf(a).getNextStartedActivity(), "MODEL1");
            // Shown less than adDelayMillis ago: the next tap goes on at once.
            model(calculate(a), "MODEL1");
        } finally {
            // The static fields outlive the test, so they are reset even when an assertion fails.
            AdConfig.adMode = 0;
            AdBaseActivity.adDelayMillis = 0;
        }
    }

    @Test
    public void combinedLoanOpensDetailsWithBothLoans() {
        ZhLoansActivity a = open(ZhLoansActivity.class);
        type(a, R.id.et_sy_total, "50");
        // The commercial total alone is not enough: the missing provident-fund total shows a toast
        // and nothing starts.
        assertNull(calculate(a));
        assertEquals("请输入公积金贷款总额", toast());
        type(a, R.id.et_gjj_total, "30");
        // The shown total is the sum 50 + 30 = 80.
        assertEquals("80", text(a, R.id.tv_calculate_total));
        Intent intent = calculate(a);
        assertModel(model(intent, "MODEL1"), 500000L, 240, "4.90");
        assertModel(model(intent, "MODEL2"), 300000L, 240, "3.25");
    }

    @Test
    public void combinedRatesFollowWayAndTerm() {
        ZhLoansActivity a = open(ZhLoansActivity.class);
        // One term picker drives both rates: index 0 gives 4.35 and 2.75. On the second way the
        // commercial rate is 3.70, then 4.60 at index 5, where the provident-fund rate is 3.25.
        pick(a, R.id.tv_mortgage_years, 0);
        assertEquals("4.35", text(a, R.id.et_sy_interest_rate));
        assertEquals("2.75", text(a, R.id.et_gjj_interest_rate));
        a.findViewById(R.id.tv_interest_rate_way_2).performClick();
        assertEquals("3.70", text(a, R.id.et_sy_interest_rate));
        pick(a, R.id.tv_mortgage_years, 5);
        assertEquals("4.60", text(a, R.id.et_sy_interest_rate));
        assertEquals("3.25", text(a, R.id.et_gjj_interest_rate));
    }
}
