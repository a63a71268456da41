/*
 * Runs the settings screen. Two switches keep the image-cache and push-notification choices in
 * shared preferences, and the push switch also starts or stops the push service. Clicks on the
 * feedback, about, contact, share, clear-cache, version-check and logout rows are routed through
 * `onMyClick`. A version check shows a progress dialog through `messageHandler`, and the update
 * listener registered in `onCreate` closes it and reports the result. Logout clears the stored
 * current-user flag, closes the screen and posts a sticky refresh event.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Activity.Common.FeedbackActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebDateActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.ConnectDialog;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.AppShareTools;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.commonUtils.fileUtils.PreferencesUtils;
import com.zennoren.tuolsframework.ui.switchbutton.SwitchButton;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import cn.jpush.android.api.JPushInterface;

import de.greenrobot.event.EventBus;

public class SettingActivity extends MySubActivity {

    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.notificatio_switch)
    SwitchButton notifSwitch;
    @InjectView(R.id.pics_switch)
    SwitchButton picSwitch;
    @InjectView(R.id.feedback)
    RelativeLayout feedback;
    @InjectView(R.id.connect_us)
    RelativeLayout connectUs;
    @InjectView(R.id.about_us)
    RelativeLayout aboutUs;
    @InjectView(R.id.shareRuoBiLin)
    RelativeLayout shareRuoBiLin;
    @InjectView(R.id.clear_cache)
    RelativeLayout clearCache;
    @InjectView(R.id.check_version)
    RelativeLayout checkVersion;
    @InjectView(R.id.log_out)
    CustomButton logOut;

    /**
     * Built once in `onCreate`, shown from the contact row and dismissed in `onDestroy`.
     */
    private ConnectDialog connectDialog;

    /**
     * Created in `onCreate`; this activity's `onResume` and `onDestroy` are forwarded to it.
     */
    private AppShareTools shareTools;

    @Override
    public String setTitle() {
        return "设置";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareTools = new AppShareTools(this);
        connectDialog = new ConnectDialog(SettingActivity.this);
        // The listener is attached before the saved value is applied at the next step, so applying
        // that value may write the same preference back.
        picSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                PreferencesUtils.putBoolean(getContext(), "canCacheImage", isChecked);
            }
        });
        // A missing key defaults to true, so image caching is on until the user turns it off.
        picSwitch.setChecked(PreferencesUtils.getBoolean(getContext(), "canCacheImage", true));
        notifSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is saved before the push service is resumed or stopped, so the
                // stored flag and the service state follow the same toggle.
                PreferencesUtils.putBoolean(getContext(), "canPush", isChecked);
                if(isChecked)
                    JPushInterface.resumePush(getContext());
                else
                    JPushInterface.stopPush(getContext());

            }
        });
        // Defaults to true like the image switch; restoring a saved false may call `stopPush`
        // again through the listener above.
        notifSwitch.setChecked(PreferencesUtils.getBoolean(getContext(), "canPush", true));
        addClickListener(logOut);
        addClickListener(checkVersion);
        addClickListener(clearCache);
        addClickListener(feedback);
        addClickListener(connectUs);
        addClickListener(aboutUs);
        addClickListener(shareRuoBiLin);
        // The listener is set on the update agent itself rather than on this screen. Every result
        // first posts CLOSE_PROGRESS, which hides the dialog that the check_version click opened.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                messageHandler.sendEmptyMessage(CLOSE_PROGRESS);
                // Status 0 opens the update dialog with the response. Status 1 shows "already the
                // latest version", 2 shows "no wifi connection, updates only over wifi", and 3
                // shows "connection timed out". Any other status only closes the progress dialog.
                switch (updateStatus) {
                    case 0:
                        if(getContext()!=null)
                            UmengUpdateAgent.showUpdateDialog(getContext(), updateInfo);
                        break;
                    case 1:
                        if(getContext()!=null)
                            Toast.makeText(getContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        if(getContext()!=null)
                            Toast.makeText(getContext(), "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        if(getContext()!=null)
                            Toast.makeText(getContext(), "连接超时", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

    }


    /**
     * Message codes for `messageHandler`; they only need to differ from each other.
     */
    final int SHOW_PROGRESS = 0;
    final int CLOSE_PROGRESS = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. That
     * lets the update callback show or hide the progress dialog by sending messages instead of
     * touching the dialog directly.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SHOW_PROGRESS:
                    showProgressDialog("加载中...");
                    break;
                case CLOSE_PROGRESS:
                    closeProgressDialog();
                    break;
            }
        }
    };

    @Override
    public void onMyClick(View v) {

        // Only the seven views passed to `addClickListener` reach this switch; ids with no
        // matching case are ignored.
        switch (v.getId()) {
            case R.id.feedback:
                directTo(FeedbackActivity.class);
                break;
            case R.id.about_us:

                // The page title goes under "title" and the built URL under "date", and both are
                // handed to WebDateActivity.
                Bundle bundle = new Bundle();
                bundle.putString("title", "关于若比邻");
                try {
                    // The shared single-page API is cloned so that `addSubUrl("3")` changes only
                    // the copy, not the instance held by AppConfig. If cloning fails, the stack
                    // trace is printed and no navigation happens.
                    BaseApi api = AppConfig.getSinglePageApi().clone();
                    api.addSubUrl("3");
                    bundle.putString("date", api.getUrl());
                    directTo(WebDateActivity.class, bundle);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.connect_us:
                // The showing check keeps repeated taps from reopening a dialog that is already
                // visible.
                if (connectDialog != null && !connectDialog.isShowing())
                    connectDialog.show();
                break;
            case R.id.shareRuoBiLin:
                shareTools.showBottonDialog("若比邻是？90%的人都猜不到…",
                        "大家快来参与若比邻吧", null,
                        "http://mp.weixin.qq.com/s?__biz=MzA3OTgzNTA2Mw==&mid=214976988&idx=1&sn=029653a973cece493164c422004ae713&scene=18&scene=1&srcid=JqwFfq5SR2mDOOT1D81c&from=groupmessage&isappinstalled=0#rd");
                break;
            case R.id.clear_cache:
                // Both the memory and the disk caches of the image loader are cleared, so images
                // are fetched again on the next display.
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                Toast.makeText(this, "清除成功!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.check_version:
                // The progress dialog is shown before the forced check starts. It stays open until
                // the update listener posts CLOSE_PROGRESS.
                messageHandler.sendEmptyMessage(SHOW_PROGRESS);
                UmengUpdateAgent.forceUpdate(getContext());
                break;
            case R.id.log_out:
                // Logout is the user whose IsCurrent property is true. That flag is cleared and
                // saved, then the screen finishes.
                User user = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
                user.setIsCurrent(false);
                UserDaoService.getInstance(getContext()).save(user);
                finish();
                RefreshEvent event = new RefreshEvent();
                event.setRefreshType(RefreshEvent.RefreshType.USER_GROUP_REFRESH);
                // The event is posted as sticky, so a subscriber that registers after this screen
                // closes still receives the user-group refresh.
                EventBus.getDefault().postSticky(event);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The share helper is released before `super.onDestroy()`, and the contact dialog is
        // dismissed afterwards so it does not stay attached to a finished window.
        shareTools.onDestory();
        super.onDestroy();
        if(connectDialog != null)
            connectDialog.dismiss();
    }

    @Override
    protected void onResume() {
        // Forwards resume to the share helper before the base class resumes.
        shareTools.onResume();
        super.onResume();
    }
}
