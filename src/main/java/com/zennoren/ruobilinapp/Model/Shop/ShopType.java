/*
 * Names one shop category on top of the inherited id; WebModel carries a ShopType array of these.
 */
package com.zennoren.ruobilinapp.Model.Shop;

import com.zennoren.ruobilinapp.Model.BaseModel;

/**
 * A shop category.
 */
public class ShopType extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
