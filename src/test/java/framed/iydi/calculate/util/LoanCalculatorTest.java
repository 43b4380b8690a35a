/*
 * Checks both schedule methods of LoanCalculator on a 1,000,000 loan at 4.90% over 240 months
 * starting "2025-01". Each call returns one row per month and also writes totalPayment and
 * totalInterest back into the CalculateModel it was given, which the tests read after the call.
 */
package framed.iydi.calculate.util;

import static org.junit.Assert.assertEquals;

import framed.iydi.calculate.entity.CalculateModel;
import framed.iydi.calculate.entity.MortgageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The schedule rules of both repayment methods. */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {

    /**
     * Every field is compared as text, so the two-decimal formatting and the "yyyy/MM" date are
     * part of what is checked.
     */
    private static void assertRow(MortgageModel row, String date, String pay, String principal, String interest, String left) {
        assertEquals(date, row.date);
        assertEquals(pay, row.yuegong);
        assertEquals(principal, row.benjin);
        assertEquals(interest, row.lixi);
        assertEquals(left, row.shengyu);
    }

    @Test
    public void equalInstallmentsRepayTheLoanInEqualPayments() {
        CalculateModel model = new CalculateModel(1000000L, 240, "4.90", "2025-01");
        List<MortgageModel> rows = new LoanCalculator().calculateSchedule(model);
        assertEquals(240, rows.size());
        // At a monthly rate of 0.049/12, the first interest is 1000000 × 0.0040833 = 4083.33; the
        // level payment 6544.44 minus that leaves 2461.11 of principal and 997538.89 still owed.
        assertRow(rows.get(0), "2025/01", "6544.44", "2461.11", "4083.33", "997538.89");
        // The 240th row lands in 2044/12, twenty years on. Its interest of 26.61 plus 6517.83 of
        // principal gives the same 6544.44, and the balance reaches exactly 0.00.
        assertRow(rows.get(239), "2044/12", "6544.44", "6517.83", "26.61", "0.00");
        assertEquals("1570665.72", model.totalPayment);
        assertEquals("570665.72", model.totalInterest);

        // At a 0 rate the annuity formula's denominator would be zero, so this checks for the
        // plain split instead: 120000 / 12 = 10000.00 a month and no interest.
        model = new CalculateModel(120000L, 12, "0", "2025-01");
        assertEquals("10000.00", new LoanCalculator().calculateSchedule(model).get(11).yuegong);
        assertEquals("0.00", model.totalInterest);
    }

    @Test
    public void equalPrincipalPaysLessInterestEachMonth() {
        CalculateModel model = new CalculateModel(1000000L, 240, "4.90", "2025-01");
        List<MortgageModel> rows = new LoanCalculator().calculateScheduleAlt(model);
        assertEquals(240, rows.size());
        // Principal is 1000000 / 240 = 4166.67 each month, so the first payment is 4166.67 +
        // 4083.33 = 8250.00.
        assertRow(rows.get(0), "2025/01", "8250.00", "4166.67", "4083.33", "995833.33");
        assertRow(rows.get(239), "2044/12", "4183.68", "4166.67", "17.01", "0.00");
        assertEquals("1492041.67", model.totalPayment);
        // Interest is 1000000 × (0.049/12) × 241 / 2 = 492041.67, less than the 570665.72 of equal
        // installments.
        assertEquals("492041.67", model.totalInterest);
    }

    @Test
    public void decemberStartRollsIntoTheNextYear() {
        // Twenty-five months from December span 2024/12 to 2026/12; index 1 must roll to January
        // of the next year instead of giving month 13.
        List<MortgageModel> rows = new LoanCalculator().calculateSchedule(new CalculateModel(100000L, 25, "4.90", "2024-12"));
        assertEquals("2024/12", rows.get(0).date);
        assertEquals("2025/01", rows.get(1).date);
        assertEquals("2025/12", rows.get(12).date);
        assertEquals("2026/12", rows.get(24).date);
    }
}
