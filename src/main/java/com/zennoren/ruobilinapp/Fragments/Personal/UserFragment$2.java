package com.zennoren.ruobilinapp.Fragments.Personal;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class UserFragment$2 extends Handler {
    final UserFragment fragment;

    UserFragment$2(UserFragment userFragment) {
        fragment = userFragment;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (fragment.blurImage != null)
            fragment.blurImage.setImageBitmap((Bitmap) message.obj);
    }
}
