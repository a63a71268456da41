package com.zennoren.ruobilinapp.Activity.Shop;

import com.zennoren.ruobilinapp.R;

/**
 * Runs after the toolbar turns transparent: the header title takes focus and the toolbar title
 * gives it up.
 */
class HeaderTitleFocus implements Runnable {
    final ShopActivity shop;

    HeaderTitleFocus(ShopActivity activity) {
        this.shop = activity;
    }

    @Override
    public void run() {
        this.shop.title.setFocusable(true);
        this.shop.title.setFocusableInTouchMode(true);
        this.shop.getToolbar().findViewById(R.id.toolbar_hot_title).setFocusable(false);
        this.shop.getToolbar().findViewById(R.id.toolbar_hot_title).setFocusableInTouchMode(false);
    }
}
