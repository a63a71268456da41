/*
 * Shows activity type names in a bottom list and passes the tapped name to a listener, while
 * keeping the tapped type's id as a string. names is filled in the same order as types, so one
 * list position indexes both. An empty types list leaves the id null until a row is tapped.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zennoren.ruobilinapp.Model.Activity.ActivityType;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyDialog.SlideBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动类型选择框。未选择时当前类型为第一项
 */
public class ActivityTypeDialog extends SlideBottomDialog {
    private ISelectListener iSelectListener;
    /**
     * Callers read this through getmCurrentTypeId. It changes only when a row is tapped;
     * cancelling keeps the previous value.
     */
    private String mCurrentTypeId;

    public interface ISelectListener {
        void onItemSelect(View v, String selectedText);
    }

    public ActivityTypeDialog(Context context, final List<ActivityType> types) {
        super(context);
        setContentView(R.layout.dialog_list_choice);
        List<String> names = new ArrayList<String>();
        for (ActivityType type : types) {
            names.add(type.getName());
        }
        if (!types.isEmpty()) {
            mCurrentTypeId = String.valueOf(types.get(0).getId());
        }
        ListView list = (ListView) findViewById(R.id.choice_list);
        list.setAdapter(new ArrayAdapter<String>(context, R.layout.dialog_list_item, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first, so the listener runs with this dialog already closed. With no
                // listener set, a tap only closes the dialog and records the id.
                dismiss();
                // Stored before the callback, so a listener that calls getmCurrentTypeId already
                // sees the new id.
                mCurrentTypeId = String.valueOf(types.get(position).getId());
                if (iSelectListener != null) {
                    iSelectListener.onItemSelect(view, types.get(position).getName());
                }
            }
        });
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

    public String getmCurrentTypeId() {
        return mCurrentTypeId;
    }
}
