/*
 * Response callback for ShopActivity's cart-count request. onLoading and onFailed show and close
 * the activity's progress dialog, and onSuccess passes through onCartCountLoaded, which stores the
 * count and redraws the badge.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

/**
 * Loads the cart count for the badge.
 */
class CartCountCallback implements BaseVolley.ResponseCallBack<WebModel> {
    final ShopActivity activity;

    CartCountCallback(ShopActivity activity) {
        this.activity = activity;
    }

    public void onCartCountLoaded(Request request, WebModel response) {
        this.activity.closeProgressDialog();
        // Only a positive count is applied. Zero or a negative count leaves cartCount and the
        // badge as they were.
        if (response.getCount() > 0) {
            // For a response count of 3, cartCount becomes 3 and refreshCartBadge is called with
            // 3.
            this.activity.cartCount = response.getCount();
            ShopActivity.refreshCartBadge(this.activity, response.getCount());
        }
    }

    @Override
    public void onFailed(VolleyError error) {
        // A failure shows nothing to the user; the old count and badge remain.
        this.activity.closeProgressDialog();
        error.printStackTrace();
    }

    @Override
    public void onLoading() {
        this.activity.showProgressDialog();
    }

    @Override
    public void onSuccess(Request request, WebModel response) {
        onCartCountLoaded(request, response);
    }
}
