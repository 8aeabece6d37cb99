/*
 * LinearLayout that answers each layout request with an extra pass posted to its own message
 * queue. That pass measures the children again and places them inside the view's current bounds.
 */
package com.jalvonia.module.viewpager.cus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CBLinearLayout extends LinearLayout {

    public CBLinearLayout(Context context) {
        super(context);
    }

    public CBLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CBLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    @Override
    public void requestLayout() {
        super.requestLayout();
        // The posted pass re-measures at exactly the current width and height and lays out at the
        // current edges, so the view's own size stays fixed. The same runnable is posted again on
        // every call, so repeated requests cause repeated passes.
        post(measureAndLayout);
    }
}
