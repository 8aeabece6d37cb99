/*
 * Turns a RecyclerView into a one-item-per-page pager. A PagerSnapHelper snaps scrolling to whole
 * items, and the manager tells an OnViewPagerListener when the first child appears, when a scroll
 * settles on a page, and when a page leaves the window. The scroll methods record the sign of the
 * latest step, so a released page can be reported as left going forward or backward. Snapping and
 * callbacks begin only once the manager is attached to a window.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description: 整页滑动的 LayoutManager: a RecyclerView that pages one item at a time and tells
 * its listener which page was selected or released.
 */
public class MyLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /**
     * The last scroll step: positive when moving on to the next page.
     */
    private int drift;

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper is attached here because the RecyclerView is known only once the manager
        // is attached to it.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // The child listener is removed so a detached RecyclerView stops calling back into this
        // manager.
        view.removeOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // By IDLE the snap has finished, so findSnapView returns the page that settled; isBottom
        // is true for the last item.
        if (state == RecyclerView.SCROLL_STATE_IDLE && onViewPagerListener != null) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // dy is positive when scrolling toward later items; onPageRelease reads the stored value.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // onInitComplete fires whenever an attach leaves exactly one child, as happens on the
        // first layout.
        if (onViewPagerListener != null && getChildCount() == 1) {
            onViewPagerListener.onInitComplete(view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (onViewPagerListener != null) {
            // drift >= 0 reports a page released while moving forward, and a zero last step also
            // counts as forward.
            onViewPagerListener.onPageRelease(drift >= 0, getPosition(view), view);
        }
    }

    public interface OnViewPagerListener {
        void onInitComplete(View view);

        void onPageRelease(boolean isNext, int position, View view);

        void onPageSelected(int position, boolean isBottom, View view);
    }
}
