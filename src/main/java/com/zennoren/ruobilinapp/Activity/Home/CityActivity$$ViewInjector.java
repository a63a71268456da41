/*
 * Binds each of CityActivity's view fields to the view with the matching id, found through a
 * ButterKnife Finder, and clears those same fields again. inject and reset cover the same nineteen
 * fields, so a field added to one must also be added to the other.
 */
package com.zennoren.ruobilinapp.Activity.Home;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class CityActivity$$ViewInjector {
    /**
     * findRequiredView looks up each id in source, which is whatever the given finder searches.
     * The quoted field description is the text ButterKnife uses in its error when the id is
     * absent, so a layout missing any of these ids fails here rather than leaving a null field.
     * Each result is cast to the field's declared type, so a layout view of a different class
     * throws a ClassCastException at this point.
     */
    public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Activity.Home.CityActivity target, Object source) {
        target.topLeftBt = (android.widget.Button) finder.findRequiredView(source, R.id.topleft_bt, "field 'topLeftBt'");
        target.leftArea = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.left_area, "field 'leftArea'");
        target.topRightBt = (android.widget.Button) finder.findRequiredView(source, R.id.topright_bt, "field 'topRightBt'");
        target.rightArea = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.right_area, "field 'rightArea'");
        target.toolbarTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.myToolbar_title, "field 'toolbarTitle'");
        target.centerArea = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.center_area, "field 'centerArea'");
        // The cast is to the support-library Toolbar, so the layout must use that class and not
        // the platform Toolbar.
        target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.my_toolbar, "field 'toolbar'");
        target.choiceLocation = (CustomButton) finder.findRequiredView(source, R.id.choice_location, "field 'choiceLocation'");
        target.dingwei = (CustomTextView) finder.findRequiredView(source, R.id.dingwei, "field 'dingwei'");
        target.locationCity = (CustomTextView) finder.findRequiredView(source, R.id.my_location_city, "field 'locationCity'");
        target.currentLocationHint = (CustomTextView) finder.findRequiredView(source, R.id.location_list_hint, "field 'currentLocationHint'");
        target.currentLocation = (CustomButton) finder.findRequiredView(source, R.id.current_location, "field 'currentLocation'");
        target.hotCitiesHint = (CustomTextView) finder.findRequiredView(source, R.id.hot_cities_hint, "field 'hotCitiesHint'");
        // The grid is cast to the NoScrollGridView type from the framework package, matching the
        // type CityActivity declares for citiesGird.
        target.citiesGird = (com.zennoren.tuolsframework.ui.NoScrollGridView) finder.findRequiredView(source, R.id.cities_grid, "field 'citiesGird'");
        target.estateHint = (CustomTextView) finder.findRequiredView(source, R.id.estate_hint, "field 'estateHint'");
        target.estateEdit = (CustomTextView) finder.findRequiredView(source, R.id.estate_edit, "field 'estateEdit'");
        target.currentLocationArea = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.current_location_area, "field 'currentLocationArea'");
        target.makeSure = (CustomButton) finder.findRequiredView(source, R.id.make_sure, "field 'makeSure'");
        target.mainFm = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.fm_main, "field 'mainFm'");
    }

    /**
     * Sets every injected field back to null so the activity no longer holds its views. Any
     * CityActivity code that touches these fields after this call would hit a
     * NullPointerException.
     */
    public static void reset(com.zennoren.ruobilinapp.Activity.Home.CityActivity target) {
        target.topLeftBt = null;
        target.leftArea = null;
        target.topRightBt = null;
        target.rightArea = null;
        target.toolbarTitle = null;
        target.centerArea = null;
        target.toolbar = null;
        target.choiceLocation = null;
        target.dingwei = null;
        target.locationCity = null;
        target.currentLocationHint = null;
        target.currentLocation = null;
        target.hotCitiesHint = null;
        target.citiesGird = null;
        target.estateHint = null;
        target.estateEdit = null;
        target.currentLocationArea = null;
        target.makeSure = null;
        target.mainFm = null;
    }
}
