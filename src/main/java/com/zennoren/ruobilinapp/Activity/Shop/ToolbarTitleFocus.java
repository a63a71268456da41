package com.zennoren.ruobilinapp.Activity.Shop;

import com.zennoren.ruobilinapp.R;

/**
 * Runs after the toolbar turns colored: the toolbar title takes focus and the header title gives
 * it up.
 */
class ToolbarTitleFocus implements Runnable {
    final ShopActivity shop;

    ToolbarTitleFocus(ShopActivity activity) {
        this.shop = activity;
    }

    @Override
    public void run() {
        this.shop.getToolbar().findViewById(R.id.toolbar_hot_title).setFocusable(true);
        this.shop.getToolbar().findViewById(R.id.toolbar_hot_title).setFocusableInTouchMode(true);
        this.shop.title.setFocusable(false);
        this.shop.title.setFocusableInTouchMode(false);
    }
}
