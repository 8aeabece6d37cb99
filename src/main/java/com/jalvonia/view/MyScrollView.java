/*
 * After every scroll change it calls one of three listener methods: top when the offset is 0,
 * bottom when the visible bottom reaches the child's measured height, and the in-between one
 * otherwise. The listener hears every change, not only moves from one state to another, and
 * nothing is reported until a listener is set.
 */
package com.jalvonia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener whether it rests at the top, at the bottom, or in between.
 */
public class MyScrollView extends ScrollView {
    private ISmartScrollChangedListener mSmartScrollChangedListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();

        void onScrolledIng();
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener smartScrollChangedListener) {
        mSmartScrollChangedListener = smartScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mSmartScrollChangedListener == null) {
            return;
        }
        // Top is tested first, so content shorter than the view reports top, not bottom.
        if (getScrollY() == 0) {
            mSmartScrollChangedListener.onScrolledToTop();
        } else if (getChildCount() > 0 && getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            mSmartScrollChangedListener.onScrolledToBottom();
        } else {
            mSmartScrollChangedListener.onScrolledIng();
        }
    }
}
