/*
 * Binds a list of community activities to rows, shows each with a badge, a date range, like, join
 * and comment counts, and handles taps on the row, the like area and the comment area. viewDeal
 * reads an Activity from the shared data list and fills an ItemHolder. Its click listeners either
 * open an activity screen or go through checkLogin first. checkLogin reloads the current user into
 * currentUser, and toggleAgree reads that field to attach a token to the like request.
 * toggleAgree's callback changes the Activity in place and calls notifyDataSetChanged, so the row
 * is drawn again from the updated object.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.binaryfork.spanny.Spanny;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Activity.Community.CommentCommunityActivity;
import com.zennoren.ruobilinapp.Activity.Community.CommunityActivity;
import com.zennoren.ruobilinapp.Activity.Shop.LoginActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.Activity.Activity;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao.Properties;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.myAdapter.MyAdapater.ViewHolder;
import com.zennoren.tuolsframework.spans.ButtonTextSpan;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommunityAdapter extends MyAdapater {
    /**
     * Shared by all rows to turn the start and end timestamps into day-level text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set by the constructor and set again by every checkLogin call. It is null when the local
     * store has no user marked as current, and toggleAgree then sends its request without a token.
     */
    private User currentUser;

    /**
     * Looks up the user flagged IsCurrent once, so rows can be bound before any login check runs.
     */
    public CommunityAdapter(Context context, List<?> dataList) {
        super(context, dataList);

        UserDaoService userDaoService = UserDaoService.getInstance(context);
        currentUser = userDaoService.query(Properties.IsCurrent.eq(true));
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_community;
    }

    /**
     * Only ItemHolder instances are filled, and each data item is cast to Activity. Every field
     * that depends on the data is set on both branches, because a reused row would otherwise show
     * values left over from an earlier position.
     */
    @Override
    public void viewDeal(View itemView, ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {

            ItemHolder ih = (ItemHolder) holder;
            final Activity activity = (Activity) data.get(position);

            String title = activity.getName();
            // Titles longer than the review_length integer are cut to k-2 characters. For example,
            // with k = 20 a 25-character title becomes 18 characters, while a 20-character title
            // is left as it is.
            int k = getContext().getResources().getInteger(R.integer.review_length);
            if (title.length() > k) {
                title = title.substring(0, k - 2);
            }
            // A lingkongjian value of 0 leaves the box unchecked, and any other value checks it.
            if (activity.getLingkongjian() == 0) {
                ih.linCheck.setChecked(false);
            } else {
                ih.linCheck.setChecked(true);
            }

            if (activity.getType() == 2) {//自发活动
                // Appends a yellow button-style badge to the title and shows the text description
                // instead of the picture.
                Spanny name = new Spanny(title);
                name.append("自发", new ButtonTextSpan(getContext(), getContext().getResources().getDimension(R.dimen.selfFont), getContext().getResources().getColor(R.color.bg_theme_yellow), Color.WHITE, 0));
                ih.title.setText(name);

                ih.image.setVisibility(View.GONE);
                ih.description.setVisibility(View.VISIBLE);
                ih.description.setText(activity.getInfo());
            } else {
                // Every type other than 2 gets the main-colour badge and a picture instead of the
                // description.
                Spanny name = new Spanny(title);
                name.append("官方", new ButtonTextSpan(getContext(), getContext().getResources().getDimension(R.dimen.selfFont), getContext().getResources().getColor(R.color.main), Color.WHITE, 0));
                ih.title.setText(name);

                ih.image.setVisibility(View.VISIBLE);
                ih.description.setVisibility(View.GONE);
                // When there is no picture, any pending load on this recycled ImageView is
                // cancelled first. Otherwise an image requested for an earlier row could replace
                // the default drawable after it has been set.
                if (!TextUtils.isEmpty(activity.getPic())) {
                    ImageLoader.getInstance().displayImage(AppConfig.getImageList() + activity.getPic(), ih.image, MyApplication.getImgOptions(getContext()));
                } else {
                    ImageLoader.getInstance().cancelDisplayTask(ih.image);
                    ih.image.setImageResource(R.drawable.image_default);
                }
            }
            // The start and end values are treated as seconds and multiplied by 1000 as a long to
            // get the milliseconds that Date expects. The two formatted days are joined with the
            // "至" separator.
            ih.time.setText(dateFormat.format(new Date(activity.getStartdate() * 1000l)) + " 至 " + dateFormat.format(new Date(activity.getEnddate() * 1000l)));
            // The tag text is only written when the activity has an activitytypes object.
            if (!(activity.getActivitytypes() == null)) {
                ih.tag.setText(activity.getActivitytypes().getName());
            }

            // The selected state of the like area reflects isagree: 0 means not liked, and any
            // other value means liked.
            if (activity.getIsagree() == 0) {
                ih.likeArea.setSelected(false);
            } else {
                ih.likeArea.setSelected(true);
            }
            ih.likeCount.setText(String.valueOf(activity.getActivityagree()));
            // Shown as joined count over the count, for example "3/10".
            ih.joinCount.setText(activity.getActivityjoin() + "/" + activity.getCount());
            ih.commentCount.setText(String.valueOf(activity.getActivityreview()));

            // The listeners are attached again on every bind, so each one captures the Activity
            // for the current position and not one from an earlier use of this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", String.valueOf(activity.getId()));
                    MyApplication.getInstance().redirectTo(CommunityActivity.class, bundle);
                }
            });
            // Liking needs a logged-in user. checkLogin also refreshes currentUser, which
            // toggleAgree reads for the token.
            ih.likeArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkLogin()) {
                        toggleAgree(activity);
                    }
                }
            });

            // Opens the comment screen, passing the activity id as a string under "activityId",
            // but only after the login check passes.
            ih.commentArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("activityId", String.valueOf(activity.getId()));
                        MyApplication.getInstance().redirectTo(CommentCommunityActivity.class, bundle);
                    }
                }
            });

        }
    }

    /**
     * Reloads the current user on every call, so a login made after the adapter was built is seen.
     * With no current user it shows a toast, opens LoginActivity and returns false.
     */
    final boolean checkLogin() {
        UserDaoService userDaoService = UserDaoService.getInstance(getContext());
        currentUser = userDaoService.query(Properties.IsCurrent.eq(true));
        if (currentUser == null) {
            ToastUtil.showShort(getContext(), "请登录后操作!");
            MyApplication.getInstance().redirectTo(LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * 切换赞状态
     */
    final void toggleAgree(final Activity activity) {
        // Works on clones of the app-wide agree API and GET volley objects, and appends the
        // activity id to the cloned API as a sub-URL. The response is parsed as a SuccessModel. If
        // clone throws, the exception is printed and no request is sent.
        try {
            BaseApi api = AppConfig.getActivityAgreeApi().clone();

            BaseVolley volley = AppConfig.getGetVolley().clone();

            api.addSubUrl(String.valueOf(activity.getId()));

            volley.setUrl(api.getUrl());

            // A token is attached only when the cached user exists and has a non-empty token.
            // Otherwise the request goes out without one.
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(SuccessModel.class);

            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<SuccessModel>() {
                @Override
                public void onSuccess(Request request, SuccessModel response) {
                    handleSuccess(request, response);
                }

                // The server's message decides which way the toggle went. Exactly "取消成功" means the
                // like was removed, so isagree becomes 0 and the count drops by one. Any other
                // success message is taken as a new like, so the count goes up by one.
                // notifyDataSetChanged then redraws the row from the updated object.
                public void handleSuccess(Request request, SuccessModel response) {
                    ToastUtil.showShort(getContext(), response.getSuccess());
                    if (TextUtils.equals(response.getSuccess(), "取消成功")) {
                        activity.setIsagree(0);
                        activity.setActivityagree(activity.getActivityagree() - 1);
                    } else {
                        activity.setIsagree(1);
                        activity.setActivityagree(activity.getActivityagree() + 1);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String result = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(result, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getContext(), errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {

                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds the twelve views of one row. The view injector fills them by the ids named in the
     * annotations.
     */
    static class ItemHolder extends ViewHolder {
        @InjectView(R.id.linCheck)
        CustomCheckBox linCheck;
        @InjectView(R.id.title)
        CustomTextView title;
        @InjectView(R.id.tag)
        CustomTextView tag;
        @InjectView(R.id.time)
        CustomTextView time;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.description)
        TextView description;
        @InjectView(R.id.likeCount)
        CustomTextView likeCount;
        @InjectView(R.id.likeArea)
        LinearLayout likeArea;
        @InjectView(R.id.joinCount)
        CustomTextView joinCount;
        @InjectView(R.id.peopelArea)
        LinearLayout peopelArea;
        @InjectView(R.id.commentCount)
        CustomTextView commentCount;
        @InjectView(R.id.commentArea)
        LinearLayout commentArea;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Supplies the holder type that viewDeal checks for, so every row built here is filled.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ItemHolder(view);
    }
}
