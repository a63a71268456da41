/*
 * Hosts the coupon list screen by placing a single MyCouponsFragment into the main_fl container
 * under the tag "myCoupons".
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.os.Bundle;
import android.view.View;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Fragments.Personal.MyCouponsFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;
import com.umeng.analytics.MobclickAgent;

public class MyCouponsActivity extends MySubActivity {

    private MyCouponsFragment fragment;

    @Override
    public String setTitle() {
        return "我的优惠券";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_my_coupons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);

        // The tag lookup first reuses a fragment the manager already holds, for example after the
        // activity is recreated, and the isAdded check skips adding a fragment that is already
        // attached, so only one copy ends up in the container.
        fragment = (MyCouponsFragment) getSupportFragmentManager().findFragmentByTag("myCoupons");
        if (fragment == null) {
            fragment = MyCouponsFragment.getInstance();
        }
        if (!fragment.isAdded()) {
            FragmentTools.addFragment(getSupportFragmentManager(), R.id.main_fl, fragment, "myCoupons");
        }
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    protected String getUmengTag() {
        return null;
    }
}
