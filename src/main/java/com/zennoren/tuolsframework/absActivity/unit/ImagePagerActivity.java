/*
 * Shows a set of images as swipeable pages. onCreate reads an "images" string array and a start
 * "pos" from the intent extras, then sets an ImagePagerAdapter on the pager and opens that page.
 * The adapter writes each newly shown index back into pagerPosition and calls onPageChange.
 * onSaveInstanceState keeps the current page across recreation.
 */
package com.zennoren.tuolsframework.absActivity.unit;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.tuolsframework.R;
import com.zennoren.tuolsframework.absActivity.SubActivity;

/**
 * 用于显示整个图像集<br/>
 * 可以左右滑动
 * 该类作为父类封装了重复代码
 */

public abstract class ImagePagerActivity extends SubActivity {
    ViewPager viewPager;
    private ImagePagerAdapter adapter;
    int pagerPosition;
    private int imagesLength;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public int getMyLayoutResource() {
        return R.layout.my_image_pager;
    }

    @Override
    public String setTitle() {
        return "详情";
    }

    public int getPagerPosition() {
        return pagerPosition;
    }


    /**
     * The adapter's getItem puts this prefix in front of each array entry to build the URL each
     * page loads.
     */
    public abstract String getImageBaseURL();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getToolbar().setBackgroundColor(Color.TRANSPARENT);

        Bundle bundle = getIntent().getExtras();
        assert bundle != null;
        String[] imageUrls = bundle.getStringArray("images");
        imagesLength = imageUrls.length;
        pagerPosition = bundle.getInt("pos", 0);


        // A saved position wins over the intent's "pos": opened at pos 0, swiped to 3, then
        // recreated, the pager reopens at 3.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");
        }

        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new ImagePagerAdapter(this, getSupportFragmentManager(), imageUrls);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public int getImagesLength() {
        return imagesLength;
    }

    /**
     * The adapter calls this only when the visible page index differs from the last one it
     * reported.
     */
    protected abstract  void onPageChange(int currentPage);
}
