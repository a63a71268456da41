/*
 * Shows a two-button confirmation dialog whose message, button labels and accent color are stored
 * by setters and applied once in onCreate, so they must be set before the dialog is first shown.
 * Either button passes the click to the inherited iDialogClick listener, when one is set, and then
 * dismisses the dialog.
 */
package com.zennoren.tuolsframework.MyDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zennoren.tuolsframework.R;

public class ContinueDialog extends MyDialog {
    TextView titleView;
    TextView contentView;
    Button cancelButton;
    Button sureButton;

    private String content;
    private String leftBtText;
    private String rightBtText;

    /**
     * -1 marks that no theme color was set, and onCreate then keeps the layout's own title and
     * button colors.
     */
    private int dialogTheme = -1;

    public ContinueDialog(Context context) {
        super(context);
    }

    /**
     * 设置内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftBtText(String leftBtText) {
        this.leftBtText = leftBtText;
    }

    public void setRightBtText(String rightBtText) {
        this.rightBtText = rightBtText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_dialog);
        titleView = (TextView) findViewById(R.id.hintTitle);
        contentView = (TextView) findViewById(R.id.content);
        cancelButton = (Button) findViewById(R.id.cancleBt);
        sureButton = (Button) findViewById(R.id.sureBt);

        if(dialogTheme != -1) {
            titleView.setTextColor(dialogTheme);
            cancelButton.setTextColor(dialogTheme);
            sureButton.setTextColor(dialogTheme);
        }

        // A null or empty label keeps the text the layout gives that button, while the content
        // below is applied even when it is null or empty.
        if(!TextUtils.isEmpty(leftBtText)) {
            cancelButton.setText(leftBtText);
        }
        if(!TextUtils.isEmpty(rightBtText)) {
            sureButton.setText(rightBtText);
        }

        contentView.setText(content);
        sureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback comes first and dismiss() follows unconditionally, so the dialog
                // closes whether or not a listener is set.
                if(iDialogClick != null) {
                    iDialogClick.onSure(v);
                }
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (iDialogClick != null) {
                    iDialogClick.onCancle(v);
                }
                dismiss();
            }
        });
    }

    /**
     * 设置标题和按钮的主题颜色
     */
    public void setDialogTheme(int dialogTheme) {
        this.dialogTheme = dialogTheme;
    }
}
