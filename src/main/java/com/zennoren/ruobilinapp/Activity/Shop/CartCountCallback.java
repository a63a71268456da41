package com.zennoren.ruobilinapp.Activity.Shop;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

/**
 * Loads the cart count for the badge.
 */
class CartCountCallback implements BaseVolley.ResponseCallBack<WebModel> {
    final ShopActivity shop;

    CartCountCallback(ShopActivity activity) {
        this.shop = activity;
    }

    public void onCartCountLoaded(Request request, WebModel response) {
        this.shop.closeProgressDialog();
        // Only a positive count is applied. Zero or a negative count leaves cartCount and the
        // badge as they were.
        if (response.getCount() > 0) {
            this.shop.cartCount = response.getCount();
            ShopActivity.refreshCartBadge(this.shop, response.getCount());
        }
    }

    @Override
    public void onFailed(VolleyError error) {
        this.shop.closeProgressDialog();
        error.printStackTrace();
    }

    @Override
    public void onLoading() {
        this.shop.showProgressDialog();
    }

    @Override
    public void onSuccess(Request request, WebModel response) {
        onCartCountLoaded(request, response);
    }
}
