/*
 * Hosts a two-tab pager, a community tab and a my-activities tab, under a styled tab strip. The
 * tab fragments and the adapter are built on the first onActivityCreated that finds both views
 * bound, and later calls reattach that same adapter to the new pager. A
 * COMMUNITY_FM_COMMUNITY_REFRESH event only sets refreshPending, and the next onViewStateRestored
 * does the reload with the current community's id. Selecting the second tab asks the activities
 * fragment to refresh.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.Adapter.CommunityPagerAdapter;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Fragments.Activities.CommunityFragment;
import com.zennoren.ruobilinapp.Fragments.Activities.MyActivitiesFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.fragment.BaseFragment;
import com.zennoren.tuolsframework.ui.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityHomeFragment extends BaseFragment {


    @InjectView(R.id.pager_slider)
    PagerSlidingTabStrip pagerSlider;
    @InjectView(R.id.my_pager)
    ViewPager myPager;
    /**
     * Set by the refresh event and cleared after the deferred reload, so several events before one
     * view restore cause a single refresh.
     */
    private boolean refreshPending = false;


    /**
     * Tab i pairs fragments.get(i) with titles.get(i); the add order in onActivityCreated makes
     * index 1 the activities tab that TabPageChangeListener refreshes.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<String>();

    /**
     * Stays null until the tabs are built and then doubles as the built-once flag.
     */
    private CommunityPagerAdapter pagerAdapter;

    private CommunityFragment communityFragment;
    /**
     * Package-private so TabPageChangeListener can reach it.
     */
    MyActivitiesFragment activitiesFragment;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_community;
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // With no tab strip bound, nothing is set up, not even the adapter.
        if (pagerSlider != null) {
            pagerSlider.setTypeface(MyApplication.getInstance().getTypeface(), Typeface.NORMAL);

            // Tabs are built only once. The tab host detaches this fragment when another tab is
            // chosen, so each return brings a new pager, which gets the same adapter.
            if (myPager != null && pagerAdapter == null) {
                communityFragment = CommunityFragment.getInstance(7);
                activitiesFragment = MyActivitiesFragment.getInstance();

                fragments.add(communityFragment);
                fragments.add(activitiesFragment);

                titles.add("社 区 活 动");
                titles.add("我 的 活 动");

                // The tabs live in this fragment's own manager, so their views go and come back
                // with this fragment's view.
                pagerAdapter = new CommunityPagerAdapter(getChildFragmentManager(), fragments, titles);
            }
            if (myPager != null) {
                myPager.setAdapter(pagerAdapter);
                pagerSlider.setTextColorsResource(R.color.community_tab_text_color);
                pagerSlider.setViewPager(myPager);

                pagerSlider.setOnPageChangeListener(new TabPageChangeListener(this));

            }
        }

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            // Only this refresh type is handled, and the work is only flagged here. Removing the
            // sticky copy keeps EventBus from delivering the same event again to later sticky
            // registrations.
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.COMMUNITY_FM_COMMUNITY_REFRESH) {
                refreshPending = true;

                //记得清粘性事件
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }

        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reloads the community tab with the current community's id, then clears the flag so the
        // next restore does nothing unless a new event arrived.
        if (refreshPending) {
            int communityId = (int) MyApplication.getInstance().getCurrentCommunity().getId();
            communityFragment.refreshData(communityId);
            refreshPending = false;
        }

    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    /**
     * A static nested class that holds the fragment through an explicit reference; only page
     * selection does anything. Example: swiping from tab 0 to tab 1 calls
     * activitiesFragment.refreshData(), and swiping back to tab 0 does nothing.
     */
    static class TabPageChangeListener implements ViewPager.OnPageChangeListener
    {
        final CommunityHomeFragment fragment;

        TabPageChangeListener(CommunityHomeFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            if (position == 1)
                this.fragment.activitiesFragment.refreshData();
        }
    }
}
