/*
 * Creates a plain Dialog that only applies the dialogNull style resource.
 */
package com.zennoren.tuolsframework.MyDialog;

import android.app.Dialog;
import android.content.Context;

import com.zennoren.tuolsframework.R;

public class MyNullDialog extends Dialog {
    public MyNullDialog(Context context) {
        super(context, R.style.dialogNull);
    }
}
