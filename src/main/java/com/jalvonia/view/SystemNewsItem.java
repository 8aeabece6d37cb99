/*
 * Lays its children out side by side: the first exactly as wide as the row, the rest to its right.
 * It opens by scrolling its content left by the width of those trailing children.
 * OnSwipeItemTouchListener, added to a RecyclerView, finds the row under the finger and takes over
 * horizontal drags past the touch slop. It follows the finger with scrollTo and snaps open or shut
 * on release. It remembers one open row and closes it when a new touch lands anywhere else.
 */
package com.jalvonia.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Swipe row of the system notice list: the first child fills the row and the second (the delete
 * button) sits past its right edge until the row is swiped left. OnSwipeItemTouchListener drives
 * the swipe for the rows of a RecyclerView.
 */
public class SystemNewsItem extends ViewGroup {

    public SystemNewsItem(Context context) {
        super(context);
    }

    public SystemNewsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child gets exactly the full width; later children size from their own
            // layout width against the row's spec.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            // Height is measured unbounded so each child reports its natural height, and the row
            // takes the tallest.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // A second pass stretches every trailing child to the row's height while keeping its
        // measured width. For example, a 60px-tall content row makes the delete button 60px tall
        // too.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions ignore l and t and start at 0 in local coordinates. The trailing children land
        // past the right edge and only come into view through scrollX.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * How far the row opens: the width of everything after the first child.
     */
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    void open(boolean open) {
        // Jumps straight to the end position, with no animation.
        scrollTo(open ? getMenuWidth() : 0, 0);
    }

    /**
     * Opens a row on a left swipe and closes it on a right swipe; touching another row closes the
     * open one. Taps pass through to the row's views.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * How far a finger must move before a drag counts, taken from the platform's scaled touch
         * slop.
         */
        private int touchSlop;
        /**
         * The row left open by the last release, or null; no more than one row is open at a time.
         */
        private SystemNewsItem openItem;
        private SystemNewsItem touchItem;
        private float downX;
        private float downY;
        /**
         * The touched row's scrollX at ACTION_DOWN, so a drag on a row that is already open
         * continues from its open offset.
         */
        private int downScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    touchItem = findItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    // A touch on another row or on empty space closes the open row at once,
                    // without consuming the touch.
                    if (openItem != null && openItem != touchItem) {
                        openItem.open(false);
                        openItem = null;
                    }
                    downScroll = touchItem == null ? 0 : touchItem.getScrollX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // Claims the gesture only when horizontal movement exceeds both the slop and
                    // the vertical movement, so steep drags still scroll the list.
                    if (touchItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Once the row owns the gesture, this stops the RecyclerView's parent from
                        // taking it.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }
            // Returning true sends the rest of the gesture to onTouchEvent. A tap never sets
            // dragging, so taps reach the child views.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (touchItem == null) {
                return;
            }
            int menuWidth = touchItem.getMenuWidth();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Dragging left makes dx negative, which raises scroll. For example,
                    // downScroll 0 and a 50px left drag give 50, then the value is clamped into 0
                    // to menuWidth.
                    int scroll = (int) (downScroll - (e.getX() - downX));
                    touchItem.scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps open past half the menu width: with a 120px menu, a release at 61
                    // opens and a release at 60 closes.
                    boolean open = touchItem.getScrollX() > menuWidth / 2;
                    touchItem.open(open);
                    openItem = open ? touchItem : null;
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Matches the row itself, or a row that is the first child of the item view. Anything
         * nested deeper returns null and is not swiped.
         */
        private SystemNewsItem findItem(View view) {
            if (view instanceof SystemNewsItem) {
                return (SystemNewsItem) view;
            }
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                    && ((ViewGroup) view).getChildAt(0) instanceof SystemNewsItem) {
                return (SystemNewsItem) ((ViewGroup) view).getChildAt(0);
            }
            return null;
        }
    }
}
