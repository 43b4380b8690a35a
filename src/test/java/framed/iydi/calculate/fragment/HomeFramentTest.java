/*
 * Tests the main screen under Robolectric, which starts each test with empty preferences. openMain
 * builds a resumed MainActivity and drains the main looper, and text reads a TextView found
 * anywhere in its view tree. The first test checks the summary before and after the saved-loan
 * keys are written. The second clicks each menu view in turn and reads the Intent that each click
 * records.
 */
package framed.iydi.calculate.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import framed.iydi.calculate.MainActivity;
import framed.iydi.calculate.R;
import framed.iydi.calculate.activty.AboutActivity;
import framed.iydi.calculate.activty.BizhiActivity;
import framed.iydi.calculate.activty.CarFramedActivity;
import framed.iydi.calculate.activty.DibanActivity;
import framed.iydi.calculate.activty.FeedbackActivity;
import framed.iydi.calculate.activty.GjjLoansActivity;
import framed.iydi.calculate.activty.PingguActivity;
import framed.iydi.calculate.activty.PrivacyActivity;
import framed.iydi.calculate.activty.ShuifeiActivity;
import framed.iydi.calculate.activty.SyLoansActivity;
import framed.iydi.calculate.activty.ZhLoansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home summary (its refresh is in LoanDetailsActivityTest) and the menus of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {

    private static MainActivity openMain() {
        // setup() drives the activity through create, start and resume; idling the looper then
        // runs work posted during start-up, so the views are filled before a test reads them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(Activity a, int id) {
        // The cast throws if the id names a view that is not a TextView, so a changed layout fails
        // loudly instead of reading wrong text.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsDefaultsThenTheSavedLoan() {
        MainActivity main = openMain();
        assertEquals("0", text(main, R.id.tv_amount));
        // The default rate reads "4.9", while the saved one further down reads "4.90": the screen
        // shows the stored string as it is, without reformatting it.
        assertEquals("4.9", text(main, R.id.tv_rate));
        // apply() updates SharedPreferences' in-memory copy at once, so a second activity opened
        // right after sees these values even though the disk write has not finished.
        main.getSharedPreferences("framed", Context.MODE_PRIVATE).edit().putLong("calculateTotal", 700000L)
                .putString("interestRate", "4.90").putString("monthPay", "4581.11")
                .putString("totalInterest", "399465.99").apply();
        // A new activity instance is needed because the first one read the preferences before they
        // were written.
        main = openMain();
        assertEquals("700000", text(main, R.id.tv_amount));
        assertEquals("4.90", text(main, R.id.tv_rate));
        assertEquals("4581.11", text(main, R.id.tv_mount_amount));
        assertEquals("399465.99", text(main, R.id.tv_interest));
    }

    @Test
    public void menusOpenTheirScreens() {
        MainActivity main = openMain();
        // ids and screens are parallel arrays: click i must open screens[i], so both must keep the
        // same length and order. menu1 and qib_edit both open SyLoansActivity.
        int[] ids = {R.id.menu1, R.id.qib_edit, R.id.menu2, R.id.menu3, R.id.menu4, R.id.btn_pinggu,
                R.id.btn_shuifei, R.id.btn_bizhi, R.id.btn_diban, R.id.btn_feedback, R.id.btn_about,
                R.id.btn_privacy, R.id.btn_agreement};
        Class<?>[] screens = {SyLoansActivity.class, SyLoansActivity.class, GjjLoansActivity.class,
                ZhLoansActivity.class, CarFramedActivity.class, PingguActivity.class, ShuifeiActivity.class,
                BizhiActivity.class, DibanActivity.class, FeedbackActivity.class, AboutActivity.class,
                PrivacyActivity.class, PrivacyActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the oldest recorded start and removes it, so each
            // click's Intent is used up before the next click; if a click starts nothing it
            // returns null and the next line fails.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (ids[i] == R.id.btn_privacy || ids[i] == R.id.btn_agreement) {
                // Privacy and agreement open the same activity and differ only in the "type"
                // extra, 0 or 1; the -1 default makes a missing extra fail both checks.
                assertEquals(ids[i] == R.id.btn_privacy ? 0 : 1, intent.getIntExtra("type", -1));
            }
        }
    }
}
