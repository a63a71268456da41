/*
 * Badge text view that attaches itself over a target view. The constructor replaces the target in
 * its parent with a FrameLayout, keeping the target's index and layout params, and places the
 * target centered inside with the badge on top. The badge starts gone. show() applies the chosen
 * corner and margins to its frame layout params and makes it visible, while hide() only hides it.
 * The position and margin setters only store values, so they take effect on the next show().
 */
package com.zennoren.tuolsframework.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标: 把目标控件包进一个FrameLayout, 角标浮在目标之上, show()之前不显示
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * One of the POSITION_ constants; any other value places the badge top-right.
     */
    private int badgePosition = POSITION_TOP_RIGHT;
    private int horizontalMargin;
    private int verticalMargin;
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // A large corner radius rounds the ends fully, giving a pill or circle whatever the
        // badge's size.
        background.setCornerRadius(100f);
        setBadgeBackgroundColor(Color.RED);
        setBackgroundDrawable(background);
        setVisibility(View.GONE);
        // On API 21 and above the badge is raised above the target without casting a shadow.
        if (Build.VERSION.SDK_INT >= 21) {
            // 目标(Button, FAB)自带elevation, 按下还会抬高, 会盖住z为0的角标: 角标抬到最上层, 不投影
            setOutlineProvider(null);
            setTranslationZ(Float.MAX_VALUE);
        }
        // Without a target, or with a target not yet in a ViewGroup, nothing is wrapped and the
        // caller must add the badge to a layout itself. In that case show() only repositions it if
        // that layout gives it FrameLayout params.
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) target.getParent();
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            int index = group.indexOfChild(target);
            // The target is removed before the container is added so the container takes its old
            // index. The target's original params go to the container, so it fills the same space
            // in the old parent.
            group.removeView(target);
            FrameLayout container = new FrameLayout(context);
            group.addView(container, index, lp);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Added after the target so the badge draws above it in the frame.
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void show() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            switch (badgePosition) {
                case POSITION_TOP_LEFT:
                    lp.gravity = Gravity.LEFT | Gravity.TOP;
                    break;
                case POSITION_BOTTOM_LEFT:
                    lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                    break;
                case POSITION_BOTTOM_RIGHT:
                    lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    break;
                case POSITION_CENTER:
                    lp.gravity = Gravity.CENTER;
                    break;
                default:
                    lp.gravity = Gravity.RIGHT | Gravity.TOP;
                    break;
            }
            // Uses the same horizontal margin on both sides and the same vertical margin top and
            // bottom, so the badge is inset from whichever corner the gravity picks.
            lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            // Reassigning the params requests a new layout, so the changed gravity and margins
            // take effect.
            setLayoutParams(lp);
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        this.horizontalMargin = horizontal;
        this.verticalMargin = vertical;
    }
}
