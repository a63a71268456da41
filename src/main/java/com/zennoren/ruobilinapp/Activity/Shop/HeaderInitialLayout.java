/*
 * Runnable that calls ShopActivity.onScrollChanged with position 0 and both flags false, the same
 * call HeaderImageListener makes after resizing the header.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

/**
 * Applies the header layout for scroll position 0 once views have their sizes.
 */
class HeaderInitialLayout implements Runnable {
    final ShopActivity activity;

    HeaderInitialLayout(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.onScrollChanged(0, false, false);
    }
}
