/*
 * Base for a paged pull-to-refresh list fragment. Subclasses supply the row list, the adapter and
 * the web request, and report back through onWebSuccess or onWebFailed. Pulling down resets to
 * page 1 and replaces the rows. Pulling up asks for the next page unless pageTotal shows it is
 * past the end. Every pull ends in updateComplete, which clears refreshing and, through
 * completeHandler, stops the indicator and redraws the adapter. After attach, refreshData runs
 * once from onActivityCreated and has refreshHandler raise the indicator 300 ms later.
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

public abstract class ListBaseFragment<T> extends AbsListFragment implements
        PullToRefreshBase.OnRefreshListener2, IGetLayoutIds, ILoadComplete {
    /**
     * True means the next onWebSuccess replaces listData instead of appending to it; pull-down
     * sets it true and pull-up sets it false.
     */
    private boolean load = true;
    /**
     * While true, a pull is ended at once through message 0 instead of starting a request;
     * updateComplete clears it, and only setRefreshing sets it here.
     */
    private boolean refreshing = false;
    protected static final int DEBUGE = 0;
    protected static final int PUBLIC = 1;

    PullToRefreshListView pullRefreshListView;
    private ListView listView;
    private View emptyView;
    /**
     * 1-based page number passed to loadOnWeb; pull-down and refreshData reset it to 1.
     */
    private int page = 1;
    /**
     * 0 means the total is unknown, which turns off the end-of-pages check in isOutPageTotal.
     */
    private int pageTotal;
    /**
     * Set by onAttach and onDestroy and cleared by refreshData; it decides whether
     * onActivityCreated loads.
     */
    private boolean needsInitialLoad;
    ProgressBar progressBar;

    MyAbsAdapter adapter;
    private List<T> listData;
    private int limit = 5;
    private boolean lastPage = false;
    private boolean firstVisit = false;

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

    public boolean isRefreshing(){
        return refreshing;
    }

    public void setRefreshing(boolean flag){
        this.refreshing = flag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        needsInitialLoad = true;
    }

    /**
     * Drops the dividers and the pressed-row highlight and routes both pull directions to this
     * fragment. The empty view is attached only if setEmptyView ran before this call, which
     * happens in onActivityCreated.
     */
    public void resumePull(PullToRefreshListView pullRefresh) {
        pullRefresh.getRefreshableView().setDivider(null);
        pullRefresh.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        pullRefresh.setOnRefreshListener(this);
        pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        if(emptyView!=null){
            pullRefresh.setEmptyView(emptyView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once. onWebSuccess fills listData while completeHandler only notifies the
        // adapter, so the adapter should show this same list.
        listData = getListData();
        adapter = getAdapter();
        // Forwards the adapter's item taps to the abstract onItemClick.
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
        // The progress bar id comes from the subclass, so getProgressLoading must name a view
        // inside this layout.
        progressBar =(ProgressBar)view.findViewById(getProgressLoading());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pull_refresh_frame;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // pullRefreshListView must already be set by initView. The pull listener and the adapter
        // are in place before refreshData runs.
        this.resumePull(pullRefreshListView);
        listView = getListView();
        listView.setAdapter(adapter);
        // If the view is created again after refreshData has run, nothing reloads until onAttach
        // or onDestroy sets the flag again.
        if (needsInitialLoad) {
            refreshData();
        }
    }

    @Override
    public ListView getListView() {
         // Also stores the refreshable view in listView, which setListViewHeight and
         // setListDividerDrawable rely on.
         listView = pullRefreshListView.getRefreshableView();
        return listView;
    }
    public void setListViewHeight(int height){
        listView.setDividerHeight(height);
    }
    public void setListDividerDrawable(Drawable d){
        listView.setDivider(d);
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.i("ListLength", "size:"+adapter.getCount());
        if(listState==PUBLIC){
        }
    }

    private int listState = PUBLIC;

    public void setListState(int listState) {
        this.listState = listState;
    }

    /**
     * Only the indicator is raised here. Once the list is set refreshing, the pull-down callback
     * starts the request itself.
     */
    public void refreshData() {
        setPage(1);
        refreshHandler.sendEmptyMessage(1);
        this.needsInitialLoad = false;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with pageTotal 3 and page 3, page becomes 4 and isOutPageTotal is true, so
        // message 0 ends the pull without a request. The next pull-up makes page 5.
        setPage(this.getPage()+1);
        if(pageTotal!=0){
            if(page>pageTotal){
                lastPage=true;
            }else{
                lastPage=false;
            }
        }
        // Makes onWebSuccess append the new page to the rows already shown.
        load = false;
        if(isRefreshing()){
            refreshHandler.sendEmptyMessage(0);
        }else{
            if(isOutPageTotal()){
                refreshHandler.sendEmptyMessage(0);
            }else{
                loadOnWeb(this.getPage(), this.getLimit());
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        setPage(1);
        // The list is cleared before the request, and the adapter is told at once so the list
        // drops the rows and none of them can be tapped meanwhile. onWebSuccess clears it again
        // because load is true.
        listData.clear();
        adapter.notifyDataSetChanged();
        load = true;
        if(isRefreshing()){
            refreshHandler.sendEmptyMessage(0);
        }else{
            loadOnWeb(this.getPage(), this.getLimit());
        }

    }

    public AbsListView getActualListView() {
        return listView;
    }

    public abstract void onItemClick(View view, int index);
    private Handler refreshHandler = new RefreshHandler(this);
    Handler progressHideHandler =new ProgressHideHandler(this);


    /**
     * The indicator stop and the adapter notify are posted to completeHandler rather than run
     * inline.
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
    public boolean isOutPageTotal(){
        if(pageTotal==0){
            return false;
        }
        if(page>pageTotal){
            return true;
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    Handler completeHandler =new RefreshCompleteHandler(this);


    public void onWebSuccess(Object ojb) {
        // On a pull-down the old rows go before onWebLoading adds the new ones; on a pull-up the
        // kept rows are extended.
        if (load) {
            listData.clear();
        }
        onWebLoading(listData, ojb);
        updateComplete();
    }

    /**
     * A failure only ends the refresh. Rows are unchanged and page keeps the value the pull set.
     */
    public void onWebFailed(MyVolleyEvent myVolleyEvent) {
        updateComplete();
    }

    /**
     * Called once in onCreate and used at once, so it must not return null.
     */
    public abstract <T> MyAbsAdapter getAdapter();

    /**
     * Must not return null, since pull-down and onWebSuccess call clear on it.
     */
    public abstract <T> List<T> getListData();

    /**
     * Adds the rows parsed from ojb to listData; the adapter is notified afterwards by
     * completeHandler.
     */
    public abstract void onWebLoading(List<T> listData, Object ojb);

    /**
     * Must end in onWebSuccess or onWebFailed, or the pull indicator is never stopped.
     */
    public abstract void loadOnWeb(int page, int limit);

    public abstract int getProgressLoading();

    public abstract int getRefreshFragmentId();


    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Takes effect only through resumePull, so it must be set before onActivityCreated.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
    public void setBackgroundColor(int color){
        pullRefreshListView.setBackgroundColor(color);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets a later onActivityCreated on this instance load again.
        this.needsInitialLoad = true;
    }
}
