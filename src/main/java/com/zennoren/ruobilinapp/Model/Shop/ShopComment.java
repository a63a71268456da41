/*
 * Holds one comment on a shop: the author pictures and names as String arrays, the text, and a
 * time.
 */
package com.zennoren.ruobilinapp.Model.Shop;

/**
 * A comment on a shop. date is in seconds.
 */
public class ShopComment {
    private String[] headpic;
    private String[] username;
    private String content;
    /**
     * This is a primitive long, so an unset time reads as 0 rather than null, unlike Order's boxed
     * Long; 60 seconds is 60000 milliseconds.
     */
    private long date;

    public String[] getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String[] headpic) {
        this.headpic = headpic;
    }

    public String[] getUsername() {
        return username;
    }

    public void setUsername(String[] username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
