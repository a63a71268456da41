/*
 * Shows one community's screen: an auto-cycling banner of adverts above a paged list of
 * activities, all inside a pull-to-refresh scroll view. Adverts are read first from the local
 * store for location 3, then fetched from the server, whose reply replaces the stored rows; both
 * paths post a sticky RefreshEvent that onEventMainThread turns into slider pages. Activities
 * arrive five per page: pulling down clears the list and fetches page 1, and pulling up fetches
 * the next page. Each reply appends rows and sends message 1 to the handler, which ends the
 * refresh and resizes the list, while other RefreshEvents adjust join, like and comment counts in
 * place.
 */
package com.zennoren.ruobilinapp.Fragments.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.andware.volley.VolleyError;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.Indicators.PagerIndicator.IndicatorVisibility;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Activity.Common.WebNoLoadingDateActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.Activity.Community.CommunityActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ShopActivity;
import com.zennoren.ruobilinapp.Adapter.CommunityAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.AdversiteDaoService;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Event.RefreshEvent.RefreshType;
import com.zennoren.ruobilinapp.Model.Activity.Activity;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.Adversite;
import com.zennoren.tuolsframework.Model.AdversiteDao.Properties;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.commonUtils.basicUtils.ListUtils;
import com.zennoren.tuolsframework.commonUtils.uiUtils.ListViewTools;
import com.zennoren.tuolsframework.fragment.BaseFragment;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley.Token;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommunityFragment extends BaseFragment implements
		OnSliderClickListener, OnRefreshListener2 {

	@InjectView(R.id.slider)
	SliderLayout slider;
	@InjectView(R.id.custom_indicator)
	PagerIndicator customIndicator;
	@InjectView(R.id.activities_list)
	ListView activitiesList;
	@InjectView(R.id.scroll)
	PullToRefreshScrollView scroll;
	/**
	 * Created in onCreate over the activities list itself, so rows are added or edited in that
	 * list and the adapter is then told to redraw.
	 */
	CommunityAdapter adapter;
	List<Adversite> adversites = new ArrayList<>();
	List<Activity> activities = new ArrayList<>();
	/**
	 * One-based page of the activity list; pull-up increments it, and a failed request can step it
	 * back.
	 */
	private int page = 1;
	private int pageSize = 5;
	/**
	 * Lets onActivityCreated fetch only on the first pass, so rebuilding the view reuses the
	 * loaded lists; onDestroy sets it true again.
	 */
	private boolean firstLoad = true;
	/**
	 * While true, the next message 1 resets the scroll view's state instead of completing a
	 * refresh; refreshData and onDestroy set it, and message 1 clears it.
	 */
	boolean resetPending = true;
	private boolean loading = false;
	private int communityId;
	private User currentUser;
	
	/**
	 * Message 0 starts the refreshing state after 200 ms, message 1 ends a refresh and resizes the
	 * list, and message 2 only redraws the rows.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// By the time the delayed task runs the view may be gone, so the field is
						// checked first.
						if (scroll != null) {
							scroll.onRefreshing(true);
						}
					}
				}, 200);
				break;
			case 1:
				if (activitiesList != null) {
					if (resetPending) {
						scroll.setState(State.RESET);
						resetPending = false;
					} else {
						scroll.onRefreshComplete();
					}
					// The list sits inside the scroll view, so its height is set from its rows to
					// show every loaded one.
					ListViewTools.setListViewHeightBasedOnChildren(activitiesList);
					adapter.notifyDataSetChanged();
				}
				break;
			case 2:
				adapter.notifyDataSetChanged();
				break;
			}
		}
	};
	
	/**
	 * Holds the fragment made by the latest getInstance call; each call replaces it.
	 */
	private static CommunityFragment instance;

	/**
	 * The community id travels in the arguments bundle and is read back in onAttach.
	 */
	public static CommunityFragment getInstance(int communityId) {
		instance = new CommunityFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("communityId", communityId);
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public int getLayoutId() {
		return R.layout.community_fragment;
	}

	@Override
	public void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		// Without arguments the id falls back to 3, so a fragment created directly loads community
		// 3 unless a current community is set.
		communityId = getArguments() != null ? getArguments().getInt(
				"communityId") : 3;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new CommunityAdapter(getActivity(), activities);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Cached adverts for location 3 are posted sticky so the banner can be filled before the
		// server replies; the event stays until a subscriber removes it.
		List<Adversite> list = AdversiteDaoService.getInstance(getActivity())
				.queryBuild(Properties.Location.eq(3));
		if (list != null && list.size() > 0) {
			adversites.clear();
			adversites.addAll(list);
			RefreshEvent ev = new RefreshEvent();
			ev.setUrls(adversites);
			ev.setRefreshType(RefreshType.COMMUNITY_REFRESH);
			EventBus.getDefault().postSticky(ev);
		}
		if (scroll != null) {
			scroll.setMode(Mode.BOTH);
			scroll.setOnRefreshListener(this);
		}
		// A current community held by the application takes precedence over the id from the
		// arguments.
		if (MyApplication.getInstance().getCurrentCommunity() != null) {
			communityId = (int) MyApplication.getInstance()
					.getCurrentCommunity().getId();
		}
		if (firstLoad) {
			loadAdversites(3, communityId);
			refreshData();
			firstLoad = false;
		}
		// The view is rebuilt each time, so the adapter is attached again and the list sized again.
		if (activitiesList != null) {
			activitiesList.setAdapter(adapter);
			ListViewTools.setListViewHeightBasedOnChildren(activitiesList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		currentUser = UserDaoService.getInstance(getActivity()).query(UserDao.Properties.IsCurrent.eq(true));
	}
	
	@Override
	public void onEventMainThread(BaseEvent _ev) {
		super.onEventMainThread(_ev);
		if (_ev instanceof RefreshEvent) {
			RefreshEvent ev = (RefreshEvent) _ev;
			if (ev.getRefreshType() == RefreshType.COMMUNITY_LIST_REFRESH) {
				EventBus.getDefault().removeStickyEvent(ev);
				refreshData();
			}
			if (ev.getRefreshType() == RefreshType.COMMUNITY_REFRESH) {
				EventBus.getDefault().removeStickyEvent(ev);
				if (slider != null) {
					slider.removeAllSliders();
					// Each page stores its index under "position"; onSliderClick uses it to index
					// adversites, which is the list this fragment sets as the event's urls.
					for (int i = 0; i < ev.getUrls().size(); i++) {
						DefaultSliderView textSliderView = new DefaultSliderView(
								getActivity());
						String url = AppConfig.getImageBase()
								+ ev.getUrls().get(i).getPic();
						// initialize a DefaultSliderView object
						textSliderView.description("").image(url)
								.setScaleType(ScaleType.Fit)
								.setOnSliderClickListener(this);
						textSliderView.bundle(new Bundle()).getBundle().putInt("position", i);
						slider.addSlider(textSliderView);
					}
					if (slider != null) {
						slider.setCustomIndicator(customIndicator);
					}
					slider.setCustomAnimation(new DescriptionAnimation());
					slider.setDuration(5000);
					// With exactly one advert there is nothing to cycle, so the indicator is
					// hidden and auto-cycling stops.
					if (adversites.size() == 1) {
						slider.setIndicatorVisibility(IndicatorVisibility.Invisible);
						slider.stopAutoCycle();
					} else {
						slider.setIndicatorVisibility(IndicatorVisibility.Visible);
						slider.startAutoCycle();
					}
				}
			}
			if (ev.getRefreshType() == RefreshType.ACTIVITY_JOIN_REFRESH) {
				EventBus.getDefault().removeStickyEvent(ev);
				// Only the first activity with the matching id is updated: it is marked joined and
				// its join count rises by one.
				for (Activity temp : activities) {
					if (temp.getId() == ev.getRefreshId()) {
						temp.setIsjoin(1);
						temp.setActivityjoin(temp.getActivityjoin() + 1);
						break;
					}
				}
				handler.sendEmptyMessage(2);
			}
			if (ev.getRefreshType() == RefreshType.ACTIVITY_LIKE_REFRESH) {
				EventBus.getDefault().removeStickyEvent(ev);
				for (Activity temp : activities) {
					if (temp.getId() == ev.getRefreshId()) {
						temp.setIsagree(ev.getState());
						// A state of 0 means the like was withdrawn. For example, a count of 4
						// becomes 3 for state 0 and 5 for any other state.
						if (temp.getIsagree() == 0) {
							temp.setActivityagree(temp.getActivityagree() - 1);
						} else {
							temp.setActivityagree(temp.getActivityagree() + 1);
						}
						break;
					}
				}
				handler.sendEmptyMessage(2);
			}
			if (ev.getRefreshType() == RefreshType.ACTIVITY_COMMENT_REFRESH) {
				EventBus.getDefault().removeStickyEvent(ev);
				for (Activity temp : activities) {
					if (temp.getId() == ev.getRefreshId()) {
						// Here the event's state carries the new comment count, so it replaces the
						// old value instead of adding to it.
						temp.setActivityreview(ev.getState());
						break;
					}
				}
				handler.sendEmptyMessage(2);
			}
		}
	}

	@Override
	public void initView(View view) {
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		int position = slider.getBundle().getInt("position");
		Bundle bundle = new Bundle();
		Adversite adversite = adversites.get(position);
		if (adversite.getType() == 1) {
			bundle.putString("date", adversite.getRedirect());
			bundle.putString("title", "    ");
			directTo(WebNoLoadingDateActivity.class, bundle);
		} else if (adversite.getType() == 2) {
			bundle.putString("url", adversite.getRedirect());
			bundle.putString("title", "    ");
			directTo(WebViewActivity.class, bundle);
		} else if (adversite.getType() == 3) {
			bundle.putString("shopId", adversite.getRedirect());
			directTo(ShopActivity.class, bundle);
		} else {
			bundle.putString("activityId", adversite.getRedirect());
			directTo(CommunityActivity.class, bundle);
		}
	}

	/**
	 * Switches to another community, reloads its adverts and restarts activity paging from page 1.
	 */
	public void refreshData(int communityId) {
		page = 1;
		this.communityId = communityId;
		resetPending = true;
		loadAdversites(3, communityId);
		handler.sendEmptyMessage(0);
	}

	/**
	 * Keeps the current community and restarts only the activity list from page 1.
	 */
	public void refreshData() {
		page = 1;
		resetPending = true;
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		page = 1;
		// The list is cleared and redrawn before the request, so old rows do not mix with page 1.
		activities.clear();
		adapter.notifyDataSetChanged();
		loadActivities(page, pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Moves to the next page; a failed load steps page back in onFailed.
		page++;
		loadActivities(page, pageSize);
	}

	final void notifyRefreshDone() {
		handler.sendEmptyMessage(1);
	}

	/**
	 * The request path is community, page and page size in that order. For example, community 3,
	 * page 2 and size 5 give the sub-paths 3, 2 and 5.
	 */
	private void loadActivities(final int page, int pageNumber) {
		try {
			BaseApi api = AppConfig.getActivityListApi().clone();
			BaseVolley volley = AppConfig.getGetVolley().clone();
			api.addSubUrl(String.valueOf(communityId));
			api.addSubUrl(String.valueOf(page));
			api.addSubUrl(String.valueOf(pageNumber));
			volley.setUrl(api.getUrl());
			// currentUser is read in onResume; a token header is added only when that user has a
			// non-empty token.
			if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
				Token token = AppConfig.getToken().clone();
				token.setValue(TokenUtils.getToken(currentUser));
				volley.setToken(token);
			}
			volley.setResponseCls(WebModel.class);
			volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {

				@Override
				public void onSuccess(com.andware.volley.Request request,
						Object obj) {
					handleActivities(request, (WebModel) obj);
				}

				public void handleActivities(com.andware.volley.Request request,
						WebModel webModel) {
					// An empty or missing page still sends message 1, so the refreshing state ends
					// even when no rows arrive.
					if (webModel.getActivitys() != null
							&& webModel.getActivitys().length > 0) {
						Activity[] array = webModel.getActivitys();
						activities.addAll(Arrays.asList(array));
						notifyRefreshDone();
					} else {
						notifyRefreshDone();
					}
				}

				@Override
				public void onFailed(VolleyError error) {
					error.printStackTrace();
					// Page steps back only while no later request has changed it, and page 1 never
					// goes below 1. For example, if page 3 fails while page is still 3, page
					// becomes 2.
					if (page > 1 && CommunityFragment.this.page == page) {
						CommunityFragment.this.page--;
					}
					notifyRefreshDone();
					// The error body is read as UTF-8 JSON into an ErrorModel and its message
					// shown as a toast; encoding or parse failures are only logged.
					if (error.networkResponse != null
							&& error.networkResponse.data != null) {
						String responseBody;
						try {
							responseBody = new String(
									error.networkResponse.data, "utf-8");
							ErrorModel _error = new Gson().fromJson(
									responseBody, ErrorModel.class);
							if (_error != null) {
								ToastUtil.showShort(getActivity(),
										_error.getError());
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (JsonParseException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onLoading() {

				}
			});
			volley.doVolley();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resetting both flags makes the next onActivityCreated on this instance fetch again and
		// reset the scroll state.
		firstLoad = true;
		resetPending = true;
	}

	private void loadAdversites(final int location, int communityId) {
		try {
			BaseApi api = AppConfig.getAdverList().clone();
			BaseVolley volley = AppConfig.getGetVolley().clone();
			// The path is location, community id, then the fixed values 1 and 10000.
			api.addSubUrl(String.valueOf(location));
			api.addSubUrl(String.valueOf(communityId));
			api.addSubUrl(String.valueOf(1));
			api.addSubUrl(String.valueOf(10000));
			volley.setUrl(api.getUrl());
			volley.setResponseCls(WebModel.class);
			volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {

				@Override
				public void onSuccess(com.andware.volley.Request request,
						Object obj) {
					handleAdversites(request, (WebModel) obj);
				}

				public void handleAdversites(com.andware.volley.Request request,
						WebModel webModel) {
					// An empty or missing reply leaves the current adverts and stored rows
					// unchanged.
					if (webModel.getAdvers() != null
							&& webModel.getAdvers().length > 0) {
						adversites.clear();
						adversites.addAll(Arrays.asList(webModel.getAdvers()));
						// Duplicates are dropped before storing, then the stored rows for this
						// location are deleted and replaced by the new list, so the local store
						// matches the last reply.
						ListUtils.removeDuplicate(adversites);
						AdversiteDaoService
								.getInstance(getActivity())
								.deleteAll(
										com.zennoren.tuolsframework.Model.AdversiteDao.Properties.Location
												.eq(location));
						AdversiteDaoService.getInstance(getActivity()).saveList(
								adversites);
						// Posting the event sticky lets onEventMainThread rebuild the slider pages
						// from the new list.
						RefreshEvent ev = new RefreshEvent();
						ev.setUrls(adversites);
						ev.setRefreshType(RefreshType.COMMUNITY_REFRESH);
						EventBus.getDefault().postSticky(ev);
					}
				}

				@Override
				public void onFailed(VolleyError error) {
					error.printStackTrace();
					if (error.networkResponse != null
							&& error.networkResponse.data != null) {
						String responseBody;
						try {
							responseBody = new String(
									error.networkResponse.data, "utf-8");
							ErrorModel _error = new Gson().fromJson(
									responseBody, ErrorModel.class);
							if (_error != null) {
								ToastUtil.showShort(getActivity(),
										_error.getError());
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (JsonParseException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onLoading() {

				}
			});
			volley.doVolley();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	protected String getUmengTag() {
		return "社区活动";
	}
}
