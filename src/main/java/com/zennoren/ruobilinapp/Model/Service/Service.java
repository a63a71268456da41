/*
 * Holds the picture, name and url of one service entry as Strings. Nothing here checks that url is
 * well formed, so a caller that opens it must handle a null or malformed value.
 */
package com.zennoren.ruobilinapp.Model.Service;

/**
 * A service entry: picture, name and the web page it opens.
 */
public class Service {
    private String pic;
    private String name;
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
