package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

/**
 * Liking needs a logged-in user and a loaded shop id.
 */
class LikeClickListener implements View.OnClickListener {
    final ShopActivity shop;

    LikeClickListener(ShopActivity activity) {
        this.shop = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.shop.checkLoggedIn()) {
            this.shop.likeShop(String.valueOf(this.shop.shop.getId()));
        }
    }
}
