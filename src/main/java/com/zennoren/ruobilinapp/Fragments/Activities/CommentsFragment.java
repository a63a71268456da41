/*
 * Shows a paged list of comments for one activity, loaded from a web API. getInstance stores the
 * activity id in the fragment arguments, and onAttach reads it back along with the locally stored
 * current user. loadOnWeb builds each page request from the id, offset and limit, and its callback
 * appends the returned reviews to commentList. That same list backs the adapter through
 * getListData. addComment puts a new comment at the top and needs getAdapter to have run first,
 * since that is where adapter2 is set.
 */
package com.zennoren.ruobilinapp.Fragments.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Adapter.Comment.CommunityCommentAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.Activity.ActivityComment;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.fragment.ListBaseFragment;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class CommentsFragment extends ListBaseFragment {


    /**
     * Overwritten on every getInstance call, so it refers only to the most recently created
     * fragment.
     */
    private static CommentsFragment instance;
    private String activityId;
    private User currentUser;
    /**
     * getListData returns this same list object, so appends here reach the adapter once it is
     * notified.
     */
    LinkedList<ActivityComment> commentList = new LinkedList<ActivityComment>();
    /**
     * Assigned only in getAdapter and null until then.
     */
    private CommunityCommentAdapter adapter2;

    /**
     * The id travels in the arguments bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static CommentsFragment getInstance(String activityId) {
        instance = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 初始化本地当前用户
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // May be null when no stored user is marked current; requests then go out without a token.
        currentUser = UserDaoService.getInstance(activity).query(UserDao.Properties.IsCurrent.eq(true));
        // Stays null without arguments, which makes loadOnWeb show an error toast instead of
        // requesting.
        activityId = getArguments() != null ? getArguments().getString("activityId") : null;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The page size of 20 is set before the superclass call runs.
        setLimit(20);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 友盟
     */
    @Override
    protected String getUmengTag() {
        return "活动评论";
    }


    @Override
    public void onItemClick(View view, int position) {


    }

    @Override
    public int getProgressLoading() {

        return 0;
    }

    @Override
    public int getRefreshFragmentId() {
        return 0;
    }

    @Override
    public void onWebLoading(List data, Object error) {

    }

    @Override
    public void loadOnWeb(int offset, int limt) {
        if (activityId != null) {
            try {
                // The AppConfig templates are cloned so that addSubUrl does not mutate the shared
                // originals. For example, id "a1", offset 20 and limit 20 append the segments a1,
                // 20 and 20 in that order.
                BaseApi baseApi = AppConfig.getActivityReviewsFenyeApi().clone();
                BaseVolley baseVolley = AppConfig.getGetVolley().clone();
                baseApi.addSubUrl(activityId);
                baseApi.addSubUrl(String.valueOf(offset));
                baseApi.addSubUrl(String.valueOf(limt));
                baseVolley.setUrl(baseApi.getUrl());
                // A token is attached only when the user has a non-empty one.
                if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                    BaseVolley.Token token = AppConfig.getToken().clone();
                    token.setValue(TokenUtils.getToken(currentUser));
                    baseVolley.setToken(token);
                }

                baseVolley.setResponseCls(WebModel.class);
                baseVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                    @Override
                    public void onLoading() {
                    }

                    @Override
                    public void onSuccess(Request request, Object error) {
                        // The second argument carries the response object parsed as WebModel, per
                        // setResponseCls.
                        handleResponse(request, (WebModel) error);
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        error.printStackTrace();
                        // Ends the loading state first, so it finishes even if the error body
                        // below cannot be read.
                        updateComplete();
                        // The server's error body is decoded as UTF-8 JSON into ErrorModel and its
                        // message is toasted. Encoding or parse failures are only logged.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            //返回数据就前端进行处理
                            try {
                                String errorStr = new String(error.networkResponse.data, "utf-8");
                                ErrorModel erroModel = new Gson().fromJson(errorStr, ErrorModel.class);
                                if (erroModel != null) {
                                    ToastUtil.showShort(getActivity(), erroModel.getError());
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                baseVolley.doVolley();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else {
            if (getActivity() != null) {
                ToastUtil.showShort(getActivity(), "活动信息错误!");
            }
            updateComplete();
        }
    }

    private void handleResponse(Request request, WebModel webModel) {
        // A missing or empty array appends nothing but still completes the load.
        if (webModel.getActivityreviews() != null && webModel.getActivityreviews().length > 0) {
            ActivityComment[] activitys = webModel.getActivityreviews();
            // Appends at the end, so pages accumulate in the order they were fetched.
            commentList.addAll(Arrays.asList(activitys));
            updateComplete();
        } else {
            updateComplete();
        }
    }


    @Override
    public MyAbsAdapter getAdapter() {
        adapter2 = new CommunityCommentAdapter(getActivity(), getListData());
        return adapter2;
    }

    @Override
    public List getListData() {
        return commentList;
    }


    public void addComment(ActivityComment comment) {
        // addFirst shows the newest comment at the top. adapter2 must already exist here.
        commentList.addFirst(comment);
        adapter2.notifyDataSetChanged();
        // The 200 ms delay lets the list lay out after the notify before it jumps to position 0.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        getListView().setSelection(0);
                    }
                }, 200);
    }

    public int getCommentSize() {
        // Counts the loaded pages plus any comments added through addComment.
        return commentList.size();
    }
}
