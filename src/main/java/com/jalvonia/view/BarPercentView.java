/*
 * Draws a light full-size track and then, over it, a filled rectangle from the left edge whose
 * width is the stored share of the view's width. setPercentage clamps the value and asks for a
 * redraw.
 */
package com.jalvonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvonia.R;

/**
 * Horizontal bar filled to a percentage (0 to 100).
 */
public class BarPercentView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percentage;

    public BarPercentView(Context context) {
        super(context);
    }

    public BarPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * NaN (0 of 0) and values outside 0 to 100 are drawn as the nearest end.
     */
    public void setPercentage(float percentage) {
        this.percentage = Float.isNaN(percentage) ? 0f : Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getResources().getColor(R.color.color_eeeeee));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(getResources().getColor(R.color.color_5b57ed));
        // For example, a width of 300 at 40 percent fills 0 to 120 pixels; this is drawn after the
        // track so that it covers it.
        canvas.drawRect(0, 0, getWidth() * percentage / 100f, getHeight(), paint);
    }
}
