/*
 * Paged pull-to-refresh list base that works like ListBaseFragment, with two differences. Each
 * pull that starts a request sets refreshing first, so a second pull made before the result
 * arrives just ends at once. The first load is gated by two flags. one, false by default, decides
 * whether onActivityCreated calls refreshData. first, set on attach, lets refreshData raise the
 * indicator only once per attach. Results come back through onWebSuccess or onWebFailed, and both
 * end in updateComplete.
 */
package com.zennoren.tuolsframework.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennoren.tuolsframework.MyEvent.MyVolleyEvent;
import com.zennoren.tuolsframework.R;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter.IMyItemSelectListener;

import java.util.List;

public abstract class TabListBaseFragment<T> extends AbsListFragment implements
        PullToRefreshBase.OnRefreshListener2, IGetLayoutIds, ILoadComplete {
    private boolean initialLoad = true;
    /**
     * Starts false here; pull-down sets it true so onWebSuccess replaces the rows, and pull-up
     * sets it false so they are appended.
     */
    private boolean load = false;
    /**
     * Set by each pull that starts a request and cleared by updateComplete; while true, pulls end
     * through message 0.
     */
    private boolean refreshing = false;
    protected static final int DEBUGE = 0;
    protected static final int PUBLIC = 1;

    PullToRefreshListView pullRefreshListView;
    private ListView listView;
    private View emptyView;
    /**
     * 1-based page number passed to loadOnWeb.
     */
    private int page = 1;
    /**
     * 0 means the total is unknown, which turns off the end-of-pages check.
     */
    private int pageTotal;

    private boolean lastPage = false;
    /**
     * Unless setIsOne(true) runs before onActivityCreated, the view is created without any load.
     */
    private boolean one = false;
    private boolean extraFlag = false;
    ProgressBar progressBar;

    MyAbsAdapter adapter;
    private List<T> listData;
    private int limit = 5;

    public PullToRefreshListView getmPullRefreshListView() {
        return pullRefreshListView;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isLoad() {
        return load;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean flag) {
        this.refreshing = flag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each attach allows one more indicator-raising refreshData.
        first = true;
    }

    public void resumePull(PullToRefreshListView pullRefresh) {
        pullRefresh.getRefreshableView().setDivider(null);
        pullRefresh.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        pullRefresh.setOnRefreshListener(this);
        pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        if (emptyView != null) {
            pullRefresh.setEmptyView(emptyView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listData = getListData();
        adapter = getAdapter();
        adapter.setiMyItemSelectListener(new IMyItemSelectListener() {
            @Override
            public void onItemClieck(View view, int index) {
                onItemClick(view, index);
            }
        });

    }

    @Override
    public void initView(View view) {
        pullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_listview);
        // getProgressLoading must name a view inside this layout.
        progressBar = (ProgressBar) view.findViewById(getProgressLoading());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pull_refresh_frame;
    }

    @Override
    protected ListView getListView() {
        // Null until onActivityCreated assigns it.
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.resumePull(pullRefreshListView);
        // setListViewHeight and setListDividerDrawable rely on listView being set here.
        listView = pullRefreshListView.getRefreshableView();
        listView.setAdapter(adapter);
        if (one) {
            refreshData();
        }
    }

    public void setListViewHeight(int height) {
        listView.setDividerHeight(height);
    }

    public void setListDividerDrawable(Drawable d) {
        listView.setDivider(d);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("ListLength", "size:" + adapter.getCount());
        if (listState == PUBLIC) {
        }
    }

    private int listState = PUBLIC;

    public void setListState(int listState) {
        this.listState = listState;
    }

    /**
     * The page is reset on every call, but the indicator is raised only when listData exists and
     * first is still true. The pull-down callback fired by the refreshing list then starts the
     * request. Example: two calls after one attach raise it once, and the second call only resets
     * the page.
     */
    public void refreshData() {
        setPage(1);
        if (listData != null && first) {
            refreshHandler.sendEmptyMessage(1);
            first = false;

        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with pageTotal 2 and page 2, page becomes 3, isOutPageTotal is true, and
        // message 0 ends the pull with no request.
        page++;
        if (pageTotal != 0) {
            if (page > pageTotal) {
                lastPage = true;
            } else {
                lastPage = false;
            }
        }
        load = false;
        if (isRefreshing()) {
            refreshHandler.sendEmptyMessage(0);
        } else {
            if (isOutPageTotal()) {
                refreshHandler.sendEmptyMessage(0);
            } else {
                // Set before the request, so any pull made before the result arrives ends at once.
                setRefreshing(true);
                loadOnWeb(this.getPage(), this.getLimit());
            }
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        // Cleared before the request, and the adapter is told at once so the list drops the rows
        // and none of them can be tapped meanwhile. onWebSuccess clears it again because load is
        // now true.
        listData.clear();
        adapter.notifyDataSetChanged();
        // Makes onWebSuccess drop the old rows again before onWebLoading adds the first page.
        load = true;
        if (isRefreshing()) {
            refreshHandler.sendEmptyMessage(0);
        } else {
            // Both pull directions take this guard, so only one request is in flight at a time.
            setRefreshing(true);
            loadOnWeb(this.getPage(), this.getLimit());
        }

    }

    public AbsListView getActualListView() {
        return listView;
    }

    public abstract void onItemClick(View view, int index);

    private Handler refreshHandler = new TabRefreshHandler(this);
    Handler progressHideHandler = new TabProgressHideHandler(this);


    /**
     * Clearing refreshing here lets the next pull start a request again. The visible updates are
     * posted to completeHandler.
     */
    @Override
    public void updateComplete() {
        refreshing = false;
        completeHandler.sendEmptyMessage(0);
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    /**
     * Example: with pageTotal 2, page 2 gives false and page 3 gives true. With pageTotal 0 it is
     * always false.
     */
    public boolean isOutPageTotal() {
        if (pageTotal == 0) {
            return false;
        }
        if (page > pageTotal) {
            return true;
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    Handler completeHandler = new TabRefreshCompleteHandler(this);


    public void onWebSuccess(Object ojb) {
        // load is true only after a pull-down, so a pull-up appends to the rows kept.
        if (load) {
            listData.clear();
        }
        onWebLoading(listData, ojb);
        updateComplete();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rows are unchanged and page keeps the value the pull set.
     */
    public void onWebFailed(MyVolleyEvent myVolleyEvent) {
        updateComplete();
    }

    /**
     * Called once in onCreate and used at once, so it must not return null.
     */
    public abstract <T> MyAbsAdapter getAdapter();

    /**
     * Must not return null. refreshData checks it, but pull-down and onWebSuccess call clear on
     * it.
     */
    public abstract <T> List<T> getListData();

    /**
     * Adds the rows parsed from ojb to listData; completeHandler then notifies the adapter.
     */
    public abstract void onWebLoading(List<T> listData, Object ojb);

    /**
     * Must end in onWebSuccess or onWebFailed, or refreshing stays true and every later pull ends
     * without a request.
     */
    public abstract void loadOnWeb(int page, int limit);

    public abstract int getProgressLoading();

    public abstract int getRefreshFragmentId();


    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Only applied by resumePull, so it must be set before onActivityCreated.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setBackgroundColor(int color) {
        pullRefreshListView.setBackgroundColor(color);
    }

    public boolean isOne() {
        return one;
    }

    /**
     * Only read in onActivityCreated, so it has no effect once the view is set up.
     */
    public void setIsOne(boolean one) {
        this.one = one;
    }

    public boolean isFirst() {
        return first;
    }

    /**
     * Setting it true lets the next refreshData raise the indicator, and so load, again.
     */
    public void setIsFirst(boolean firstFlag) {
        this.first = firstFlag;
    }

    private boolean first;
}
