/*
 * When checkLoggedIn returns true, calls ShopActivity.collectShop with the shop id turned into a
 * string; otherwise the click does nothing here.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

/**
 * Collecting needs a logged-in user and a loaded shop id.
 */
class CollectClickListener implements View.OnClickListener {
    final ShopActivity activity;

    CollectClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.checkLoggedIn()) {
            this.activity.collectShop(String.valueOf(this.activity.shop.getId()));
        }
    }
}
