/*
 * Copies the phone and tag text views of a contact row into the holder's fields. reset nulls them
 * again.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ConnectPhoneAdapter$ItemHolder$$ViewInjector {
    public static void inject(Finder finder, final ConnectPhoneAdapter.ItemHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689558, "field 'phone'");
        target.phone = (TextView) view;
        view = finder.findRequiredView(source, 2131689759, "field 'tag'");
        target.tag = (TextView) view;
    }

    public static void reset(ConnectPhoneAdapter.ItemHolder target) {
        target.phone = null;
        target.tag = null;
    }
}
