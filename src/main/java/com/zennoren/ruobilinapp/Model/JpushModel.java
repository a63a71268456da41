/*
 * Adds one string field, android_ios, to BaseModel.
 */
package com.zennoren.ruobilinapp.Model;

public class JpushModel extends BaseModel {
    private String android_ios;

    public String getAndroid_ios() {
        return android_ios;
    }

    public void setAndroid_ios(String android_ios) {
        this.android_ios = android_ios;
    }
}
