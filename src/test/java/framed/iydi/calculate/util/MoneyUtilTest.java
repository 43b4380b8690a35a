/*
 * Checks MoneyUtil's parsing and truncation of amount strings.
 */
package framed.iydi.calculate.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/** The amount rules that the result and details screens rest on. */
public class MoneyUtilTest {

    @Test
    public void wholeNumbersKeepTheirIntegerPartAndLooseTextBecomesZero() {
        assertEquals("12", MoneyUtil.integerPart("12"));
        // The fraction is dropped, not rounded: 66.67 gives 66.
        assertEquals("66", MoneyUtil.integerPart("66.67"));
        // Surrounding spaces give 0.00, but a thousands comma is accepted, and the result is
        // scaled to two places.
        assertEquals(new BigDecimal("0.00"), MoneyUtil.toMoneyDecimal(" 1.5 "));
        assertEquals(new BigDecimal("1234.50"), MoneyUtil.toMoneyDecimal("1,234.5"));
    }
}
