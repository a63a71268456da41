// A stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo (Sina Weibo platform): its name and share parameters.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/**
 * Unlike ShareSDK's SinaWeibo, this class does not extend Platform.
 */
public class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }
}
