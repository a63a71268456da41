/*
 * Shops screen on MySubActivity whose title is null, whose layout resource is 0 and whose click
 * handler does nothing.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;

public class ShopsActivity extends MySubActivity {
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int getMyLayoutResource() {
        return 0;
    }

    @Override
    public void onMyClick(View v) {

    }
}
