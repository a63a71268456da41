/*
 * Holds a city's name on top of the inherited id; Community refers to a City through citys.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * A city.
 */
public class City extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
