/*
 * Shop search screen on MySubActivity that returns a title of blank spaces, layout resource 0 and
 * an empty click handler.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;

public class ShopSearchActivity extends MySubActivity {
    @Override
    public String setTitle() {
        return "  ";
    }

    @Override
    public int getMyLayoutResource() {
        return 0;
    }

    @Override
    public void onMyClick(View v) {

    }
}
