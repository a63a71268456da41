/*
 * Shows the coupon list for the current community by placing a CouponsFragment in the shared
 * fragment container layout. It reuses a fragment found under the "homeCoupons" tag, so recreating
 * the activity does not stack a second copy.
 */
package com.zennoren.ruobilinapp.Activity.Home;

import android.os.Bundle;
import android.view.View;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Fragments.Home.CouponsFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;
import com.umeng.analytics.MobclickAgent;

public class HomeCouponsActivity extends MySubActivity {

    @Override
    public String setTitle() {
        return "优惠券包";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_fragment_container;
    }

    private CouponsFragment couponsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off Umeng's automatic per-activity duration tracking for this screen.
        MobclickAgent.openActivityDurationTrack(false);
        // The fragment manager restores fragments after recreation, so the tag lookup must come
        // first. The tag must match the one used when adding below.
        couponsFragment = (CouponsFragment) getSupportFragmentManager().findFragmentByTag("homeCoupons");
        if (couponsFragment == null) {
            // The community id is cast to int. The fixed value 7 is passed when no current
            // community is set.
            couponsFragment = CouponsFragment.getInstance(MyApplication.getInstance().getCurrentCommunity() != null ? (int) MyApplication.getInstance().getCurrentCommunity().getId() : 7);
        }
        // Adds the fragment only if it is not already attached, which also covers a fragment
        // restored by tag.
        if (!couponsFragment.isAdded()) {
            FragmentTools.addFragment(getSupportFragmentManager(), R.id.ac_fm, couponsFragment, "homeCoupons");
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
