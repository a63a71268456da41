/*
 * Binds the single name field of SearchAdapter.ItemHolder through findRequiredView and casts it.
 * reset clears that field again.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.View.CustomTextView;

public class SearchAdapter$ItemHolder$$ViewInjector {
  public static void inject(Finder finder, final SearchAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689796, "field 'name'");
    target.name = (CustomTextView) view;
  }

  public static void reset(SearchAdapter.ItemHolder target) {
    target.name = null;
  }
}
