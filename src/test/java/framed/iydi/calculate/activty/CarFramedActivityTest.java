/*
 * Drives the car purchase flow end to end under Robolectric. It opens the car screen from the home
 * menu's intent and checks that an empty price only shows a toast. It then enters a price and
 * picks a down-payment ratio and a term through the option dialogs. The intent extras from
 * calculate are rebuilt into the result screen to check its formatted text.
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

import framed.iydi.calculate.MainActivity;
import framed.iydi.calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Car purchase from the home menu to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class CarFramedActivityTest {

    /**
     * Drains the main looper before reading the started intent. It returns null when the click
     * started nothing, which is how the empty-price case is detected.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static void pick(Activity a, int id, int index) {
        a.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel is taken as the first child of the row that holds the confirm button, so this
        // depends on the dialog keeping that layout.
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.button1).getParent();
        ((NumberPicker) content.getChildAt(0)).setValue(index);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void carPriceGivesPaymentsTaxesAndTotal() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = click(main, R.id.menu4);
        CarFramedActivity car = Robolectric.buildActivity(CarFramedActivity.class, intent).setup().get();
        assertNull(click(car, R.id.btn_calculate));
        // utilcodex shows its text in a view of its own
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请输入汽车总价", toast.getText().toString());

        ((EditText) car.findViewById(R.id.et_total)).setText("113000");
        // Index 1 is the ratio shown as 40% below, so the down payment is 113000 × 0.4 = 45200 and
        // the loan is 113000 − 45200 = 67800.
        pick(car, R.id.tv_down_payment_ratio, 1);
        pick(car, R.id.tv_mortgage_years, 0);
        assertEquals("40%", ((TextView) car.findViewById(R.id.tv_down_payment_ratio)).getText().toString());
        intent = click(car, R.id.btn_calculate);
        assertEquals(CarResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(45200, intent.getDoubleExtra("shoufu", 0), 0.001);
        assertEquals(67800, intent.getDoubleExtra("daikuan", 0), 0.001);
        // 67800 over 12 months at 4.90%
        assertEquals(5801.08, intent.getDoubleExtra("zhifu", 0), 0.001);
        // This is a cent above 12 × 5801.08 − 67800 = 1812.96, so the interest is not taken from
        // the rounded monthly payment.
        assertEquals(1812.97, intent.getDoubleExtra("lixi", 0), 0.001);
        // tax 113000 / 1.13 x 10% + plate 500 + insurance 950
        assertEquals(11450, intent.getDoubleExtra("biyao", 0), 0.001);
        // The total is price plus interest plus required costs: 113000 + 1812.97 + 11450 =
        // 126262.97.
        assertEquals(126262.97, intent.getDoubleExtra("total", 0), 0.001);
        Activity result = Robolectric.buildActivity(CarResultActivity.class, intent).setup().get();
        // The result screen shows the amount with a yuan sign and thousands grouping, and without
        // decimals.
        assertEquals("￥11,450", ((TextView) result.findViewById(R.id.biyao)).getText().toString());
    }
}
