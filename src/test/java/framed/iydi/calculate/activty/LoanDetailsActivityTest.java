/*
 * Checks the two pages of the loan details screen: equal monthly payments on page 0 and equal
 * principal on page 1. It covers one loan and a commercial plus provident-fund pair.
 * Launcher.start and startCompare are called on a real home screen, and that screen's next started
 * intent then builds the details screen. openStarted waits until both pages' lists hold rows. The
 * single loan's summary is checked in the preferences file and on the home screen, while the
 * combined case must leave the preferences empty.
 */
package framed.iydi.calculate.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import framed.iydi.calculate.MainActivity;
import framed.iydi.calculate.R;
import framed.iydi.calculate.adapter.FragmentTabAdapter;
import framed.iydi.calculate.entity.CalculateModel;
import framed.iydi.calculate.entity.MortgageModel;
import framed.iydi.calculate.util.LoanCalculator;
import framed.iydi.calculate.util.MoneyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The two pages of the loan details, single and combined. */
@RunWith(RobolectricTestRunner.class)
public class LoanDetailsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh home screen per test instance. It both starts the details screen and receives the
     * refresh checked later.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens the screen the launcher started and waits until both pages are filled. */
    private LoanDetailsActivity openStarted() throws InterruptedException {
        LoanDetailsActivity a = Robolectric.buildActivity(LoanDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The rows are filled later, so the loop sleeps and drains the main looper until both
        // lists have items, for at most 500 rounds. A timeout is not asserted here but shows up as
        // failing counts.
        for (int i = 0; i < 500 && (rows(a, 0).getItemCount() == 0 || rows(a, 1).getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    private static View page(LoanDetailsActivity a, int page) {
        // The page's view comes from the fragment the tab adapter holds at that position.
        return ((FragmentTabAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter()).getItem(page).getView();
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<MortgageModel, ?> rows(LoanDetailsActivity a, int page) {
        return (BaseQuickAdapter<MortgageModel, ?>) ((RecyclerView) page(a, page).findViewById(R.id.recycler_view)).getAdapter();
    }

    private static String text(LoanDetailsActivity a, int page, int id) {
        return ((TextView) page(a, page).findViewById(id)).getText().toString();
    }

    @Test
    public void singleLoanShowsBothMethodsAndSavesTheSummary() throws Exception {
        LoanDetailsActivity.Launcher.start(main, new CalculateModel(1000000L, 240, "4.90", "2025-01"));
        LoanDetailsActivity a = openStarted();
        // 1000000 at 4.90% over 240 months gives a monthly payment of 6,544.44, shown with
        // thousands grouping.
        assertEquals("6,544.44", text(a, 0, R.id.tv_monthly_payments));
        assertEquals("每月应还款(元)", text(a, 0, R.id.tv_monthly_payments_text));
        // Totals are shown in units of 10000: 1000000 + 570665.72 = 1570665.72 becomes 157.07, and
        // the interest 570665.72 becomes 57.07.
        assertEquals("157.07", text(a, 0, R.id.tv_total_payment));
        assertEquals("57.07", text(a, 0, R.id.tv_total_interest));
        assertEquals("240", text(a, 0, R.id.tv_total_count));
        assertEquals(240, rows(a, 0).getItemCount());
        // The first equal-principal payment is 1000000 / 240 = 4166.67 of principal plus 1000000 ×
        // 4.90% / 12 = 4083.33 of interest, 8250.00 in all.
        assertEquals("8,250.00", text(a, 1, R.id.tv_monthly_payments));
        assertEquals("首月还款金额(元)", text(a, 1, R.id.tv_monthly_payments_text));
        assertEquals("149.20", text(a, 1, R.id.tv_total_payment));
        assertEquals("49.20", text(a, 1, R.id.tv_total_interest));
        assertEquals(240, rows(a, 1).getItemCount());
        // The last of 240 rows falls 239 months after 2025-01, in 2044/12.
        assertEquals("2044/12", rows(a, 1).getItem(239).date);

        SharedPreferences prefs = app.getSharedPreferences("framed", 0);
        assertEquals(1000000L, prefs.getLong("calculateTotal", 0));
        assertEquals("4.90", prefs.getString("interestRate", null));
        assertEquals(240, prefs.getInt("periods", 0));
        // The preferences hold interest and monthly payment as plain strings without grouping.
        assertEquals("570665.72", prefs.getString("totalInterest", null));
        assertEquals("6544.44", prefs.getString("monthPay", null));
        // the open home screen refreshed itself on the event
        assertEquals("1000000", ((TextView) main.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("6544.44", ((TextView) main.findViewById(R.id.tv_mount_amount)).getText().toString());

        // The second tab title swaps which of the two indicators is visible.
        a.findViewById(R.id.tv_title_2).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.view_1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_2).getVisibility());
    }

    @Test
    public void combinedLoanSumsBothLoansRowByRowAndSavesNothing() throws Exception {
        CalculateModel sy = new CalculateModel(500000L, 240, "4.90", "2025-01");
        CalculateModel gjj = new CalculateModel(300000L, 240, "3.25", "2025-01");
        LoanDetailsActivity.Launcher.startCompare(main, sy, gjj);
        LoanDetailsActivity a = openStarted();
        LoanCalculator calculator = new LoanCalculator();
        // The expected rows come from running the calculator on each loan alone. For all 240
        // periods, each row on screen must equal the two matching rows added with MoneyUtil.
        List<MortgageModel> equal1 = calculator.calculateSchedule(sy), equal2 = calculator.calculateSchedule(gjj);
        List<MortgageModel> alt1 = calculator.calculateScheduleAlt(sy), alt2 = calculator.calculateScheduleAlt(gjj);
        for (int i = 0; i < 240; i++) {
            MortgageModel row = rows(a, 0).getItem(i), alt = rows(a, 1).getItem(i);
            assertEquals(MoneyUtil.addMoney(equal1.get(i).yuegong, equal2.get(i).yuegong), row.yuegong);
            assertEquals(MoneyUtil.addMoney(equal1.get(i).shengyu, equal2.get(i).shengyu), row.shengyu);
            assertEquals(MoneyUtil.addMoney(alt1.get(i).benjin, alt2.get(i).benjin), alt.benjin);
            assertEquals(MoneyUtil.addMoney(alt1.get(i).lixi, alt2.get(i).lixi), alt.lixi);
        }
        // the models now hold the equal-principal totals, computed last
        assertEquals(MoneyUtil.divideMoney(MoneyUtil.addMoney(sy.totalPayment, gjj.totalPayment), "10000"),
                text(a, 1, R.id.tv_total_payment));
        // Only the single-loan path writes the summary.
        assertFalse(app.getSharedPreferences("framed", 0).contains("calculateTotal"));
    }
}
