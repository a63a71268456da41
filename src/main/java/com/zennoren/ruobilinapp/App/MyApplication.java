/*
 * Application subclass that sets up the app at process start and holds state shared across
 * screens. onCreate loads a font, starts JPush, reloads the user marked current in the local
 * database and logs that user in again, then starts a single network location request. The
 * location callback sends converted coordinates to a community lookup. A found city is stored in
 * fields and posted as a sticky EventBus event. The class also keeps the chosen city and community
 * in preferences, and offers image display options that a "canCacheImage" preference switches.
 */
package com.zennoren.ruobilinapp.App;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.City;
import com.zennoren.ruobilinapp.Model.Community;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.JpushModel;
import com.zennoren.ruobilinapp.Model.LoginModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.Model.XyModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.CommonApplication;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.commonUtils.basicUtils.LocationTools;
import com.zennoren.tuolsframework.commonUtils.fileUtils.PreferencesUtils;
import com.zennoren.tuolsframework.commonUtils.logUtils.Logs;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.zennoren.umeng.placeholder.Unused;
import com.umeng.analytics.AnalyticsConfig;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

/**
 * Receives AMap location callbacks itself; only the AMapLocation overload does any work, and it
 * stops updates after the first callback.
 */
public class MyApplication extends CommonApplication implements AMapLocationListener {

    /**
     * Set only in onCreate from the stored record whose IsCurrent flag is true; stays null when
     * there is none, and then no auto-login runs.
     */
    private User currentUser;
    /**
     * Assigned at the start of onCreate, so getInstance returns null to any caller that runs
     * before that.
     */
    private static MyApplication instance;
    private Typeface typeface;
    /**
     * Filled once in onCreate after JPush init; the login callback reads this static field when it
     * runs, and skips the push-id upload while it is empty.
     */
    public static String registerId;
    public static final String REGISTER_ACTION =
            "cn.jpush.android.intent.REGISTRATION";
    public static final String NOTIFICATION_OPENED_ACTION =
            "cn.jpush.android.intent._NOTIFICATION_OPENED";

    /**
     * Same as asking for the non-placeholder options.
     */
    public static DisplayImageOptions getImgOptions(Context context) {
        return getImgOptions(context, false);
    }

    /**
     * Picks one of four prebuilt option sets. The "canCacheImage" preference (true when unset)
     * chooses cached or uncached, and showPlaceholder chooses image_default or image_loading. For
     * example, preference false with showPlaceholder true gives uncachedPlaceholderImageOptions.
     */
    public static DisplayImageOptions getImgOptions(Context context, boolean showPlaceholder) {
        return PreferencesUtils.getBoolean(context, "canCacheImage", true)
                ? (showPlaceholder
                ? cachedPlaceholderImageOptions
                : cachedImageOptions)
                : (showPlaceholder
                ? uncachedPlaceholderImageOptions
                : uncachedImageOptions);
    }

    /**
     * Shows image_loading while loading, for an empty URI and on failure; caches on disk and in
     * memory, honours EXIF orientation, decodes as RGB_565 and fades in over 300 ms.
     */
    private static DisplayImageOptions cachedImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_loading)
            .showImageForEmptyUri(R.drawable.image_loading)
            .showImageOnFail(R.drawable.image_loading)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(300))
            .build();

    /**
     * Same drawables and display as cachedImageOptions, but with no disk or memory caching and
     * EXIF data ignored.
     */
    private static DisplayImageOptions uncachedImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_loading)
            .showImageForEmptyUri(R.drawable.image_loading)
            .showImageOnFail(R.drawable.image_loading)
            .cacheOnDisk(false)
            .cacheInMemory(false)
            .considerExifParams(false)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(300))
            .build();

    /**
     * Uses image_default for loading, empty URI and failure, with caching and EXIF handling on.
     */
    private static DisplayImageOptions cachedPlaceholderImageOptions = new
            DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_default)
            .showImageForEmptyUri(R.drawable.image_default)
            .showImageOnFail(R.drawable.image_default)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(300))
            .build();

    /**
     * image_default drawables with caching and EXIF handling off.
     */
    private static DisplayImageOptions uncachedPlaceholderImageOptions = new DisplayImageOptions
            .Builder()
            .showImageOnLoading(R.drawable.image_default)
            .showImageForEmptyUri(R.drawable.image_default)
            .showImageOnFail(R.drawable.image_default)
            .cacheOnDisk(false)
            .cacheInMemory(false)
            .considerExifParams(false)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(300))
            .build();

    //城市选择
    private static String cityNameKey = "CITY_NAME";
    /**
     * The city keys are static because the static setCurrentCity uses them; the community keys are
     * only used by instance methods.
     */
    private static String cityIdKey = "CITY_ID";
    private String communityIdKey = "COMMUNITY_ID";
    private String communityNameKey = "COMMUNITY_NAME";

    /**
     * Created in startLocating; removed and destroyed after the first location callback, whether
     * or not that fix succeeded. The field is not cleared afterwards.
     */
    private LocationManagerProxy locationManager;
    /**
     * First holds the map provider's city name, then the server's city name if the community
     * lookup returns a city.
     */
    String locationCity;
    /**
     * Reset to false when a fix arrives, and set to true only when the community lookup returns a
     * community.
     */
    boolean canChoiceCity = false;
    /**
     * Stays at its previous value (0 by default) unless the lookup returns a city.
     */
    long locationCityId;
    /**
     * The raw longitude and latitude from the fix, stored before the bd_encrypt conversion.
     */
    private double longitude;
    private double latitude;

    @Override
    public void onCreate() {
        super.onCreate();
        // Done first so code reached from the rest of onCreate can use getInstance.
        instance = this;
        // 初始化font
        typeface = Typeface.createFromAsset(this.getAssets(), "font.TTF");
        // Constructed before autoLogin, which reads the API and volley templates from AppConfig.
        new AppConfig(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //数据读取
        currentUser = UserDaoService.getInstance(this).query(UserDao.Properties.IsCurrent.eq(true));

        if (currentUser != null) {
            autoLogin(currentUser);
        }

        // Read after JPush init; the value can be empty at this point, and handleLogin checks for
        // that.
        registerId = JPushInterface.getRegistrationID(this);
        //加密传输开始
        AnalyticsConfig.enableEncrypt(true);
        // Set before the "canPush" read below, so that read uses this preference name.
        PreferencesUtils.setPreferenceName("ruobilin");
        // Starts the single location request whose callback triggers the community lookup.
        startLocating();
        // The settings' push switch ("canPush"): true resumes push only if it was stopped, false
        // stops it.
        if (PreferencesUtils.getBoolean(this, "canPush", true)) {
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
        } else {
            JPushInterface.stopPush(this);

        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Uploads the push registration id. It clones the API and the POST volley templates from
     * AppConfig so the shared templates are not changed. It sends jpushModel as the body and
     * attaches a token only when user1 is non-null. A success result is discarded; on failure the
     * server's error text is shown in a toast. If a clone throws, the stack trace is printed and
     * nothing is sent.
     */
    public static void updateAndroidIos(final Context context, final User user1, final JpushModel jpushModel) {
        BaseApi loginPost = null;
        try {
            loginPost = AppConfig.getSaveAndroidIosApi().clone();
            BaseVolley baseVolley = AppConfig.getPostVolley().clone();
            baseVolley.setUrl(loginPost.getUrl());
            baseVolley.setRequest(jpushModel);
            if (user1 != null) {
                // The token template is cloned too, and its value comes from TokenUtils for the
                // given user.
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user1));
                baseVolley.setToken(token);
            }
            baseVolley.setResponseCls(SuccessModel.class);
            baseVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onSuccess(Request request, Object object) {
                    SuccessModel userResult = (SuccessModel) object;
                    handleSuccess(request, userResult);
                }

                public void handleSuccess(Request request, SuccessModel userResult) {

                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    // Only a response with a body is parsed. Gson returns null for an empty body,
                    // so no toast appears then, and a body that is not JSON is caught below.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String responseStr = null;
                        try {
                            responseStr = new String(error.networkResponse.data, "utf-8");
                            Gson gson = new Gson();
                            ErrorModel errorModel = gson.fromJson(responseStr, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(context, errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            baseVolley.doVolley(false);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the "lbs" provider for updates at most every 60 * 1000 = 60000 ms and after 15 units of
     * movement, with GPS off. Because onLocationChanged destroys the manager after the first
     * callback, these limits only matter until then.
     */
    private void startLocating() {
        //初始化定位
        locationManager = LocationManagerProxy.getInstance(this);
        //设置定位监听
        locationManager.requestLocationData("lbs", 60 * 1000, 15, this);
        locationManager.setGpsEnable(false);
    }

    /**
     * Returns null when no city name is stored, even if an id is stored. Otherwise it builds a
     * City from the stored name and id.
     */
    public City getCurrentCity() {
        City city = new City();
        String cityName = PreferencesUtils.getString(this, cityNameKey);
        if (!TextUtils.isEmpty(cityName)) {
            city.setName(cityName);
            city.setId(PreferencesUtils.getLong(this, cityIdKey));
        } else {
            city = null;
        }
        return city;
    }

    /**
     * Static so it can be called with any Context; a null city throws NullPointerException before
     * anything is written.
     */
    public static void setCurrentCity(Context context, City city) {
        PreferencesUtils.putString(context, cityNameKey, city.getName());
        PreferencesUtils.putLong(context, cityIdKey, city.getId());
    }

    /**
     * Same rule as getCurrentCity: an empty stored name gives null.
     */
    public Community getCurrentCommunity() {
        Community community = new Community();
        String communityName = PreferencesUtils.getString(this, communityNameKey);
        if (!TextUtils.isEmpty(communityName)) {
            community.setName(communityName);
            community.setId(PreferencesUtils.getLong(this, communityIdKey));
        } else {
            community = null;
        }
        return community;
    }

    /**
     * Writes both the name and the id; a null community throws before either is stored.
     */
    public void setCurrentCommunity(Community community) {
        PreferencesUtils.putString(this, communityNameKey, community.getName());
        PreferencesUtils.putLong(this, communityIdKey, community.getId());
    }

    /**
     * Logs in again with the stored credentials. Only phone and password are copied into a new
     * User, so no other stored fields are sent. On success the user and token are saved and the
     * push id is uploaded; on failure the server's error is shown in a toast.
     */
    private void autoLogin(final User user1) {
        // 登录
        final User user = new User();
        user.setPhone(user1.getPhone());
        user.setPassword(user1.getPassword());

        BaseVolley baseVolleyLogin = null;
        try {
            baseVolleyLogin = AppConfig.getPostVolley().clone();
            baseVolleyLogin.setUrl(AppConfig.getLoginApi().clone().getUrl());
            baseVolleyLogin.setResponseCls(LoginModel.class);
            baseVolleyLogin.setRequest(user);
            baseVolleyLogin.setResponseType(3);
            baseVolleyLogin.setResponseCallBack(new BaseVolley.ResponseCallBack() {

                public void onLoading() {

                }

                @Override
                public void onSuccess(Request request, Object object) {
                    LoginModel loginResult = (LoginModel) object;
                    handleLogin(request, loginResult);
                }

                public void handleLogin(Request request, LoginModel loginResult) {
                    // Saves the server's user and token together with the password that was sent,
                    // not any password in the response.
                    UserDaoService.getInstance(getApplicationContext()).saveUser(loginResult.getUser(), loginResult.getToken(), user.getPassword());
                    // Skips the upload when registerId is still empty, for example when JPush has
                    // not registered yet.
                    if (!TextUtils.isEmpty(registerId)) {
                        JpushModel jpushModel = new JpushModel();
                        jpushModel.setAndroid_ios(MyApplication.registerId);
                        updateAndroidIos(getApplicationContext(), user1, jpushModel);
                    }

                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String responseStr = null;
                        try {
                            responseStr = new String(error.networkResponse.data, "utf-8");
                            Gson gson = new Gson();
                            ErrorModel errorModel = gson.fromJson(responseStr, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getApplicationContext(), errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

            });
            baseVolleyLogin.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the object set in onCreate.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix or a non-zero AMap error code goes to the else branch; the null check comes
        // first so getAMapException is never called on null.
        if (null != aMapLocation && aMapLocation.getAMapException().getErrorCode() == 0) {

            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            // bd_encrypt takes (latitude, longitude); index 1 of its result becomes x and index 0
            // becomes y.
            double[] bd09s = LocationTools.bd_encrypt(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            XyModel xyModel = new XyModel();
            xyModel.setX(bd09s[1]);
            xyModel.setY(bd09s[0]);
            locationCity = aMapLocation.getCity();
            // Cleared before the lookup, so it only becomes true if this lookup finds a community.
            canChoiceCity = false;
            requestCommunityAuto(xyModel);

            // Stopping and destroying the manager here makes this the only fix processed; the else
            // branch does the same on failure.
            if (locationManager != null) {
                locationManager.removeUpdates(this);
                locationManager.destroy();
            }
        } else {
            Logs.e("AmapErr", "Location ERR:" + (aMapLocation == null
                    ? "null" : String.valueOf(aMapLocation.getAMapException().getErrorCode())));
            if (locationManager != null) {
                locationManager.removeUpdates(this);
                locationManager.destroy();
            }
        }
    }

    /**
     * 自动绑定区域请求
     */
    private void requestCommunityAuto(final XyModel xyModel) {
        try {
            BaseVolley applyCatch = AppConfig.getPostVolley().clone();
            applyCatch.setUrl(AppConfig.getCommunityAutoApi().clone().getUrl());
            applyCatch.setResponseCls(WebModel.class);
            applyCatch.setRequest(xyModel);
            applyCatch.setResponseType(3);
            applyCatch.setResponseCallBack(new BaseVolley.ResponseCallBack() {

                @Override
                public void onLoading() {

                }

                @Override
                public void onSuccess(Request request, Object object) {
                    WebModel communityModel = (WebModel) object;
                    applyCommunityResponse(request, communityModel);
                }

                public void applyCommunityResponse(Request request, WebModel communityModel) {
                    // A community without a city still sets canChoiceCity, but locationCity keeps
                    // the map provider's name and locationCityId keeps its old value.
                    if (communityModel.getCommunity() != null
                            ) {
                        canChoiceCity = true;

                        if (communityModel.getCommunity().getCitys() != null) {
                            locationCityId = communityModel.getCommunity().getCitys().getId();
                            locationCity = communityModel.getCommunity().getCitys().getName();
                            RefreshEvent refreshEvent = new RefreshEvent();
                            refreshEvent.setRefreshType(RefreshEvent.RefreshType.CITY_REFRESH);
                            refreshEvent.setCityId(locationCityId);
                            refreshEvent.setCityName(locationCity);
                            refreshEvent.setHomeName(communityModel.getCommunity().getName());
                            // Posted as sticky, so subscribers that register after this still
                            // receive the latest city.
                            EventBus.getDefault().postSticky(refreshEvent);
                        }

                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    // The body is decoded but not shown to the user.
                    if (error.networkResponse != null && error.networkResponse.data != null) {

                        String responseStr = null;
                        try {
                            responseStr = new String(error.networkResponse.data, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                }

            });
            applyCatch.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unused: only the AMapLocation overload handles fixes.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Holds the server's city name when the lookup found one, otherwise the map provider's name;
     * null before any successful fix.
     */
    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public boolean isCanChoiceCity() {
        return canChoiceCity;
    }

    public void setCanChoiceCity(boolean canChoiceCity) {
        this.canChoiceCity = canChoiceCity;
    }

    public long getLocationCityId() {
        return locationCityId;
    }

    public void setLocationCityId(long locationCityId) {
        this.locationCityId = locationCityId;
    }

    /**
     * Returns the raw longitude from the fix, not the converted x value sent to the server.
     */
    public double getLongTitue() {
        return longitude;
    }

    public void setLongTitue(double longTitue) {
        this.longitude = longTitue;
    }

    /**
     * Returns the raw latitude, not the converted y value.
     */
    public double getLatTitue() {
        return latitude;
    }

    public void setLatTitue(double latTitue) {
        this.latitude = latTitue;
    }

}
