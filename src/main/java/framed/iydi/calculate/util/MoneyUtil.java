/*
 * Decimal arithmetic on money given as strings, done with BigDecimal and rounded half up to a set
 * number of places, plus checks that classify numeric strings and helpers that turn any value into
 * a two-place BigDecimal and a grouped display string. addMoney and multiplyMoney call their
 * Scaled versions with 2 places, and formatMoney goes through toMoneyDecimal, which relies on
 * isNumeric.
 */
package framed.iydi.calculate.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyUtil {
    /**
     * 计算二者之和 计算结果四舍五入至保留两位小数
     */
    public static String addMoney(String money1, String money2) {
        return addMoneyScaled(money1, money2, 2);
    }

    /**
     * 计算二者之和 计算结果四舍五入至保留scale位小数
     */
    public static String addMoneyScaled(String money1, String money2, int scale) {
        // Empty or null strings count as 0; other non-numeric text throws NumberFormatException
        // from the BigDecimal constructor. Example: "1.005" plus "2" is 3.005, which rounds half
        // up to "3.01".
        if (TextUtils.isEmpty(money1)) money1 = "0";
        if (TextUtils.isEmpty(money2)) money2 = "0";
        BigDecimal bigDecimal1 = new BigDecimal(money1);
        BigDecimal bigDecimal2 = new BigDecimal(money2);
        return setDecimalScale(bigDecimal1.add(bigDecimal2), scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 相减
     */
    public static String subtractMoney(String money1, String money2, int scale) {
        if (TextUtils.isEmpty(money1)) money1 = "0";
        if (TextUtils.isEmpty(money2)) money2 = "0";
        BigDecimal bigDecimal1 = new BigDecimal(money1);
        BigDecimal bigDecimal2 = new BigDecimal(money2);
        return setDecimalScale(bigDecimal1.subtract(bigDecimal2), scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 相乘 计算结果四舍五入至保留两位小数
     */
    public static String multiplyMoney(String money1, String money2) {
        return multiplyMoneyScaled(money1, money2, 2);
    }

    /**
     * 相乘 计算结果四舍五入至保留scale位小数
     */
    public static String multiplyMoneyScaled(String money1, String money2, int scale) {
        if (TextUtils.isEmpty(money1)) money1 = "0";
        if (TextUtils.isEmpty(money2)) money2 = "0";
        BigDecimal bigDecimal1 = new BigDecimal(money1);
        BigDecimal bigDecimal2 = new BigDecimal(money2);
        // Example: "0.1" times "0.35" is 0.035, which rounds to "0.04" at scale 2.
        return setDecimalScale(bigDecimal1.multiply(bigDecimal2), scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除 计算结果四舍五入至保留两位小数
     */
    public static String divideMoney(String money1, String money2) {
        // Unlike the other methods, empty input is not turned into 0 here and throws; "10" / "3"
        // gives "3.33", and a zero divisor throws ArithmeticException.
        BigDecimal bigDecimal1 = new BigDecimal(money1);
        BigDecimal bigDecimal2 = new BigDecimal(money2);
        return bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 除 计算结果四舍五入至保留scale位小数
     */
    public static String divideMoneyScaled(String money1, String money2, int scale) {
        // Returns "0" when either side is empty, before any parsing; a zero divisor still throws
        // ArithmeticException.
        if (TextUtils.isEmpty(money1) || TextUtils.isEmpty(money2)) return "0";
        BigDecimal bigDecimal1 = new BigDecimal(money1);
        BigDecimal bigDecimal2 = new BigDecimal(money2);
        return bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 相加 double
     */
    public static double addDouble(double money1, double money2) {
        // BigDecimal.valueOf uses each double's shortest decimal form, so 0.1 plus 0.2 returns 0.3
        // rather than 0.30000000000000004.
        BigDecimal money1Decimal = BigDecimal.valueOf(money1);
        BigDecimal money2Decimal = BigDecimal.valueOf(money2);
        return money1Decimal.add(money2Decimal).doubleValue();
    }

    public static String divideLong(long money1, int money2, int scale) {
        // Example: divideLong(7, 2, 1) gives "3.5" and divideLong(1, 3, 2) gives "0.33".
        BigDecimal bigDecimal1 = new BigDecimal(money1);
        BigDecimal bigDecimal2 = new BigDecimal(money2);
        return bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 设置精度
     *
     * @param value        需要设置的值
     * @param newScale     保留小数位数
     * @param roundingMode 舍入模式
     */
    public static String setDecimalScale(BigDecimal value, int newScale, int roundingMode) {
        return value.setScale(newScale, roundingMode).toString();
    }

    /**
     * money1小于money2 返回-1
     * money1大于money2 返回1
     * 相等  返回0
     */
    public static int compareMoney(String money1, String money2) {
        if (TextUtils.isEmpty(money1)) money1 = "0";
        if (TextUtils.isEmpty(money2)) money2 = "0";
        BigDecimal bigDecimal1 = new BigDecimal(money1);
        BigDecimal bigDecimal2 = new BigDecimal(money2);
        // compareTo ignores scale, so "1.0" and "1.00" compare as equal (0); empty strings compare
        // as 0.
        return bigDecimal1.compareTo(bigDecimal2);
    }

    /**
     * 判断一个String是否是整型
     */
    public static boolean isIntegerString(String pInput) {
        try {
            // Any string BigInteger accepts counts, such as "-12" or "+7"; "1.0" does not.
            new BigInteger(pInput);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 判断一个String是否是小数
     */
    public static boolean isDecimalString(String pInput) {
        try {
            new BigDecimal(pInput);
            // Parsing alone is not enough: "1e3" parses but has no dot and returns false, while
            // "1.50" returns true.
            return pInput.contains(".");
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 小数的小数位是否大于零
     */
    public static boolean hasNonZeroFraction(String input) {
        String fraction = null;
        // With no dot, fraction stays null and Integer.valueOf throws NumberFormatException, which
        // is caught, so the result is false. "2.50" gives 50 and true, "2.00" gives 0 and false,
        // and a fraction too long for an int also ends in false.
        if (input.contains(".")) {
            // 取小数点之后的部分
            fraction = input.substring(input.indexOf(".") + 1);
        }
        try {
            if (Integer.valueOf(fraction) > 0) {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断一个String是否是整型或者小数
     */
    public static boolean isNumeric(String str) {
        return isIntegerString(str) || isDecimalString(str);
    }

    /**
     * 取小数点之前的字符串
     */
    public static String integerPart(String str) {
        if (str.contains(".")) {
            // Only the part before the first dot is kept, with no rounding: "-7.9" becomes "-7".
            return str.substring(0, str.indexOf("."));
        } else {
            return str;
        }
    }

    /**
     * 生成保留两位小数的 BigDecimal 类型的 Money
     */
    public static BigDecimal toMoneyDecimal(Object money) {
        String moneyStr = String.valueOf(money);
        // String.valueOf turns null into "null", caught here as 0.00; commas are stripped next so
        // "1,234.5" becomes 1234.50, and anything still non-numeric also yields 0.00.
        if ("null".equals(moneyStr)) return new BigDecimal("0.00");
        moneyStr = moneyStr.replaceAll(",", "");
        if (!isNumeric(moneyStr)) return new BigDecimal("0.00");
        else {
            return new BigDecimal(moneyStr).setScale(2, RoundingMode.HALF_UP);
        }
    }

    /**
     * 默认按照 #,###.00 的格式生成
     */
    public static String formatMoney(Object money) {
        BigDecimal num = toMoneyDecimal(money);
        DecimalFormat df = new DecimalFormat("#,###.00");
        // The "#,###.00" pattern drops the leading zero, so 0 comes out as ".00", 0.5 as ".50" and
        // -0.5 as "-.50"; each gets a "0" after its sign. 1234.5 formats as "1,234.50".
        String formatMoney = df.format(num).equals(".00") ? "0.00" : df.format(num);
        if(formatMoney.startsWith(".")){
            formatMoney = "0" + formatMoney;
        }else if(formatMoney.startsWith("-.")){
            formatMoney = "-0" + formatMoney.substring(1);
        }
        return formatMoney;
    }
}
