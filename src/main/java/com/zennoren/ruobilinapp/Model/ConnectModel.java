/*
 * Pairs a phone number with the tag shown for it. Both are plain Strings, and no format check is
 * made on the number.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * A contact phone number with its label.
 */
public class ConnectModel {
    private String phone;
    private String tag;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
