/*
 * When checkLoggedIn returns true, passes the shop's id as a string to ShopActivity.likeShop;
 * otherwise the click does nothing here.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

/**
 * Liking needs a logged-in user and a loaded shop id.
 */
class LikeClickListener implements View.OnClickListener {
    final ShopActivity activity;

    LikeClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.checkLoggedIn()) {
            this.activity.likeShop(String.valueOf(this.activity.shop.getId()));
        }
    }
}
