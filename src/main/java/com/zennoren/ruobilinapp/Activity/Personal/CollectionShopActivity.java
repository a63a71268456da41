/*
 * Hosts the favourite-shops list. onCreate reuses a CollectionShopFragment already registered
 * under the "myCollections" tag, or creates one, and adds it to R.id.container only when it is not
 * yet attached.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.os.Bundle;
import android.view.View;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Fragments.Personal.CollectionShopFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;
import com.umeng.analytics.MobclickAgent;

public class CollectionShopActivity extends MySubActivity {
    private CollectionShopFragment collectionShopFragment;

    @Override
    public String setTitle() {
        return "收藏的商户";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_collection_shops;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);//界面跳转不算入页面时间
        // After recreation the fragment manager can already hold the fragment under this tag.
        // Looking it up first avoids stacking a second copy on top of the restored one.
        collectionShopFragment = (CollectionShopFragment) getSupportFragmentManager().findFragmentByTag("myCollections");
        if (collectionShopFragment == null) {
            collectionShopFragment = CollectionShopFragment.getInstance();
        }
        // The tag passed here must match the one used in the lookup above, or a later recreation
        // will not find the fragment and will add a duplicate.
        if (!collectionShopFragment.isAdded()) {
            FragmentTools.addFragment(getSupportFragmentManager(), R.id.container, collectionShopFragment, "myCollections");
        }
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void onMyClick(View v) {

    }
}
