/*
 * Supplies the option lists for a loan calculator, namely down-payment ratios and loan terms, and
 * formats "year/MM" labels for months in a schedule. The two lists are static and are filled on
 * demand the first time their getter finds them not at the expected size. The getters return the
 * shared lists themselves, so every caller sees the same instances. Both month formatters use the
 * same 12-month wrap logic; they differ only in whether the end month counts the start month
 * itself.
 */
package framed.iydi.calculate.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LoanFormatUtil {

    /**
     * Shared term labels, filled by getLoanPeriods; empty until that method is first called.
     */
    private static final List<String> loanPeriods = new ArrayList<>();
    private static final List<String> downPaymentRatios = new ArrayList<>();

    /**
     * Fills the shared list only when its size is not exactly seven. On the first call that adds
     * seven labels from 30% to 90% in steps of ten.
     */
    public static List<String> getDownPaymentRatios() {
        if (downPaymentRatios.size() != 7) {
            downPaymentRatios.add("30%");
            downPaymentRatios.add("40%");
            downPaymentRatios.add("50%");
            downPaymentRatios.add("60%");
            downPaymentRatios.add("70%");
            downPaymentRatios.add("80%");
            downPaymentRatios.add("90%");
        }
        return downPaymentRatios;
    }

    public static List<String> getLoanPeriods() {
        // The fill runs only when the size differs from 30, so a list already holding all 30
        // labels is returned as is.
        if (loanPeriods.size() != 30) {
            for (int i = 1; i < 31; i++) {
                // For example, i = 3 gives "3年(36期)", meaning 3 years and 36 monthly periods.
                loanPeriods.add(String.format(Locale.CHINA, "%s年(%s期)", i, i * 12));
            }
        }
        return loanPeriods;
    }

    // "year/MM" of the last month of a span of duration months beginning at month start
    public static String formatMonthRange(int year, int start, int duration) {
        // The last month of the span is inclusive, hence the minus one. For start = 11 and
        // duration = 3, totalStart is 13.
        int totalStart = start + duration - 1;
        String yearText;
        if (totalStart > 12) {
            // A remainder of 0 means December; that case is mapped to "12" below.
            int month = totalStart % 12;
            String format = String.valueOf(month);
            if ("0".equals(format)) {
                format = "12";
            } else if (month > 0 && month < 10) {
                format = "0" + month;
            }
            int i = totalStart - 1;
            // year + i / 12 is integer addition before the string concatenation begins. For
            // totalStart = 13: i = 12, so 12 / 12 = 1 and the result is "2023/01" for year 2022.
            // For totalStart = 24: i = 23, giving year + 1 and "/12".
            yearText = year + i / 12 + "/" + format;
        } else if (totalStart > 0 && totalStart < 10) {
            yearText = year + "/0" + totalStart ;
        } else {
            yearText = year + "/" + totalStart;
        }
        return yearText;
    }

    // "year/MM" reached duration months after month start
    public static String formatMonthShift(int year, int start, int duration) {
        // Unlike formatMonthRange, there is no minus one here. For start = 12 and duration = 1,
        // totalStart is 13, which gives "(year+1)/01", while start = 11 and duration = 1 stays at
        // "year/12".
        int totalStart = start + duration;
        String yearText;
        if (totalStart > 12) {
            int month = totalStart % 12;
            String format = String.valueOf(month);
            if ("0".equals(format)) {
                format = "12";
            } else if (month > 0 && month < 10) {
                format = "0" + month;
            }
            int i = totalStart - 1;
            yearText = year + i / 12 + "/" + format;
        } else if (totalStart > 0 && totalStart < 10) {
            yearText = year + "/0" + totalStart;
        } else {
            yearText = year + "/" + totalStart;
        }
        return yearText;
    }

}
