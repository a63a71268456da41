/*
 * Shows a caller-given array of strings as a bottom list. Tapping a row closes the dialog and
 * passes that row's text to the listener; the cancel button only closes it.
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
 * 底部单列选择框，选中一项后回调该项文字
 */
public class BottomOneDialog extends SlideBottomDialog {
    private ISelectListener iSelectListener;

    public interface ISelectListener {
        void onItemSelect(View view, String selectString);
    }

    public BottomOneDialog(Context context, final String[] options) {
        super(context);
        setContentView(R.layout.dialog_list_choice);
        ListView list = (ListView) findViewById(R.id.choice_list);
        // The same options array backs both the adapter and the click handler, so a row position
        // maps straight to its element.
        list.setAdapter(new ArrayAdapter<String>(context, R.layout.dialog_list_item, options));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first, so the listener runs with this dialog already closed. With no
                // listener set, a tap only closes the dialog.
                dismiss();
                if (iSelectListener != null) {
                    iSelectListener.onItemSelect(view, options[position]);
                }
            }
        });
        // Cancel never calls the listener, so callers cannot tell a cancel from a dismissal by
        // other means.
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
}
