/*
 * Shows one shop's comments as a paged list. getInstance stores the shop id in the fragment
 * arguments, and onAttach reads it back along with the current user from the local user store.
 * loadOnWeb builds the request URL from the shop id, limit and skip, and attaches a token when the
 * user has one. Returned reviews are appended to the comments list, and updateComplete runs on
 * success, on an empty result and on a failed response. The same list backs the adapter, so
 * addComment can insert at the front and refresh the view.
 */
package com.zennoren.ruobilinapp.Fragments.Shop;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Adapter.Comment.ShopCommentAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Shop.ShopComment;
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
     * Overwritten on each getInstance call, so it only ever refers to the most recently created
     * fragment.
     */
    private static CommentsFragment instance;
    private User currentUser;
    private String shopId;
    /**
     * Shared by the loader, the adapter and addComment; pages are appended in the order their
     * responses arrive.
     */
    LinkedList<ShopComment> comments = new LinkedList<>();
    private ShopCommentAdapter adapter11;

    /**
     * Arguments are used so the shop id can be read back in onAttach.
     */
    public static CommentsFragment getInstance(String shopId) {
        instance = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null when no stored user is marked current; requests are then sent without a token.
        currentUser = UserDaoService.getInstance(activity).query(UserDao.Properties.IsCurrent.eq(true));
        // Null without arguments, which makes loadOnWeb show an error toast instead of sending a
        // request.
        shopId = getArguments() != null ? getArguments().getString("shopId") : null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before super runs so the limit of 20 is already in place during the base class
        // setup.
        setLimit(20);
        super.onActivityCreated(savedInstanceState);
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
    public void onWebLoading(List webList, Object tag) {

    }

    @Override
    public void loadOnWeb(int limit, int skip) {
        if (shopId != null) {
            try {
                BaseApi api = AppConfig.getShopReviewsFenyeApi().clone();
                BaseVolley volley = AppConfig.getGetVolley().clone();
                // Path segments are appended in the order shop id, limit, skip; for example, limit
                // 20 and skip 40 add the shop id, then "20", then "40".
                api.addSubUrl(shopId);
                api.addSubUrl(String.valueOf(limit));
                api.addSubUrl(String.valueOf(skip));
                volley.setUrl(api.getUrl());
                // A token is attached only when there is a current user and that user's token is
                // non-empty.
                if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                    BaseVolley.Token token = AppConfig.getToken().clone();
                    token.setValue(TokenUtils.getToken(currentUser));
                    volley.setToken(token);
                }
                volley.setResponseCls(WebModel.class);
                volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {

                    @Override
                    public void onSuccess(Request request, Object response) {
                        handleModel(request, (WebModel) response);
                    }

                    public void handleModel(Request request, WebModel model) {
                        // A null or empty review array adds nothing, but the load is still marked
                        // complete.
                        if (model.getShopreviews() != null && model.getShopreviews().length > 0) {
                            ShopComment[] shopComments = model.getShopreviews();
                            comments.addAll(Arrays.asList(shopComments));
                            updateComplete();
                        } else {
                            updateComplete();
                        }
                    }

                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onFailed(VolleyError e) {
                        e.printStackTrace();
                        updateComplete();
                        // The error body is decoded as UTF-8 and parsed as an ErrorModel, and its
                        // message is shown in a toast. Decoding or parsing failures are only
                        // printed.
                        if (e.networkResponse != null && e.networkResponse.data != null) {
                            String errorStr = null;
                            try {
                                errorStr = new String(e.networkResponse.data, "utf-8");
                                ErrorModel errorModel = new Gson().fromJson(errorStr, ErrorModel.class);
                                if (errorModel != null)
                                    ToastUtil.showShort(getActivity(), errorModel.getError());
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            } catch (JsonParseException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
                volley.doVolley();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else {
            // The toast is skipped when the fragment is no longer attached, but the load is still
            // completed.
            if (getActivity() != null)
                ToastUtil.showShort(getActivity(), "活动信息错误!");
            updateComplete();
        }
    }

    @Override
    public MyAbsAdapter getAdapter() {
        // Built once over the comments list, so addComment notifies the adapter the list shows.
        if (adapter11 == null) {
            adapter11 = new ShopCommentAdapter(getActivity(), getListData());
        }
        return adapter11;
    }

    @Override
    public List getListData() {
        return comments;
    }

    /**
     * The comment goes to index 0 and the adapter is notified at once. After 200 ms, the list is
     * moved to its last position (count minus one). new Handler() binds to the calling thread's
     * Looper, so call this from a thread that has one, such as the main thread.
     */
    public void addComment(ShopComment comment) {
        getListData().add(0, comment);
        getAdapter().notifyDataSetChanged();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getListView().setSelection(getAdapter().getCount() - 1);
            }
        }, 200);
    }

    @Override
    protected String getUmengTag() {
        return "商户评论";
    }

    /**
     * Counts loaded pages plus any comments added locally.
     */
    public int getCommentSize() {
        return comments.size();
    }
}
