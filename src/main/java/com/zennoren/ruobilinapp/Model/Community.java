/*
 * Holds a community's name and its City as a nested object. getCitys returns null until a City is
 * set, so check it before reading the city's name.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * A community (neighbourhood) and its city.
 */
public class Community extends BaseModel {
    private String name;
    private City citys;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public City getCitys() {
        return citys;
    }

    public void setCitys(City citys) {
        this.citys = citys;
    }
}
