/*
 * Shows the product list for the current community by placing a ProductsFragment in the shared
 * fragment container layout. It reuses a fragment found under the "homeProducts" tag, so
 * recreating the activity does not add a duplicate.
 */
package com.zennoren.ruobilinapp.Activity.Home;

import android.os.Bundle;
import android.view.View;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Fragments.Home.ProductsFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;
import com.umeng.analytics.MobclickAgent;

public class ProductsActivity extends MySubActivity {


    @Override
    public String setTitle() {
        return "火爆特惠";
    }

    private ProductsFragment productsFragment;

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off Umeng's automatic per-activity duration tracking for this screen.
        MobclickAgent.openActivityDurationTrack(false);
        // Restored fragments are looked up by tag before creating one. The tag must match the one
        // passed to addFragment below.
        productsFragment = (ProductsFragment) getSupportFragmentManager().findFragmentByTag("homeProducts");
        if (productsFragment == null) {
            // The current community's id is cast to int. If no community is set, the fixed value 7
            // is used instead.
            productsFragment = ProductsFragment.getInstance(MyApplication.getInstance().getCurrentCommunity() != null ? (int) MyApplication.getInstance().getCurrentCommunity().getId() : 7);
        }

        // Adding only when the fragment is not attached prevents a second copy in R.id.ac_fm after
        // a restore.
        if (!productsFragment.isAdded()) {
            FragmentTools.addFragment(getSupportFragmentManager(), R.id.ac_fm, productsFragment, "homeProducts");
        }
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void onMyClick(View v) {

    }
}
