/*
 * Covers four tool screens plus feedback and about, each driven by typing into its fields and
 * clicking its button under Robolectric. fill types the values into the ids pairwise and clicks.
 * result follows the started intent into the result screen so that its text views can be read. tip
 * gathers all the text of the latest dialog to read validation messages. Calling fill with no
 * values leaves every field empty, which is how each tool reaches its first missing-field tip.
 */
package framed.iydi.calculate.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import framed.iydi.calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Purchase assessment, new-home taxes, wallpaper, floor boards, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class HouseToolsTest {

    /** Opens the screen, types the values into the ids in order and clicks the button. */
    private static Activity fill(Class<? extends Activity> type, int button, int[] ids, String... values) {
        Activity a = Robolectric.buildActivity(type).setup().get();
        // Only values.length ids are filled, so an ids array may be longer than the values given.
        for (int i = 0; i < values.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Follows the intent the screen started into the result screen. */
    private static Activity result(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The result screen's class is loaded by name from the intent so one helper serves
            // every tool. An unknown name fails the test as an AssertionError.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the tip dialog shown last. */
    private static String tip() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String texts(View v) {
        // Depth first: a view's own text comes before its children's. Every TextView in the
        // dialog, button labels included, runs together with no separator.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Field order for each screen, matched by position to the values passed to fill.
     */
    private static final int[] PINGGU = {R.id.et_total, R.id.et_morth_input, R.id.et_morth_out, R.id.et_area};
    private static final int[] BIZHI = {R.id.et_long, R.id.et_width, R.id.et_height, R.id.et_guige, R.id.et_price};
    private static final int[] DIBAN = {R.id.et_long, R.id.et_width, R.id.diban_long, R.id.diban_width, R.id.et_price};

    @Test
    public void pingguShowsTotalAndUnitPrice() {
        Activity r = result(fill(PingguActivity.class, R.id.calculate, PINGGU, "50", "10000", "5000", "100"));
        assertEquals("可购买房屋总价：", text(r, R.id.tv1));
        // The unit price is the total over the area: 1700000.00 / 100 = 17000.00.
        assertEquals("1700000.00", text(r, R.id.tv_total_price));
        assertEquals("17000.00元/平方米", text(r, R.id.tv_unit_price));
    }

    @Test
    public void pingguWarnsAtSeventyPercentAndAsksForTheBudget() {
        Activity a = fill(PingguActivity.class, R.id.calculate, PINGGU, "50", "10000", "7000", "100");
        // An outgoing 7000 against an incoming 10000 reaches 70%. The tip names that share and an
        // amount, and no result screen is started.
        assertTrue(tip(), tip().contains("70%") && tip().contains("4000.00元"));
        assertNull(shadowOf(a).getNextStartedActivity());
        fill(PingguActivity.class, R.id.calculate, PINGGU);
        assertEquals("请输入购房资金", tip());
    }

    @Test
    public void shuifeiShowsTheSixAmounts() {
        int[] ids = {R.id.et_price, R.id.et_area};
        Activity r = result(fill(ShuifeiActivity.class, R.id.calculate, ids, "20000", "100"));
        // The second amount is price times area, 20000 × 100 = 2000000.00. The six texts are
        // joined with spaces so one assertion checks them all in order.
        assertEquals("1000.00 2000000.00 500 6000.00 30000.00 6000.00", text(r, R.id.tv1) + " " + text(r, R.id.tv2)
                + " " + text(r, R.id.tv3) + " " + text(r, R.id.tv4) + " " + text(r, R.id.tv5) + " " + text(r, R.id.tv6));
        fill(ShuifeiActivity.class, R.id.calculate, ids);
        assertEquals("请输入房屋单价", tip());
    }

    @Test
    public void bizhiRoundsTheRollsUp() {
        Activity r = result(fill(BizhiActivity.class, R.id.calculate, BIZHI, "5", "4", "3", "10", "20"));
        assertEquals("需要壁纸数量：", text(r, R.id.tv1));
        // The rounded-up count keeps two decimals, and the price is 6 rolls × 20 = 120.
        assertEquals("6.00卷", text(r, R.id.tv_total_price));
        assertEquals("120元", text(r, R.id.tv_unit_price));
        fill(BizhiActivity.class, R.id.calculate, BIZHI);
        assertEquals("请输入房间长度", tip());
    }

    @Test
    public void bizhiTakesOneRollForASmallWallAndNoExtraOnAnExactCount() {
        Activity r = result(fill(BizhiActivity.class, R.id.calculate, BIZHI, "1", "1", "1", "10", "20"));
        // A room smaller than one roll still takes one roll, shown without decimals.
        assertEquals("1卷", text(r, R.id.tv_total_price));
        assertEquals("20元", text(r, R.id.tv_unit_price));
        r = result(fill(BizhiActivity.class, R.id.calculate, BIZHI, "5", "4", "3", "9", "20"));
        // A spec of 9 gives an exact count of 6, so no roll is added and the count shows without
        // decimals.
        assertEquals("6卷", text(r, R.id.tv_total_price));
        assertEquals("120元", text(r, R.id.tv_unit_price));
    }

    @Test
    public void dibanRoundsTheBoardsUp() {
        Activity r = result(fill(DibanActivity.class, R.id.calculate, DIBAN, "5", "4", "600", "500", "30"));
        assertEquals("需要地板数量：", text(r, R.id.tv1));
        // The count is rounded up to a whole 67 boards, and 67 × 30 = 2010.
        assertEquals("67.00块", text(r, R.id.tv_total_price));
        assertEquals("2010元", text(r, R.id.tv_unit_price));
        fill(DibanActivity.class, R.id.calculate, DIBAN);
        assertEquals("请输入房间长度", tip());
    }

    @Test
    public void dibanTakesOneBoardForARoomNoLargerThanABoard() {
        // A room no larger than one board takes one board, priced at 30.
        Activity r = result(fill(DibanActivity.class, R.id.calculate, DIBAN, "1", "1", "1000", "1000", "30"));
        assertEquals("1块", text(r, R.id.tv_total_price));
        assertEquals("30元", text(r, R.id.tv_unit_price));
    }

    @Test
    public void feedbackRefusesEmptyFieldsAndClosesWhenBothAreFilled() {
        int[] ids = {R.id.etContent, R.id.etphonenum};
        // An empty contact field shows the tip and leaves the screen open. Filling both fields
        // lets submit finish it.
        Activity a = fill(FeedbackActivity.class, R.id.btnSubmit, ids, "很好用", "");
        assertEquals("请先填写意见或者联系方式", tip());
        assertFalse(a.isFinishing());
        a = fill(FeedbackActivity.class, R.id.btnSubmit, ids, "很好用", "13800000000");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.3", text(a, R.id.version));
    }
}
