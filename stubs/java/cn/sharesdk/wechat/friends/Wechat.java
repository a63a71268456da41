// A stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (WeChat friends platform): its name and share parameters.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * Unlike ShareSDK's Wechat, this class does not extend Platform.
 */
public class Wechat {

    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }
}
