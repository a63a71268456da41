/*
 * Sets both focusable and focusableInTouchMode on each view: true for the activity's title and
 * false for the toolbar view found by R.id.toolbar_hot_title.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import com.zennoren.ruobilinapp.R;

/**
 * Runs after the toolbar turns transparent: the header title takes focus and the toolbar title
 * gives it up.
 */
class HeaderTitleFocus implements Runnable {
    final ShopActivity activity;

    HeaderTitleFocus(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.title.setFocusable(true);
        this.activity.title.setFocusableInTouchMode(true);
        // The toolbar view is looked up by id on each call, so the toolbar layout must contain
        // toolbar_hot_title.
        this.activity.getToolbar().findViewById(R.id.toolbar_hot_title).setFocusable(false);
        this.activity.getToolbar().findViewById(R.id.toolbar_hot_title).setFocusableInTouchMode(false);
    }
}
