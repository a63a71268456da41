/*
 * Collects province, city and district in three text fields. On confirm it passes their joined
 * text, with all whitespace removed, to the listener. The city field is prefilled from the
 * application's current city when both the application instance and a city exist.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.City;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyDialog.SlideBottomDialog;
import com.zennoren.tuolsframework.ui.ToastUtil;

/**
 * 省市区填写框，回调 "省市区"（去掉空白，地址详情以空格与它分开）
 */
public class AddressDialog extends SlideBottomDialog {
    private ISelectListener iSelectListener;

    public interface ISelectListener {
        void onItemSelect(View view, String item);
    }

    public AddressDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_address);
        final EditText province = (EditText) findViewById(R.id.address_province);
        final EditText city = (EditText) findViewById(R.id.address_city);
        final EditText district = (EditText) findViewById(R.id.address_district);
        // Both null checks must pass for the prefill to happen; otherwise all three fields start
        // empty.
        City currentCity = MyApplication.getInstance() != null ? MyApplication.getInstance().getCurrentCity() : null;
        if (currentCity != null) {
            city.setText(currentCity.getName());
        }
        findViewById(R.id.address_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the three fields, then strips every whitespace character. For example, " A
                // ", "B" and "" give "AB".
                String item = (province.getText().toString() + city.getText().toString()
                        + district.getText().toString()).replaceAll("\\s", "");
                // If only whitespace was typed, a prompt is shown, the dialog stays open and the
                // listener is not called.
                if (TextUtils.isEmpty(item)) {
                    ToastUtil.showShort(context, "请填写所在地区");
                    return;
                }
                // Closed before the callback, and only once the text is known to be non-empty.
                dismiss();
                if (iSelectListener != null) {
                    iSelectListener.onItemSelect(v, item);
                }
            }
        });
    }

    public void setiSelectListener(ISelectListener iSelectListener) {
        this.iSelectListener = iSelectListener;
    }
}
