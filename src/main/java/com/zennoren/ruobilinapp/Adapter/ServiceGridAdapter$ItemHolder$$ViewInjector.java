/*
 * Binds the icon and title fields of ServiceGridAdapter.ItemHolder through findRequiredView,
 * casting each to its field type. reset nulls both fields.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.View.CustomTextView;

public class ServiceGridAdapter$ItemHolder$$ViewInjector {
  public static void inject(Finder finder, final ServiceGridAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689660, "field 'icon'");
    target.icon = (ImageView) view;
    view = finder.findRequiredView(source, 2131689661, "field 'title'");
    target.title = (CustomTextView) view;
  }

  public static void reset(ServiceGridAdapter.ItemHolder target) {
    target.icon = null;
    target.title = null;
  }
}
