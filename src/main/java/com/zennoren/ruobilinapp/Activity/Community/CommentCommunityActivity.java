/*
 * Shows the comments of one community activity and posts new ones. onCreate reads the activityId
 * extra, closes the screen when it is missing or empty, and places a CommentsFragment for that id
 * in the container. Tapping send posts the typed text, with the current user's token when there is
 * one. On success the callback clears the input, appends the returned comment to the fragment and
 * posts a sticky RefreshEvent carrying the new comment count. On failure it shows the server's
 * error text or a generic message.
 */
package com.zennoren.ruobilinapp.Activity.Community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andexert.library.RippleView;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Fragments.Activities.CommentsFragment;
import com.zennoren.ruobilinapp.Model.Activity.CommentPost;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley.Token;
import com.umeng.analytics.MobclickAgent;
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Event.RefreshEvent.RefreshType;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import de.greenrobot.event.EventBus;
import java.io.UnsupportedEncodingException;

public class CommentCommunityActivity extends MySubActivity {

    /**
     * The view fields are assigned directly by the ViewInjector, so they stay package-private.
     */
    @InjectView(R.id.fm_container)
    FrameLayout fmContainer;
    @InjectView(R.id.send)
    CustomButton send;
    @InjectView(R.id.comment_input)
    CustomEdittext commentInput;
    @InjectView(R.id.bottomArea)
    RelativeLayout bottomArea;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.sendArea)
    RippleView sendArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    /**
     * Found or created in onCreate; the post callback reads it after a successful post.
     */
    CommentsFragment commentsFragment;
    /**
     * Set only from the launching intent; postComment and the callback both use it.
     */
    private String activityId;
    /**
     * Null when no stored user is marked current; posts are then sent without a token.
     */
    private User currentUser;
    @Override
    public String setTitle() {
        return "若比邻";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_comment_community;
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);
        // The current user is the stored user whose IsCurrent flag is true.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));

        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        if (!TextUtils.isEmpty(activityId)) {
            // Looking up the tag first lets a recreated activity reuse the fragment restored by
            // the fragment manager instead of adding a second one.
            commentsFragment = (CommentsFragment) getSupportFragmentManager().findFragmentByTag("communityComments");
            if (commentsFragment == null) {
                commentsFragment = CommentsFragment.getInstance(activityId);
            }
            if (!commentsFragment.isAdded()){
                FragmentTools.addFragment(getSupportFragmentManager(), R.id.fm_container, commentsFragment, "communityComments");
            }
        } else {
            // An empty or missing id ends the screen, but execution still continues to the click
            // registration below.
            this.finish();
        }

        addClickListener(send);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.send:{
                String content = commentInput.getText().toString();
                // Only zero-length text is rejected; a string of spaces such as "  " is not empty
                // and is posted.
                if (!TextUtils.isEmpty(content)) {
                    postComment(activityId, content);
                } else {
                    ToastUtil.showShort(getContext(), "请输入内容!");
                }
                break;
            }
            default:
                break;
        }
    }

    private void postComment(final String activityId, String content){
        try {
            // The settings below are applied to clones of the AppConfig objects, and the request
            // URL comes from the review endpoint's clone.
            BaseApi baseApi = AppConfig.getActivityPublicReview().clone();
            BaseVolley baseVolley = AppConfig.getPostVolley().clone();
            baseVolley.setUrl(baseApi.getUrl());

            CommentPost commentPost = new CommentPost();
            commentPost.setId(activityId);
            commentPost.setContent(content);
            baseVolley.setRequest(commentPost);

            if (currentUser != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                baseVolley.setToken(token);
            }
            baseVolley.setResponseCls(WebModel.class);
            // The callback keeps this activity and the id so that its results can update the
            // screen.
            baseVolley.setResponseCallBack(new CommentPostCallback(this, activityId));
            baseVolley.doVolley(false);

        } catch (CloneNotSupportedException e) {
            // If cloning fails, the stack trace is printed and no request is sent, with no message
            // shown to the user.
            e.printStackTrace();
        }
    }

    static class CommentPostCallback implements BaseVolley.ResponseCallBack {
        final CommentCommunityActivity activity;
        final String activityId;

        @Override
        public void onLoading() {
        }

        @Override
        public void onSuccess(Request request, Object response) {
            // postComment sets WebModel as the response class, so this cast matches what the
            // request was told to parse.
            onSuccess(request, (WebModel) response);
        }

        public void onSuccess(Request request, WebModel webModel) {
            activity.commentInput.setText("");
            // The returned review is added before the fragment's size is read, so the event state
            // already counts the new comment.
            activity.commentsFragment.addComment(webModel.getActivityreview());
            RefreshEvent event = new RefreshEvent();
            event.setRefreshType(RefreshEvent.RefreshType.ACTIVITY_COMMENT_REFRESH);
            // activityId must be a decimal long here: "42" gives 42, while a non-numeric id makes
            // Long.parseLong throw.
            event.setRefreshId(Long.parseLong(activityId));
            event.setState(activity.commentsFragment.getCommentSize());
            // Sticky posting keeps this event in the bus, so subscribers that register later still
            // receive the latest refresh.
            EventBus.getDefault().postSticky(event);
        }

        @Override
        public void onFailed(VolleyError volleyError) {
            volleyError.printStackTrace();
            // Without a response body there is nothing to parse, so the generic message is shown.
            if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                String responeseString = null;
                try {
                    responeseString = new String(volleyError.networkResponse.data, "utf-8");
                    // The body is read as UTF-8 JSON; an empty body makes Gson return null, which
                    // falls through to the generic message.
                    ErrorModel errorModel = (new Gson()).fromJson(responeseString, ErrorModel.class);
                    if (errorModel != null) {
                        ToastUtil.showShort(activity.getContext(), errorModel.getError());
                    } else {
                        ToastUtil.showShort(activity.getContext(), "评论失败，请重试!");
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(activity.getContext(), "评论失败，请重试!");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(activity.getContext(), "评论失败，请重试!");
                }
            } else {
                ToastUtil.showShort(activity.getContext(), "评论失败，请重试!");
            }
        }

        CommentPostCallback(CommentCommunityActivity activity, String activityId) {
            this.activity = activity;
            this.activityId = activityId;
        }
    }
}
