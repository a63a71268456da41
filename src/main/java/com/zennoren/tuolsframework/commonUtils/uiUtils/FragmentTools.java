/*
 * Commits single fragment transactions on a given FragmentManager, each one allowing state loss.
 */
package com.zennoren.tuolsframework.commonUtils.uiUtils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment 添加/替换/刷新
 */
public class FragmentTools {

    /**
     * 添加Fragment到容器 (事件回调中也可能在onSaveInstanceState之后调用, 故允许状态丢失)
     */
    public static void addFragment(FragmentManager fm, int containerId, Fragment fragment, String tag) {
        fm.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentManager fm, int containerId, Fragment fragment, String tag) {
        // replace removes the fragments currently in the container before adding this one under
        // tag.
        fm.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * 重建该tag的Fragment的视图, 使其重新加载
     */
    public static void refreshFragment(FragmentManager fm, String tag) {
        Fragment fragment = fm.findFragmentByTag(tag);
        // Detaching and reattaching the same fragment destroys and rebuilds its view; a missing or
        // already detached fragment is left alone.
        if (fragment != null && !fragment.isDetached()) {
            fm.beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
        }
    }
}
