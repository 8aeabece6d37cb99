/*
 * RelativeLayout that follows every requestLayout with a posted pass. The pass measures and lays
 * out its children again while keeping the layout's own current bounds.
 */
package com.jalvonia.module.viewpager.cus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CBRelativeLayout extends RelativeLayout {

    public CBRelativeLayout(Context context) {
        super(context);
    }

    public CBRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CBRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The runnable is queued, not run now, so it sees children changed in the same turn. It
        // forces EXACTLY specs from the current size, and each call queues it once more.
        post(measureAndLayout);
    }
}
