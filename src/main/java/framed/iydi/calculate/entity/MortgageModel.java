/*
 * One schedule row of strings, shown by LoanDetailsAdapter.
 */
package framed.iydi.calculate.entity;

public class MortgageModel {
    public String date;

    public String yuegong;

    public String benjin;

    public String lixi;

    public String shengyu;
}
