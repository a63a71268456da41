/*
 * Binds CommunityHomeFragment's tab strip and pager fields to views looked up by id in a source,
 * and clears them again. Each lookup is cast to its field's type, so a view of another class fails
 * with ClassCastException.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.ui.PagerSlidingTabStrip;

public class CommunityHomeFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CommunityHomeFragment target, Object source) {
        View view;

        view = ((View) finder.findRequiredView(source, R.id.pager_slider, "field 'pagerSlider'"));
        target.pagerSlider = ((PagerSlidingTabStrip) view);
        view = (View) finder.findRequiredView(source, R.id.my_pager, "field 'myPager'");
        target.myPager = ((ViewPager) view);
    }

    /**
     * Leaves both fields null, which onActivityCreated in the fragment checks before doing any
     * setup.
     */
    public static void reset(CommunityHomeFragment target) {
        target.pagerSlider = null;
        target.myPager = null;
    }
}
