/*
 * Stand-in for AndroidPicker's wheel picker (com.github.gzuliyujiang:wheelpicker, not served):
 * a year wheel and a month wheel (android.widget.NumberPicker, children 0 and 1) kept within a
 * range; the day handed on is the default value's.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private int day = 1;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonths(resetWhenLinkage ? 0 : monthWheel.getValue());
            }
        });
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Mode 1 is year and month, the only one the callers set and the one drawn here. */
    public void setDateMode(int dateMode) {
    }

    public void setDateFormatter(final UnitDateFormatter formatter) {
        yearWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.formatYear(value);
            }
        });
        monthWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.formatMonth(value);
            }
        });
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        yearWheel.setMinValue(startValue.getYear());
        yearWheel.setMaxValue(endValue.getYear());
        updateMonths(monthWheel.getValue());
    }

    /** Selects the given date, moved into the range when it lies outside. */
    public void setDefaultValue(DateEntity value) {
        int at = Math.min(Math.max(monthIndex(value), monthIndex(startValue)), monthIndex(endValue));
        yearWheel.setValue(at / 12);
        updateMonths(at % 12 + 1);
        day = value.getDay();
    }

    /** With false, a new year keeps the month (as far as the range allows) instead of going to the first one. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    private static int monthIndex(DateEntity date) {
        return date.getYear() * 12 + date.getMonth() - 1;
    }

    /** Limits the month wheel to the range within the selected year, keeping the given month if it fits. */
    private void updateMonths(int month) {
        int year = yearWheel.getValue();
        monthWheel.setMinValue(year == startValue.getYear() ? startValue.getMonth() : 1);
        monthWheel.setMaxValue(year == endValue.getYear() ? endValue.getMonth() : 12);
        monthWheel.setValue(month);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return day;
    }
}
