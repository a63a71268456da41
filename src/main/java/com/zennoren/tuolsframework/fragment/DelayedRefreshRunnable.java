/*
 * Posted with a delay, it puts the fragment's list into its refreshing state, but only if the page
 * is still 1 when it runs.
 */
package com.zennoren.tuolsframework.fragment;

class DelayedRefreshRunnable implements Runnable {

	private final RefreshHandler handler;

	DelayedRefreshRunnable(RefreshHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if (handler.fragment.getPage() == 1) {
			handler.fragment.getmPullRefreshListView().setRefreshing(true);
		}
	}
}
