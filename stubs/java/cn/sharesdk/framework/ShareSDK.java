// A stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: hands out a Platform by name.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * This gives a new base Platform each call, not an instance of the named platform's own class
     * as ShareSDK does.
     */
    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}
