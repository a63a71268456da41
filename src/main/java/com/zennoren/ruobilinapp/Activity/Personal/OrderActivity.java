/*
 * Shows orders in four tabs: all, unpaid, awaiting receipt and awaiting review. Each tab is an
 * OrdersFragment built with its status index 0 to 3 and paged by a ViewPager under a sliding tab
 * strip. Changing tabs posts a sticky RefreshEvent with the new tab's status and that fragment's
 * page and limit. The fragments and titles lists are filled in the same order, and that order ties
 * each tab position to its status number.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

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
import com.zennoren.ruobilinapp.Fragments.Personal.OrdersFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.ui.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends MySubActivity {

    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.pagerSlider)
    PagerSlidingTabStrip pagerSlider;
    @InjectView(R.id.myPager)
    ViewPager myPager;

    private CommunityPagerAdapter pagerAdapter;

    /**
     * A fragment's index here is its tab position and equals the status number given to
     * OrdersFragment.getInstance; onPageSelected relies on that.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<String>();

    private OrdersFragment allOrdersFragment;
    private OrdersFragment unpaidOrdersFragment;
    private OrdersFragment toReceiveOrdersFragment;
    private OrdersFragment toReviewOrdersFragment;

    @Override
    public String setTitle() {
        return "订单查询";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);
        allOrdersFragment = OrdersFragment.getInstance(0);
        unpaidOrdersFragment = OrdersFragment.getInstance(1);
        toReceiveOrdersFragment = OrdersFragment.getInstance(2);
        toReviewOrdersFragment = OrdersFragment.getInstance(3);

        // Only the first tab, which is the one a ViewPager shows first, gets this flag.
        allOrdersFragment.setIsOne(true);

        fragments.add(allOrdersFragment);
        fragments.add(unpaidOrdersFragment);
        fragments.add(toReceiveOrdersFragment);
        fragments.add(toReviewOrdersFragment);

        // Titles line up with fragments by index; for example titles.get(1) labels the unpaid tab.
        titles.add("全 部");
        titles.add("待 付 款");
        titles.add("待 收 货");
        titles.add("待 评 价");

        // The adapter is set on the pager before the strip is linked to it, so the strip can take
        // its tab titles from the pager's pages.
        pagerAdapter = new CommunityPagerAdapter(
                getSupportFragmentManager(), fragments, titles);
        myPager.setAdapter(pagerAdapter);
        pagerSlider.setViewPager(myPager);
        pagerSlider.setTypeface(MyApplication.getInstance().getTypeface(), 0);
        pagerSlider.setTextColorsResource(R.color.theme_font_normal_color);
        pagerSlider.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // For example, selecting tab 2 posts ordersStatus 2 (awaiting receipt). Because the
            // event is posted as sticky, it stays available to a subscriber that registers after
            // the post.
            @Override
            public void onPageSelected(int position) {
                // 切换Fragment时，重置刷新事件
                OrdersFragment fragment = (OrdersFragment) fragments.get(position);
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.setOrdersStatus(position); //更换订单类型
                refreshEvent.setRefreshType(RefreshEvent.RefreshType.ORDER_FM_REFRESH);
                // Page and limit come from the selected fragment, so the event carries that tab's
                // current paging state rather than a fresh first page.
                refreshEvent.setPage(fragment.getPage());
                refreshEvent.setLimit(fragment.getLimit());
                EventBus.getDefault().postSticky(refreshEvent);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onMyClick(View v) {

    }

    @Override
    protected String getUmengTag() {
        return null;
    }

}
