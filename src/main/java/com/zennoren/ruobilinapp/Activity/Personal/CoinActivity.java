/*
 * Points-exchange screen with three tabs over one ViewPager. onCreate creates a CoinsFragment for
 * each of the statuses 0, 1 and 2 and pairs them by index with three titles in
 * CommunityPagerAdapter. It then links the tab strip to the pager. Selecting a page posts a sticky
 * RefreshEvent of type COIN_FM_REFRESH, carrying that page's index as the coin status together
 * with that fragment's current page and limit.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Adapter.CommunityPagerAdapter;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Fragments.Personal.CoinsFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.ui.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CoinActivity extends MySubActivity {
    @InjectView(R.id.pagerSlider)
    PagerSlidingTabStrip pagerSlider;
    @InjectView(R.id.myPager)
    ViewPager myPager;
    @InjectView(R.id.topLeftBt)
    Button topLeftBt;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.topRightBt)
    Button topRightBt;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The index order here must match both pageTitles and the getInstance argument, because
     * onPageSelected uses the position as the list index and also as the coin status.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private CommunityPagerAdapter pagerAdapter;
    private List<String> pageTitles = new ArrayList<>();
    private CoinsFragment allCoinsFragment, exchangeableFragment, exchangedFragment;

    @Override
    public String setTitle() {
        return "积分兑换";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_coins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);//界面跳转不算入页面时间
        allCoinsFragment = CoinsFragment.getInstance(0);
        exchangeableFragment = CoinsFragment.getInstance(1);
        exchangedFragment = CoinsFragment.getInstance(2);
        // Only the first tab's fragment is marked with setIsOne(true).
        allCoinsFragment.setIsOne(true);
        fragments.add(allCoinsFragment);
        fragments.add(exchangeableFragment);
        fragments.add(exchangedFragment);
        pageTitles.add("全 部");
        pageTitles.add("可 兑 换");
        pageTitles.add("已 兑 换");
        pagerAdapter = new CommunityPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        myPager.setAdapter(pagerAdapter);
        pagerSlider.setViewPager(myPager);
        /*设置自定义的字体*/
        pagerSlider.setTypeface(MyApplication.getInstance().getTypeface(), Typeface.NORMAL);
        /*设置tabLayout中的text的color*/
        pagerSlider.setTextColorsResource(R.color.com_tab_color);
        // The listener is set on the tab strip rather than on the pager, and only onPageSelected
        // does anything.
        pagerSlider.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because fragments only ever receives the three CoinsFragment
                // instances. Example: selecting the third tab sends status 2 with
                // exchangedFragment's page and limit.
                CoinsFragment ghFragment = (CoinsFragment) fragments.get(position);
                RefreshEvent event = new RefreshEvent();
                event.setCoinsStatus(position);
                event.setRefreshType(RefreshEvent.RefreshType.COIN_FM_REFRESH);
                event.setPage(ghFragment.getPage());
                event.setLimit(ghFragment.getLimit());
                // The event is sticky, so a subscriber that registers after this post still gets
                // the latest selection.
                EventBus.getDefault().postSticky(event);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void onMyClick(View v) {

    }
}
