/*
 * Lets the current user change their name. onCreate loads the user flagged as current from the
 * local store and prefills the input. A click on the operate button checks the text and posts it,
 * with that user's token, through clones of the shared request settings. Only when the server
 * succeeds is the local record updated and saved, and then the screen closes. The shared
 * currentUser field links onCreate to the request and its callback, so onCreate must run before
 * any click.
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
import com.zennoren.ruobilinapp.Model.SuccessModel;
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

public class ModifyUserNameActivity extends MySubActivity {

    @InjectView(R.id.name_input)
    CustomEdittext nameInput;
    @InjectView(R.id.operate_bt)
    CustomButton operateBt;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;

    /**
     * Set in onCreate. Supplies the request token and is the record rewritten after a successful
     * change.
     */
    User currentUser;


    @Override
    public String setTitle() {
        return "修改姓名";
    }


    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_modify_user_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks the user whose IsCurrent flag is true. The next line uses the result directly, so
        // a current user record must exist when this screen opens.
        currentUser = UserDaoService.getInstance(this).query(UserDao.Properties.IsCurrent.eq(true));
        // TextUtils.isEmpty treats null and "" alike, so an unset name leaves the input blank
        // instead of showing "null".
        if (!TextUtils.isEmpty(currentUser.getUsername())) {
            nameInput.setText(currentUser.getUsername());
        }
        addClickListener(operateBt);
    }


    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.operate_bt:
                String newName = nameInput.getText().toString();
                // Only zero-length text is rejected with a toast. A single space has length 1, so
                // it passes and is sent as the new name.
                if (!TextUtils.isEmpty(newName)) {
                    changeUsername(newName);
                } else {
                    ToastUtil.showShort(getContext(), "请输入修改姓名!");
                }
                break;
        }
    }

    private void changeUsername(final String newName) {
        // The request body is a fresh User with only the name set; it is not the stored
        // currentUser.
        User user = new User();
        user.setUsername(newName);
        BaseApi changeUsernameApi = AppConfig.getChangeUsernameApi();
        try {
            // Builds the request on clones of the AppConfig templates rather than on the templates
            // themselves. If cloning fails, the catch only logs, and no request or toast follows.
            BaseVolley changUsernameVolley = AppConfig.getPostVolley().clone();
            BaseVolley.Token token = AppConfig.getToken().clone();
            // Authenticates the call with the token derived from the loaded current user.
            token.setValue(TokenUtils.getToken(currentUser));
            changUsernameVolley.setToken(token);
            changUsernameVolley.setUrl(changeUsernameApi.getUrl());
            changUsernameVolley.setRequest(user);
            changUsernameVolley.setResponseCls(SuccessModel.class);
            changUsernameVolley.setResponseCallBack(new MyResponseCallback(getContext()) {

                @Override
                public void onSuccess(Request req, Object model) {
                    SuccessModel successModel = (SuccessModel) model;
                    ModifyUserNameActivity.this.closeProgressDialog();
                    //保存到本地
                    currentUser.setUsername(newName);
                    // Saves the record with its existing token and password, so only the name
                    // changes locally, and only after the server accepted it. The toast shows the
                    // server's message after finish is called.
                    UserDaoService.getInstance(ModifyUserNameActivity.this.getContext()).saveUser(currentUser,currentUser.getToken(),currentUser.getPassword());
                    finish();
                    ToastUtil.showShort(ModifyUserNameActivity.this.getContext(), successModel.getSuccess());
                }

                @Override
                public void onFailed(VolleyError error) {
                    // Runs the base failure handling first, then closes the dialog. Nothing local
                    // changes, so the typed name stays in the input for a retry.
                    super.onFailed(error);
                    error.printStackTrace();
                    ModifyUserNameActivity.this.closeProgressDialog();
                }

                @Override
                public void onLoading() {
                    // While the request is pending, a short "processing" toast is shown.
                    ToastUtil.showShort(ModifyUserNameActivity.this.getContext(), "处理中...");
                }
            });
            changUsernameVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

}
