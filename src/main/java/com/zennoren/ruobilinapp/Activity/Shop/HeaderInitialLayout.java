package com.zennoren.ruobilinapp.Activity.Shop;

/**
 * Applies the header layout for scroll position 0 once views have their sizes.
 */
class HeaderInitialLayout implements Runnable {
    final ShopActivity shop;

    HeaderInitialLayout(ShopActivity activity) {
        this.shop = activity;
    }

    @Override
    public void run() {
        this.shop.onScrollChanged(0, false, false);
    }
}
