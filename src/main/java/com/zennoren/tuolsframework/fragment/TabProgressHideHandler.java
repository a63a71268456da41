/*
 * Handler that hides the tab fragment's progress bar on any message; initView must have found the
 * bar first.
 */
package com.zennoren.tuolsframework.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TabProgressHideHandler extends Handler {

	private final TabListBaseFragment fragment;

	TabProgressHideHandler(TabListBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		fragment.progressBar.setVisibility(View.GONE);
	}
}
