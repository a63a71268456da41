/*
 * Shows the current user's avatar, name, sex and age and lets each be changed, sending every
 * change to the server at once rather than on a final confirm. onResume loads the user flagged
 * current from the local database, and showUser fills the views. The click handler sends each row
 * to another screen, a bottom choice dialog or the image picker. A sex or age choice goes through
 * updateSex or updateAge, and a picked image returns as an EventBus ImageEvent handled in onEvent.
 * Each path posts a request built from cloned AppConfig templates and, once the server accepts,
 * saves the change locally and redraws.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.BottomOneDialog;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.MyResponseCallback;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.MyEvent.ImageEvent;
import com.zennoren.tuolsframework.commonUtils.basicUtils.ImageBaseTools;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.zennoren.tuolsframework.wq.photo.MediaChoseActivity;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

/**
 * 用户编辑
 */
public class UserEditActivity extends MySubActivity {
    /** 图片选择的tag */
    public static final int REQUEST_IMAGE = 1238;
    /**
     * These fields are filled when the view injector binds the layout and are nulled again by its
     * reset.
     */
    @InjectView(R.id.avatar)
    CircularImageView avatar;
    @InjectView(R.id.head_area)
    RelativeLayout headArea;
    @InjectView(R.id.avatar_area)
    RelativeLayout avatarArea;
    @InjectView(R.id.name)
    CustomTextView name;
    @InjectView(R.id.name_area)
    RelativeLayout nameArea;
    @InjectView(R.id.sex_value)
    CustomTextView sexValue;
    @InjectView(R.id.sex_area)
    RelativeLayout sexArea;
    @InjectView(R.id.age_value)
    CustomTextView ageValue;
    @InjectView(R.id.age_area)
    RelativeLayout ageArea;
    @InjectView(R.id.address_area)
    CustomTextView addressArea;
    @InjectView(R.id.sure_bt)
    CustomButton sureBt;
    @InjectView(R.id.modify_pass_area)
    CustomTextView modifyPassArea;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    /** 当前用户 */
    User currentUser;
    /** 男女选择 */
    private BottomOneDialog sexDialog;
    /** 年龄选择 */
    private BottomOneDialog ageDialog;
    /**
     * These are the choices offered by sexDialog. The chosen string is sent to the server and
     * stored as it is.
     */
    private String[] sexOptions = new String[]{"男", "女"};
    /**
     * Age is chosen as one of these range strings, such as "20-30", not as a number. The chosen
     * range is exactly what updateAge sends and stores.
     */
    private String[] ageOptions = new String[]{"10-20", "20-30", "30-40", "40-50", "50-60", "60-70", "70-80"};
    /** 用于更换头像 */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 puts back the default avatar image and what 1 shows the Bitmap carried in
            // obj. Any other value is ignored. The null checks cover the time after the view
            // fields have been reset.
            switch (msg.what) {
                case 0:
                    if (avatar != null) {
                        avatar.setImageResource(R.mipmap.avatar);
                    }
                    break;
                case 1:
                    if (avatar != null) {
                        avatar.setImageBitmap((Bitmap) msg.obj);
                    }
                    break;
            }
        }

    };

    @Override
    public String setTitle() {
        return "账户设置";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_user_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().resumeActivityStick();
        MyApplication.getInstance().addActivityToStick(this);
        // 设置点击事件
        addClickListener(addressArea);
        // These rows, together with the address row above, all route their clicks to onMyClick.
        addClickListener(headArea);
        addClickListener(ageArea);
        addClickListener(sexArea);
        addClickListener(nameArea);
        addClickListener(sureBt);
        addClickListener(modifyPassArea);
        // Both dialogs are built once and reused. Picking an item fires the listener, which sends
        // the chosen text straight to the server.
        sexDialog = new BottomOneDialog(this, sexOptions);
        ageDialog = new BottomOneDialog(this, ageOptions);
        sexDialog.setiSelectListener(new BottomOneDialog.ISelectListener() {
            @Override
            public void onItemSelect(View view, String selectString) {
                updateSex(selectString);
            }
        });
        ageDialog.setiSelectListener(new BottomOneDialog.ISelectListener() {
            @Override
            public void onItemSelect(View view, String selectString) {
                updateAge(selectString);
            }
        });
    }

    @Override
    protected void onResume() {
        // The user is reloaded on every resume so that changes stored in the database while
        // another screen was on top appear on return. This also sets currentUser before any update
        // reads its token.
        super.onResume();
        // 加载当前用户
        currentUser = UserDaoService.getInstance(this).query(UserDao.Properties.IsCurrent.eq(true));
        // 显示出来
        showUser(currentUser);
    }


    /**
     * 更新年龄
     */
    private void updateAge(final String mNewAge) {
        // The request body is a fresh User with only the age set on it.
        final User user = new User();
        user.setAge(mNewAge);
        BaseApi api = AppConfig.getChangeAgeApi();
        try {
            // The shared POST request and token templates are cloned, and the URL, token, body and
            // callback are set on the clones. The token value comes from currentUser, so it must
            // already be loaded. If cloning fails, the exception is only printed and nothing is
            // sent.
            BaseVolley volley = AppConfig.getPostVolley().clone();
            BaseVolley.Token token = AppConfig.getToken().clone();
            token.setValue(TokenUtils.getToken(currentUser));
            volley.setToken(token);
            volley.setUrl(api.getUrl());
            volley.setRequest(user);
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleSuccess(request, (SuccessModel) response);
                }

                // The local user is changed only after the server accepts. It is then saved with
                // its existing token and password and redrawn, and the toast shows the server's
                // success text.
                public void handleSuccess(Request request, SuccessModel response) {
                    UserEditActivity.this.closeProgressDialog();
                    // 更新数据库
                    currentUser.setAge(mNewAge);
                    UserDaoService.getInstance(UserEditActivity.this.getContext())
                            .saveUser(currentUser, currentUser.getToken(), currentUser.getPassword());
                    // 重新显示data
                    showUser(currentUser);
                    SuccessModel model = response;
                    ToastUtil.showShort(UserEditActivity.this.getContext(), model.getSuccess());
                }

                @Override
                public void onFailed(VolleyError error) {
                    super.onFailed(error);
                    error.printStackTrace();
                    UserEditActivity.this.closeProgressDialog();
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onLoading() {
                    // This shows a processing toast when the request reports that it is loading.
                    ToastUtil.showShort(UserEditActivity.this.getContext(), "处理中...");
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 更新性别
     */
    final void updateSex(final String mNewSex) {
        // This follows the same flow as updateAge, but uses the sex field and the change-sex
        // endpoint. currentUser is updated, saved and redrawn only after the server accepts.
        final User user = new User();
        user.setSex(mNewSex);
        BaseApi api = AppConfig.getChangeSexApi();
        try {
            BaseVolley volley = AppConfig.getPostVolley().clone();
            BaseVolley.Token token = AppConfig.getToken().clone();
            token.setValue(TokenUtils.getToken(currentUser));
            volley.setToken(token);
            volley.setUrl(api.getUrl());
            volley.setRequest(user);
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleSuccess(request, (SuccessModel) response);
                }

                public void handleSuccess(Request request, SuccessModel response) {
                    UserEditActivity.this.closeProgressDialog();
                    // 更新数据库
                    currentUser.setSex(mNewSex);
                    UserDaoService.getInstance(UserEditActivity.this.getContext())
                            .saveUser(currentUser, currentUser.getToken(), currentUser.getPassword());
                    // 重新显示data
                    showUser(currentUser);
                    SuccessModel model = response;
                    ToastUtil.showShort(UserEditActivity.this.getContext(), model.getSuccess());
                }

                @Override
                public void onFailed(VolleyError error) {
                    super.onFailed(error);
                    error.printStackTrace();
                    UserEditActivity.this.closeProgressDialog();
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onLoading() {
                    ToastUtil.showShort(UserEditActivity.this.getContext(), "处理中...");
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onMyClick(View v) {
        // Rows that open another screen pass through directTo. The sex and age rows only show
        // their dialog when it is not already open, so repeated taps do not stack dialogs.
        switch (v.getId()) {
            case R.id.address_area:
                directTo(MyAddressActivity.class);
                break;
            case R.id.head_area:
                // 跳转到图片选择
                Intent intent = new Intent(getContext(), MediaChoseActivity.class);
                // The picker opens in crop mode at 480 by 480 and carries REQUEST_IMAGE as its
                // tag. The chosen image comes back as an ImageEvent with that tag, which onEvent
                // handles.
                intent.putExtra("chose_mode", 0);
                intent.putExtra("max_chose_count", 6);
                intent.putExtra("crop", true);
                intent.putExtra("crop_image_w", 480);
                intent.putExtra("crop_image_h", 480);
                intent.putExtra("tag", REQUEST_IMAGE); // 选择图片的tag
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.name_area:
                directTo(ModifyUserNameActivity.class);
                break;
            case R.id.sex_area:
                if (sexDialog != null && !sexDialog.isShowing()) {
                    sexDialog.show();
                }
                break;
            case R.id.age_area:
                if (ageDialog != null && !ageDialog.isShowing()) {
                    ageDialog.show();
                }
                break;
            case R.id.modify_pass_area:
                Bundle bundle = new Bundle();
                // The password screen is reused here with isModify set to true in its extras.
                bundle.putBoolean("isModify", true);
                directTo(PasswordBackActivity.class, bundle);
                break;
            case R.id.sure_bt:
                // Each field is saved as soon as it changes, so confirming only closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void onEvent(final BaseEvent baseEvent) {
        // Only ImageEvents tagged REQUEST_IMAGE, which is 1238, are handled, and every other event
        // is ignored. The event is sticky, so it is removed first to keep it from being delivered
        // again. The current user is reloaded from the database here rather than taken from
        // onResume.
        if (baseEvent instanceof ImageEvent) {
            ImageEvent event = (ImageEvent) baseEvent;
            if (event.getTag() == REQUEST_IMAGE) { // 正确的tag
                // 首先, 删除此事件
                EventBus.getDefault().removeStickyEvent(event);
                // 获取当前用户
                currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
                // 从event之中读取选择的图片
                String imagePath = (String) event.getData().get(0);
                // Only the first path in the event data is used. It is decoded with the image
                // loader's decoding options and sent Base64-encoded in the pic field of an
                // otherwise bare User.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, MyApplication.getImgOptions(getContext()).getDecodingOptions());
                // 上传图片
                final User user = new User();
                user.setPic(ImageBaseTools.getImageBase64Code(bitmap));
                BaseApi api = AppConfig.getUploadHeadpicApi();
                try {
                    BaseVolley volley = AppConfig.getPostVolley().clone();
                    BaseVolley.Token token = AppConfig.getToken().clone();
                    token.setValue(TokenUtils.getToken(currentUser));
                    volley.setToken(token);
                    volley.setUrl(api.getUrl());
                    volley.setRequest(user);
                    volley.setResponseCls(SuccessModel.class);
                    // A plain ResponseCallBack is used, so the upload shows no loading toast and
                    // closes no progress dialog.
                    volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                        @Override
                        public void onSuccess(Request request, Object response) {
                            handleSuccess(request, (SuccessModel) response);
                        }

                        public void handleSuccess(Request request, SuccessModel response) {
                            SuccessModel model = response;
                            // If the server returns an empty picture name, the stored pic is kept.
                            // Either way the user is saved, and showUser loads the avatar from the
                            // image base URL plus the stored name.
                            String newPic = model.getPic();
                            // 使用服务器返回的头像
                            if (!TextUtils.isEmpty(newPic)) {
                                currentUser.setPic(newPic);
                            }
                            UserDaoService.getInstance(getContext())
                                    .saveUser(currentUser, currentUser.getToken(), currentUser.getPassword());
                            // 重新显示data
                            showUser(currentUser);
                        }

                        @Override
                        public void onFailed(VolleyError error) {
                            error.printStackTrace();
                            // Only a failure that carries a response body resets the avatar to the
                            // default. It then reads the body as UTF-8 JSON into ErrorModel and
                            // toasts its error text. A failure without a body leaves the local
                            // preview shown and reports nothing. Encoding and parse errors are
                            // only printed.
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                // 更新界面显示
                                handler.sendEmptyMessage(0);
                                // 接受返回值
                                try {
                                    String jsonStr = new String(error.networkResponse.data, "utf-8");
                                    ErrorModel model = new Gson().fromJson(jsonStr, ErrorModel.class);
                                    if (model != null)
                                        ToastUtil.showShort(getContext(), model.getError());
                                } catch (UnsupportedEncodingException | JsonParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onLoading() {

                        }
                    });
                    volley.doVolley();
                    // The picked bitmap is shown right after the request is queued, as a preview
                    // until the server answers. This line is skipped when cloning throws above.
                    handler.obtainMessage(1, bitmap).sendToTarget();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so they do not outlive the activity's window.
        if (ageDialog != null) {
            ageDialog.dismiss();
        }
        if (sexDialog != null) {
            sexDialog.dismiss();
        }
    }

    /**
     * 显示数据
     */
    private void showUser(User currentUser) {
        // A field with an empty value is skipped, so its view keeps the text it already shows; for
        // example, an empty age leaves the previous age on screen. currentUser must not be null
        // here.
        if (!TextUtils.isEmpty(currentUser.getPic())) {
            ImageLoader.getInstance().
                    displayImage(AppConfig.getImageBase() + currentUser.getPic(), avatar,
                            MyApplication.getImgOptions(getContext()));
        }
        if (!TextUtils.isEmpty(currentUser.getUsername())) {
            name.setText(currentUser.getUsername());
        }
        if (!TextUtils.isEmpty(currentUser.getSex())) {
            sexValue.setText(currentUser.getSex());
        }
        if (!TextUtils.isEmpty(currentUser.getAge())) {
            ageValue.setText(currentUser.getAge());
        }
    }
}
