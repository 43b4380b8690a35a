/*
 * Stand-in for AndroidPicker's wheel picker (com.github.gzuliyujiang:wheelpicker, not served):
 * the callback that OptionPicker hands the chosen position and item to on OK.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
