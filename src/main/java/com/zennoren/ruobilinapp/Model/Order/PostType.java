package com.zennoren.ruobilinapp.Model.Order;

import java.io.Serializable;

/**
 * An order type; in a received Order it also carries the shop name.
 */
public class PostType implements Serializable {
    private Integer type;
    private String shopname;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
}
