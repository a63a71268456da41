/*
 * Binds AppShareTools.ViewHolder to its layout. inject finds each required view by id through
 * ButterKnife's Finder and casts it into the matching field, and reset sets those fields back to
 * null. reset belongs after inject for the same holder, so that the holder stops referencing the
 * views.
 */
package com.zennoren.ruobilinapp.Utils;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds AppShareTools.ViewHolder's injected fields to views by id, and clears them again.
 */
public class AppShareTools$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Utils.AppShareTools.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted field name goes
    // into that error message. A view of a different class fails at the cast instead, with a
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.share_sina, "field 'sina'");
    target.sina = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.share_wechat, "field 'wechat'");
    target.wechat = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.share_weichat_moments, "field 'weichatMoments'");
    target.weichatMoments = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.share_qq, "field 'qq'");
    target.qq = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.share_qzone, "field 'qzone'");
    target.qzone = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.share_tencent_weibo, "field 'tencentWeibo'");
    target.tencentWeibo = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.cancel_share, "field 'cancelShare'");
    target.cancelShare = (com.zennoren.ruobilinapp.View.CustomTextView) view;
  }

  public static void reset(com.zennoren.ruobilinapp.Utils.AppShareTools.ViewHolder target) {
    target.sina = null;
    target.wechat = null;
    target.weichatMoments = null;
    target.qq = null;
    target.qzone = null;
    target.tencentWeibo = null;
    target.cancelShare = null;
  }
}
