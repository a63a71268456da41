/*
 * Dialog base built with the dialogNull style; subclasses report confirm and cancel clicks through
 * an optional IDialogClick.
 */
package com.zennoren.tuolsframework.MyDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zennoren.tuolsframework.R;

/**
 * 对话框基类: 无标题样式(dialogNull), 按钮点击通过 IDialogClick 回调
 */
public class MyDialog extends Dialog {

    /**
     * This stays null until setiDialogClick is called, so code that uses it must check for null
     * first.
     */
    protected IDialogClick iDialogClick;

    public MyDialog(Context context) {
        super(context, R.style.dialogNull);
    }

    public void setiDialogClick(IDialogClick iDialogClick) {
        this.iDialogClick = iDialogClick;
    }

    public interface IDialogClick {
        void onSure(View v);

        void onCancle(View v);
    }
}
