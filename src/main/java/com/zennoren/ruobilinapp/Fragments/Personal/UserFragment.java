/*
 * Shows the signed-in user's profile screen: a blurred header background, avatar, name, points and
 * a balance placeholder, plus entries that open order, coupon, collection and setting activities.
 * onActivityCreated wires the clicks and starts a background BlurTask, whose bitmap reaches the
 * header through BlurHandler. onResume reloads the current user from the local database and draws
 * it with showUser. Bus events drive two network paths. A points refresh logs in again with the
 * stored credentials, and LoginCallback saves and redraws the user. A picked image is shown at
 * once through HeadHandler and uploaded, and AvatarUploadCallback saves the returned picture path.
 */
package com.zennoren.ruobilinapp.Fragments.Personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.binaryfork.spanny.Spanny;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Activity.Personal.CollectionShopActivity;
import com.zennoren.ruobilinapp.Activity.Personal.MyCouponsActivity;
import com.zennoren.ruobilinapp.Activity.Personal.OrderActivity;
import com.zennoren.ruobilinapp.Activity.Personal.SettingActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.UserCodeDialog;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.LoginModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.MyEvent.ImageEvent;
import com.zennoren.tuolsframework.commonUtils.basicUtils.ImageBaseTools;
import com.zennoren.tuolsframework.fragment.BaseFragment;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.zennoren.tuolsframework.wq.photo.MediaChoseActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import net.qiujuer.genius.blur.StackBlur;
import android.os.Message;
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.JpushModel;
import java.io.UnsupportedEncodingException;

public class UserFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for the avatar picker; onEventMainThread matches the picker's ImageEvent on
     * this same value.
     */
    public final static int REQUEST_IMAGE = 1258;
    private static UserFragment instance;
    @InjectView(R.id.headArea)
    RelativeLayout headArea;
    @InjectView(R.id.head)
    CircularImageView head;
    @InjectView(R.id.name)
    CustomTextView name;
    @InjectView(R.id.coin)
    CustomTextView coin;
    @InjectView(R.id.qrCodeBt)
    CustomTextView qrCodeBt;
    @InjectView(R.id.doCoin)
    CustomTextView doCoin;
    @InjectView(R.id.yuE)
    CustomTextView yuE;
    @InjectView(R.id.yuEArea)
    RelativeLayout yuEArea;
    @InjectView(R.id.orderArea)
    RelativeLayout orderArea;
    @InjectView(R.id.couponArea)
    RelativeLayout couponArea;
    @InjectView(R.id.collectionArea)
    RelativeLayout collectionArea;
    @InjectView(R.id.settingArea)
    RelativeLayout settingArea;
    @InjectView(R.id.blurImage)
    ImageView blurImage;
    /**
     * Per-fragment cache of the blurred header, keyed by cacheKey. BlurTask fills it from its
     * worker thread.
     */
    HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Last user loaded from the database or the login response; the avatar upload takes its token
     * from this user.
     */
    User currentUser;
    String cacheKey;
    private UserCodeDialog codeDialog;
    /**
     * Set after an avatar is picked, so the next onResume does not redraw the avatar from the
     * stored picture path and overwrite the bitmap HeadHandler just showed. onResume clears it, so
     * only one resume is skipped.
     */
    private boolean skipResume = false;

    /**
     * Builds a new fragment on every call and stores it in the static instance field, replacing
     * any earlier one.
     */
    public static UserFragment getInstance() {
        instance = new UserFragment();
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog needs the host activity, so it is built here rather than when fields are
        // initialised.
        codeDialog = new UserCodeDialog(getActivity());
        // The cache key is the decimal string of a drawable resource id, so it stays the same for
        // the fragment's lifetime.
        cacheKey = String.valueOf(R.drawable.user_home_bt_shape);
        // Blurring runs off the main thread; the result comes back through showBlur.
        new Thread(new BlurTask(this)).start();
        orderArea.setOnClickListener(this);
        doCoin.setOnClickListener(this);
        couponArea.setOnClickListener(this);
        collectionArea.setOnClickListener(this);
        settingArea.setOnClickListener(this);
        yuEArea.setOnClickListener(this);
        head.setOnClickListener(this);
        qrCodeBt.setOnClickListener(this);
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment; blurred bitmaps are applied
     * to blurImage there.
     */
    Handler blurHandler = new BlurHandler(this);

    /**
     * Called from BlurTask's worker thread. It only posts the bitmap as the message object, and
     * BlurHandler puts it on the view.
     */
    void showBlur(Bitmap temp) {
        blurHandler.obtainMessage(0, temp).sendToTarget();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queried on every resume, so changes saved by other screens, such as a new login, appear
        // here.
        currentUser
                = UserDaoService.getInstance(getActivity())
                .query(UserDao.Properties.IsCurrent.eq(true));
        // When skipResume is set, currentUser is still refreshed but the views are not redrawn.
        if (!skipResume) {
            if (currentUser != null) {
                showUser(currentUser);
            }
        }
        skipResume = false;
    }

    /**
     * Each view is null-checked because network callbacks can call this after reset has nulled the
     * view fields. The avatar URL is the image base plus the stored picture path. An empty name or
     * picture leaves that view's earlier content in place.
     */
    void showUser(User temp) {
        currentUser = temp;
        if (head != null && !TextUtils.isEmpty(temp.getPic())) {
            ImageLoader.getInstance().displayImage(AppConfig.getImageBase() + temp.getPic(), head, MyApplication.getImgOptions(getActivity()));
        }
        if (name != null && !TextUtils.isEmpty(temp.getUsername())) {
            name.setText(temp.getUsername());
        }
        if (coin != null) {
            Spanny coinSpan = new Spanny("积分：");
            // The points text is replaced only when a value exists, and it shows intValue(), so
            // any fractional part is dropped.
            if (temp.getCoin() != null) {
                coinSpan.append(String.valueOf(temp.getCoin().intValue()), new TextAppearanceSpan(getActivity(), R.style.UserCoinText));
                coin.setText(coinSpan);
            }
        }
        if (yuE != null) {
            // The balance line always shows a dash after its label; no user field feeds it.
            Spanny coinSpan = new Spanny("账户余额：");
            coinSpan.append("-", new TextAppearanceSpan(getActivity(), R.style.UserBalanceText));
            yuE.setText(coinSpan);
        }

    }

    @Override
    public void onClick(View v) {
        // The order, coupon, collection and setting areas navigate through directTo; the points
        // and balance entries only show a toast.
        switch (v.getId()) {
            case R.id.orderArea:
                directTo(OrderActivity.class);
                break;
            case R.id.qrCodeBt:
                // Shows the dialog only when it is not already showing, so repeated taps do not
                // call show again.
                if (codeDialog != null && !codeDialog.isShowing()) {
                    codeDialog.show();
                }
                break;
            case R.id.doCoin:
                ToastUtil.showShort(getActivity(), "积分商城即将开通，敬请期待");
                break;
            case R.id.couponArea:
                directTo(MyCouponsActivity.class);
                break;
            case R.id.collectionArea:
                directTo(CollectionShopActivity.class);
                break;
            case R.id.settingArea:
                directTo(SettingActivity.class);
                break;
            case R.id.yuEArea:
                ToastUtil.showShort(getActivity(), "功能即将开放，敬请期待");
                break;
            case R.id.head:
                // Opens the media picker with cropping to 480 by 480. The result comes back as an
                // ImageEvent tagged REQUEST_IMAGE, which onEventMainThread handles.
                Intent intent = new Intent(getActivity(), MediaChoseActivity.class);
                intent.putExtra("chose_mode", 0);
                intent.putExtra("max_chose_count", 6);
                intent.putExtra("crop", true);
                intent.putExtra("crop_image_w", 480);
                intent.putExtra("crop_image_h", 480);
                intent.putExtra("tag", REQUEST_IMAGE);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            default:
                break;
        }
    }

    /**
     * Logs in again with the phone and password held by storedUser, which is dereferenced at once
     * and so must be non-null. This fetches fresh user data such as points, and LoginCallback
     * saves and redraws the result.
     */
    private void refreshLogin(User storedUser) {
        final User requestModel = new User();
        requestModel.setPhone(storedUser.getPhone());
        requestModel.setPassword(storedUser.getPassword());
        try {
            // Settings go onto the objects returned by clone() of the shared post and login
            // templates. If cloning throws, only the trace is printed and no request is sent.
            BaseVolley temp = AppConfig.getPostVolley().clone();
            temp.setUrl(AppConfig.getLoginApi().clone().getUrl());
            temp.setResponseCls(LoginModel.class);
            temp.setRequest(requestModel);
            temp.setResponseType(3);
            temp.setResponseCallBack(new LoginCallback(this, requestModel, storedUser));
            temp.doVolley();
        } catch (CloneNotSupportedException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        if (null != event) {
            if (event instanceof RefreshEvent) {
                RefreshEvent refreshEvent = (RefreshEvent) event;
                // An avatar refresh only clears the sticky event; nothing is redrawn here.
                if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.USER_AVATAR_REFRESH) {
                    EventBus.getDefault().removeStickyEvent(refreshEvent);
                }
                if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.USER_COIN_REFRESH) {
                    EventBus.getDefault().removeStickyEvent(refreshEvent);
                    // Passes whatever currentUser holds, normally the record loaded in onResume.
                    refreshLogin(currentUser);
                }
            }
            if (event instanceof ImageEvent) {
                ImageEvent imageEvent = (ImageEvent) event;
                if (imageEvent.getTag() == REQUEST_IMAGE) {
                    EventBus.getDefault().removeStickyEvent(imageEvent);
                    // The current user is read again so that the upload token comes from the
                    // latest stored record.
                    currentUser
                            = UserDaoService.getInstance(getActivity())
                            .query(UserDao.Properties.IsCurrent.eq(true));
                    // The first path in the event data is decoded with the image loader's decoding
                    // options. It is then sent as a Base64 string in the pic field.
                    Bitmap tempBM = BitmapFactory.decodeFile((String) imageEvent.getData().get(0), MyApplication.getImgOptions(getActivity()).getDecodingOptions());
                    // This local User hides the head view field within this block; the avatar view
                    // is reached through headHandler instead.
                    User head = new User();
                    head.setPic(ImageBaseTools.getImageBase64Code(tempBM));
                    BaseApi uploadHeadpic = AppConfig.getUploadHeadpicApi();
                    try {
                        BaseVolley temp = AppConfig.getPostVolley().clone();
                        BaseVolley.Token tTemp = AppConfig.getToken().clone();
                        tTemp.setValue(TokenUtils.getToken(currentUser));
                        temp.setToken(tTemp);
                        temp.setUrl(uploadHeadpic.getUrl());
                        temp.setRequest(head);
                        temp.setResponseCls(SuccessModel.class);
                        temp.setResponseCallBack(new AvatarUploadCallback(this));
                        temp.doVolley();
                        // These two steps run only when both clones succeed. skipResume keeps the
                        // next onResume from replacing the shown bitmap, and the picked image
                        // appears before the server answers.
                        skipResume = true;
                        headHandler.obtainMessage(0, tempBM).sendToTarget();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    Handler headHandler = new HeadHandler(this);

    @Override
    protected String getUmengTag() {
        return "我的";
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog here keeps its window from outliving the fragment's activity.
        super.onDestroy();
        if (codeDialog != null) {
            codeDialog.dismiss();
        }
    }

    /**
     * Reuses a non-null bitmap cached under cacheKey. A missing key or a null entry both lead it
     * to decode user_head_bg, blur it with radius 70, cache the result and pass it to showBlur. It
     * runs on a plain thread and hands the bitmap to the handler rather than setting it on the
     * view.
     */
    static class BlurTask implements Runnable {
        final UserFragment fragment;

        BlurTask(UserFragment userFragment) {
            this.fragment = userFragment;
        }

        public void run() {
            if (this.fragment.bitmapCache.containsKey(this.fragment.cacheKey)) {
                if (this.fragment.bitmapCache.get(this.fragment.cacheKey) != null) {
                    this.fragment.showBlur(this.fragment.bitmapCache.get(this.fragment.cacheKey));
                } else {
                    Bitmap blurred = StackBlur.blurNatively(BitmapFactory.decodeResource(this.fragment.getResources(), R.mipmap.user_head_bg), 70, true);
                    this.fragment.bitmapCache.put(this.fragment.cacheKey, blurred);
                    this.fragment.showBlur(blurred);
                }
            } else {
                Bitmap blurred = StackBlur.blurNatively(BitmapFactory.decodeResource(this.fragment.getResources(), R.mipmap.user_head_bg), 70, true);
                this.fragment.bitmapCache.put(this.fragment.cacheKey, blurred);
                this.fragment.showBlur(blurred);
            }
        }
    }

    /**
     * Puts the posted bitmap on blurImage on the handler's Looper, and skips it when reset has
     * nulled the view field.
     */
    static class BlurHandler extends Handler {
        final UserFragment fragment;

        BlurHandler(UserFragment userFragment) {
            fragment = userFragment;
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (fragment.blurImage != null)
                fragment.blurImage.setImageBitmap((Bitmap) message.obj);
        }
    }

    /**
     * Handles the login response. requestModel carries the password that was sent, and loginUser
     * is the stored user the request was built from.
     */
    static class LoginCallback implements BaseVolley.ResponseCallBack {
        final UserFragment fragment;
        final User loginUser;
        final User requestModel;

        LoginCallback(UserFragment userFragment, User requestUser, User originalUser) {
            fragment = userFragment;
            requestModel = requestUser;
            loginUser = originalUser;
        }

        /**
         * A failure that carries a body is read as UTF-8 JSON into ErrorModel, and its message is
         * shown as a toast. With no body, an encoding error or malformed JSON, only a trace is
         * printed.
         */
        public void onFailed(VolleyError error) {
            error.printStackTrace();
            if ((error.networkResponse != null) && (error.networkResponse.data != null)) {
                try {
                    String str = new String(error.networkResponse.data, "utf-8");
                    ErrorModel errorModel = new Gson().fromJson(str, ErrorModel.class);
                    if (errorModel != null) {
                        ToastUtil.showShort(fragment.getActivity(), errorModel.getError());
                    }
                } catch (UnsupportedEncodingException encodingException) {
                    encodingException.printStackTrace();
                } catch (JsonSyntaxException syntaxException) {
                    syntaxException.printStackTrace();
                }
            }
        }

        public void onLoading() {
        }

        public void onLoginSaved(Request request, LoginModel loginModel) {
            // Saves the returned user with the returned token and the password from the request,
            // so a later refreshLogin can send it again.
            UserDaoService.getInstance(fragment.getActivity()).saveUser(loginModel.getUser(), loginModel.getToken(), requestModel.getPassword());
            // Sends the push registration id only when one exists, and passes the stored user from
            // before the login.
            if (!TextUtils.isEmpty(MyApplication.registerId)) {
                JpushModel jpushModel = new JpushModel();
                jpushModel.setAndroid_ios(MyApplication.registerId);
                MyApplication.updateAndroidIos(fragment.getActivity(), loginUser, jpushModel);
            }
            // Redraws from the database record marked current rather than from the response, so
            // the screen matches what was saved.
            fragment.showUser(UserDaoService.getInstance(fragment.getActivity()).query(UserDao.Properties.IsCurrent.eq(true)));
        }

        public void onSuccess(Request request, Object response) {
            // The cast holds because refreshLogin sets LoginModel as the response class.
            onLoginSaved(request, (LoginModel) response);
        }
    }

    /**
     * Handles the avatar upload response for the fragment's currentUser.
     */
    static class AvatarUploadCallback implements BaseVolley.ResponseCallBack {
        final UserFragment fragment;

        AvatarUploadCallback(UserFragment userFragment) {
            fragment = userFragment;
        }

        public void onAvatarSaved(Request request, SuccessModel successModel) {
            // An empty returned picture path keeps the old one. The user is saved either way with
            // its existing token and password.
            String str = successModel.getPic();
            if (!TextUtils.isEmpty(str))
                fragment.currentUser.setPic(str);
            UserDaoService.getInstance(fragment.getActivity()).saveUser(fragment.currentUser, fragment.currentUser.getToken(), fragment.currentUser.getPassword());
        }

        /**
         * Handles failures the same way as LoginCallback.onFailed: a parsed ErrorModel message is
         * shown as a toast, and any other case only prints a trace.
         */
        public void onFailed(VolleyError error) {
            error.printStackTrace();
            if ((error.networkResponse != null) && (error.networkResponse.data != null)) {
                try {
                    String str = new String(error.networkResponse.data, "utf-8");
                    ErrorModel errorModel = new Gson().fromJson(str, ErrorModel.class);
                    if (errorModel != null)
                        ToastUtil.showShort(fragment.getActivity(), errorModel.getError());
                } catch (UnsupportedEncodingException encodingException) {
                    encodingException.printStackTrace();
                } catch (JsonSyntaxException syntaxException) {
                    syntaxException.printStackTrace();
                }
            }
        }

        public void onLoading() {
        }

        public void onSuccess(Request request, Object response) {
            // The cast holds because onEventMainThread sets SuccessModel as the response class for
            // this upload.
            onAvatarSaved(request, (SuccessModel) response);
        }
    }

    /**
     * Shows the picked avatar bitmap on the handler's Looper, and skips it when the head view
     * field is null.
     */
    static class HeadHandler extends Handler {
        final UserFragment fragment;

        HeadHandler(UserFragment userFragment) {
            fragment = userFragment;
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (fragment.head != null)
                fragment.head.setImageBitmap((Bitmap) message.obj);
        }
    }
}
