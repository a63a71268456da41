/*
 * Posted with a delay, it always puts the tab fragment's list into its refreshing state, whatever
 * the page.
 */
package com.zennoren.tuolsframework.fragment;

class TabDelayedRefreshRunnable implements Runnable {

	private final TabRefreshHandler handler;

	TabDelayedRefreshRunnable(TabRefreshHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.fragment.getmPullRefreshListView().setRefreshing(true);
	}
}
