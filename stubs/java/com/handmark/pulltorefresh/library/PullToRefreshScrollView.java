// A small replacement for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshScrollView: a pull-to-refresh scroll view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // Unlike the library, attrs are ignored here and no id is set.
        return new ScrollView(context);
    }
}
