/*
 * Wraps one shop id as an Integer, null until set, for PostOrder's shops list.
 */
package com.zennoren.ruobilinapp.Model.Order;

/**
 * The shop id of one shop's part of an order.
 */
public class PostShop {
    private Integer shop;

    public Integer getShop() {
        return shop;
    }

    public void setShop(Integer shop) {
        this.shop = shop;
    }
}
