/*
 * Shows a fixed list of six empty strings through ShopAdapter on the ListBaseFragment base, with
 * no web loading, since loadOnWeb and onWebLoading do nothing. getListData refills the same items
 * list that getAdapter wraps.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.os.Bundle;
import android.view.View;

import com.zennoren.ruobilinapp.Adapter.ShopAdapter;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.fragment.ListBaseFragment;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopSubFragment extends ListBaseFragment {
    /**
     * Once created, the same instance is returned by every getInstance call, so callers share one
     * fragment and its items list.
     */
    private static ShopSubFragment sharedInstance;
    private ShopAdapter adapter12;
    private List<String> items = new ArrayList<>();

    public ShopSubFragment() {
    }

    public static ShopSubFragment getInstance() {
        if (sharedInstance == null) sharedInstance = new ShopSubFragment();
        return sharedInstance;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public int getProgressLoading() {
        return 0;
    }

    @Override
    public int getRefreshFragmentId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListState(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Divider and row height come from resources and are applied after super.onActivityCreated
        // has run.
        setListDividerDrawable(getResources().getDrawable(R.drawable.divider_list_shopitem));
        setListViewHeight(getResources().getDimensionPixelSize(R.dimen.list_shopitem_height));
    }

    @Override
    public void onWebLoading(List result, Object param) {

    }

    @Override
    public void loadOnWeb(int page, int pageSize) {

    }

    @Override
    public MyAbsAdapter getAdapter() {
        // A new adapter is made on each call, but always over items, so the list that getListData
        // refills is the one shown.
        adapter12 = new ShopAdapter(getActivity(), items);
        return adapter12;
    }

    @Override
    public List getListData() {
        // Clears before adding, so repeated calls leave exactly six entries instead of growing the
        // list.
        items.clear();
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        return items;
    }

    @Override
    protected String getUmengTag() {
        return "测试";
    }
}
