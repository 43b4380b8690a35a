/*
 * Stand-in for AndroidPicker's wheel picker (com.github.gzuliyujiang:wheelpicker, not served):
 * shows wheel values with their Chinese unit, e.g. 2025年 and 3月.
 */
package com.github.gzuliyujiang.wheelpicker.impl;

public class UnitDateFormatter {

    public String formatYear(int year) {
        return year + "年";
    }

    public String formatMonth(int month) {
        return month + "月";
    }
}
