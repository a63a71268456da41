/*
 * Binds the eight view fields of OrderAdapter.ItemHolder. inject looks up each view in source
 * through the ButterKnife Finder and casts it to the field's declared widget type. reset sets the
 * same fields back to null.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class OrderAdapter$ItemHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails when the view is absent instead of leaving the
   * field null. The quoted text names the field in that failure. Each cast must match the widget
   * type the layout really contains.
   */
  public static void inject(Finder finder, final OrderAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689745, "field 'shopName'");
    target.shopName = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689819, "field 'status'");
    target.status = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689820, "field 'productList'");
    target.productList = (ListView) view;
    view = finder.findRequiredView(source, 2131689582, "field 'time'");
    target.time = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689775, "field 'count'");
    target.count = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689713, "field 'sumPrice'");
    target.sumPrice = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131690016, "field 'showOrder'");
    target.showOrder = (CustomButton) view;
    view = finder.findRequiredView(source, 2131689700, "field 'operateBt'");
    target.operateBt = (CustomButton) view;
  }

  /**
   * Nulls every field that inject assigned, so the holder no longer references those views. The
   * views themselves are left as they are.
   */
  public static void reset(OrderAdapter.ItemHolder target) {
    target.shopName = null;
    target.status = null;
    target.productList = null;
    target.time = null;
    target.count = null;
    target.sumPrice = null;
    target.showOrder = null;
    target.operateBt = null;
  }
}
