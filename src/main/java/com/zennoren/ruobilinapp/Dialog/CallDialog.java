/*
 * Asks the user to confirm a call to the given number. Confirming closes the dialog and hands the
 * number to the application object to dial; cancelling only closes it.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyDialog.MyNullDialog;

/**
 * 拨打电话确认框
 */
public class CallDialog extends MyNullDialog {

    public CallDialog(Context context, final String phone) {
        super(context);
        setContentView(R.layout.dialog_call);
        ((TextView) findViewById(R.id.call_phone)).setText("拨打 " + phone + " ?");
        findViewById(R.id.call_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.call_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before callPhone runs, so the dialog is closed whatever that call does
                // next.
                dismiss();
                MyApplication.getInstance().callPhone(phone);
            }
        });
    }
}
