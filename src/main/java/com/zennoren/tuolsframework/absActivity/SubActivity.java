/*
 * Page base for screens that carry a toolbar in their own layout. onCreate sets the layout,
 * injects ButterKnife views, shows the title from setTitle and makes the toolbar's left button
 * finish the activity. addIconToActionBarRight swaps views into the toolbar's right side and
 * tracks what it placed, so the next call can remove those views.
 */
package com.zennoren.tuolsframework.absActivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.zennoren.tuolsframework.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 带工具栏的二级页面: 布局(自带Toolbar)由 getMyLayoutResource 给出, 标题由 setTitle 给出,
 * 工具栏左侧按钮返回
 */
public abstract class SubActivity extends BaseActivity {

    /**
     * Holds the views placed by the last addIconToActionBarRight call; they are removed at the
     * start of the next call.
     */
    private final List<View> rightIcons = new ArrayList<View>();

    public abstract int getMyLayoutResource();

    /**
     * 页面标题
     */
    public abstract String setTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView; the injection, title and toolbar lookup below all
        // rely on the content already being set.
        if (getMyLayoutResource() != 0) {
            setContentView(getMyLayoutResource());
        }
        ButterKnife.inject(this);
        // setTitle here is the abstract String method, not the Activity title setter; the text
        // shows only if a toolbar title view is found.
        setCustomTitle(setTitle());
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            View back = findLeftButton(toolbar);
            if (back != null) {
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * 工具栏左侧的按钮: id 名称中含 "left" 的第一个 Button/ImageButton
     */
    private View findLeftButton(View view) {
        if ((view instanceof Button || view instanceof ImageButton) && view.getId() != View.NO_ID) {
            try {
                // Matches by resource entry name, ignoring case, e.g. ids named btn_left or
                // leftButton; the search runs depth first and returns the first match.
                if (getResources().getResourceEntryName(view.getId()).toLowerCase().contains("left")) {
                    return view;
                }
            } catch (android.content.res.Resources.NotFoundException ignored) {
                // 动态生成的id
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findLeftButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 把控件放到工具栏右侧区域, 替换上一次放入的控件
     */
    public void addIconToActionBarRight(View... views) {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        ViewGroup rightArea = null;
        int[] ids = {R.id.rightArea, R.id.right_area, R.id.toolbar_right_button_LinerLayout};
        // The containers are tried in this order and the first one that is a ViewGroup wins; with
        // none, the views go straight into the toolbar on the end side.
        for (int id : ids) {
            View area = toolbar.findViewById(id);
            if (area instanceof ViewGroup) {
                rightArea = (ViewGroup) area;
                break;
            }
        }
        // Calling with no views only clears the previous ones.
        for (View old : rightIcons) {
            if (old.getParent() instanceof ViewGroup) {
                ((ViewGroup) old.getParent()).removeView(old);
            }
        }
        rightIcons.clear();
        for (View view : views) {
            // A view still attached elsewhere is detached first, because addView rejects a child
            // that already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (rightArea != null) {
                rightArea.addView(view);
            } else {
                Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = android.view.Gravity.END;
                toolbar.addView(view, params);
            }
            rightIcons.add(view);
        }
    }

    /**
     * 设置背景, null 为清除背景
     */
    @SuppressWarnings("deprecation")
    public void setViewBackground(View view, Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }

    /**
     * 工具栏高度(px)
     */
    public int getActionBarSize() {
        TypedValue value = new TypedValue();
        // Resolves the theme's actionBarSize and converts it to pixels, e.g. 56dp at density 3
        // gives 168px; without it, the toolbar's current height is used, which is 0 before layout.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        return getToolbar() != null ? getToolbar().getHeight() : 0;
    }
}
