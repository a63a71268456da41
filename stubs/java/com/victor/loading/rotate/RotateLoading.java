// A small replacement for com.victor.loading.rotate.RotateLoading: a view that draws an arc turning while started.
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateLoading extends View {

    private static final int STEP_DEGREES = 10;
    private static final int SWEEP_DEGREES = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float startAngle;
    private boolean started;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        // Reads none of the library's XML attributes, such as loading_color or loading_width, so
        // colour and width come only from the setters.
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF2196F3);
        setLoadingWidth(2);
    }

    public void setLoadingColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The arc's thickness in dp. */
    public void setLoadingWidth(int width) {
        paint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float inset = paint.getStrokeWidth() / 2 + 1;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        // Draws one arc, while the library draws two facing arcs with a shadow.
        canvas.drawArc(arcBounds, startAngle, SWEEP_DEGREES, false, paint);
        startAngle = (startAngle + STEP_DEGREES) % 360;
        postInvalidateOnAnimation();
    }
}
