/*
 * Replacement for AndroidPicker's TimeWheelLayout (not served): hour, minute and second wheels on
 * Android's NumberPicker. Mode 1 is 24-hour with seconds; other modes hide the second wheel.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hour;
    private final NumberPicker minute;
    private final NumberPicker second;

    public TimeWheelLayout(Context context) {
        super(context);
        hour = wheel(23);
        minute = wheel(59);
        second = wheel(59);
    }

    private NumberPicker wheel(int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMaxValue(max);
        addView(picker, new LayoutParams(0, -2, 1));
        return picker;
    }

    /**
     * Hours stay 0 to 23 in every mode and only mode 1 shows seconds, while the library also
     * offers 12-hour modes.
     */
    public void setTimeMode(int timeMode) {
        second.setVisibility(timeMode == 1 ? View.VISIBLE : View.GONE);
    }

    public int getSelectedHour() {
        return hour.getValue();
    }

    public int getSelectedMinute() {
        return minute.getValue();
    }

    public int getSelectedSecond() {
        return second.getVisibility() == View.VISIBLE ? second.getValue() : 0;
    }
}
