/*
 * Builds one ImageDetailFragment per image entry, using the activity's base URL plus that entry,
 * and reports changes of the visible page to the owning activity. As a state pager adapter, it may
 * drop off-screen fragments and rebuild them later through getItem.
 */
package com.zennoren.tuolsframework.absActivity.unit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zennoren.tuolsframework.fragment.ImageDetailFragment;

class ImagePagerAdapter extends FragmentStatePagerAdapter {
    final ImagePagerActivity activity;
    public String[] images;
    /**
     * -1 matches no page index, so the first setPrimaryItem call always reports.
     */
    private int primaryPosition = -1;

    public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fm, String[] images) {
        super(fm);
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public Fragment getItem(int position) {
        String imageUrl = activity.getImageBaseURL() + images[position];
        return ImageDetailFragment.newInstance(imageUrl);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The shown page updates the activity's pagerPosition with its index.
        if (position != primaryPosition) {
            primaryPosition = position;
            activity.pagerPosition = position;
            activity.onPageChange(position);
        }
    }
}
