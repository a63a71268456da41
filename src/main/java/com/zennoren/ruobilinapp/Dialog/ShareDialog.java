/*
 * A bottom-sliding dialog with no layout of its own, built from an Activity.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.app.Activity;

import com.zennoren.tuolsframework.MyDialog.SlideBottomDialog;

/**
 * 底部分享框，内容由调用方 setContentView
 */
public class ShareDialog extends SlideBottomDialog {

    public ShareDialog(Activity activity) {
        super(activity);
    }
}
