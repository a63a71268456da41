/*
 * Swaps which title can take focus: the toolbar's hot-title view becomes focusable, also in touch
 * mode, and the activity's header title stops being focusable, so only one of the two can hold
 * focus.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import com.zennoren.ruobilinapp.R;

/**
 * Runs after the toolbar turns colored: the toolbar title takes focus and the header title gives
 * it up.
 */
class ToolbarTitleFocus implements Runnable {
    final ShopActivity activity;

    ToolbarTitleFocus(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.getToolbar().findViewById(R.id.toolbar_hot_title).setFocusable(true);
        this.activity.getToolbar().findViewById(R.id.toolbar_hot_title).setFocusableInTouchMode(true);
        this.activity.title.setFocusable(false);
        this.activity.title.setFocusableInTouchMode(false);
    }
}
