/*
 * Builds contact rows from a flat array of labels and numbers, and shows them through
 * ConnectPhoneAdapter in a bottom list with a cancel button.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zennoren.ruobilinapp.Adapter.ConnectPhoneAdapter;
import com.zennoren.ruobilinapp.Model.ConnectModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyDialog.SlideBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系我们：电话列表，点击一行即拨打
 */
public class ConnectDialog extends SlideBottomDialog {
    /** 标签与号码成对排列 */
    private static final String[] PHONES = {"客服电话", "400-000-0000"};

    public ConnectDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_list_choice);
        List<ConnectModel> phones = new ArrayList<ConnectModel>();
        // Steps two at a time and stops unless a full pair remains, so a trailing label with no
        // number is dropped. A two-element array gives one row, and a three-element array still
        // gives one.
        for (int i = 0; i + 1 < PHONES.length; i += 2) {
            ConnectModel model = new ConnectModel();
            model.setTag(PHONES[i]);
            model.setPhone(PHONES[i + 1]);
            phones.add(model);
        }
        ((ListView) findViewById(R.id.choice_list)).setAdapter(new ConnectPhoneAdapter(context, phones));
        findViewById(R.id.choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
