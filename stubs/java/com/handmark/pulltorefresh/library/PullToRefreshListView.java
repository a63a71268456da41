// A small replacement for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshListView: a pull-to-refresh list.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Unlike the library, XML attributes are not passed on to the list here.
        ListView view = new ListView(context);
        view.setId(android.R.id.list);
        return view;
    }
}
