/*
 * Handler that turns TabListBaseFragment's message codes into actions. fragment is package-visible
 * so TabDelayedRefreshRunnable can reach it through this handler. Codes other than 0 and 1 do
 * nothing.
 */
package com.zennoren.tuolsframework.fragment;

import android.os.Handler;
import android.os.Message;

class TabRefreshHandler extends Handler {

	final TabListBaseFragment fragment;

	TabRefreshHandler(TabListBaseFragment fragment) {
		this.fragment = fragment;
	}

	// 0: finish the refresh, 1: show the refresh indicator after a short delay
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			fragment.updateComplete();
			break;
		case 1:
			Handler delayedRefreshHandler = new Handler();
			delayedRefreshHandler.postDelayed(
					new TabDelayedRefreshRunnable(this), 300);
			break;
		default:
			break;
		}
	}
}
