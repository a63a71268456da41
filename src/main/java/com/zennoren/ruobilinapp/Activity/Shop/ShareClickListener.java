/*
 * Click handler for the shop screen's share control: each click opens the activity's shareTools
 * bottom dialog with a fixed title, body text, a null third argument and a fixed link.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

/**
 * The share text is fixed and does not include this shop's name or id.
 */
class ShareClickListener implements View.OnClickListener {
    final ShopActivity activity;

    ShareClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareTools.showBottonDialog("若比邻是？90%的人都猜不到……", "大家快来参与若比邻吧", null, "http://share.example/article");
    }
}
