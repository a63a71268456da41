package com.zennoren.tuolsframework.absActivity.unit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zennoren.tuolsframework.fragment.ImageDetailFragment;

class ImagePagerAdapter extends FragmentStatePagerAdapter {
    final ImagePagerActivity activity;
    public String[] images;

    public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fm, String[] images) {
        super(fm);
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null array yields zero pages.
        return images == null ? 0 : images.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Entries are appended to the base URL, so each must be a path relative to it.
        String imageUrl = activity.getImageBaseURL() + images[position];
        // Each page built also overwrites the activity's pagerPosition with its index.
        activity.pagerPosition = position;
        activity.onPageChange(position);
        return ImageDetailFragment.newInstance(imageUrl);
    }
}
