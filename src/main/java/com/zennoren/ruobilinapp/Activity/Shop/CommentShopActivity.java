/*
 * Shows the comments of one shop and lets the user post a new one. The shop id comes from the
 * "shopId" intent extra, and the list itself lives in a CommentsFragment kept under the tag
 * "communityComments". Tapping send posts the typed text to the shop review API, adding a token
 * when a current user is stored. On success the input is cleared, the returned review is appended
 * to the fragment and a sticky RefreshEvent reports the new count. On failure the server's error
 * message is shown when it can be parsed, and a generic toast otherwise.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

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
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Fragments.Shop.CommentsFragment;
import com.zennoren.ruobilinapp.Model.Activity.CommentPost;
import com.zennoren.ruobilinapp.Model.ErrorModel;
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
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

public class CommentShopActivity extends MySubActivity {

    /**
     * Loaded once in onCreate and null when no stored user is flagged current; in that case
     * requests go out without a token.
     */
    private User currentUser;

    @InjectView(R.id.bottomArea)
    RelativeLayout bottomArea;

    @InjectView(R.id.centerArea)
    LinearLayout centerArea;

    @InjectView(R.id.leftArea)
    LinearLayout leftArea;

    @InjectView(R.id.rightArea)
    LinearLayout rightArea;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @InjectView(R.id.topLeftBt)
    Button topLeftBt;

    @InjectView(R.id.topRightBt)
    Button topRightBt;

    @InjectView(R.id.send)
    CustomButton send;

    @InjectView(R.id.sendArea)
    RippleView sendArea;

    @InjectView(R.id.commentInput)
    CustomEdittext commentInput;
    /**
     * Read from the intent in onCreate and reused for both the post body and the refresh event id.
     */
    private String shopId;

    @Override
    protected String getUmengTag() {
        return null;
    }

    CommentsFragment commentsFragment;

    @Override
    public String setTitle() {
        return "若比邻";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_community_comment;
    }

    @InjectView(R.id.fmContainer)
    FrameLayout fmContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);

        // Queries the user DAO for the row whose IsCurrent flag is true.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));

        shopId = getIntent().getStringExtra("shopId");
        if (TextUtils.isEmpty(shopId)) {
            // finish() does not return from onCreate, so execution still reaches addClickListener
            // below.
            finish();
        } else {
            //显示评论
            commentsFragment = (CommentsFragment) getSupportFragmentManager().findFragmentByTag("communityComments");
            if (commentsFragment == null) {
                commentsFragment = CommentsFragment.getInstance(shopId);
            }
            // A restored fragment is already added, so it is only added here when it was freshly
            // created.
            if (!commentsFragment.isAdded()) {
                FragmentTools.addFragment(getSupportFragmentManager(), R.id.fmContainer, commentsFragment, "communityComments");
            }
        }
        addClickListener(send);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                String comment = commentInput.getText().toString();

                // TextUtils.isEmpty only checks for null or length 0, so input such as "  " still
                // passes and is submitted.
                if (!TextUtils.isEmpty(comment)) {
                    submitComment(shopId, comment);
                } else {
                    ToastUtil.showShort(getContext(), "请输入内容!");
                }
                break;
        }
    }

    //提交评论
    private void submitComment(final String shopId, String comment) {
        // The API and volley templates from AppConfig are cloned so that the URL, body, token and
        // callback set below apply only to this request. If cloning throws, the exception is only
        // printed and no request is sent.
        try {

            BaseApi api = AppConfig.getShopPublicReviewApi().clone();
            BaseVolley vol = AppConfig.getPostVolley().clone();

            vol.setUrl(api.getUrl());

            CommentPost post = new CommentPost();
            post.setId(shopId);

            post.setContent(comment);
            vol.setRequest(post);

            // Without a current user no token is attached, and the request is still sent.
            if (currentUser != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();

                token.setValue(TokenUtils.getToken(currentUser));
                vol.setToken(token);
            }


            vol.setResponseCls(WebModel.class);
            vol.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onLoading() {
                }

                @Override
                public void onSuccess(Request request, Object result) {
                    WebModel webModel = (WebModel) result;
                    handleResponse(request, webModel);
                }

                public void handleResponse(Request request, WebModel model) {
                    // Clears the input only after the server accepts the comment, so the text
                    // stays in place for a retry when posting fails.
                    commentInput.setText("");
                    // 手动加入评论
                    commentsFragment.addComment(model.getShopreview());

                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setRefreshType(RefreshEvent.RefreshType.SHOP_COMMENT_REFRESH);
                    // Long.parseLong needs a numeric shop id, for example "42" gives 42. A
                    // non-numeric id throws NumberFormatException at this point, after the comment
                    // has already been added to the list.
                    refreshEvent.setRefreshId(Long.parseLong(shopId));
                    // The state field carries the fragment's comment count, read after the new
                    // review was added.
                    refreshEvent.setState(commentsFragment.getCommentSize());
                    // postSticky keeps this event available to subscribers that register later,
                    // not only to those listening now.
                    EventBus.getDefault().postSticky(refreshEvent);


                }

                @Override
                public void onFailed(VolleyError err) {
                    err.printStackTrace();
                    // networkResponse is null when no HTTP response arrived, so only server
                    // replies that include a body are parsed for a message.
                    if (err.networkResponse != null && err.networkResponse.data != null) {
                        try {
                            String errStr = new String(err.networkResponse.data, "utf-8");
                            Gson g = new Gson();
                            // Gson returns null for an empty body, and that case falls through to
                            // the generic toast below.
                            ErrorModel errorModel = g.fromJson(errStr, ErrorModel.class);

                            if (errorModel != null && errorModel.getError() != null) {
                                ToastUtil.showShort(getContext(), errorModel.getError());
                            } else {
                                ToastUtil.showShort(getContext(), "评论失败，请重试!");
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            ToastUtil.showShort(getContext(), "评论失败，请重试!");
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            ToastUtil.showShort(getContext(), "评论失败，请重试!");
                        }
                    } else {
                        ToastUtil.showShort(getContext(), "评论失败，请重试!");
                    }

                }
            });

            vol.doVolley(false);

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }


}
