/*
 * Holds the ShopActivity it acts on and touches only that activity's cartBadge field and its
 * directTo method.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

/**
 * Clicking the badge hides it and then opens the cart.
 */
class CartBadgeClickListener implements View.OnClickListener {
    final ShopActivity activity;

    CartBadgeClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no badge yet, the click still opens the cart.
        if (this.activity.cartBadge != null) {
            this.activity.cartBadge.hide();
        }
        this.activity.directTo(CartActivity.class);
    }
}
