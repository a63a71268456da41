/*
 * Binds the thirteen UserFragment view fields to views found in source through ButterKnife's
 * Finder, and clears them again. inject must run before the fragment touches any of these fields.
 * reset nulls the same set of fields. After reset, the fragment's own null checks on these views
 * skip any late updates.
 */
package com.zennoren.ruobilinapp.Fragments.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class UserFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails if the id is missing from source and names the
   * field in its message. A missing view stops the binding at that point, so the later fields stay
   * unset. Each result is cast straight to the declared field type.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Fragments.Personal.UserFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689977, "field 'blurImage'");
    target.blurImage = (ImageView) view;
    view = finder.findRequiredView(source, 2131689978, "field 'head'");
    target.head = (CircularImageView) view;
    view = finder.findRequiredView(source, 2131689793, "field 'headArea'");
    target.headArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689796, "field 'name'");
    target.name = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689979, "field 'coin'");
    target.coin = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689980, "field 'qrCodeBt'");
    target.qrCodeBt = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689981, "field 'doCoin'");
    target.doCoin = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689983, "field 'yuE'");
    target.yuE = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689982, "field 'yuEArea'");
    target.yuEArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689984, "field 'orderArea'");
    target.orderArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689890, "field 'couponArea'");
    target.couponArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689985, "field 'collectionArea'");
    target.collectionArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689986, "field 'settingArea'");
    target.settingArea = (RelativeLayout) view;
  }

  /**
   * Sets all thirteen fields to null, so the fragment keeps no view references after teardown.
   * Callbacks that arrive later see null and skip their update.
   */
  public static void reset(com.zennoren.ruobilinapp.Fragments.Personal.UserFragment target) {
    target.blurImage = null;
    target.head = null;
    target.headArea = null;
    target.name = null;
    target.coin = null;
    target.qrCodeBt = null;
    target.doCoin = null;
    target.yuE = null;
    target.yuEArea = null;
    target.orderArea = null;
    target.couponArea = null;
    target.collectionArea = null;
    target.settingArea = null;
  }
}
