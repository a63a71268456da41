// A stand-in for ShareSDK's cn.sharesdk.framework.Platform: nothing is sent; share() records the last share.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    /** The last share asked for on any platform, and that platform's name (null until one). */
    public static ShareParams lastShare;
    public static String lastSharePlatform;

    private final String name;

    public Platform(Context context, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Unlike ShareSDK, share() sends nothing and calls no action listener here; ShareSDK posts the
     * share to the platform and reports the result through the listener.
     */
    public void share(ShareParams params) {
        lastShare = params;
        lastSharePlatform = name;
    }

    public static class ShareParams {
        public String title;
        public String titleUrl;
        public String text;
        public String url;
        public String imageUrl;
        public Bitmap imageData;
        public String site;
        public String siteUrl;
        public float latitude;
        public float longitude;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
