/*
 * Describes one delivery address: the receiver's username, phone, info text, province, and an
 * address_id String kept beside the inherited long id. It is Serializable through BaseModel, so
 * the whole address can be written with Java serialization.
 */
package com.zennoren.ruobilinapp.Model.User;

import com.zennoren.ruobilinapp.Model.BaseModel;

/**
 * A delivery address. isSelected is list state only.
 */
public class Address extends BaseModel {
    private String username;
    private String phone;
    private String info;
    private String province;
    private String address_id;
    /**
     * This defaults to false until setIsSelected(true) is called. Because the field is not
     * transient, Java serialization writes it along with the address.
     */
    private boolean isSelected;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
