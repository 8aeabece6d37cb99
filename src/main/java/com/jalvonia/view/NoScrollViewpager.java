/*
 * A ViewPager that can stop reacting to touch. While noScroll is set, both touch hooks return
 * false, so the pager neither takes gestures from its pages nor handles swipes, and setCurrentItem
 * stays the only way to change page.
 */
package com.jalvonia.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swipe can be switched off; pages then change only through setCurrentItem.
 */
public class NoScrollViewpager extends ViewPager {
    private boolean noScroll = false;

    public NoScrollViewpager(Context context) {
        super(context);
    }

    public NoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views keep every gesture while swiping is off.
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
