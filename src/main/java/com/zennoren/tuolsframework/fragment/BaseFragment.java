/*
 * Fragment base. onCreateView inflates getLayoutId, binds ButterKnife fields and calls initView.
 * onStart subscribes the fragment to the default EventBus with sticky delivery until onDestroy. A
 * single loading dialog is made on first use and closed in onDestroy.
 */
package com.zennoren.tuolsframework.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennoren.tuolsframework.MyDialog.LoadingDialog;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Fragment 基类: 布局加载与控件注入, 加载对话框, 页面跳转, EventBus(粘性)订阅
 */
public abstract class BaseFragment extends Fragment implements IGetLayoutIds {

    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView(View root);

    /**
     * 统计页面的名称, null 表示不统计
     */
    protected abstract String getUmengTag();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Injection comes before initView, so the bound fields are ready there.
        ButterKnife.inject(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 视图创建完之后订阅, 订阅期间一直保持到onDestroy (粘性事件在订阅时送达)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are reset along with the view, but the subscription lasts until onDestroy,
        // so event handlers can run while bound fields are null.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        closeProgressDialog();
        super.onDestroy();
    }

    /**
     * EventBus 事件(主线程), 子类覆盖
     */
    public void onEventMainThread(BaseEvent event) {
    }

    public void directTo(Class<?> cls) {
        directTo(cls, null);
    }

    public void directTo(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showProgressDialog(String title) {
        // Nothing is shown while the fragment is detached or its activity is finishing; the dialog
        // is created once, with the activity current at that time.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show(title);
    }

    public void closeProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
