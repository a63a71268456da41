/*
 * Shows a message as a short-duration toast in the given context.
 */
package com.zennoren.tuolsframework.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
