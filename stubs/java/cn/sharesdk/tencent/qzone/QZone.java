// A stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone (QZone platform): its name and share parameters.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/**
 * Unlike ShareSDK's QZone, this does not extend Platform.
 */
public class QZone {

    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }
}
