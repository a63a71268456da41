package com.zennoren.ruobilinapp.Fragments;

import android.support.v4.view.ViewPager;

class CommunityHomeFragment$1 implements ViewPager.OnPageChangeListener
{
  final CommunityHomeFragment fragment;

  CommunityHomeFragment$1(CommunityHomeFragment fragment)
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

  /**
   * Index 1 is the MyActivitiesFragment tab. Its data reloads every time that tab is selected.
   */
  @Override
  public void onPageSelected(int position)
  {
    if (position == 1)
      this.fragment.activitiesFragment.refreshData();
  }
}
