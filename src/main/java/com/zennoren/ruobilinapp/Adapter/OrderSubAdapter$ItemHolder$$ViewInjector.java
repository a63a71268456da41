/*
 * Binds the title, price, count and image fields of OrderSubAdapter.ItemHolder through the
 * ButterKnife Finder, casting each view to its field type. reset clears all four fields again.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.View.CustomTextView;

public class OrderSubAdapter$ItemHolder$$ViewInjector {
  /**
   * findRequiredView fails, quoting the field name, when a view is missing. A layout that lacks
   * any one of these four views therefore cannot be bound.
   */
  public static void inject(Finder finder, final OrderSubAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689661, "field 'title'");
    target.title = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689868, "field 'currentPrice'");
    target.currentPrice = (TextView) view;
    view = finder.findRequiredView(source, 2131689775, "field 'count'");
    target.count = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689657, "field 'image'");
    target.image = (ImageView) view;
  }

  public static void reset(OrderSubAdapter.ItemHolder target) {
    target.title = null;
    target.currentPrice = null;
    target.count = null;
    target.image = null;
  }
}
