/*
 * Screen for creating or editing a delivery address for the current user. onCreate reads the
 * launch extras, can pre-fill the form from a sticky Address event, loads the current user and
 * connects a region picker dialog to provinceInput. onMyClick checks the four inputs and builds an
 * Address, which goes to addAddress or updateAddress. Both clone the shared request settings from
 * AppConfig, attach the user's token and post the Address. On success each posts a sticky
 * RefreshEvent so that other screens reload address data, and then the activity finishes.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.AddressDialog;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Model.User.Address;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.MyResponseCallback;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

public class AddAddressActivity extends MySubActivity {
    /**
     * Region picker created in onCreate. Its selection is written into provinceInput, and it is
     * dismissed in onDestroy.
     */
    private AddressDialog addressDialog;
    /**
     * Address taken from the sticky event when editing; its id becomes address_id in the update
     * request. While it is null, a save creates a new address instead.
     */
    private Address editingAddress;
    /**
     * User row flagged as current, loaded in onCreate. It supplies the token for both requests;
     * updateAddress attaches that token only when this is non-null and its token is non-empty.
     */
    private User currentUser;
    @InjectView(R.id.nameInput)
    CustomEdittext nameInput;
    @InjectView(R.id.phoneInput)
    CustomEdittext phoneInput;
    @InjectView(R.id.provinceInput)
    CustomEdittext provinceInput;
    @InjectView(R.id.addressInput)
    CustomEdittext addressInput;
    @InjectView(R.id.operateBt)
    CustomButton operateBt;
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
    /**
     * Only assigned in setTitle, so the edit branch in onCreate depends on setTitle having run
     * before it reads this flag. Otherwise the flag stays false and the screen acts as an add
     * form.
     */
    private boolean isUpdate = false;
    /**
     * From the "type" extra, or -1 when the extra is absent. After a successful update, the values
     * 0, 1 and 2 each add one order-related refresh event.
     */
    int sourceType;

    @Override
    public String setTitle() {
        // Sets the mode as well as choosing the title: true gives the edit title, while false or
        // an absent extra gives the add title.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        return isUpdate ? "修改收货地址" : "添加收货地址";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceType = getIntent().getIntExtra("type", -1);
        if (isUpdate) {
            // The address to edit arrives as a sticky EventBus event rather than as an extra. It
            // is removed right after reading because sticky events stay cached, and a later
            // opening of this screen would otherwise pick up the same address.
            editingAddress = EventBus.getDefault().getStickyEvent(Address.class);
            if (editingAddress != null) {
                EventBus.getDefault().removeStickyEvent(editingAddress);
                fillForm(editingAddress);
            }
            // Edit mode relabels the button even when no sticky address was found; in that case
            // the form stays empty.
            operateBt.setText("确认修改");
        }
        currentUser = UserDaoService.getInstance(getContext()).query(
                UserDao.Properties.IsCurrent.eq(true)
        );
        addClickListener(provinceInput);
        addClickListener(operateBt);
        addressDialog = new AddressDialog(this);
        // The picked region string replaces whatever provinceInput held, including a value filled
        // from an edited address.
        addressDialog.setiSelectListener(new AddressDialog.ISelectListener() {
            @Override
            public void onItemSelect(View view, String item) {
                provinceInput.setText(item);
            }
        });
    }

    /**
     * Copies the phone and name directly, then splits the stored info at its first whitespace into
     * region and detail. If info has no space, both of those inputs are left untouched. For
     * example, "Guangdong Shenzhen Road 1" gives "Guangdong" and "Shenzhen Road 1".
     */
    private void fillForm(Address address) {
        phoneInput.setText(address.getPhone());
        nameInput.setText(address.getUsername());
        if (address.getInfo().contains(" ")) {
            // Every alternative matches a single whitespace character; the limit of 2 splits only
            // at the first one and keeps the rest of the detail whole.
            String[] infos = address.getInfo().split("\\s|[\\s]|[^\\S]", 2);
            // With a limit of 2 and a space known to be present, the split always yields exactly
            // two parts, so reading infos[1] is in range. An empty part, as produced by a leading
            // space, leaves its input as it was.
            if (!TextUtils.isEmpty(infos[0])) {
                provinceInput.setText(infos[0]);
            }
            if (!TextUtils.isEmpty(infos[1])) {
                addressInput.setText(infos[1]);
            }

        }
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.operate_bt://保存
                String username = nameInput.getText().toString();
                String phone = phoneInput.getText().toString();
                String address = addressInput.getText().toString();
                String province = provinceInput.getText().toString();
                // Checks run in form order: name, phone, region, then detail. The first empty
                // field shows its prompt and stops the save, so nothing is sent until all four
                // hold text.
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.showShort(getContext(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(getContext(), "请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(province)) {
                    ToastUtil.showShort(getContext(), "请选择省/市/区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(getContext(), "请输入详细地址");
                    return;
                }
                Address e = new Address();
                e.setUsername(username);
                e.setPhone(phone);
                e.setProvince(province);
                // The detail is stored with a leading space. When fillForm later splits such info,
                // the first part is empty, so only the detail input is filled from it.
                e.setInfo(" " + address);
                // Both conditions are needed because without a sticky address there is no id to
                // send; in edit mode the entry is then submitted as a new address.
                if (isUpdate && editingAddress != null) {
                    e.setAddress_id(String.valueOf(editingAddress.getId()));
                    updateAddress(e);
                } else {
                    addAddress(e);
                }
                break;
            case R.id.provinceInput:
                // The null check and the isShowing guard stop a second show call while the dialog
                // is already up.
                if (addressDialog != null && !addressDialog.isShowing()) {
                    addressDialog.show();
                }
                break;
        }
    }

    /**
     * Sends a new address. It clones the POST template and the token from AppConfig, sets the url,
     * body, token and callback on those clones, and starts the request with doVolley. If a clone
     * throws CloneNotSupportedException, the request is never sent and only the stack trace is
     * printed.
     */
    private void addAddress(Address address) {
        try {
            BaseApi baseApi = AppConfig.getAddUserAddressApi();
            BaseVolley baseVolley = AppConfig.getPostVolley().clone();
            BaseVolley.Token token = AppConfig.getToken().clone();
            token.setValue(TokenUtils.getToken(currentUser));
            baseVolley.setToken(token);
            baseVolley.setUrl(baseApi.getUrl());
            baseVolley.setRequest(address);
            baseVolley.setResponseCls(SuccessModel.class);
            // onLoading shows the progress dialog, which the success handler and onFailed both
            // close.
            baseVolley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object response) {
                    SuccessModel success = (SuccessModel) response;
                    handleSuccess(request, success);
                }

                // The refresh event is posted as sticky, so an address list that subscribes after
                // this activity finishes still receives it.
                public void handleSuccess(Request request, SuccessModel model) {
                    AddAddressActivity.this.closeProgressDialog();
                    ToastUtil.showShort(AddAddressActivity.this.getContext(), model.getSuccess());
                    //发布地址刷新事件
                    RefreshEvent event = new RefreshEvent();
                    event.setRefreshType(RefreshEvent.RefreshType.USER_ADDRESS_REFRESH);
                    EventBus.getDefault().postSticky(event);
                    AddAddressActivity.this.finish();
                }

                @Override
                public void onFailed(VolleyError error) {
                    // The base class handles the error first. Here the progress dialog is closed
                    // and the form stays open for another try.
                    super.onFailed(error);
                    error.printStackTrace();
                    AddAddressActivity.this.closeProgressDialog();
                }

                @Override
                public void onLoading() {
                    AddAddressActivity.this.showProgressDialog("处理中...");
                }
            });
            baseVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addressDialog != null) {
            addressDialog.dismiss();
        }

    }

    /**
     * Follows the same flow as addAddress, except that the token is attached only when a current
     * user with a non-empty token exists. A success may also post a second, order-specific
     * refresh.
     */
    private void updateAddress(final Address address) {
        try {
            // Unlike in addAddress, the API object is cloned too; only its url is read.
            BaseApi baseApi = AppConfig.getUpdateUserAddress().clone();
            BaseVolley baseVolley = AppConfig.getPostVolley().clone();
            baseVolley.setUrl(baseApi.getUrl());
            if (currentUser != null) {
                if (!TextUtils.isEmpty(currentUser.getToken())) {
                    BaseVolley.Token token = AppConfig.getToken().clone();
                    token.setValue(TokenUtils.getToken(currentUser));
                    baseVolley.setToken(token);
                }
            }
            baseVolley.setRequest(address);
            baseVolley.setResponseCls(SuccessModel.class);
            baseVolley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object response) {
                    SuccessModel success = (SuccessModel) response;
                    handleSuccess(request, success);
                }

                public void handleSuccess(Request request, SuccessModel model) {
                    AddAddressActivity.this.closeProgressDialog();
                    ToastUtil.showShort(AddAddressActivity.this.getContext(), model.getSuccess());
                    //发布地址刷新事件
                    RefreshEvent event = new RefreshEvent();
                    event.setRefreshType(RefreshEvent.RefreshType.USER_ADDRESS_REFRESH);
                    EventBus.getDefault().postSticky(event);
                    AddAddressActivity.this.finish();
                    // The same event instance is given a new type and posted again after the
                    // address refresh, once finish() has been called; finish does not end this
                    // method. Example: sourceType 1 posts USER_ADDRESS_REFRESH and then
                    // COMMIT_ORDERS_ADDRESS_REFRESH. A value of -1, or any value other than 0, 1
                    // or 2, posts only the first event.
                    if (sourceType != -1) {
                        if (sourceType == 0) {
                            event.setRefreshType(RefreshEvent.RefreshType.COMMIT_SINGLE_ORDER_ADDRESS_REFRESH);
                            EventBus.getDefault().postSticky(event);
                        } else if (sourceType == 1) {
                            event.setRefreshType(RefreshEvent.RefreshType.COMMIT_ORDERS_ADDRESS_REFRESH);
                            EventBus.getDefault().postSticky(event);
                        } else if (sourceType == 2) {
                            event.setRefreshType(RefreshEvent.RefreshType.COMMIT_COIN_ORDER_ADDRESS_REFRESH);
                            EventBus.getDefault().postSticky(event);
                        }
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    super.onFailed(error);
                    error.printStackTrace();
                    AddAddressActivity.this.closeProgressDialog();
                }

                @Override
                public void onLoading() {
                    AddAddressActivity.this.showProgressDialog("处理中...");
                }
            });
            baseVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }
}
