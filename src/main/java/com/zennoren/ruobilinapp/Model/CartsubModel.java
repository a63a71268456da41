/*
 * Holds one product line in a cart: the quantity, the product details, an id and a selection flag.
 */
package com.zennoren.ruobilinapp.Model;

import com.zennoren.ruobilinapp.Model.Shop.Product;

import java.io.Serializable;

public class CartsubModel implements Serializable {
    /**
     * Boxed, so it is null until set; unboxing it then throws a NullPointerException.
     */
    private Integer count;
    private Product productinfo;
    private String id;
    /**
     * Defaults to false, so a new line starts unselected.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Product getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(Product productinfo) {
        this.productinfo = productinfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}
