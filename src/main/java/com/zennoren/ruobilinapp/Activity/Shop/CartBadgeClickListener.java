package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

/**
 * Clicking the badge hides it and then opens the cart.
 */
class CartBadgeClickListener implements View.OnClickListener {
    final ShopActivity shop;

    CartBadgeClickListener(ShopActivity activity) {
        this.shop = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.shop.cartBadge != null) {
            this.shop.cartBadge.hide();
        }
        this.shop.directTo(CartActivity.class);
    }
}
