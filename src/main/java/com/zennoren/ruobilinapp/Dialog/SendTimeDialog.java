/*
 * Pairs a day column with a time-slot column. Tapping a day only marks it; tapping a slot closes
 * the dialog and reports the marked day's label plus the slot. The day labels are computed once in
 * the constructor from the device clock, so a dialog that is kept and reused later shows the days
 * of its creation.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyDialog.SlideBottomDialog;

import java.util.Calendar;

/**
 * 送达时间选择框：左边选日期，右边选时段，回调 "日期 时段"（中间一个空格，不含冒号）
 */
public class SendTimeDialog extends SlideBottomDialog {
    private static final String[] DAYS = {"今天", "明天", "后天"};
    private static final String[] SLOTS = {"立即送达", "09点-11点", "11点-13点", "13点-15点",
            "15点-17点", "17点-19点", "19点-21点"};
    private ISelectListener iSelectListener;
    /**
     * Holds one label per DAYS entry, in the same order, so datePosition indexes both arrays.
     */
    private final String[] dates = new String[DAYS.length];
    private int datePosition = 0;

    public interface ISelectListener {
        void onItemSelect(View view, String s);
    }

    public SendTimeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_send_time);
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < DAYS.length; i++) {
            // Calendar months count from zero, hence the +1. add(DAY_OF_MONTH, 1) carries across
            // the ends of months and years, so the three labels are consecutive days.
            dates[i] = DAYS[i] + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        final ListView dateList = (ListView) findViewById(R.id.date_list);
        dateList.setAdapter(new ArrayAdapter<String>(context, R.layout.dialog_list_item, dates));
        // Checks the first day to match datePosition's default of 0, so a slot tapped before any
        // day is reported with today.
        dateList.setItemChecked(0, true);
        dateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records the choice. The dialog stays open until a slot is tapped.
                datePosition = position;
                dateList.setItemChecked(position, true);
            }
        });
        ListView slotList = (ListView) findViewById(R.id.slot_list);
        slotList.setAdapter(new ArrayAdapter<String>(context, R.layout.dialog_list_item, SLOTS));
        slotList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (iSelectListener != null) {
                    // For example, after tapping the second day and then the first slot, the text
                    // is dates[1], a space, and "立即送达".
                    iSelectListener.onItemSelect(view, dates[datePosition] + " " + SLOTS[position]);
                }
            }
        });
    }

    public void setiSelectListener(ISelectListener iSelectListener) {
        this.iSelectListener = iSelectListener;
    }
}
