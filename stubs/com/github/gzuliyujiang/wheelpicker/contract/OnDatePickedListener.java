/*
 * Stand-in for AndroidPicker's wheel picker (com.github.gzuliyujiang:wheelpicker, not served):
 * the callback that DatePicker hands the chosen date to on OK.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
