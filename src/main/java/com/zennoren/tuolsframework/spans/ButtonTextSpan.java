/*
 * Replaces a run of text with a small rounded tag. getSize reports the width the run needs at
 * textSize, and draw paints a rounded box in color and then the text in textColor inside it. Both
 * methods use padding() and the same 3 dp gap on the left, so the width reserved matches the width
 * drawn.
 */
package com.zennoren.tuolsframework.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 把文字画成一个实心圆角小按钮(标签), 跟在名称之后
 */
public class ButtonTextSpan extends ReplacementSpan {

    protected final float textSize;
    protected final int color;
    protected final int textColor;
    /** 额外的左右间距(px) */
    protected final int extraPadding;
    protected final float density;
    protected boolean stroke;

    public ButtonTextSpan(Context context, float textSize, int backgroundColor, int textColor, int extraPadding) {
        this.textSize = textSize;
        this.color = backgroundColor;
        this.textColor = textColor;
        this.extraPadding = extraPadding;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Padding on each side is 4 dp plus extraPadding pixels; at density 2 with extraPadding 2 that
     * comes to 10 px.
     */
    private float padding() {
        return 4 * density + extraPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The paint is copied so changing its text size does not affect the surrounding text. At
        // density 2, extraPadding 0 and text 40 px wide, the width returned is 40 + 2×8 + 6 = 62.
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        // 与前面文字之间留一点空隙
        return Math.round(p.measureText(text, start, end) + 2 * padding() + 3 * density);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint p = new Paint(paint);
        p.setAntiAlias(true);
        p.setTextSize(textSize);
        float textWidth = p.measureText(text, start, end);
        Paint.FontMetrics metrics = p.getFontMetrics();
        float left = x + 3 * density;
        // The box spans the font's ascent to descent around baseline y, widened by 1 dp each way.
        // Ascent is negative, so adding it moves the top upward.
        float boxTop = y + metrics.ascent - density;
        float boxBottom = y + metrics.descent + density;
        // The right edge is left + textWidth + both paddings, which is getSize's width less the 3
        // dp left gap.
        RectF rect = new RectF(left, boxTop, left + textWidth + 2 * padding(), boxBottom);
        p.setColor(color);
        if (stroke) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(density);
        } else {
            p.setStyle(Paint.Style.FILL);
        }
        canvas.drawRoundRect(rect, 3 * density, 3 * density, p);
        // The style is switched back to fill so the text is solid even when the box was drawn as a
        // stroke.
        p.setStyle(Paint.Style.FILL);
        p.setColor(textColor);
        canvas.drawText(text, start, end, left + padding(), y, p);
    }
}
