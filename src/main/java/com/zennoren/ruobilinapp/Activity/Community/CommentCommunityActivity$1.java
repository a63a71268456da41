package com.zennoren.ruobilinapp.Activity.Community;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Event.RefreshEvent.RefreshType;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

/**
 * Callback for a single comment post; it keeps the activity and the id the comment was posted to.
 */
class CommentCommunityActivity$1 implements BaseVolley.ResponseCallBack {
    final CommentCommunityActivity activity;
    final String activityId;

    @Override
    public void onLoading() {
    }

    @Override
    public void onSuccess(Request request, Object response) {
        // The cast relies on WebModel being the response class set in postComment.
        onSuccess(request, (WebModel) response);
    }

    public void onSuccess(Request request, WebModel webModel) {
        activity.commentInput.setText("");
        activity.commentsFragment.addComment(webModel.getActivityreview());
        RefreshEvent event = new RefreshEvent();
        event.setRefreshType(RefreshEvent.RefreshType.ACTIVITY_COMMENT_REFRESH);
        // activityId must be a decimal long here, or parseLong throws NumberFormatException.
        event.setRefreshId(Long.parseLong(activityId));
        // The state carries the comment count after the new comment was added.
        event.setState(activity.commentsFragment.getCommentSize());
        // Posted as sticky, so a subscriber that registers later still receives the latest count.
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void onFailed(VolleyError volleyError) {
        volleyError.printStackTrace();
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            String responeseString = null;
            try {
                // The error body is decoded as UTF-8 and parsed as an ErrorModel, whose message is
                // shown.
                responeseString = new String(volleyError.networkResponse.data, "utf-8");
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
            // With no response body, the generic retry message is shown.
            ToastUtil.showShort(activity.getContext(), "评论失败，请重试!");
        }
    }

    CommentCommunityActivity$1(CommentCommunityActivity activity, String activityId) {
        this.activity = activity;
        this.activityId = activityId;
    }
}
