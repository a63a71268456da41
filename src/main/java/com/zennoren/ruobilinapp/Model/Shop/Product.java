/*
 * Describes one product as the server sends it: name, picture, info text, price, discount, count,
 * coin, state, delivery mode, owning shop, extra pictures and end time. It appears inside
 * Shop.products, Order.productid, PostProducts and WebModel. Because Shop in turn holds a Product
 * array, a Shop and its Products can refer to each other.
 */
package com.zennoren.ruobilinapp.Model.Shop;

import com.zennoren.ruobilinapp.Model.BaseModel;

/**
 * A product. Numbers are boxed and null when absent; enddate is in seconds.
 */
public class Product extends BaseModel {
    private String name;
    private String pic;
    private String info;
    /**
     * These are boxed, so a missing price or discount is null, and unboxing it in arithmetic
     * throws a NullPointerException.
     */
    private Double price;
    private Double discount;
    private Integer count;
    private Integer coin;
    private String state;
    private Integer delivery;
    /**
     * The shop appears both as a nested Shop and as the String shops_id. Either may be null, and
     * nothing here keeps the two in step.
     */
    private Shop shops;
    private String shops_id;
    private String[] productpics;
    /**
     * The value is in seconds; 3600 becomes 3600000 when converted to milliseconds.
     */
    private Long enddate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getDelivery() {
        return delivery;
    }

    public void setDelivery(Integer delivery) {
        this.delivery = delivery;
    }

    public Shop getShops() {
        return shops;
    }

    public void setShops(Shop shops) {
        this.shops = shops;
    }

    public String getShops_id() {
        return shops_id;
    }

    public void setShops_id(String shops_id) {
        this.shops_id = shops_id;
    }

    public String[] getProductpics() {
        return productpics;
    }

    public void setProductpics(String[] productpics) {
        this.productpics = productpics;
    }

    public Long getEnddate() {
        return enddate;
    }

    public void setEnddate(Long enddate) {
        this.enddate = enddate;
    }
}
