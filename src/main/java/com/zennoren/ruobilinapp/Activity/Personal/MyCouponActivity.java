/*
 * Shows the details of one coupon. On creation it takes a coupon id from a sticky EventBus Coupon
 * or else from the "couponId" intent extra, fetches that coupon over the network, and only then
 * reveals the toolbar and scroll view filled with the result. Tapping the QR image opens a code
 * dialog for the coupon. Tapping the use button asks for confirmation, posts a state change, then
 * reloads the coupon and posts a sticky RefreshEvent for other screens. The coupon field, set by
 * each successful load, is what both click handlers read.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialogCompat;
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.CouponCodeDialog;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.MyResponseCallback;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCouponActivity extends MySubActivity {

    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.couponName)
    CustomTextView couponName;
    @InjectView(R.id.couponTopArea)
    LinearLayout couponTopArea;
    @InjectView(R.id.couponType)
    CustomTextView couponType;
    @InjectView(R.id.couponTime)
    CustomTextView couponTime;
    @InjectView(R.id.couponBottomArea)
    RelativeLayout couponBottomArea;
    @InjectView(R.id.qrCode)
    ImageView qrCode;
    @InjectView(R.id.qrLine)
    ImageView qrLine;
    @InjectView(R.id.count)
    CustomTextView count;
    @InjectView(R.id.content)
    CustomTextView content;
    @InjectView(R.id.mainFm)
    ScrollView mainFm;
    @InjectView(R.id.useCoupon)
    CustomButton useCoupon;

    /**
     * Current user looked up in onCreate; when it is null, requests go out without a token.
     */
    private User user;

    /**
     * Formats the end date as year-month-day using the device's default locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public String setTitle() {
        return "优惠券详情";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadCoupon, because the request reads user to attach the token.
        user = UserDaoService.getInstance(this).query(UserDao.Properties.IsCurrent.eq(true));
        // Toolbar and content stay hidden until a load succeeds with a coupon; if every load fails
        // they are never shown.
        hideContent();

        // A sticky Coupon takes precedence over the intent extra, and only its id is used because
        // the full coupon is fetched again. Removing it afterwards stops a later opening of this
        // screen from picking up the same coupon.
        Coupon coupon = EventBus.getDefault().getStickyEvent(Coupon.class);
        if (coupon != null) {
            loadCoupon(String.valueOf(coupon.getId()));
            EventBus.getDefault().removeStickyEvent(coupon);
        } else {
            String couponId = getIntent().getStringExtra("couponId");
            if (!TextUtils.isEmpty(couponId)) {
                loadCoupon(couponId);
            } else {
                // With neither a sticky coupon nor a non-empty id there is nothing to load, so the
                // screen closes.
                finish();
            }
        }


        // onMyClick handles the ids of these two views.
        addClickListener(qrCode);
        addClickListener(useCoupon);
    }
    private void hideContent() {
        mainFm.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
    }
    private void showContent() {
        mainFm.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Both callers in this class load through here, so every load requests the progress dialog.
     */
    private void loadCoupon(String couponId) {
        loadCouponWithProgress(couponId, true);
    }

    /**
     * Works on clones of the API, request and token templates from AppConfig, and sets the id, URL
     * and token on those copies. The id is appended as a sub-path of the coupons API URL and sent
     * as a GET. A CloneNotSupportedException is only printed, which leaves the screen hidden.
     */
    private void loadCouponWithProgress(String couponId, final boolean withProgress) {
        try {
            BaseApi api = AppConfig.getUserCouponsApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(couponId);
            volley.setUrl(api.getUrl());

            if (user != null) {
                BaseVolley.Token tokenTmp = AppConfig.getToken().clone();
                tokenTmp.setValue(TokenUtils.getToken(user));
                volley.setToken(tokenTmp);
            }

            volley.setResponseCls(WebModel.class);
            // The response is parsed as a WebModel; handleResponse closes the progress dialog and,
            // only when it holds a coupon, stores it in the coupon field and displays it.
            volley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object o) {
                    WebModel webModel = (WebModel) o;
                    handleResponse(request, webModel);
                }

                public void handleResponse(Request request, WebModel webModel) {
                    MyCouponActivity.this.closeProgressDialog();
                    if (webModel.getCoupon() != null) {
                        coupon = webModel.getCoupon();
                        showCoupon(coupon);
                    }
                }

                @Override
                public void onLoading() {
                    // withProgress decides whether onLoading opens the progress dialog.
                    if (withProgress) {
                        MyCouponActivity.this.showProgressDialog();
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    // The dialog is closed on failure as well, but the content stays as it was.
                    super.onFailed(error);
                    MyCouponActivity.this.closeProgressDialog();
                    error.printStackTrace();
                }
            });

            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Last coupon returned by a successful load; onMyClick reads it, so it stays null until the
     * first load has finished.
     */
    Coupon coupon;
    private void showCoupon(Coupon coupon) {
        showContent();
        // The QR image loads only when a code picture name is present; its URL is the QR image
        // base from AppConfig followed by that name.
        if (!TextUtils.isEmpty(coupon.getCodepic()))
        ImageLoader.getInstance().displayImage(AppConfig.getQrcodeCouponImage() + coupon.getCodepic(), qrCode, MyApplication.getImgOptions(getContext()));

        // getEnddate is treated as seconds since the epoch and multiplied by 1000 for Date; for
        // example 86400 becomes 86400000 ms, which formats as 1970-01-02 in a UTC time zone.
        couponTime.setText("有效期:" + dateFormat.format(new Date(coupon.getEnddate()*1000)));

        // Without the nested coupons data, the name, type, description and usage views keep
        // whatever text the layout gives them.
        if (coupon.getCoupons() != null) {
            couponName.setText(coupon.getCoupons().getName());
            // Type 1 is labelled as a merchant coupon and any other value as a general coupon; in
            // the same way, usage 1 reads as unlimited use and anything else as single use.
            couponType.setText(coupon.getCoupons().getType() == 1 ? "商户" : "通用优惠券");

            content.setText(Html.fromHtml(coupon.getCoupons().getInfo()));
            count.setText(coupon.getCoupons().getUsage() == 1 ? "不限制数量使用" : "单次使用");
        }

        // Used state wins over expiry, so a coupon that is both used and expired shows as used;
        // the button is enabled only when neither flag equals 1. The null checks guard the
        // unboxing of each flag.
        if(coupon.getState() != null && coupon.getState() == 1) {
            useCoupon.setEnabled(false);
            useCoupon.setText("已使用");
        }else if(coupon.getDatestate() != null && coupon.getDatestate() == 1) {
            useCoupon.setEnabled(false);
            useCoupon.setText("已过期");
        }else {
            useCoupon.setEnabled(true);
            useCoupon.setText("使用优惠券");
        }
    }

    /**
     * Kept so onDestroy can dismiss the last dialog that was shown.
     */
    private CouponCodeDialog couponCodeDialog;
    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.qrCode:
                // A fresh dialog is built on every tap with the coupon field as last loaded,
                // replacing the earlier reference.
                couponCodeDialog = new CouponCodeDialog(getContext(), coupon);
                if (couponCodeDialog != null && !couponCodeDialog.isShowing()) {
                    couponCodeDialog.show();
                }
                break;
            case R.id.useCoupon:
                // The use button only asks for confirmation; the positive button sends the state
                // change for the loaded coupon's id, and the neutral button just cancels the
                // dialog.
                new MaterialDialogCompat.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("请在示例驿站工作人员处使用？")
                        .setPositiveButton("好的，确认使用", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                changeCouponState(String.valueOf(coupon.getId()));
                            }
                        })
                        .setNeutralButton("知道了，暂不使用", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                break;
        }
    }

    /**
     * POSTs a Coupon that carries only the id to the change-state API. couponId must parse as a
     * long, because Long.parseLong runs before the request is sent and again on success.
     */
    final void changeCouponState(final String couponId) {
        try {
            BaseApi api = AppConfig.getChangeStateCouponApi().clone();
            BaseVolley volley = AppConfig.getPostVolley().clone();
            volley.setUrl(api.getUrl());

            Coupon request = new Coupon();
            request.setId(Long.parseLong(couponId));
            volley.setRequest(request);

            // Unlike the load, the token is attached only when the user also has a non-empty
            // stored token.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token tokenTmp = AppConfig.getToken().clone();
                tokenTmp.setValue(TokenUtils.getToken(user));
                volley.setToken(tokenTmp);
            }

            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object o) {
                    SuccessModel successModel = (SuccessModel) o;
                    handleSuccess(request, successModel);
                }

                // After success the coupon is reloaded so the button reflects its new state, and a
                // sticky MY_USER_COUPON_REFRESH event carrying this id is posted for other
                // screens. The server's success message is then shown as a toast.
                public void handleSuccess(Request request, SuccessModel successModel) {
                    MyCouponActivity.this.closeProgressDialog();
                    loadCoupon(couponId);

                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setRefreshType(RefreshEvent.RefreshType.MY_USER_COUPON_REFRESH);
                    refreshEvent.setRefreshId(Long.parseLong(couponId));
                    EventBus.getDefault().postSticky(refreshEvent);

                    ToastUtil.showShort(MyCouponActivity.this.getContext(), successModel.getSuccess());
                }

                @Override
                public void onLoading() {
                    MyCouponActivity.this.showProgressDialog();
                }

                @Override
                public void onFailed(VolleyError error) {
                    super.onFailed(error);
                    error.printStackTrace();
                    MyCouponActivity.this.closeProgressDialog();
                }
            });

            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the last code dialog created, so it is not left showing once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (couponCodeDialog != null) {
            couponCodeDialog.dismiss();
        }
    }
}
