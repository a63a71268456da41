/*
 * Copies the single image view of a community image row into the holder's image field, and nulls
 * it on reset.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

public class CommunityImageAdapter$ItemHolder$$ViewInjector {
    public static void inject(Finder finder, final CommunityImageAdapter.ItemHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689657, "field 'image'");
        target.image = (ImageView) view;
    }

    public static void reset(CommunityImageAdapter.ItemHolder target) {
        target.image = null;
    }
}
