/*
 * Shows the user's delivery addresses by hosting an AddressFragment in the fm_container frame, and
 * opens AddAddressActivity from the add button. The "type" intent extra, which is -1 when absent,
 * is read in onCreate. It is passed to the fragment when one is created and forwarded unchanged to
 * the add screen, so both work in the same mode.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Fragments.Personal.AddressFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;
import com.umeng.analytics.MobclickAgent;

public class MyAddressActivity extends MySubActivity {

    @InjectView(R.id.toolbar_area)
    RelativeLayout toolbarArea;
    @InjectView(R.id.add_address)
    CustomButton addAddress;
    @InjectView(R.id.bottom_area)
    RelativeLayout bottomArea;
    @InjectView(R.id.fm_container)
    FrameLayout fmContainer;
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


    @Override
    public String setTitle() {
        return "我的收货地址";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_my_address;
    }

    /**
     * Holds -1 until onCreate reads the extra, and stays -1 if the caller supplied none.
     */
    private int addressType = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressType = getIntent().getIntExtra("type", -1);
        // Turns off Umeng's automatic activity-level duration tracking for this screen.
        MobclickAgent.openActivityDurationTrack(false);
        // Looks up the fragment by its tag first, so that after recreation the instance restored
        // by the fragment manager is reused instead of building a new one.
        addressFragment = (AddressFragment) getSupportFragmentManager().findFragmentByTag("myAddress");
        if (addressFragment == null) {
            addressFragment = AddressFragment.getInstance(addressType);
        }
        // The isAdded check keeps a restored fragment from being added a second time under the
        // same tag.
        if (!addressFragment.isAdded()) {
            FragmentTools.addFragment(getSupportFragmentManager(), R.id.fm_container, addressFragment, "myAddress");
        }
        addClickListener(addAddress);
    }

    /**
     * Assigned in onCreate, either from the fragment manager or from AddressFragment.getInstance.
     */
    private AddressFragment addressFragment;


    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                Bundle bundle = new Bundle();
                // Forwards the same type this screen received, so an intent without the extra
                // passes -1 on.
                bundle.putInt("type", addressType);
                directTo(AddAddressActivity.class, bundle);
                break;
        }
    }

}
