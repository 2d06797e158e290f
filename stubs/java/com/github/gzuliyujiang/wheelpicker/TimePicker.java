/*
 * Replacement for AndroidPicker's TimePicker (not served): a dialog around a TimeWheelLayout whose
 * confirm button reports the picked time.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * Built on the platform AlertDialog, unlike AndroidPicker, whose TimePicker extends its own
 * ModalDialog class.
 */
public class TimePicker extends AlertDialog {
    private final TimeWheelLayout wheelLayout;
    private OnTimePickedListener listener;

    public TimePicker(Activity activity) {
        super(activity);
        wheelLayout = new TimeWheelLayout(activity);
        setView(wheelLayout);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.onTimePicked(wheelLayout.getSelectedHour(), wheelLayout.getSelectedMinute(),
                        wheelLayout.getSelectedSecond());
            }
        });
    }

    public TimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        this.listener = listener;
    }
}
