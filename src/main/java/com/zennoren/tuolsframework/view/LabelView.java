/*
 * Shows a rotated corner label over another view. wrapTarget puts the label on top of the target
 * in one of two ways: it adds the label to the target's FrameLayout parent, or it swaps the target
 * for a new FrameLayout that holds target and label and takes the target's old params and index.
 * placeLabel then computes a translation, a pivot and a ±45° rotation into shared fields, which
 * the constant animation applies and holds. setTargetView waits for layout before placing; the
 * adapter variant places at once from passed sizes. remove undoes the wrapping only when a wrapper
 * was created.
 */
package com.zennoren.tuolsframework.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public class LabelView extends TextView {
    private int wrapperId;
    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLabel();
        // The animation field is already set here, since field initialisers run after super() and
        // before this body. Filling before and after keeps its transform applied outside its run,
        // so the label stays rotated.
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
    }

    private void initLabel() {
        // A fresh view usually has no layout params, so the check fails on null and the label gets
        // full-width, content-height FrameLayout params.
        if(!(getLayoutParams() instanceof ViewGroup.LayoutParams)){
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // -1 means no wrapper FrameLayout was created; wrapTarget and remove both test it.
        wrapperId = -1;
        setGravity(android.view.Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setBackgroundColor(Color.BLUE);
    }
    public enum Gravity {
        /*左上角*/
        LEFT_TOP,
        /*右上角*/
        RIGHT_TOP,
        /*左下角*/
        LEFT_BOTTOM,
        /*右下角*/
        RIGHT_BOTTOM;
    }
    /**
     * placeLabel writes these and the animation reads them on each frame. All are pixels except
     * rotation, which is in degrees.
     */
    float translateX;
    float translateY;
    float pivotX;
    float pivotY;
    float rotation;

    private Animation animation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // interpolatedTime is ignored, so every frame gives the same matrix: shift the label
            // by (translateX, translateY), then rotate it about the pivot.
            final Matrix matrix = t.getMatrix();
            matrix.postTranslate(translateX, translateY);
            matrix.postRotate(rotation, pivotX, pivotY);
        }
    };
    /*在绑定的View上显示*/
    public void setTargetView(final View target, final int measureSize, final Gravity gravity) {
        if (!wrapTarget(target)) {
            return;
        }
        // Widths are read only after the next layout pass, because measured sizes are zero before
        // it. The listener removes itself, so the label is placed once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final int width = getMeasuredWidth();
                // Passes the label's own width, the inset in dp and the target's width in pixels.
                placeLabel(width, measureSize, gravity, target.getMeasuredWidth(), false);
            }
        });
    }

    /**
     * 此方法在baseAdapter里的getView方法里使用
     */
    public void setTargetViewInBaseAdapter(final View target, final int measureSize, int close_offset, final Gravity gravity) {
        if (!wrapTarget(target)) {return;}
        // Inside getView the target may not be measured yet, so measureSize in dp stands for both
        // the label width and the target width. close_offset is the inset in dp and is converted
        // inside placeLabel.
        final int measureSizePX = dpToPx(measureSize);
        int width = measureSize;//这个方法中没办法测量ImageView的宽度,所以只能传一个宽度过来
        placeLabel(measureSizePX, close_offset, gravity, width, true);
    }

    public void remove() {
        // Does nothing unless this label created a wrapper. A label added straight into an
        // existing FrameLayout keeps wrapperId at -1 and is left in place.
        if (getParent() != null && wrapperId != -1) {
            ViewGroup wrapper = (ViewGroup) getParent();
            assert wrapper.getChildCount() == 2;
            View target = wrapper.getChildAt(0);
            ViewGroup parent = (ViewGroup) wrapper.getParent();
            int position = parent.indexOfChild(wrapper);

            // Sibling rules that point at the wrapper id are pointed back at the target's id,
            // undoing wrapTarget.
            if (wrapper.getParent() instanceof RelativeLayout) {//修改相对布局
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (i != position) {
                        View view = parent.getChildAt(i);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                                .getLayoutParams();
                        for (int j = 0; j < layoutParams.getRules().length; j++) {
                            if (layoutParams.getRules()[j] == wrapperId) {
                                layoutParams.getRules()[j] = target.getId();
                            }
                        }
                        view.setLayoutParams(layoutParams);
                    }
                }
            }

            // The target takes back the wrapper's layout params and index, so it returns to its
            // old place.
            target.setLayoutParams(wrapper.getLayoutParams());
            parent.removeViewAt(position);
            wrapper.removeView(target);
            wrapper.removeView(this);
            parent.addView(target, position);
            wrapperId = -1;
        }
    }

    private boolean wrapTarget(View target) {
        boolean setSuccess = true;
        // Fails if the label already has a parent, the target is null or detached, or a wrapper
        // exists from an earlier call.
        if (getParent() != null || target == null || target.getParent() == null) {
            setSuccess = false;
        } else {
            if (wrapperId != -1) {
                setSuccess = false;
            } else {
                ViewGroup parent = (ViewGroup) target.getParent();
                // A FrameLayout parent already stacks its children, so the label is added last and
                // draws over the target.
                if (target.getParent() instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) target.getParent();
                    frameLayout.addView(this);
                } else if (target.getParent() instanceof ViewGroup) {
                    int index = parent.indexOfChild(target);
                    wrapperId = generateViewId();

                    // The target will no longer be a direct child, so RelativeLayout siblings
                    // whose rules named its id are switched to the wrapper id.
                    if (target.getParent() instanceof RelativeLayout) {
                        for (int i = 0; i < parent.getChildCount(); i++) {
                            if (i != index) {
                                View view = parent.getChildAt(i);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                                        .getLayoutParams();
                                for (int j = 0; j < layoutParams.getRules().length; j++) {
                                    if (layoutParams.getRules()[j] == target.getId()) {
                                        layoutParams.getRules()[j] = wrapperId;
                                    }
                                }
                                view.setLayoutParams(layoutParams);
                            }
                        }
                    }
                    // Order matters: the target must leave its parent before the wrapper can take
                    // it. The wrapper then goes in at the target's old index with the target's old
                    // params.
                    parent.removeView(target);
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    ViewGroup.LayoutParams params = target.getLayoutParams();
                    frameLayout.setLayoutParams(params);
                    target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    frameLayout.addView(target);
                    frameLayout.addView(this);
                    frameLayout.setId(wrapperId);
                    parent.addView(frameLayout, index, params);
                }
            }
        }
        return setSuccess;
    }

    /**决定标签显示在target的哪个方位*/
    final void placeLabel(int targetWidth, int measureSizePX, Gravity gravity, int size, boolean isDP) {
        // measureSizePX arrives in dp despite its name and is converted here.
        measureSizePX = dpToPx(measureSizePX);
        if (isDP) {
            size = dpToPx(size);
        }
        // (( total_w - 参数(x) * 2 ) / 2.828 = 偏移量)
        float offset = (float) ((targetWidth - measureSizePX * 2) / 2.828);
        // The translation equals the pivot, so the label's top-left corner lands on the pivot and
        // turns −45° about it. With the example numbers both x values are about −77.8.
        if (gravity == Gravity.LEFT_TOP) {
            pivotX = -offset;
            translateX = pivotX;
            rotation = -45;
        } else if (gravity == Gravity.RIGHT_TOP) {
            // Subtracting targetWidth, the label width, puts the label's right end on the pivot,
            // and the label then turns +45° about it. With a 200 px target and the example above,
            // translateX ≈ −22.2 and pivotX ≈ 277.8.
            translateX = size + offset - targetWidth;
            pivotX = size + offset;
            rotation = 45;
        } else if (gravity == Gravity.RIGHT_BOTTOM) {
            translateX = size+offset-targetWidth;
            pivotX = size + offset;
            rotation = 45;
        } else if (gravity == Gravity.LEFT_BOTTOM) {
            pivotX = -offset;
            translateX = pivotX;
            rotation = -45;
        }
        pivotY = (float) (offset + 1.414 * measureSizePX);
        translateY = pivotY;
        // Clearing first restarts the animation so the new values take effect. A null gravity
        // matches no branch and leaves the previous x values as they were.
        clearAnimation();
        startAnimation(animation);
    }

    /**dp转px*/
    private int dpToPx(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 13 dp at density 1.5
        // gives 19.5 + 0.5, so 20.
        return (int) (dipValue * scale + 0.5f);
    }


    private static final AtomicInteger nextId = new AtomicInteger(1);
    /**为View动态生成id*/
    public static int generateViewId() {
        // Retries when another thread changed the counter between get and compareAndSet. Returns 1
        // to 0x00FFFFFF and wraps back to 1 after the top, so 0 is never returned.
        for (; ; ) {
            final int result = nextId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF)
                newValue = 1; // Roll over to 1, not 0.
            if (nextId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
