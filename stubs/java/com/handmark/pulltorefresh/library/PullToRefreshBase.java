// A small replacement for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshBase: a layout around a scrolling view that starts a refresh when pulled at either end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Lacks the library's MANUAL_REFRESH_ONLY mode.
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH
    }

    /**
     * Lacks the library's MANUAL_REFRESHING and OVERSCROLLING states.
     */
    public enum State {
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final FrameLayout content;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    /** Pull distance, in px, past which letting go starts a refresh. */
    private final int releaseDistance;
    private final boolean built;

    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private boolean fromEnd;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, this reads no XML attributes such as ptrMode, so the mode stays
     * PULL_FROM_START until setMode is called.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Here a fixed 60 dp of finger travel arms a release, while the library compares the pull,
        // damped by friction, with its header's height.
        releaseDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = createIndicator(context);
        footer = createIndicator(context);
        content = new FrameLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        content.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The indicators lie over the list, so showing them does not lay the list out again.
        content.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        content.addView(footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        super.addView(content, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Reaching the end of a list by scrolling starts an end refresh here, with no pull. The
        // library refreshes only on a pull or on setRefreshing.
        if (refreshableView instanceof AbsListView) {
            ((AbsListView) refreshableView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // A scroll that comes to rest at the end of the list loads more.
                    if (scrollState == SCROLL_STATE_IDLE && state == State.RESET && allowsEnd()
                            && !view.canScrollVertically(1)) {
                        startRefresh(true, true);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
        built = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * A plain text overlay with fixed texts stands in for the library's loading layouts, which
     * hold an image and a progress bar and slide the content aside as they show.
     */
    private static TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        indicator.setBackgroundColor(0xF0FFFFFF);
        indicator.setVisibility(GONE);
        return indicator;
    }

    /** Children given in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (built) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setEmptyView(View emptyView) {
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        content.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (refreshableView instanceof AdapterView) {
            ((AdapterView<?>) refreshableView).setEmptyView(emptyView);
        }
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    /** Starts a refresh from the start (as a pull down) unless one is running. */
    public void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            startRefresh(!allowsStart() && allowsEnd(), doScroll);
        }
    }

    /**
     * Here the indicator hides at once, while the library scrolls its header back with an
     * animation.
     */
    public void onRefreshComplete() {
        if (state != State.RESET) {
            setState(State.RESET);
        }
    }

    /** params[0], for REFRESHING: whether the indicator shows (default true). */
    public void setState(State state, boolean... params) {
        this.state = state;
        TextView indicator = fromEnd ? footer : header;
        switch (state) {
            case RESET:
                pulling = false;
                fromEnd = false;
                header.setVisibility(GONE);
                footer.setVisibility(GONE);
                break;
            case PULL_TO_REFRESH:
                indicator.setText(fromEnd ? "上拉加载更多" : "下拉刷新");
                indicator.setVisibility(VISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                indicator.setText(fromEnd ? "松开加载" : "松开刷新");
                indicator.setVisibility(VISIBLE);
                break;
            case REFRESHING:
                onRefreshing(params.length == 0 || params[0]);
                break;
        }
    }

    /**
     * Enters the refreshing state and calls the listener: onPullUpToRefresh after a pull from the
     * end, else onPullDownToRefresh. doScroll shows the indicator.
     */
    public void onRefreshing(boolean doScroll) {
        state = State.REFRESHING;
        TextView indicator = fromEnd ? footer : header;
        indicator.setText(fromEnd ? "正在加载..." : "正在刷新...");
        indicator.setVisibility(doScroll ? VISIBLE : GONE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromEnd) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private void startRefresh(boolean end, boolean doScroll) {
        fromEnd = end;
        setState(State.REFRESHING, doScroll);
    }

    private boolean allowsStart() {
        return mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
    }

    private boolean allowsEnd() {
        return mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
    }

    /** Decides, from the finger's travel since it went down, whether a pull begins. */
    private boolean checkPull(MotionEvent event) {
        if (!pulling && state == State.RESET) {
            float travel = event.getY() - downY;
            if (travel > touchSlop && allowsStart() && !refreshableView.canScrollVertically(-1)) {
                pulling = true;
                fromEnd = false;
            } else if (travel < -touchSlop && allowsEnd() && !refreshableView.canScrollVertically(1)) {
                pulling = true;
                fromEnd = true;
            }
        }
        return pulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return checkPull(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                return mode != Mode.DISABLED;
            case MotionEvent.ACTION_MOVE:
                if (checkPull(event)) {
                    float travel = Math.abs(event.getY() - downY);
                    setState(travel > releaseDistance ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (state == State.RELEASE_TO_REFRESH && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        setState(State.REFRESHING, true);
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
        }
        return false;
    }
}
