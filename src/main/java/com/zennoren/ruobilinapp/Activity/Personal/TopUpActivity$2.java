package com.zennoren.ruobilinapp.Activity.Personal;

import android.widget.CompoundButton;

class TopUpActivity$2 implements android.widget.CompoundButton.OnCheckedChangeListener {
    final TopUpActivity activity;

    TopUpActivity$2(TopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.weixin.setChecked(isChecked);
        if (isChecked) {
            this.activity.payChannel = 2;
            this.activity.alipay.setChecked(false);
        }
    }
}
