/*
 * Offers a fixed list of participant counts in a bottom list. A tap stores the chosen text in
 * count and passes it to the listener, and getCount returns the last value picked.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyDialog.SlideBottomDialog;

/**
 * 报名人数选择框。未选择时人数为第一项
 */
public class JoinNumDialog extends SlideBottomDialog {
    /**
     * The values are strings because they are shown and returned as text; a caller that needs a
     * number must parse them.
     */
    private static final String[] COUNTS = {"10", "20", "30", "50", "100", "200", "500"};
    private ISelectListener iSelectListener;
    /**
     * Starts at "10", so getCount never returns null, even if the dialog was cancelled or never
     * shown.
     */
    private String count = COUNTS[0];

    public interface ISelectListener {
        void onItemSelect(View v, String selectedText);
    }

    public JoinNumDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_list_choice);
        ListView list = (ListView) findViewById(R.id.choice_list);
        list.setAdapter(new ArrayAdapter<String>(context, R.layout.dialog_list_item, COUNTS));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Stored before the callback, so a listener that calls getCount sees the new
                // value. A later cancel keeps it.
                count = COUNTS[position];
                if (iSelectListener != null) {
                    iSelectListener.onItemSelect(view, COUNTS[position]);
                }
            }
        });
        // Cancel only closes the dialog and leaves count unchanged.
        findViewById(R.id.choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setiSelectListener(ISelectListener iSelectListener) {
        this.iSelectListener = iSelectListener;
    }

    public String getCount() {
        return count;
    }
}
