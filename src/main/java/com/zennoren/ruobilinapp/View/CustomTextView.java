/*
 * TextView that, at the end of every constructor, applies the typeface held by the MyApplication
 * instance and keeps the bold or italic style already set from XML. In the layout editor, or with
 * no instance or no typeface, the platform font stays.
 */
package com.zennoren.ruobilinapp.View;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zennoren.ruobilinapp.App.MyApplication;

/**
 * 使用应用字体的 TextView
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
        applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // The early return keeps getInstance from being dereferenced while it is null.
        if (isInEditMode() || MyApplication.getInstance() == null) {
            return;
        }
        Typeface typeface = MyApplication.getInstance().getTypeface();
        if (typeface != null) {
            // 保留 XML 中设置的粗体/斜体
            setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
        }
    }
}
