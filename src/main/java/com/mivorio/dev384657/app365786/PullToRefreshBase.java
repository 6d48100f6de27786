/*
 * Touch handling moves through three states: PULL_TO_REFRESH while the header is not yet fully
 * out, RELEASE_TO_REFRESH once it is, and REFRESHING after release, during which touches are
 * ignored until onRefreshComplete. The header is shown by scrolling this layout to negative y,
 * where -headerHeight shows it in full; SmoothScroller animates those moves on the main handler.
 * onInterceptTouchEvent claims a gesture from the child only once it is a downward drag at the
 * top, and onTouchEvent then tracks it.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A PullToRefreshHeader above a refreshable view. Pulled down while the view is at its top, the
 * header follows; let go past its height, it refreshes and calls the OnRefreshListener.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    static final int PULL_TO_REFRESH = 0;
    static final int RELEASE_TO_REFRESH = 1;
    static final int REFRESHING = 2;

    final PullToRefreshHeader header;
    final T refreshableView;
    final int headerHeight;
    private final int touchSlop;
    private final Handler handler = new Handler();
    int state = PULL_TO_REFRESH;
    private boolean isBeingDragged;
    private float initialY;
    private OnRefreshListener onRefreshListener;
    private SmoothScroller scroller;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new PullToRefreshHeader(context, 1, context.getString(R.string.release_label),
                context.getString(R.string.pull_label), context.getString(R.string.refreshing_label));
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Measured without limits before any layout, so its natural height is known here for the
        // padding and the pull threshold.
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();
        // The header sits above the top edge until the view is scrolled down to it.
        setPadding(0, -headerHeight, 0, 0);
        refreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 lets the view fill whatever height the header leaves.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True while the refreshable view shows its top. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    private void smoothScrollTo(int y) {
        // A scroll still running is stopped so two do not move the view at once; none starts when
        // the view is already at y.
        if (scroller != null) {
            scroller.stop();
        }
        if (getScrollY() != y) {
            scroller = new SmoothScroller(this, handler, getScrollY(), y);
            handler.post(scroller);
        }
    }

    /** Shows the refreshing state, as a pull does. */
    public final void setRefreshing() {
        state = REFRESHING;
        header.showRefreshingState();
        // Scrolls to -headerHeight, the header fully in view; called from code, it does not call
        // the OnRefreshListener.
        smoothScrollTo(-headerHeight);
    }

    /** Puts the header away. */
    public final void onRefreshComplete() {
        state = PULL_TO_REFRESH;
        isBeingDragged = false;
        header.showPullState();
        smoothScrollTo(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (state == REFRESHING) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                initialY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the touch slop, with the view at its top, makes this
                // layout take the gesture from the child.
                if (isReadyForPull() && event.getY() - initialY > touchSlop) {
                    isBeingDragged = true;
                }
                break;
        }
        return isBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (state == REFRESHING) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                // Keeps the gesture only when the view is at its top, so that the moves that
                // follow come here.
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged || (isReadyForPull() && event.getY() - initialY > touchSlop)) {
                    isBeingDragged = true;
                    pullTo(event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isBeingDragged) {
                    return false;
                }
                isBeingDragged = false;
                // Released past the header's height it refreshes; short of it the header goes back
                // out of view.
                if (state == RELEASE_TO_REFRESH) {
                    setRefreshing();
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    smoothScrollTo(0);
                }
                return true;
        }
        return false;
    }

    // The header follows half the distance pulled.
    private void pullTo(float y) {
        // Upward moves clamp to 0. Example: initialY 100 and y 260 give (100 - 260) / 2 = -80;
        // with headerHeight 60, 80 >= 60 switches to RELEASE_TO_REFRESH.
        int scroll = Math.round(Math.min(initialY - y, 0) / 2f);
        setHeaderScroll(scroll);
        if (-scroll >= headerHeight) {
            if (state == PULL_TO_REFRESH) {
                state = RELEASE_TO_REFRESH;
                header.showReleaseState();
            }
        } else if (state == RELEASE_TO_REFRESH) {
            state = PULL_TO_REFRESH;
            header.showReversePullState();
        } else {
            header.showPullState();
        }
    }
}
