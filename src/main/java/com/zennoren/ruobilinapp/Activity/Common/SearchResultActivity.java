/*
 * Shows search results for a title passed in the intent. It hosts either a shop results fragment
 * or a community results fragment in R.id.container, chosen by the isShop extra, which defaults to
 * true. Each fragment is first looked up by its tag, so when the activity is recreated and the
 * fragment manager has restored it, the existing fragment is reused instead of being added a
 * second time.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.os.Bundle;
import android.view.View;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Fragments.Activities.CommunityResultsFragment;
import com.zennoren.ruobilinapp.Fragments.ShopResultsFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;

public class SearchResultActivity extends MySubActivity {


    /**
     * Read once from the intent in onCreate; a missing extra counts as true, so the shop results
     * are shown.
     */
    private boolean isShop;
    private ShopResultsFragment shopFragment;
    private CommunityResultsFragment communityFragment;

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public String setTitle() {
        return "搜索结果";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShop = getIntent().getBooleanExtra("isShop", true);
        if (isShop) {
            // The tags "shopResult" and "communityResult" must match the tags passed to
            // addFragment below, or a restored fragment is not found and a duplicate gets added.
            shopFragment = (ShopResultsFragment) getSupportFragmentManager().findFragmentByTag("shopResult");
            if (shopFragment == null) {
                // Only a fresh fragment receives the title extra; a restored one keeps whatever it
                // was created with.
                shopFragment = ShopResultsFragment.getInstance(getIntent().getStringExtra("title"));
            }
            // Guard against adding a fragment the manager already holds.
            if (!shopFragment.isAdded()) {
                FragmentTools.addFragment(getSupportFragmentManager(), R.id.container, shopFragment, "shopResult");
            }
        } else {
            communityFragment = (CommunityResultsFragment) getSupportFragmentManager().findFragmentByTag("communityResult");
            if (communityFragment == null) {
                communityFragment = CommunityResultsFragment.getInstance(getIntent().getStringExtra("title"));
            }
            if (!communityFragment.isAdded()) {
                FragmentTools.addFragment(getSupportFragmentManager(), R.id.container, communityFragment, "communityResult");
            }
        }
    }

    @Override
    public void onMyClick(View v) {

    }
}
