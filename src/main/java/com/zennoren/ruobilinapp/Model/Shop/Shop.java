/*
 * Describes one shop: name, picture, phone, info text, address, consume text, four Integer fields,
 * its coupons and its products. Shop and Product nest in both directions, since products is a
 * Product array and each Product can carry a Shop.
 */
package com.zennoren.ruobilinapp.Model.Shop;

import com.zennoren.ruobilinapp.Model.BaseModel;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;

/**
 * A shop with its coupons and products.
 */
public class Shop extends BaseModel {
    private String name;
    private String pic;
    private String phone;
    private String info;
    private String address;
    /**
     * consume is a String, so any amount in it must be parsed by the caller.
     */
    private String consume;
    /**
     * isagree, shopagree, iscollect and shopreview are boxed Integers, so they are null until set.
     * A comparison such as getIscollect() == 1 then throws a NullPointerException on unboxing.
     */
    private Integer isagree;
    private Integer shopagree;
    private Integer iscollect;
    private Integer shopreview;
    /**
     * Both arrays are stored and returned by reference, not copied, and they are null until set.
     */
    private Coupon[] coupons;
    private Product[] products;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public Integer getIsagree() {
        return isagree;
    }

    public void setIsagree(Integer isagree) {
        this.isagree = isagree;
    }

    public Integer getShopagree() {
        return shopagree;
    }

    public void setShopagree(Integer shopagree) {
        this.shopagree = shopagree;
    }

    public Integer getIscollect() {
        return iscollect;
    }

    public void setIscollect(Integer iscollect) {
        this.iscollect = iscollect;
    }

    public Integer getShopreview() {
        return shopreview;
    }

    public void setShopreview(Integer shopreview) {
        this.shopreview = shopreview;
    }

    public Coupon[] getCoupons() {
        return coupons;
    }

    public void setCoupons(Coupon[] coupons) {
        this.coupons = coupons;
    }

    public Product[] getProducts() {
        return products;
    }

    public void setProducts(Product[] products) {
        this.products = products;
    }
}
