/*
 * Measures a view with no size limits and returns its height.
 */
package com.zennoren.tuolsframework.commonUtils.uiUtils;

import android.view.View;

/**
 * View 工具
 */
public class TLViewUtils {

    /**
     * 测量(不限制大小)并返回控件的高度
     */
    public static int getViewMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // With unbounded width, text that would wrap is measured as one line.
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
