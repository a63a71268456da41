/*
 * Copies the search input, button and list views from source into SearchActivity's package-visible
 * fields, looking each one up by id; reset sets the same three fields back to null.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;

/**
 * Binds and releases the views of {@link SearchActivity}.
 */
public class SearchActivity$$ViewInjector {
    /**
     * Each lookup is required, so a missing id stops inject with an error; the quoted string only
     * names the field in that error.
     */
    public static void inject(Finder finder, SearchActivity target, Object source) {
        target.searchInput = (CustomEdittext) finder.findRequiredView(source, R.id.search_input, "field 'searchInput'");
        target.searchBt = (CustomButton) finder.findRequiredView(source, R.id.search_bt, "field 'searchBt'");
        target.searchList = (ListView) finder.findRequiredView(source, R.id.search_list, "field 'searchList'");
    }

    public static void reset(SearchActivity target) {
        target.searchInput = null;
        target.searchBt = null;
        target.searchList = null;
    }
}
