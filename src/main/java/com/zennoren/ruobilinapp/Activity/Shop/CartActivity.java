/*
 * Shows the user's shopping cart as an expandable list of groups, each holding products, loaded
 * page by page from a server. In buy mode the checked products are totalled and sent on to the
 * order screen; in edit mode the checked products are deleted through a confirm dialog. Loading
 * runs from the list's refresh callbacks into loadCartPage, which appends groups to carts and
 * calls finishRefresh. finishRefresh goes through handler message 1 to update the adapter, the
 * total and the group expansion. The page counter, the carts list, editMode and resetPending are
 * shared by these steps and by the network callbacks.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.binaryfork.spanny.Spanny;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Adapter.CartAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.CartModel;
import com.zennoren.ruobilinapp.Model.CartsubModel;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyDialog.ContinueDialog;
import com.zennoren.tuolsframework.MyDialog.MyDialog;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CartActivity extends MySubActivity implements PullToRefreshBase.OnRefreshListener2 {
    @Override
    public String setTitle() {
        return "购物车";
    }

    @InjectView(R.id.topLeftBt)
    Button topLeftBt;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.topRightBt)
    Button topRightBt;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.checkAll)
    CustomCheckBox checkAll;
    @InjectView(R.id.operateBt)
    CustomButton operateBt;
    @InjectView(R.id.sumPrice)
    CustomTextView sumPrice;
    @InjectView(R.id.cartList)
    PullToRefreshExpandableListView cartList;

    /**
     * Current page. It is set to 1 by refreshData and pull-down, raised by pull-up, and rolled
     * back when a later page fails to load.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Both levels carry their own checked flag: a group's flag decides whether it counts for
     * buying or deleting, and a product's flag decides whether it counts in the total.
     */
    List<CartModel> carts = new ArrayList<>();
    CartAdapter adapter;

    /**
     * False is buy mode, where the total is shown and the operate button buys; true is edit mode,
     * where the operate button deletes.
     */
    boolean editMode = false;
    private Double totalPrice = 0.0;

    private ImageButton editButton;
    private CustomButton doneButton;

    /**
     * Lets onCreate start a load once; it is cleared right after that first refreshData call.
     */
    private boolean needRefresh = true;

    private User currentUser;

    private ContinueDialog deleteDialog;

    @Override
    public int getMyLayoutResource() {
        return R.layout.cart_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CartAdapter(this, carts, this);
        // Check changes and count changes only recompute the total outside edit mode, since the
        // total is hidden while editing.
        adapter.setiCartCheckListener(new CartAdapter.ICartCheckListener() {
            @Override
            public void onCheckShop(View v, boolean isChecked, int position) {
                if (!editMode) {
                    calculatePrice();
                }
            }

            @Override
            public void onCheckProduct(View v, boolean isChecked, int position) {
                if (!editMode) {
                    calculatePrice();
                }
            }

            @Override
            public void onUpdateCount() {
                if (!editMode)
                    calculatePrice();
            }
        });
        // Current user from the local database. It may be null, and then both requests go out
        // without a token.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        cartList.getRefreshableView().setAdapter(adapter);
        // Passing null hides the default expand and collapse indicators of the ExpandableListView.
        cartList.getRefreshableView().setGroupIndicator(null);
        cartList.getRefreshableView().setChildIndicator(null);

        // The done and edit buttons are built in code and swapped into the toolbar's right side by
        // updateEditMode; done leaves edit mode and edit enters it.
        doneButton = new CustomButton(CartActivity.this);
        doneButton.setText("完成");
        setViewBackground(doneButton, null);
        doneButton.setTextColor(Color.WHITE);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = false;
                updateEditMode(editMode);
            }
        });

        editButton = new ImageButton(CartActivity.this);
        editButton.setImageResource(R.drawable.ic_edit_selector_white);
        setViewBackground(editButton, null);
        int padding = getResources().getDimensionPixelSize(R.dimen.default_gap);
        editButton.setPadding(padding, padding, padding, padding);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = true;
                updateEditMode(editMode);
            }
        });
        addIconToActionBarRight(editButton);

        // Applies the starting buy mode, which also installs the select-all listener and draws the
        // initial total.
        updateEditMode(editMode);

        addClickListener(operateBt);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        cartList.setMode(PullToRefreshBase.Mode.BOTH);
        cartList.setOnRefreshListener(this);

        if (needRefresh) {
            refreshData();
            needRefresh = false;
        }

        deleteDialog = new ContinueDialog(this);
        deleteDialog.setContent("是否要确认删除?");
        deleteDialog.setiDialogClick(new MyDialog.IDialogClick() {
            @Override
            public void onSure(View v) {
                // Sends one delete request per checked group that has checked products. Two such
                // groups therefore mean two requests, and each success triggers its own reload.
                // Checked products under an unchecked group are not deleted.
                for (CartModel m : carts) {
                    if (m.isChecked()) {
                        List<CartsubModel> products = new ArrayList<CartsubModel>();
                        for (CartsubModel sub : m.getProducts()) {
                            if (sub.isChecked())
                                products.add(sub);
                        }
                        if (products.size() > 0) {
                            deleteProducts(products);
                        }
                    }
                }
            }

            @Override
            public void onCancle(View v) {

            }
        });
    }

    // Sums all products, then subtracts the unchecked ones; rounded to cents, so nothing checked reads 0.00, not -0.00
    final void calculatePrice() {
        totalPrice = 0.0;
        for (CartModel m : carts) {
            for (CartsubModel sub : m.getProducts()) {
                // A non-null, non-zero discount scales the line. For example, price 20, discount
                // 0.8 and count 3 add 48; with discount 0 or null the same line adds 60.
                if (sub.getProductinfo().getDiscount() != null && sub.getProductinfo().getDiscount() != 0)
                    totalPrice += (sub.getProductinfo().getPrice() * sub.getProductinfo().getDiscount() * sub.getCount());
                else
                    totalPrice += (sub.getProductinfo().getPrice() * sub.getCount());
            }
        }
        // Removing the unchecked lines leaves only the checked products in the total. Group-level
        // checks play no part here.
        for (CartModel m : carts) {
            for (CartsubModel sub : m.getProducts()) {
                if (!sub.isChecked()) {
                    if (sub.getProductinfo().getDiscount() != null && sub.getProductinfo().getDiscount() != 0)
                        totalPrice -= (sub.getProductinfo().getPrice() * sub.getProductinfo().getDiscount() * sub.getCount());
                    else
                        totalPrice -= (sub.getProductinfo().getPrice() * sub.getCount());
                }
            }
        }
        // For example, 47.9999 becomes 4799.99, which rounds to 4800 and gives 48.0.
        totalPrice = Math.round(totalPrice * 100) / 100.0;
        updateSumPrice();
    }

    private void updateEditMode(boolean editMode) {
        // The select-all listener is installed again on every mode change. It sets every group and
        // product to its state, redraws the list and recomputes the total.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (CartModel m : carts) {
                    m.setIsChecked(isChecked);
                    for (CartsubModel sub : m.getProducts()) {
                        sub.setIsChecked(isChecked);
                    }
                }
                adapter.notifyDataSetChanged();
                calculatePrice();
            }
        });
        // The editMode parameter hides the field of the same name, so callers must set the field
        // themselves before calling.
        if (editMode) {
            addIconToActionBarRight(doneButton);
            sumPrice.setVisibility(View.GONE);
            operateBt.setText("删除");
        } else {
            addIconToActionBarRight(editButton);
            editButton.setVisibility(View.VISIBLE);
            operateBt.setText("购买");
            showBuyMode();
        }
    }

    public void refreshData() {
        page = 1;
        // Flags the next completion so that it resets the list state instead of completing a pull.
        resetPending = true;
        // Message 0 starts the list's refreshing state after a short delay rather than loading
        // directly.
        handler.sendEmptyMessage(0);
    }

    private void showBuyMode() {
        operateBt.setText("购买");
        updateSumPrice();
    }

    private void updateSumPrice() {
        sumPrice.setVisibility(View.VISIBLE);
        Spanny spanny = new Spanny("合计:");
        // Only the amount part gets the button text style, and it is formatted by
        // Utils.moneyFormat.
        spanny.append("￥" + Utils.moneyFormat(totalPrice), new TextAppearanceSpan(CartActivity.this, R.style.btn_text_style));
        sumPrice.setText(spanny);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.operateBt:
                if (editMode) {
                    // Both modes require at least one checked group; otherwise a toast is shown
                    // and nothing else happens.
                    if (hasCheckedItem()) {
                        if (deleteDialog != null && !deleteDialog.isShowing()) {
                            deleteDialog.show();
                        }
                    } else {
                        ToastUtil.showShort(getContext(), "请选择需要删除的商品");
                    }
                } else {
                    if (hasCheckedItem()) {
                        // The whole carts list is posted sticky, unchecked entries included, so it
                        // is still available when CommitOrderActivity subscribes after it starts.
                        EventBus.getDefault().postSticky(carts);
                        directTo(CommitOrderActivity.class);
                    } else {
                        ToastUtil.showShort(getContext(), "请选择商品后再进行购买");
                    }
                }
                break;
        }
    }

    /**
     * Looks at group-level flags only, so checked products under an unchecked group do not count.
     */
    private boolean hasCheckedItem() {
        boolean result = false;
        for (CartModel m : carts) {
            if (m.isChecked()) {
                result = true;
                break;
            }
        }
        return result;
    }

    final void finishRefresh() {
        // Goes through the handler so the list updates run in the handler's message queue, even
        // when the network callback calls this.
        handler.sendEmptyMessage(1);
    }

    // 0: start refreshing after a short delay, 1: finish refreshing, recompute the total (buy mode) and expand all groups
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Waits 200 ms before putting the list into its refreshing state.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cartList.onRefreshing(true);
                        }
                    }, 200);
                    break;
                case 1:
                    if (cartList != null) {
                        // After refreshData, the list state is reset directly; after a user pull,
                        // the pull is completed normally.
                        if (resetPending) {
                            cartList.setState(PullToRefreshBase.State.RESET);
                            resetPending = false;
                        } else
                            cartList.onRefreshComplete();
                        adapter.notifyDataSetChanged();
                        if (!editMode)
                            calculatePrice();

                        // Expands every group, including groups appended by pull-up, so products
                        // are always visible.
                        for (int i = 0; i < carts.size(); i++) {
                            cartList.getRefreshableView().expandGroup(i);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        // The list is emptied before page 1 is requested, so the reloaded groups replace the old
        // ones instead of being added after them.
        carts.clear();
        adapter.notifyDataSetChanged();
        loadCartPage(page, pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page += 1;
        loadCartPage(page, pageSize);
    }

    boolean resetPending = true;

    private void loadCartPage(final int page, int limit) {
        try {
            // The shared API and request templates are cloned so that the sub-URLs and token added
            // below do not build up on them across calls.
            final BaseApi api = AppConfig.getShopcarListApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            // Page and limit are appended as path segments. For example, page 2 with limit 10 adds
            // "2" and then "10".
            api.addSubUrl(String.valueOf(page));
            api.addSubUrl(String.valueOf(limit));
            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object object) {
                    WebModel result = (WebModel) object;
                    // Groups are appended in server order, and the refresh finishes whether or not
                    // any came back.
                    if (result.getShopcars() != null && result.getShopcars().length > 0) {
                        for (CartModel m : result.getShopcars()) {
                            carts.add(m);
                        }
                        finishRefresh();
                    } else {
                        finishRefresh();
                    }
                }

                @Override
                public void onFailed(VolleyError errors) {
                    errors.printStackTrace();
                    // Rolls back only a failed later page that is still current. For example, if
                    // page 3 fails, page returns to 2 and the next pull-up asks for 3 again. If a
                    // pull-down has already reset page to 1, nothing changes.
                    if (page > 1 && CartActivity.this.page == page) {
                        CartActivity.this.page--;
                    }
                    finishRefresh();
                    if (errors.networkResponse != null && errors.networkResponse.data != null) {
                        try {
                            // The error body is read as UTF-8 JSON into ErrorModel; a body that
                            // fails to parse is only logged.
                            String rspMsg = new String(errors.networkResponse.data, "utf-8");
                            ErrorModel error = new Gson().fromJson(rspMsg, ErrorModel.class);
                            if (error != null)
                                ToastUtil.showShort(getContext(), error.getError());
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
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the given products as the request body to the delete API.
     */
    private void deleteProducts(List<CartsubModel> deleteSets) {
        try {
            final BaseApi api = AppConfig.getDeleteShopcarApi().clone();
            BaseVolley volley = AppConfig.getPostVolley().clone();
            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setRequest(deleteSets);
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object object) {
                    WebModel result = (WebModel) object;
                    // The progress dialog opened in onLoading is closed on both success and
                    // failure.
                    closeProgressDialog();
                    // Success returns to buy mode, reloads from page 1, and posts a sticky
                    // cart-count refresh event for other screens.
                    editMode = false;
                    updateEditMode(editMode);
                    refreshData();
                    RefreshEvent event = new RefreshEvent();
                    event.setRefreshType(RefreshEvent.RefreshType.CART_NUMBERS_REFRESH);
                    EventBus.getDefault().postSticky(event);
                }

                @Override
                public void onFailed(VolleyError errors) {
                    errors.printStackTrace();
                    closeProgressDialog();
                    if (errors.networkResponse != null && errors.networkResponse.data != null) {
                        try {
                            String rspMsg = new String(errors.networkResponse.data, "utf-8");
                            ErrorModel error = new Gson().fromJson(rspMsg, ErrorModel.class);
                            if (error != null)
                                ToastUtil.showShort(getContext(), error.getError());
                        } catch (UnsupportedEncodingException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts the refresh flags back to their starting values and dismisses the delete dialog, so
        // it is not left showing after the activity is destroyed.
        needRefresh = true;
        resetPending = true;
        if (deleteDialog != null)
            deleteDialog.dismiss();
    }
}
