/*
 * Wraps an activity and forwards prepared ShareParams to the ShareSDK platform looked up by name;
 * the constructor stores only the activity.
 */
package com.zennoren.tuolsframework.Utils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享工具: 把分享内容交给 ShareSDK 的对应平台
 */
public class ShareTools {

    private final Activity activity;

    /**
     * @param logoId 分享用的图标, title 分享标题 (分享内容由子类放入 ShareParams)
     */
    public ShareTools(Activity activity, int logoId, String title) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 分享到平台 platformName
     */
    public void doShare(Platform.ShareParams shareParams, String platformName) {
        // The platform is looked up on every call by its ShareSDK name, with this activity as the
        // context.
        Platform platform = ShareSDK.getPlatform(activity, platformName);
        platform.share(shareParams);
    }

    public void onResume() {
    }

    public void onDestory() {
    }
}
