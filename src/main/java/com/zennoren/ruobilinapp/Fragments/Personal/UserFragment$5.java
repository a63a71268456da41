package com.zennoren.ruobilinapp.Fragments.Personal;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class UserFragment$5 extends Handler {
    final UserFragment fragment;

    UserFragment$5(UserFragment userFragment) {
        fragment = userFragment;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (fragment.head != null)
            fragment.head.setImageBitmap((Bitmap) message.obj);
    }
}
