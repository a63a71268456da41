/*
 * Lets the user type a keyword or tap a recent one, then opens SearchResultActivity with it.
 * Recent keywords are stored in the search_history preferences as one newline-joined string. The
 * shop and activity searches use separate keys, so their lists never mix. onCreate loads that
 * string into history, which the adapter shows, and search() reorders, trims, saves and refreshes
 * it before leaving.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Adapter.SearchAdapter;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.ui.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keyword entry for the shop search ("isShop" true) or the community-activity search. The
 * keyword goes to SearchResultActivity; recent keywords are listed below the input.
 */
public class SearchActivity extends MySubActivity {

    /** 最多保存的搜索记录条数 */
    private static final int MAX_HISTORY = 10;

    @InjectView(R.id.search_input)
    CustomEdittext searchInput;
    @InjectView(R.id.search_bt)
    CustomButton searchBt;
    @InjectView(R.id.search_list)
    ListView searchList;

    private boolean isShop;
    /**
     * The adapter holds this same list, and search() changes it in place and then notifies the
     * adapter, so the field must not be replaced by a new list.
     */
    private List<String> history = new ArrayList<String>();
    private SearchAdapter adapter;

    @Override
    public String setTitle() {
        return "搜索";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to the shop search, as SearchResultActivity does.
        isShop = getIntent().getBooleanExtra("isShop", true);
        // isShop must already be set, because it picks the key. A missing or empty value leaves
        // the list empty; splitting "" would otherwise add one blank entry.
        String saved = getPrefs().getString(getHistoryKey(), "");
        if (!TextUtils.isEmpty(saved)) {
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        adapter = new SearchAdapter(this, history);
        adapter.setiMyItemSelectListener(new MyAbsAdapter.IMyItemSelectListener() {
            @Override
            public void onItemClieck(View view, int index) {
                search(history.get(index));
            }
        });
        searchList.setAdapter(adapter);
        addClickListener(searchBt);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.search_bt:
                // Surrounding spaces are dropped, so a keyword of only spaces counts as empty and
                // gets the toast.
                String keyword = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.showShort(getContext(), "请输入搜索关键字");
                } else {
                    search(keyword);
                }
                break;
        }
    }

    /**
     * 记录关键字并打开搜索结果
     */
    private void search(String keyword) {
        // The keyword is a String, so this is remove(Object): it drops the earlier copy before the
        // keyword goes to the front. For example, searching "tea" with [milk, tea] gives [tea,
        // milk].
        history.remove(keyword);
        history.add(0, keyword);
        // Only the oldest entries are cut: with ten stored and a new keyword added, the last one,
        // the eleventh, is removed.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        // The whole list is rewritten each time, joined with newlines to match the split in
        // onCreate; apply() writes in the background.
        getPrefs().edit().putString(getHistoryKey(), TextUtils.join("\n", history)).apply();
        adapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isShop", isShop);
        bundle.putString("title", keyword);
        directTo(SearchResultActivity.class, bundle);
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    private String getHistoryKey() {
        return isShop ? "shop" : "activity";
    }
}
