/*
 * Pull-to-refresh container for one content view. Touches are checked in onInterceptTouchEvent and
 * onTouchEvent; once a downward pull starts with the content at its top, every child is shifted
 * down by half the finger's distance, and the header sits just above the content. On release, an
 * offset of at least the header height starts a refresh; anything less springs back. The header is
 * told the pull fraction while idle and is animated while refreshing.
 */
package com.jalvonia.ui.load;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dm.libraryrecycler.IHeaderView;

/**
 * Refresh layout of the React Native screens around one content view. Pulling the content down
 * past the header's height and letting go starts a refresh and calls the listener; it lasts until
 * setRefreshing(false). The footer sits below the content.
 */
public class SuperSwipeRefreshLayout extends FrameLayout {
    private IHeaderView headerView;
    private IHeaderView footerView;
    private OnPullRefreshListener listener;
    /**
     * True from a release past the header height, or setRefreshing(true), until
     * setRefreshing(false); while true, no new drag can start.
     */
    private boolean refreshing;
    /**
     * Whether the current pull has reached the header height; kept so that onPullEnable fires only
     * when this changes.
     */
    private boolean pullEnable;
    private boolean dragging;
    /**
     * Current shift of every child; release compares it with the header height.
     */
    private float offset;
    private float downY;
    private int touchSlop;
    private int defaultHeight;

    public SuperSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fallback header height of 60dp, such as 120px at density 2, used before the header has
        // been measured.
        defaultHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * Replaces any earlier header, so repeated calls never leave two header views.
     */
    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        // WRAP_CONTENT height, so the measured height of this view is what headerHeight uses.
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(IHeaderView footer) {
        if (footerView != null) {
            removeView(footerView.getView());
        }
        footerView = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or ends the refresh without calling the listener.
     */
    public void setRefreshing(boolean refreshing) {
        // Repeating the current state does nothing, so the header is not restarted or finished
        // twice.
        if (refreshing == this.refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            // Holds the content one header height down while refreshing, with the header shown
            // above it.
            setOffset(headerHeight());
            if (headerView != null) {
                headerView.startAnim();
            }
        } else {
            if (headerView != null) {
                headerView.onFinish();
            }
            setOffset(0);
        }
    }

    /**
     * The content is the first child that is neither the header nor the footer; null if there is
     * none.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (footerView == null || child != footerView.getView())) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        int h = headerView == null ? 0 : headerView.getView().getMeasuredHeight();
        // If the header is missing or not yet measured (height 0), defaultHeight is used, which
        // also keeps the fraction in setOffset from dividing by zero.
        return h > 0 ? h : defaultHeight;
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            // Header, content and footer move together, so the header slides into view above the
            // content.
            getChildAt(i).setTranslationY(offset);
        }
        if (!refreshing && headerView != null) {
            // Only while idle is the header told the pull fraction: an offset of 90 with a 60px
            // header gives 1.5.
            headerView.onPullingDown(offset / headerHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View content = content();
        if (content != null) {
            // The content fills the whole layout; the header and footer are placed outside it.
            content.layout(0, 0, width, height);
        }
        if (headerView != null) {
            // The header sits just above the top edge, out of sight until the translation brings
            // it down.
            headerView.getView().layout(0, -headerView.getView().getMeasuredHeight(), width, 0);
        }
        if (footerView != null) {
            footerView.getView().layout(0, height, width, height + footerView.getView().getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Downs reset the drag, and moves test for a pull; once dragging is true the gesture is
        // taken from the content.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // Claims the gesture, so the later moves and up come here even when no child took
                // the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the last down, so a drag that begins after the slop still counts
                // its full distance.
                float dy = ev.getY() - downY;
                if (!dragging) {
                    checkDrag(dy);
                }
                if (dragging) {
                    drag(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real drag ends in release; a tap or upward move leaves the offset as it
                // was.
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void checkDrag(float dy) {
        View content = content();
        // A drag starts only if enabled, not refreshing, pulled down by more than the touch slop
        // and the content is already at its top, so normal scrolling is left to the content.
        if (isEnabled() && !refreshing && content != null && dy > touchSlop && !content.canScrollVertically(-1)) {
            dragging = true;
        }
    }

    private void drag(float dy) {
        // The content follows the finger at half speed, up to twice the header height.
        float value = Math.max(0, Math.min(dy / 2, 2 * headerHeight()));
        setOffset(value);
        if (listener != null) {
            listener.onPullDistance((int) value);
            // onPullEnable fires only when the pull crosses the header height, in either
            // direction; onPullDistance fires on every move.
            if (pullEnable != value >= headerHeight()) {
                pullEnable = value >= headerHeight();
                listener.onPullEnable(pullEnable);
            }
        }
    }

    private void release() {
        // Resets for the next gesture, with no onPullEnable call for this reset.
        pullEnable = false;
        if (offset >= headerHeight()) {
            // setRefreshing runs first, so the header is animating before the listener's onRefresh
            // is called.
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            // A short pull springs straight back, and the header receives a fraction of 0.
            setOffset(0);
        }
    }
}
