/*
 * Toggle drawn by hand. CompoundButton keeps the checked state and flips it on click, onMeasure
 * asks for 52 × 30 dp, and onDraw paints a pill-shaped track with a white knob at the checked end.
 */
package com.zennoren.tuolsframework.ui.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮: 圆角轨道加圆形滑块, 选中时滑块在右侧
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses 52 × 30 dp unless the parent's spec caps or fixes the size; at density
        // 2 that is 104 × 60 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.rgb(76, 175, 80) : Color.rgb(189, 189, 189));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob's center is one radius in from the right edge when checked and from the left
        // when not, and its radius is 3 px smaller so a rim of track shows. A 104 × 60 px view
        // puts the knob at x 74 or 30 with radius 27.
        float cx = isChecked() ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - 3, paint);
    }
}
