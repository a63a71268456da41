/*
 * Switches its child container between a user page and a login page, depending on whether the
 * database holds a user marked current. Both child fragments are fetched once in onCreate.
 * refreshUserView queries the user, posts a sticky title event and replaces the child in the
 * user_group container. It runs on the first resume and whenever a USER_GROUP_REFRESH event
 * arrives; that event and any USER_LOGINOUT event are removed from the sticky store after
 * handling.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.os.Bundle;
import android.view.View;

import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Fragments.Personal.LoginFragment;
import com.zennoren.ruobilinapp.Fragments.Personal.UserFragment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;
import com.zennoren.tuolsframework.fragment.BaseFragment;

import de.greenrobot.event.EventBus;

public class UserGroupFragment extends BaseFragment {
    private boolean isLoggedIn = true;
    /**
     * True until the first resume has built the view, and set again by a refresh event, which also
     * refreshes at once.
     */
    private boolean needsRefresh = true;

    private UserFragment userFragment;
    private LoginFragment loginFragment;

    public UserGroupFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_user;
    }

    @Override
    public void initView(View rootView) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userFragment = UserFragment.getInstance();
        loginFragment = LoginFragment.getInstance(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh) {
            refreshUserView();
            needsRefresh = false;
        }
    }


    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);

        if (baseEvent instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) baseEvent;
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.USER_GROUP_REFRESH) {
                // Removing the sticky copy keeps a later registration from replaying the same
                // refresh.
                EventBus.getDefault().removeStickyEvent(refreshEvent);
                needsRefresh = true;
                refreshUserView();
            }
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.USER_LOGINOUT) {
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }
        }
    }

    private void refreshUserView() {
        // A null result means no current user, which selects the login page.
        User currentUser = UserDaoService.getInstance(getActivity()).query(UserDao.Properties.IsCurrent.eq(true));
        if (currentUser != null) {
            isLoggedIn = true;
        } else {
            isLoggedIn = false;
        }

        if (isLoggedIn) {
            RefreshEvent homeTitleEvent = new RefreshEvent();
            homeTitleEvent.setRefreshType(RefreshEvent.RefreshType.HOME_TITLE_REFRESH);
            homeTitleEvent.setTitle("我 的");
            // Posted sticky, so a subscriber that registers later still receives the latest title.
            EventBus.getDefault().postSticky(homeTitleEvent);

            // replaceFragment keeps one of the two children in user_group at a time, tagged "me"
            // or "login".
            FragmentTools.replaceFragment(getChildFragmentManager(), R.id.user_group, userFragment, "me");
        } else {
            RefreshEvent homeTitleEvent = new RefreshEvent();
            homeTitleEvent.setRefreshType(RefreshEvent.RefreshType.HOME_TITLE_REFRESH);
            homeTitleEvent.setTitle("用 户 登 录");
            EventBus.getDefault().postSticky(homeTitleEvent);

            FragmentTools.replaceFragment(getChildFragmentManager(), R.id.user_group, loginFragment, "login");
        }
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

}
