/*
 * Runs the online top-up screen, where the user enters an amount and picks Alipay or WeChat before
 * paying. onCreate loads the current user and wires the pay button, the two channel rows and the
 * two checkboxes. Pressing pay checks the amount and channel, then submitRecharge posts a Recharge
 * request. ChargeCallback sends the returned charge string to a payment activity started with
 * request code 114. onActivityResult reads that activity's pay_result and, on success, adds the
 * entered amount to the stored user balance.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.Recharge;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.commonUtils.logUtils.Logs;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import android.widget.CompoundButton;
import android.content.ComponentName;
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import java.io.UnsupportedEncodingException;

/**
 * The view fields are filled by the generated injector, and payChannel holds the chosen method,
 * using 1 or 2 as the comment beside it states.
 */
public class TopUpActivity extends MySubActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;

    @InjectView(R.id.weixinIcon)
    ImageView weixinIcon;
    @InjectView(R.id.weixin)
    CustomCheckBox weixin;
    @InjectView(R.id.weixinArea)
    RelativeLayout weixinArea;
    @InjectView(R.id.aliPayIcon)
    ImageView aliPayIcon;
    @InjectView(R.id.alipay)
    CustomCheckBox alipay;
    @InjectView(R.id.alipayArea)
    RelativeLayout alipayArea;
    @InjectView(R.id.moneyInput)
    CustomEdittext moneyInput;

    @InjectView(R.id.chongHint)
    CustomTextView chongHint;

    @InjectView(R.id.pay)
    CustomButton pay;
    /**
     * Loaded once in onCreate. It may be null, and submitRecharge checks for that before attaching
     * a token.
     */
    private User currentUser;
    /**
     * Kept as a field, not a local, because onActivityResult later parses it to credit the balance
     * after the payment screen returns.
     */
    private String moneyText;


    //1表示支付宝支付,2表示微信支付
    int payChannel = -1;

    @Override
    public String setTitle() {
        return "在线充值";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.top_up_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks the stored user whose IsCurrent flag is true.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        // onMyClick below switches on the ids of exactly these three views.
        addClickListener(pay);
        addClickListener(alipayArea);
        addClickListener(weixinArea);
        // The two listeners keep the checkboxes mutually exclusive and record the chosen channel
        // in payChannel.
        alipay.setOnCheckedChangeListener(new AlipayCheckListener(this));

        weixin.setOnCheckedChangeListener(new WeixinCheckListener(this));
    }


    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.weixinArea:
                // Tapping a whole row flips its checkbox, which in turn runs that checkbox's
                // listener and updates payChannel.
                weixin.setChecked(weixin.isChecked() ? false : true);
                break;
            case R.id.alipayArea:
                alipay.setChecked(alipay.isChecked() ? false : true);
                break;
            case R.id.pay:
                // The amount is checked first and the channel second, so an empty amount always
                // shows the amount message, even when no channel is chosen.
                moneyText = moneyInput.getText().toString();
                if (!TextUtils.isEmpty(moneyText)) {
                    // payChannel stays at -1 until one of the checkboxes has been checked at least
                    // once.
                    if (payChannel != -1) {
                        submitRecharge(payChannel, moneyText);
                    } else {
                        ToastUtil.showShort(getContext(), "请选择充值方式!");
                    }
                } else {
                    ToastUtil.showShort(getContext(), "请输入您要充值的金额!");
                }
                break;
        }
    }

    /**
     * Builds a per-request copy of the shared POST configuration and attaches a token only when a
     * user exists. It then sends a Recharge request with the amount text unchanged and a channel
     * string. If cloning fails, the trace is printed and no request is sent.
     */
    private void submitRecharge(int channel, String money) {
        try {
            BaseApi api = AppConfig.getRechargeApi();
            // Cloning lets the URL, token and callback be set on this request without changing the
            // shared template from AppConfig.
            BaseVolley volley = AppConfig.getPostVolley().clone();
            volley.setUrl(api.getUrl());
            if (currentUser != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            Recharge recharge = new Recharge();
            recharge.setMoney(money);
            // Only 1 maps to "alipay", and every other value, for example 2, maps to "wx".
            if (channel == 1) {
                recharge.setChannel("alipay");
            } else {
                recharge.setChannel("wx");
            }
            volley.setRequest(recharge);
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseType(1);
            // ChargeCallback's onLoading, onSuccess and onFailed drive the progress dialog and the
            // hand-off to the payment screen.
            volley.setResponseCallBack(new ChargeCallback(this));
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 114 is the request code used in ChargeCallback.launchPayment, so only results from that
        // payment screen are handled here.
        if (requestCode == 114) {
            if (resultCode == Activity.RESULT_OK) {
                // The three pay_result values compared below are checked one after another, and an
                // unmatched value produces no toast.
                String result = data.getExtras().getString("pay_result");
                Logs.i(result);

                if (TextUtils.equals(result, "success")) {
                    ToastUtil.showShort(getContext(), "支付成功!");
                    // finish only asks for the activity to close, so the balance update below
                    // still runs. For example, a balance of 10.0 with an entered "25.5" is saved
                    // as 35.5.
                    finish();
                    //更新当前页面的余额
                    currentUser.setMoney(currentUser.getMoney() + Double.parseDouble(moneyText));
                    UserDaoService.getInstance(getContext()).save(currentUser);
                }

                if (TextUtils.equals(result, "fail")) {
                    ToastUtil.showShort(getContext(), "支付失败,请重试!");
                }

                if (TextUtils.equals(result, "cancle")) {
                    ToastUtil.showShort(getContext(), "取消支付!");
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(this, "User canceled", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "An invalid Credential was submitted.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Holds the activity so it can reach both checkboxes and payChannel.
     */
    static class AlipayCheckListener implements CompoundButton.OnCheckedChangeListener {
        final TopUpActivity activity;

        AlipayCheckListener(TopUpActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking Alipay sets channel 1 and unchecks WeChat. The WeChat listener then sees
            // false and leaves payChannel at 1.
            this.activity.alipay.setChecked(isChecked);
            if (isChecked) {
                this.activity.payChannel = 1;
                this.activity.weixin.setChecked(false);
            }
        }
    }

    static class WeixinCheckListener implements CompoundButton.OnCheckedChangeListener {
        final TopUpActivity activity;

        WeixinCheckListener(TopUpActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Mirror of the Alipay listener, so checking WeChat sets channel 2 and unchecks
            // Alipay.
            this.activity.weixin.setChecked(isChecked);
            if (isChecked) {
                this.activity.payChannel = 2;
                this.activity.alipay.setChecked(false);
            }
        }
    }

    /**
     * Handles the recharge request's lifecycle: onLoading shows the progress dialog, and both
     * onSuccess and onFailed close it before going on.
     */
    static class ChargeCallback implements BaseVolley.ResponseCallBack {
        final TopUpActivity activity;

        ChargeCallback(TopUpActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Request request, Object response) {
            // The response is treated as the charge string and handed on to the payment screen.
            launchPayment(request, (String) response);
        }

        public void launchPayment(Request request, String response) {
            this.activity.closeProgressDialog();
            Intent intent = new Intent();
            String packageName = this.activity.getPackageName();
            // Targets an activity by class name inside this app's own package and passes the
            // charge under a fixed extra key. Its result comes back to onActivityResult with code
            // 114.
            intent.setComponent(new ComponentName(packageName, "com.baidu.wallet.wxapi.WXPayEntryActivity"));
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", response);
            this.activity.startActivityForResult(intent, 114);
        }

        @Override
        public void onFailed(VolleyError error) {
            error.printStackTrace();
            this.activity.closeProgressDialog();
            // The server body is parsed only when the error carries one. It is decoded as UTF-8
            // and read into ErrorModel.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                try {
                    String body = new String(error.networkResponse.data, "utf-8");
                    ErrorModel errorModel = new Gson().fromJson(body, ErrorModel.class);
                    try {
                        // An empty body makes Gson return null, so errorModel.getError() throws
                        // here; that NullPointerException is caught, so no message is shown.
                        Toast.makeText(this.activity.getContext(), errorModel.getError(), Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } catch (UnsupportedEncodingException | JsonParseException e2) {
                    e2.printStackTrace();
                }
            }
        }

        @Override
        public void onLoading() {
            // The dialog opened here is closed in both launchPayment and onFailed.
            this.activity.showProgressDialog("处理中...");
        }
    }
}
