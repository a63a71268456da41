package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

/**
 * Collecting needs a logged-in user and a loaded shop id.
 */
class ShopActivity$7 implements View.OnClickListener {
    final ShopActivity shop;

    ShopActivity$7(ShopActivity activity) {
        this.shop = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.shop.checkLoggedIn()) {
            this.shop.collectShop(String.valueOf(this.shop.shop.getId()));
        }
    }
}
