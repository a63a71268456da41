/*
 * Handler that, on any message, stops the tab list's pull indicator and tells the adapter its data
 * changed.
 */
package com.zennoren.tuolsframework.fragment;

import android.os.Handler;
import android.os.Message;

class TabRefreshCompleteHandler extends Handler {

	private final TabListBaseFragment fragment;

	TabRefreshCompleteHandler(TabListBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		fragment.pullRefreshListView.onRefreshComplete();
		fragment.adapter.notifyDataSetChanged();
	}
}
