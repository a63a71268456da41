package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

/**
 * Collecting needs a logged-in user and a loaded shop id.
 */
class CollectClickListener implements View.OnClickListener {
    final ShopActivity shop;

    CollectClickListener(ShopActivity activity) {
        this.shop = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.shop.checkLoggedIn()) {
            this.shop.collectShop(String.valueOf(this.shop.shop.getId()));
        }
    }
}
