/*
 * Wraps one shop's Product list so that PostOrder can keep one PostProducts per shop in its
 * products list.
 */
package com.zennoren.ruobilinapp.Model.Order;

import com.zennoren.ruobilinapp.Model.Shop.Product;

import java.util.ArrayList;

/**
 * The products of one shop's part of an order.
 */
public class PostProducts {
    private ArrayList<Product> products;

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
