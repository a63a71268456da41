/*
 * Same tag as ButtonTextSpan but drawn as an outline: setting stroke makes draw paint a 1 dp
 * border in strokeColor instead of a filled box.
 */
package com.zennoren.tuolsframework.spans;

import android.content.Context;

/**
 * 把文字画成一个描边圆角小按钮(标签)
 */
public class ButtonStrokeTextSpan extends ButtonTextSpan {

    public ButtonStrokeTextSpan(Context context, float textSize, int strokeColor, int textColor, int extraPadding) {
        super(context, textSize, strokeColor, textColor, extraPadding);
        this.stroke = true;
    }
}
