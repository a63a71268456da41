// A stand-in for ShareSDK's cn.sharesdk.tencent.weibo.TencentWeibo (Tencent Weibo platform): its name and share parameters.
package cn.sharesdk.tencent.weibo;

import cn.sharesdk.framework.Platform;

/**
 * Unlike ShareSDK's TencentWeibo, this does not extend Platform.
 */
public class TencentWeibo {

    public static final String NAME = "TencentWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }
}
