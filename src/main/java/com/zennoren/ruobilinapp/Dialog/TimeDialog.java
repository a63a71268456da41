/*
 * Shows a date picker and a time picker. On confirm it closes and passes the picked moment to the
 * listener as zero-padded text.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyDialog.SlideBottomDialog;

import java.util.Locale;

/**
 * 日期时间选择框，确定后回调 "yyyy-MM-dd HH:mm"
 */
public class TimeDialog extends SlideBottomDialog {
    private ISelectListener iSelectListener;

    public interface ISelectListener {
        void onItemSelect(View v, String selectedText);
    }

    public TimeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_time);
        final DatePicker datePicker = (DatePicker) findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) findViewById(R.id.time_picker);
        // Shows hours 0 to 23, so what the user sees matches the HH field.
        timePicker.setIs24HourView(true);
        findViewById(R.id.time_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // DatePicker months start at zero, hence the +1. Locale.US keeps the digits ASCII,
                // and padding turns month index 0, hour 9 and minute 5 into "01", "09" and "05".
                String text = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", datePicker.getYear(),
                        datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                if (iSelectListener != null) {
                    iSelectListener.onItemSelect(v, text);
                }
            }
        });
    }

    public void setiSelectListener(ISelectListener iSelectListener) {
        this.iSelectListener = iSelectListener;
    }
}
