/*
 * Generated ButterKnife binder for CaptureActivity: inject looks up the required show_my_qrcode
 * view and stores it in the activity's showMyQrcode field, and reset clears that field again.
 */
package com.zennoren.ruobilinapp.Activity.Common.zxing.activity;

import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.R;

public class CaptureActivity$$ViewInjector {
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Common.zxing.activity.CaptureActivity target, Object source) {
    // findRequiredView gets the description string, which it can use when reporting a missing
    // view.
    target.showMyQrcode = (RelativeLayout) finder.findRequiredView(source, R.id.show_my_qrcode, "field 'showMyQrcode'");
  }

  public static void reset(com.zennoren.ruobilinapp.Activity.Common.zxing.activity.CaptureActivity target) {
    target.showMyQrcode = null;
  }
}
