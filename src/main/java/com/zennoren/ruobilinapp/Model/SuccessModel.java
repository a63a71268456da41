/*
 * Holds the server's success text and, only for calls that return one, a picture path. pic stays
 * null otherwise, so check it before use.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * The success message of a request, and a picture path where one is returned.
 */
public class SuccessModel {
    private String success;
    private String pic;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
