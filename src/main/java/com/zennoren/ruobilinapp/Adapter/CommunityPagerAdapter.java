/*
 * Backs a ViewPager with a list of fragments and a parallel list of page titles, which must line
 * up index by index. getItemPosition returns POSITION_NONE, so after notifyDataSetChanged every
 * page is treated as changed and is recreated from getItem.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;
    private List<String> titles;

    public CommunityPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,
                          List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
