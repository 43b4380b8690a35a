/*
 * Stores one loan calculation's inputs and results as a LitePal row, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move six fields in the same
 * order: calculateTotal, periods, interestRate, firstRepaymentTime, totalInterest, totalPayment.
 * monthPay is not part of the parcel.
 */
package framed.iydi.calculate.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class CalculateModel extends LitePalSupport implements Parcelable {

    /**
     * 贷款总额
     */
    public long calculateTotal;
    /**
     * 贷款年数
     */
    public int periods;
    /**
     * 贷款利率
     */
    public String interestRate;
    /**
     * 首次还款日期
     */
    public String firstRepaymentTime;
    /**
     * 还款总利息
     */
    public String totalInterest;
    /**
     * 还款总额
     */
    public String totalPayment;


    /**
     * 月供
     */
    public String monthPay;

    /**
     * Leaves every field at its default: 0 for the numbers and null for the strings.
     */
    public CalculateModel() {
    }

    /**
     * Sets only the four inputs; the result strings stay null until assigned.
     */
    public CalculateModel(long calculateTotal, int periods, String interestRate, String firstRepaymentTime) {
        this.calculateTotal = calculateTotal;
        this.periods = periods;
        this.interestRate = interestRate;
        this.firstRepaymentTime = firstRepaymentTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering one side without the other would
     * shift values into the wrong fields.
     */
    protected CalculateModel(Parcel in) {
        calculateTotal = in.readLong();
        periods = in.readInt();
        interestRate = in.readString();
        firstRepaymentTime = in.readString();
        totalInterest = in.readString();
        totalPayment = in.readString();
    }

    public static final Creator<CalculateModel> CREATOR = new Creator<CalculateModel>() {
        @Override
        public CalculateModel createFromParcel(Parcel in) {
            return new CalculateModel(in);
        }

        @Override
        public CalculateModel[] newArray(int size) {
            return new CalculateModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(calculateTotal);
        dest.writeInt(periods);
        dest.writeString(interestRate);
        dest.writeString(firstRepaymentTime);
        dest.writeString(totalInterest);
        dest.writeString(totalPayment);
    }
}
