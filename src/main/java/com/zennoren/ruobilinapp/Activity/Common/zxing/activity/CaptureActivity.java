/*
 * Runs a camera QR scanner screen. On each resume it builds a new CameraManager and opens the
 * camera, either at once when the preview surface survived the pause or later from surfaceCreated.
 * Opening the camera creates the CaptureActivityHandler and maps the on-screen scan frame into
 * camera coordinates as cropRect. A decoded result comes back through handleDecode, which beeps,
 * opens http/https links in the web view and sends other text to the server as a product code,
 * opening the product page on a match. onPause releases the handler, timer, beep and camera, and
 * the header button shows the logged-in user's code dialog or sends the user to log in.
 */
package com.zennoren.ruobilinapp.Activity.Common.zxing.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.Activity.Common.zxing.camera.CameraManager;
import com.zennoren.ruobilinapp.Activity.Common.zxing.utils.BeepManager;
import com.zennoren.ruobilinapp.Activity.Common.zxing.utils.CaptureActivityHandler;
import com.zennoren.ruobilinapp.Activity.Common.zxing.utils.InactivityTimer;
import com.zennoren.ruobilinapp.Activity.Shop.LoginActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ProductActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.UserCodeDialog;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.QrCode;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Scans QR codes with the camera and opens the link or the product that a code refers to.
 */
public final class CaptureActivity extends MySubActivity implements SurfaceHolder.Callback {

    private static final String tag = CaptureActivity.class.getSimpleName();

    /**
     * Replaced with a new instance on every onResume, so it is only valid between onResume and
     * onPause.
     */
    private CameraManager cameraManager;
    /**
     * Set back to null in both onResume and onPause; initCamera2 creates it once the camera is
     * open, and restartPreviewAfterDelay relies on that null to skip sending messages.
     */
    private CaptureActivityHandler captureHandler;
    private SurfaceView surfaceView = null;
    private Rect cropRect = null;
    /**
     * True while the preview surface exists; it decides whether onResume opens the camera directly
     * or waits for surfaceCreated.
     */
    private boolean hasSurface = false;

    private BeepManager beepManager;

    public Handler getHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.capture_activity;
    }

    private int captureType;
    private RelativeLayout containerLayout;
    private RelativeLayout scanAreaLayout;
    private ImageView scanLineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 保持Activity处于唤醒状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keep-screen-on flag is added to the window before super.onCreate runs.
        super.onCreate(savedInstanceState);

        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        containerLayout = (RelativeLayout) findViewById(R.id.container);
        scanAreaLayout = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLineView = (ImageView) findViewById(R.id.capture_scan_line);


        captureType = getIntent().getIntExtra("type",1);
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // Moves the scan line from the top of its parent down to 90% of the parent's height.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        // A repeat count of -1 is Animation.INFINITE, and RESTART makes each pass jump back to the
        // top.
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLineView.startAnimation(animation);

        addClickListener(showMyQrcode);
    }

    @Override
    public String setTitle() {
        return "二维码识别";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The current user is re-read on every resume, so a user who logs in and then returns to
        // this screen gets a dialog without the activity being recreated.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        if(currentUser != null){
            userCodeDialog  = new UserCodeDialog(this);
        }

        cameraManager = new CameraManager(getApplication());

        captureHandler = null;

        // Opening the camera requires a live surface, so it happens here only when the surface
        // outlived the pause.
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera2(surfaceView.getHolder());
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceView.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    private boolean ensureLoggedIn() {
        // With no user, shows a toast, opens LoginActivity and returns false, so the caller does
        // nothing more.
        if (currentUser == null) {
            ToastUtil.showShort(getContext(), "请登录后操作!");
            directTo(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    @InjectView(R.id.show_my_qrcode)
    RelativeLayout showMyQrcode;

    private User currentUser;
    private UserCodeDialog userCodeDialog;

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.show_my_qrcode:
                // userCodeDialog exists only if a user was found in onResume, so the null check
                // keeps the click from doing anything when there is none, and isShowing stops it
                // from being shown twice.
                if (ensureLoggedIn() && userCodeDialog != null && !userCodeDialog.isShowing()) {
                    userCodeDialog.show();
                }
                break;
        }
    }

    @Override
    protected String getUmengTag() {
        return "Captuare";
    }

    @Override
    protected void onPause() {
        // The decode handler is shut down before the camera driver is closed.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // While no surface exists the callback is still registered; removing it stops a later
        // surfaceCreated from opening the camera while paused, and onResume adds it again.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();

        // Dismisses the code dialog if one was created, after super.onDestroy has run.
        if(userCodeDialog != null)
            userCodeDialog.dismiss();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(tag,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The hasSurface guard makes repeated surfaceCreated calls open the camera at most once
        // per surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
        // camera straight away.
        hasSurface = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    private InactivityTimer inactivityTimer;

    /**
     * Handles a decoded code: opens web links, otherwise looks the code up as a product.
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        // Puts the crop size and the decoded text into the caller's bundle; cropRect was set when
        // the camera opened.
        bundle.putInt("width", cropRect.width());
        bundle.putInt("height", cropRect.height());
        bundle.putString("result", rawResult.getText());


        String text = rawResult.getText();

        // An empty result shows a toast and closes the scanner without any request.
        if(text.equals("")) {
            Toast.makeText(this, "请扫描正确的二维码", Toast.LENGTH_SHORT)
                    .show();
            finish();
        }else if(isWebLink(text)){
            Bundle webBundle = new Bundle();
            webBundle.putString("title","示例商城");
            webBundle.putString("url",text);
            directTo(WebViewActivity.class,webBundle);
            finish();
        }else{//查询商品
            queryProductByCode(text);
        }

    }

    private boolean isWebLink(String text) {
        // The scheme is compared case-insensitively and may be null, so text without a scheme is
        // never treated as a link.
        String scheme = Uri.parse(text).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void queryProductByCode(String code) {
        try {
            // If either clone throws CloneNotSupportedException, the trace is printed, no request
            // is sent and the activity stays open.
            BaseApi api = AppConfig.getGetProductByCodeApi().clone();

            BaseVolley volley = AppConfig.getPostVolley().clone();
            volley.setUrl(api.getUrl());
            QrCode qrcode = new QrCode();
            qrcode.setCode(code);
            // The code is sent wrapped in a QrCode object, and the response is parsed as WebModel.
            volley.setRequest(qrcode);
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object obj) {
                    showProduct(request, (WebModel) obj);
                }

                public void showProduct(Request request, WebModel obj) {
                    closeProgressDialog();

                    // A null response or a response without a product shows a no-product toast;
                    // otherwise the product id is passed as a string to ProductActivity.
                    if(obj == null || obj.getProduct() == null){
                        ToastUtil.showShort(getContext(),"没有该商品信息");
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("productId",String.valueOf(obj.getProduct().getId()));
                        directTo(ProductActivity.class,bundle);
                    }

                    // The scanner finishes whether or not a product was found.
                    finish();
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    closeProgressDialog();

                    // Without a response body there is no server error to show, so the generic
                    // no-product message is used.
                    if(error.networkResponse == null || error.networkResponse.data == null){
                        ToastUtil.showShort(getContext(), "没有该商品信息!");
                    }else{
                        String temp = null;
                        try {
                            // The body is decoded as UTF-8 JSON into ErrorModel and its error text
                            // is shown; any failure while decoding or parsing falls back to a
                            // network-error toast.
                            temp = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(temp, ErrorModel.class);
                            ToastUtil.showShort(getContext(), errorModel.getError());
                        } catch (Exception e) {
                            ToastUtil.showShort(getContext(), "网络错误!");
                            e.printStackTrace();
                        }

                    }
                        // Like the success path, a failed request also closes the scanner.
                        finish();
                }

                @Override
                public void onLoading() {
                    // Shows the progress dialog, which both result callbacks close before showing
                    // anything.
                    showProgressDialog();
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returns early when the camera is already open, so a second call from onResume and
        // surfaceCreated does not reopen it.
        if (cameraManager.isOpen()) {
            Log.w(tag,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // The handler is created only once per resume; onResume and onPause reset it to null.
            if (captureHandler == null) {
                // 768: decode mode passed to the handler
                captureHandler = new CaptureActivityHandler(this,
                        cameraManager, 768);
            }

            // The crop rectangle needs the camera resolution, so it can only be computed after
            // openDriver succeeds.
            calculateCropRect();
        } catch (IOException ioe) {
            Log.w(tag, ioe);
            // Both IOException and RuntimeException lead to the same dialog, which closes the
            // activity.
            showCameraErrorDialog();

        } catch (RuntimeException e) {
            Log.w(tag, "Unexpected error initializing camera", e);
            showCameraErrorDialog();
        }
    }

    private void showCameraErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_confirmation));
        builder.setMessage("相机打开出错，请稍后重试");
        // Both the OK button and cancelling the dialog finish the activity, so the user cannot
        // stay on a scanner with no camera.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();

    }

    public void restartPreviewAfterDelay(long delayMS) {
        // Does nothing while the handler is null, which is the case after onPause and before the
        // camera opens.
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    public Rect getCropRect() {
        // Null until calculateCropRect has run after the camera opened.
        return cropRect;
    }

    /**
     * 根据屏幕大小计算裁剪图片大小
     */

    private void calculateCropRect() {
        // The camera resolution's x and y are swapped to get a portrait width and height.
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;

        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        scanAreaLayout.getLocationInWindow(location);

        int cropLeft = location[0];
        // getLocationInWindow includes the status bar, so its height is subtracted to measure from
        // the top of the content.
        int cropTop = location[1] - getStatusBarHeight();

        int cropWidth = scanAreaLayout.getWidth();
        int cropHeight = scanAreaLayout.getHeight();

        // 获取布局容器的宽高
        int containerWidth = containerLayout.getWidth();
        int containerHeight = containerLayout.getHeight();


        // 计算最终截取的矩形的左上角顶点x坐标
        int x = cropLeft * cameraWidth / containerWidth;
        // 计算最终截取的矩形的左上角顶点y坐标
        int y = cropTop * cameraHeight / containerHeight;

        // 计算最终截取的矩形的宽度
        int width = cropWidth * cameraWidth / containerWidth;
        // 计算最终截取的矩形的高度
        int height = cropHeight * cameraHeight / containerHeight;

        // 生成最终的截取的矩形
        cropRect = new Rect(x, y, width + x, height + y);

    }

    private int getStatusBarHeight() {
        try {
            // Reads the status_bar_height resource id by reflection from the platform's internal
            // R.dimen class, then converts it to pixels with the app's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure during reflection or lookup returns 0, so the crop top is then taken
        // straight from the window position.
        return 0;
    }
}
