/*
 * Hosts the login screen on MySubActivity with its own title and layout. In onCreate it places a
 * LoginFragment in fmContainer under the tag activityLogin, reusing one the fragment manager
 * already holds. It also turns the top-right toolbar button into a register action that opens
 * RegisterActivity. The annotated view fields are filled by LoginActivity$$ViewInjector, so
 * onCreate needs topRightBt set before it configures the button.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Activity.Personal.RegisterActivity;
import com.zennoren.ruobilinapp.Fragments.Personal.LoginFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends MySubActivity {
    private LoginFragment loginFragment;

    @Override
    public String setTitle() {
        return "用户登录";
    }

    /**
     * Null until LoginActivity$$ViewInjector.inject runs and again after its reset; inject casts
     * each found view to the type declared here.
     */
    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.left_area)
    LinearLayout leftArea;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    @InjectView(R.id.right_area)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.center_area)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.fmContainer)
    FrameLayout fmContainer;

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    public void onMyClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches off Umeng's automatic activity-duration tracking.
        MobclickAgent.openActivityDurationTrack(false);

        // After a configuration change the fragment manager restores the fragment it held under
        // this tag, so it is looked up first. Always making a new one would add a second login
        // form to fmContainer.
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag("activityLogin");
        if (loginFragment == null) {
            loginFragment = LoginFragment.getInstance(true);
        }
        // A newly made fragment is not yet added. It is added under the same tag the lookup above
        // searches for.
        if (!loginFragment.isAdded()) {
            FragmentTools.addFragment(getSupportFragmentManager(), R.id.fmContainer, loginFragment, "activityLogin");
        }

        // The right toolbar button is relabelled and right-aligned, and a tap on it opens
        // RegisterActivity through directTo.
        topRightBt.setText("注 册");
        topRightBt.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        topRightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                directTo(RegisterActivity.class);
            }
        });
    }

    @Override
    protected String getUmengTag() {
        return null;
    }
}
