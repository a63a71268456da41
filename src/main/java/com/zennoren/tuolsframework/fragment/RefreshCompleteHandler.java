/*
 * Handler that, on any message, stops the pull indicator and tells the adapter its data changed,
 * so added or cleared rows appear.
 */
package com.zennoren.tuolsframework.fragment;

import android.os.Handler;
import android.os.Message;

class RefreshCompleteHandler extends Handler {

	private final ListBaseFragment fragment;

	RefreshCompleteHandler(ListBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		fragment.pullRefreshListView.onRefreshComplete();
		fragment.adapter.notifyDataSetChanged();
	}
}
