package com.zennoren.ruobilinapp.Fragments.Personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zennoren.ruobilinapp.R;

import net.qiujuer.genius.blur.StackBlur;

class UserFragment$1 implements Runnable {
    final UserFragment fragment;

    UserFragment$1(UserFragment userFragment) {
        this.fragment = userFragment;
    }

    public void run() {
        if (this.fragment.bitmapCache.containsKey(this.fragment.cacheKey)) {
            if (this.fragment.bitmapCache.get(this.fragment.cacheKey) != null) {
                this.fragment.showBlur(this.fragment.bitmapCache.get(this.fragment.cacheKey));
            } else {
                Bitmap blurred = StackBlur.blurNatively(BitmapFactory.decodeResource(this.fragment.getResources(), R.mipmap.user_head_bg), 70, true);
                this.fragment.bitmapCache.put(this.fragment.cacheKey, blurred);
                this.fragment.showBlur(blurred);
            }
        } else {
            Bitmap blurred = StackBlur.blurNatively(BitmapFactory.decodeResource(this.fragment.getResources(), R.mipmap.user_head_bg), 70, true);
            this.fragment.bitmapCache.put(this.fragment.cacheKey, blurred);
            this.fragment.showBlur(blurred);
        }
    }
}
