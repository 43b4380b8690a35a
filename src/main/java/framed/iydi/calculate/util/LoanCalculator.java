package framed.iydi.calculate.util;

import framed.iydi.calculate.entity.CalculateModel;
import framed.iydi.calculate.entity.MortgageModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Repayment schedules: one row a month for model.periods months, the first row in the month of
 * firstRepaymentTime ("yyyy-MM"). Both methods also set totalPayment and totalInterest on the model.
 */
public class LoanCalculator {

    /**
     * 等额本息
     */
    public List<MortgageModel> calculateSchedule(CalculateModel model) {
        double total = model.calculateTotal;
        int periods = model.periods;
        // The rate is a yearly percent string, so "4.9" gives 0.049 / 12 per month.
        double monthRate = Double.parseDouble(model.interestRate) / 100 / 12;
        double monthPay;
        // A zero rate would make factor - 1 zero and the formula divide by zero, so the loan is
        // split evenly instead: 12000 over 12 months gives 1000.
        if (monthRate == 0) {
            monthPay = total / periods;
        } else {
            double factor = Math.pow(1 + monthRate, periods);
            // Example: 12000 at "12" over 12 months gives monthRate 0.01, a factor of about 1.1268
            // and a payment of about 1066.19.
            monthPay = total * monthRate * factor / (factor - 1);
        }
        List<MortgageModel> list = new ArrayList<>();
        double left = total;
        for (int i = 0; i < periods; i++) {
            // Interest is charged on the balance still owed, and the rest of the fixed payment
            // pays down principal.
            double interest = left * monthRate;
            double principal = monthPay - interest;
            left -= principal;
            list.add(row(model, i, monthPay, principal, interest, left));
        }
        // Total payment is the unrounded payment times periods, then rounded; in the example that
        // gives about 12794.22, and the interest is 794.22.
        model.totalPayment = money(monthPay * periods);
        model.totalInterest = MoneyUtil.subtractMoney(model.totalPayment, String.valueOf(model.calculateTotal), 2);
        return list;
    }

    /**
     * 等额本金
     */
    public List<MortgageModel> calculateScheduleAlt(CalculateModel model) {
        double total = model.calculateTotal;
        int periods = model.periods;
        double monthRate = Double.parseDouble(model.interestRate) / 100 / 12;
        // The principal is the same each month while interest falls with the balance. For 12000 at
        // 1% a month over 12 months, the first payment is 1000 + 120, the last is 1000 + 10, and
        // total interest is 780.
        double principal = total / periods;
        List<MortgageModel> list = new ArrayList<>();
        double totalInterest = 0;
        for (int i = 0; i < periods; i++) {
            double interest = (total - principal * i) * monthRate;
            totalInterest += interest;
            // The balance after row i is the loan less i + 1 principal parts, so the last row
            // leaves 0.
            list.add(row(model, i, principal + interest, principal, interest, total - principal * (i + 1)));
        }
        model.totalInterest = money(totalInterest);
        model.totalPayment = MoneyUtil.addMoney(String.valueOf(model.calculateTotal), model.totalInterest);
        return list;
    }

    /**
     * firstRepaymentTime must be "yyyy-MM" with numeric parts, or split and parseInt throw.
     */
    private MortgageModel row(CalculateModel model, int index, double pay, double principal, double interest, double left) {
        String[] start = model.firstRepaymentTime.split("-");
        MortgageModel row = new MortgageModel();
        row.date = LoanFormatUtil.formatMonthShift(Integer.parseInt(start[0]), Integer.parseInt(start[1]), index);
        row.yuegong = money(pay);
        row.benjin = money(principal);
        row.lixi = money(interest);
        row.shengyu = money(left);
        return row;
    }

    /**
     * Rounds half up to two decimals; every money string in the schedule and the totals goes
     * through here.
     */
    private String money(double value) {
        return MoneyUtil.setDecimalScale(BigDecimal.valueOf(value), 2, BigDecimal.ROUND_HALF_UP);
    }
}
