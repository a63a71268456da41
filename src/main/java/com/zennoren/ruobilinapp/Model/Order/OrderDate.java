/*
 * Holds a delivery time as a String, unlike Order.date, which is a Long count of seconds.
 */
package com.zennoren.ruobilinapp.Model.Order;

/**
 * The delivery time of one shop's part of an order.
 */
public class OrderDate {
    private String orderdate;

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }
}
