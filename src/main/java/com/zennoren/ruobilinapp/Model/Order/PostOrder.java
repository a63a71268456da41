/*
 * Collects one order that spans several shops. The delivery mode, info text, phone and username
 * are shared, and each list holds one entry per shop. The lists run in parallel, so index i of
 * products, remarks, shops, types and orderdates must all describe the same shop. Adding a shop
 * means appending to all five lists in the same order, because leaving one list short shifts every
 * later entry onto the wrong shop.
 */
package com.zennoren.ruobilinapp.Model.Order;

import java.util.ArrayList;

/**
 * An order to make; the lists hold one entry per shop.
 */
public class PostOrder {
    /**
     * delivery is a String here, whereas PostCoinOrder and Order keep it as an Integer.
     */
    private String delivery;
    private String info;
    private String phone;
    private String username;
    /**
     * All the lists stay null until they are set, and they are stored by reference, not copied.
     */
    private ArrayList<PostProducts> products;
    private ArrayList<PostRemark> remarks;
    private ArrayList<PostShop> shops;
    private ArrayList<PostType> types;
    private ArrayList<OrderDate> orderdates;

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ArrayList<PostProducts> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<PostProducts> products) {
        this.products = products;
    }

    public ArrayList<PostRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(ArrayList<PostRemark> remarks) {
        this.remarks = remarks;
    }

    public ArrayList<PostShop> getShops() {
        return shops;
    }

    public void setShops(ArrayList<PostShop> shops) {
        this.shops = shops;
    }

    public ArrayList<PostType> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<PostType> types) {
        this.types = types;
    }

    public ArrayList<OrderDate> getOrderdates() {
        return orderdates;
    }

    public void setOrderdates(ArrayList<OrderDate> orderdates) {
        this.orderdates = orderdates;
    }
}
