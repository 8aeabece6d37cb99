package com.jalvonia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView used inside a paged list: while it can still scroll in the drag's direction it keeps
 * the gesture from the list around it.
 */
public class MyScrollView2 extends ScrollView {
    private float lastY;

    public MyScrollView2(Context context) {
        super(context);
    }

    public MyScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A positive dy drags the content down, which needs room above.
            int direction = ev.getY() > lastY ? -1 : 1;
            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(direction));
            lastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
