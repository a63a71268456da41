package com.zennoren.ruobilinapp.Activity.Shop;

/**
 * Applies the header layout for scroll position 0 once views have their sizes.
 */
class ShopActivity$1 implements Runnable {
    final ShopActivity shop;

    ShopActivity$1(ShopActivity activity) {
        this.shop = activity;
    }

    @Override
    public void run() {
        this.shop.onScrollChanged(0, false, false);
    }
}
