/*
 * Groups one shop's product lines in a cart with the shop id, names, remark, total price and a
 * selection flag. The class is serializable and can be cloned.
 */
package com.zennoren.ruobilinapp.Model;

import java.io.Serializable;
import java.util.List;

public class CartModel implements Serializable , Cloneable{
    private List<CartsubModel> products;
    private String[] shops_name;
    /**
     * Boxed, so it is null until set; unboxing it then throws a NullPointerException.
     */
    private Double sumPrice;
    /**
     * Defaults to false, so a new entry starts unselected.
     */
    private boolean isChecked;
    private String shops_id;
    private String remark;

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public List<CartsubModel> getProducts() {
        return products;
    }

    public void setProducts(List<CartsubModel> products) {
        this.products = products;
    }

    public String[] getShops_name() {
        return shops_name;
    }

    public void setShops_name(String[] shops_name) {
        this.shops_name = shops_name;
    }

    public String getShops_id() {
        return shops_id;
    }

    public void setShops_id(String shops_id) {
        this.shops_id = shops_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    @Override
    public CartModel clone() throws CloneNotSupportedException {
        return (CartModel) super.clone();
    }

    public Double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(Double sumPrice) {
        this.sumPrice = sumPrice;
    }
}
