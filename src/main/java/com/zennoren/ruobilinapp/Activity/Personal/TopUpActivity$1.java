package com.zennoren.ruobilinapp.Activity.Personal;

import android.widget.CompoundButton;

class TopUpActivity$1 implements android.widget.CompoundButton.OnCheckedChangeListener {
    final TopUpActivity activity;

    TopUpActivity$1(TopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.alipay.setChecked(isChecked);
        if (isChecked) {
            this.activity.payChannel = 1;
            this.activity.weixin.setChecked(false);
        }
    }
}
