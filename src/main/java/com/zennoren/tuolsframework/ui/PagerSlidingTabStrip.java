/*
 * Tab strip for a ViewPager: one equal-width TextView per page title sits in a horizontal
 * LinearLayout inside this scroll view, and a 3 dp underline is drawn under the selected tab.
 * setViewPager registers a page listener and builds the tabs, and notifyDataSetChanged rebuilds
 * them from the adapter whenever the pages change. select() is the one place that updates
 * currentPosition, the tabs' selected state, the scroll offset and the redraw, and it runs both on
 * page changes and after a rebuild. Callers that want page events use setOnPageChangeListener,
 * because the strip forwards every event to that delegate.
 */
package com.zennoren.tuolsframework.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签条: 每页一个标签(页标题), 选中的标签处于selected状态并画下划线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    private ColorStateList textColors;
    /**
     * Index of the selected tab, read by onDraw to place the underline. If it is past the last
     * tab, no underline is drawn.
     */
    private int currentPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weighted tabs stretch to the full width when they fit.
        // setWillNotDraw(false) is needed because onDraw paints the underline on this ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The underline keeps this color until setTextColorsResource replaces it.
        indicatorPaint.setColor(0xFF666666);
    }

    /**
     * Must be called before notifyDataSetChanged or a tab click, since both read pager. Each call
     * adds one more listener to the given pager.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The strip updates itself before the delegate hears of the new page.
                select(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Drops all tabs and rebuilds one per adapter page, then reapplies typeface and colors and
     * selects the pager's current item. A pager with no adapter gives zero tabs.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Final copy of the index for the click listener, which moves the pager to that page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 shares the container width equally; for example, 4 tabs on
            // a 1080 px strip get 270 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        // The strip scrolls so the selected tab sits about a third of the width from the left,
        // clamped at 0. For example, a tab at left 900 on a 1080 px strip scrolls to 540. An
        // out-of-range position yields no child and skips the scroll.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - getWidth() / 3), 0);
        }
        // Redraw so onDraw moves the underline to the new tab.
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Applies to the tabs that exist now. Tabs built later get the same style because
            // notifyDataSetChanged calls this method.
            tab.setTypeface(typeface, typefaceStyle);
            if (textColors != null) {
                tab.setTextColor(textColors);
            }
        }
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabStyles();
    }

    /**
     * 标签文字颜色, 可以是颜色或selector (选中状态的颜色也用作下划线颜色)
     */
    public void setTextColorsResource(int resId) {
        textColors = getResources().getColorStateList(resId);
        // The underline takes the list's selected-state color, falling back to its default color
        // when no selected state is defined.
        indicatorPaint.setColor(textColors.getColorForState(new int[]{android.R.attr.state_selected},
                textColors.getDefaultColor()));
        updateTabStyles();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            int height = getHeight();
            // The underline is 3 dp thick (9 px at density 3), drawn flush with the bottom edge
            // and spanning the selected tab's left to right.
            int lineHeight = (int) (3 * getResources().getDisplayMetrics().density);
            canvas.drawRect(tab.getLeft(), height - lineHeight, tab.getRight(), height, indicatorPaint);
        }
    }
}
