/*
 * Shows the details of one community activity, whose id arrives in the launching intent, and lets
 * the user like it, sign up, open its comments, or read an introduction page. onCreate binds the
 * list adapter and the click targets, then loadActivity fetches the record. showActivity is the
 * single place that turns the shared activityData into widget state, and the like, join and
 * comment-refresh paths each change activityData and then call it again. Every request clones the
 * shared API and request templates from AppConfig, and attaches the user's token only when one
 * exists. The like and join results are posted on EventBus so that other screens can update their
 * own copies.
 */
package com.zennoren.ruobilinapp.Activity.Community;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.binaryfork.spanny.Spanny;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebDateActivity;
import com.zennoren.ruobilinapp.Activity.Shop.LoginActivity;
import com.zennoren.ruobilinapp.Adapter.CommunityImageAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Activity.Activity;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.commonUtils.uiUtils.ListViewTools;
import com.zennoren.tuolsframework.spans.ButtonTextSpan;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CommunityActivity extends MySubActivity {
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.title)
    CustomTextView title;
    @InjectView(R.id.time)
    CustomTextView time;
    @InjectView(R.id.location)
    CustomTextView location;
    @InjectView(R.id.tag)
    CustomTextView tag;
    @InjectView(R.id.memberNum)
    CustomTextView memberNum;
    @InjectView(R.id.end_time)
    CustomTextView endTime;
    @InjectView(R.id.comment_count)
    CustomTextView commentCount;
    @InjectView(R.id.description)
    TextView description;
    @InjectView(R.id.image_list)
    ListView imageList;
    @InjectView(R.id.operate_bt)
    CustomButton operateBt;
    @InjectView(R.id.count_area)
    RelativeLayout countArea;
    @InjectView(R.id.jieshao)
    CustomTextView jieshao;
    @InjectView(R.id.linCheck)
    CustomCheckBox linCheck;

    @InjectView(R.id.like_area)
    LinearLayout likeArea;
    @InjectView(R.id.like_text)
    TextView likeText;
    @InjectView(R.id.comment_area)
    LinearLayout commentArea;
    @InjectView(R.id.content_area)
    RelativeLayout mainFrame;
    @InjectView(R.id.error_area)
    RelativeLayout errorArea;
    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.left_area)
    LinearLayout leftArea;

    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    @InjectView(R.id.right_area)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.center_area)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bottom_area)
    LinearLayout bottomArea;

    /**
     * Read from the "activityId" extra and appended as the last URL segment of the detail, like
     * and join requests.
     */
    private String activityId;
    /**
     * Null until the detail request succeeds; after that it is the single in-memory copy that the
     * like, join and comment-count updates change before re-rendering.
     */
    Activity activityData;
    private CommunityImageAdapter imageAdapter;
    /**
     * This same list instance is handed to CommunityImageAdapter, so showActivity refreshes the
     * images by clearing and refilling it in place and then notifying the adapter.
     */
    private List<String> imageUrls = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * The stored user whose IsCurrent flag is true, or null when nobody is logged in; checkLogin
     * and the token logic both depend on it.
     */
    private User currentUser;

    @Override
    public String setTitle() {
        return "活动详情";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_community;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar stays hidden until showActivity or showError makes it visible, so a
        // half-empty screen never appears before the data arrives.
        toolbar.setVisibility(View.INVISIBLE);
        activityId = getIntent().getStringExtra("activityId");
        if (activityId == null) {
            finish();
        }

        imageAdapter = new CommunityImageAdapter(this, imageUrls);
        imageList.setAdapter(imageAdapter);
        // A row leaving the screen drops its bitmap so recycled rows do not hold decoded images;
        // this assumes every row layout contains an R.id.image ImageView.
        imageList.setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                ImageView image = (ImageView) view.findViewById(R.id.image);
                image.setImageBitmap(null);
            }
        });
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        // Underlines the introduction label so it reads as a link; clicking it is handled in the
        // jieshao case of onMyClick.
        Spanny spanny = new Spanny("介 绍", new UnderlineSpan());
        jieshao.setText(spanny);
        loadActivity();
        // These ids match the cases in onMyClick, which decides what each click does.
        addClickListener(likeArea);
        addClickListener(operateBt);
        addClickListener(jieshao);
        addClickListener(commentArea);
        addClickListener(countArea);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried again on every resume so that a login done in LoginActivity, which checkLogin
        // opens, takes effect when the user returns without recreating this screen.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
    }

    private void loadActivity() {
        try {
            // The shared templates are cloned so that adding the sub-URL and the token changes
            // only this request. If cloning is not supported, the catch below only logs and no
            // request is sent.
            BaseApi clonApi = AppConfig.getActivityApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            clonApi.addSubUrl(activityId);
            volley.setUrl(clonApi.getUrl());
            // Anonymous requests are still sent: the token header is added only when a user exists
            // and has a non-empty token.
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            BaseVolley.ResponseCallBack responseCallBack = new BaseVolley.ResponseCallBack<WebModel>() {
                @Override
                public void onSuccess(Request request, WebModel webModel) {
                    closeProgressDialog();
                    // A response without an activity only closes the progress dialog, which leaves
                    // the toolbar and content hidden.
                    if (webModel.getActivity() != null) {
                        activityData = webModel.getActivity();
                        showActivity(activityData);
                    }
                }

                @Override
                public void onFailed(VolleyError volleyError) {
                    volleyError.printStackTrace();
                    closeProgressDialog();
                    // The error area is shown first. If the error body then parses as an
                    // ErrorModel, its message is shown as a toast and the screen closes; a missing
                    // or unparsable body leaves the error area on screen.
                    showError();
                    if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                        String jsonError = null;
                        try {
                            jsonError = new String(volleyError.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(jsonError, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getContext(), errorModel.getError());
                                finish();
                            }
                        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog();
                }
            };
            volley.setResponseCallBack(responseCallBack);
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // Only the comment-refresh type is handled here: its state carries the new review count,
        // which replaces the stored count before a re-render.
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.ACTIVITY_COMMENT_REFRESH) {
                activityData.setActivityreview(refreshEvent.getState());
                showActivity(activityData);
            }
        }
    }

    /**
     * Sends one request that the server treats as a toggle; the response message decides the new
     * local like state.
     */
    private void toggleLike() {
        try {
            BaseApi clonApi = AppConfig.getActivityAgreeApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            clonApi.addSubUrl(activityId);
            volley.setUrl(clonApi.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(SuccessModel.class);
            BaseVolley.ResponseCallBack responseCallBack = new BaseVolley.ResponseCallBack<SuccessModel>() {
                @Override
                public void onSuccess(Request request, SuccessModel successModel) {
                    closeProgressDialog();
                    // A success message equal to the cancel text means the like was removed, so
                    // isagree becomes 0; any other success message counts as liked (1).
                    if (TextUtils.equals(successModel.getSuccess(), "取消成功")) {
                        activityData.setIsagree(0);
                    } else {
                        activityData.setIsagree(1);
                    }
                    showActivity(activityData);
                    ToastUtil.showShort(getContext(), successModel.getSuccess());
                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setRefreshId(activityData.getId());
                    refreshEvent.setState(activityData.getIsagree());
                    refreshEvent.setRefreshType(RefreshEvent.RefreshType.ACTIVITY_LIKE_REFRESH);
                    // Posted as sticky so that a screen registering later still receives the new
                    // like state for this activity id.
                    EventBus.getDefault().postSticky(refreshEvent);
                }

                @Override
                public void onFailed(VolleyError volleyError) {
                    volleyError.printStackTrace();
                    closeProgressDialog();
                    if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                        String jsonError = null;
                        try {
                            jsonError = new String(volleyError.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(jsonError, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getContext(), errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog();
                }
            };
            volley.setResponseCallBack(responseCallBack);
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs the user up; on success the count and join flag are updated locally rather than by
     * fetching the record again.
     */
    private void joinActivity() {
        try {
            BaseApi clonApi = AppConfig.getActivityJoinApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            clonApi.addSubUrl(activityId);
            volley.setUrl(clonApi.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(SuccessModel.class);
            BaseVolley.ResponseCallBack responseCallBack = new BaseVolley.ResponseCallBack<SuccessModel>() {
                @Override
                public void onSuccess(Request request, SuccessModel successModel) {
                    closeProgressDialog();
                    // The join count is raised by one locally. For example, 14 sign-ups become 15,
                    // and memberNum's percentage is recomputed by showActivity.
                    activityData.setActivityjoin(activityData.getActivityjoin() + 1);
                    activityData.setIsjoin(1);
                    showActivity(activityData);
                    ToastUtil.showShort(getContext(), successModel.getSuccess());
                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setRefreshType(RefreshEvent.RefreshType.ACTIVITY_JOIN_REFRESH);
                    refreshEvent.setState(1);
                    refreshEvent.setRefreshId(activityData.getId());
                    EventBus.getDefault().postSticky(refreshEvent);
                    // 刷新我的活动 (不用粘性事件, 以免顶替上面的粘性事件)
                    RefreshEvent myListEvent = new RefreshEvent();
                    myListEvent.setRefreshType(RefreshEvent.RefreshType.COMMUNITY_MY_LIST_REFRESH);
                    EventBus.getDefault().post(myListEvent);
                }

                @Override
                public void onFailed(VolleyError volleyError) {
                    volleyError.printStackTrace();
                    closeProgressDialog();
                    if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                        String jsonError = null;
                        try {
                            jsonError = new String(volleyError.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(jsonError, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getContext(), errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog();
                }
            };
            volley.setResponseCallBack(responseCallBack);
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reveals the toolbar, content frame and error area together; it does not hide anything that
     * an earlier showActivity drew.
     */
    final void showError() {
        toolbar.setVisibility(View.VISIBLE);
        mainFrame.setVisibility(View.VISIBLE);
        errorArea.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("deprecation")
    final void showActivity(Activity activity) {
        toolbar.setVisibility(View.VISIBLE);
        mainFrame.setVisibility(View.VISIBLE);
        String activeName = activity.getName();
        // Type 2 gets the "自发" badge in the accent color with no header image; every other type
        // gets the "官方" badge in green and shows the header image.
        if (activity.getType() == 2) {
            Spanny spanny = new Spanny(activeName);
            spanny.append(
                    "自发",
                    new ButtonTextSpan(
                            getContext(),
                            getContext().getResources().getDimension(R.dimen.textSizeSmall),
                            getContext().getResources().getColor(R.color.colorAccent),
                            Color.WHITE,
                            0
                    )
            );
            title.setText(spanny);
            image.setVisibility(View.GONE);
        } else {
            Spanny spanny = new Spanny(activeName);
            spanny.append(
                    "官方",
                    new ButtonTextSpan(
                            getContext(),
                            getContext().getResources().getDimension(R.dimen.textSizeSmall),
                            getContext().getResources().getColor(R.color.green),
                            Color.WHITE,
                            0
                    )
            );
            title.setText(spanny);
            image.setVisibility(View.VISIBLE);
            // The header image is loaded only when the picture path is non-empty, and its path is
            // appended to the image base address from AppConfig.
            if (!TextUtils.isEmpty(activity.getPic())) {
                ImageLoader.getInstance().displayImage(
                        AppConfig.getImageInfo() + activity.getPic(),
                        image,
                        MyApplication.getImgOptions(getContext(), true),
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                // Scales the image to the full terminal width while keeping its
                                // aspect ratio. For example, an 800×600 bitmap on a 1080-wide
                                // screen gives oriWidth = 800/1080 ≈ 0.7407, so height =
                                // (int)(600/0.7407) = 810.
                                final int terminalWidth = MyApplication.getInstance().terminalWidth;
                                double oriWidth = loadedImage.getWidth() / (terminalWidth * 1.0);
                                final int height = (int) (loadedImage.getHeight() / oriWidth);
                                final ImageView imageView = (ImageView) view;
                                imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        // The listener removes itself first so the new size is
                                        // applied once. Returning true lets the current frame
                                        // draw, and LinearLayout.LayoutParams assumes the image
                                        // sits inside a LinearLayout.
                                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(terminalWidth, height);
                                        imageView.setLayoutParams(params);

                                        return true;
                                    }
                                });

                            }
                        }
                );
            }
        }
        // Zero means unchecked, and any other value of the flag checks the box.
        if (activity.getLingkongjian() == 0) {
            linCheck.setChecked(false);
        } else {
            linCheck.setChecked(true);
        }
        location.setText(activity.getPlace());
        description.setText(activity.getInfo());
        // The image list is replaced only when the new record has pictures; a null or empty array
        // keeps whatever list was shown before.
        if (activity.getActivitypics() != null && activity.getActivitypics().length > 0) {
            imageUrls.clear();
            imageUrls.addAll(Arrays.asList(activity.getActivitypics()));
            imageAdapter.notifyDataSetChanged();
            // Runs after notifyDataSetChanged so that the measurement sees the new rows.
            ListViewTools.setListViewHeightBasedOnChildren(imageList);
        }
        commentCount.setText(activity.getActivityreview() + "条");

        // The server values are multiplied into milliseconds, and the 1000L makes this long
        // arithmetic. For example, 1500000000 × 1000 would overflow an int but fits in a long.
        endTime.setText(dateTimeFormat.format(new Date(activity.getSignupdate() * 1000L)));
        time.setText(dateFormat.format(new Date(activity.getStartdate() * 1000L)) + " 至 " + dateFormat.format(new Date(activity.getEnddate() * 1000L)));
        if (activity.getActivitytypes() != null) {
            tag.setText(activity.getActivitytypes().getName());
        }
        // Shows the sign-up count with its share of the capacity in percent. For example, 15
        // joined out of a count of 60 gives 15/60.0×100 = 25.0 before moneyFormat. Because the
        // division is on doubles, a count of 0 yields Infinity, or NaN when nobody has joined,
        // instead of throwing.
        memberNum.setText(
                "已报名" + activity.getActivityjoin() + "人("
                        + Utils.moneyFormat(activity.getActivityjoin() / (activity.getCount() * 1.0) * 100)
                        + "%)"
        );
        if (activity.getIsagree() == 0) {
            likeArea.setSelected(false);
            likeText.setText("我要点赞");
        } else {
            likeArea.setSelected(true);
            likeText.setText("已点赞");
        }
        // Zero allows sign-up, 1 shows it as already joined, and any other value is shown as
        // self-published with the button disabled.
        switch (activity.getIsjoin()) {
            case 0:
                operateBt.setEnabled(true);
                operateBt.setText("我要报名");
                break;
            case 1:
                operateBt.setEnabled(false);
                operateBt.setText("已报名");
                break;
            default:
                operateBt.setEnabled(false);
                operateBt.setText("自发布");
                break;
        }
    }

    /**
     * Checks only that a current user exists, not that it has a token. When nobody is logged in it
     * shows a toast, opens LoginActivity and returns false, so the caller skips its action.
     */
    private boolean checkLogin() {
        if (currentUser == null) {
            ToastUtil.showShort(getContext(), "请登录后操作!");
            directTo(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public void onMyClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.operate_bt:
                if (checkLogin()) {
                    joinActivity();
                }
                break;
            case R.id.like_area:
                if (checkLogin()) {
                    toggleLike();
                }
                break;
            case R.id.comment_area:
            case R.id.count_area:
                // Both the comment area and the count area open the comment screen, but only after
                // the detail has loaded, because the id is taken from activityData rather than
                // from activityId.
                if (checkLogin() && activityData != null) {
                    bundle.putString("activityId", String.valueOf(activityData.getId()));
                    directTo(CommentCommunityActivity.class, bundle);
                }
                break;
            case R.id.jieshao:
                // The URL of single page "1" from the single-page API is passed under the key
                // "date", which is the key WebDateActivity receives here. No login is required for
                // this case.
                bundle.putString("title", "邻空间介绍");
                try {
                    BaseApi clonApi = AppConfig.getSinglePageApi().clone();
                    clonApi.addSubUrl("1");
                    bundle.putString("date", clonApi.getUrl());
                    directTo(WebDateActivity.class, bundle);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the header bitmap reference when the screen is destroyed; the null check covers a
        // view that was never bound.
        if (image != null) {
            image.setImageBitmap(null);
        }
    }
}
