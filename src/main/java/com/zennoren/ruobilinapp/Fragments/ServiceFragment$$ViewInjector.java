/*
 * Binds ServiceFragment's slider, its page indicator, the top area and the service grid to views
 * looked up by id in a source, casting each to its field's type; reset clears all four.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.zennoren.ruobilinapp.R;

public class ServiceFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ServiceFragment target, Object source) {
        View view;

        view = ((View) finder.findRequiredView(source, R.id.slider, "field 'slider'"));
        target.slider = ((SliderLayout) view);
        view = (View) finder.findRequiredView(source, R.id.custom_indicator, "field 'customIndicator'");
        target.customIndicator = ((PagerIndicator) view);
        view = (View) finder.findRequiredView(source, R.id.topArea, "field 'topArea'");
        target.topArea = ((RelativeLayout) view);
        view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = ((GridView) view);
    }

    /**
     * With these fields null, ServiceFragment skips its slider and grid work, because it checks
     * slider and gridView for null first.
     */
    public static void reset(ServiceFragment target) {
        target.slider = null;
        target.customIndicator = null;
        target.topArea = null;
        target.gridView = null;
    }
}
