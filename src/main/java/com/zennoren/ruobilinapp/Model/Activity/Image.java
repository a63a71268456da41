/*
 * Carries one picture string so that a list of them can be sent inside PostCommunity's pics.
 */
package com.zennoren.ruobilinapp.Model.Activity;

/**
 * One uploaded picture, Base64-encoded.
 */
public class Image {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
