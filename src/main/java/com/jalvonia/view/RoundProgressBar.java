/*
 * Draws a circular progress ring: a full light track, with an arc in the chosen colour over it
 * whose sweep is ratio times 360 degrees, starting at -90. setProgress and setColor only store
 * state and invalidate. onDraw recomputes the geometry from the current size on every pass.
 */
package com.jalvonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalvonia.R;

/**
 * Ring showing finish out of total, drawn clockwise from 12 o'clock in the given colour.
 */
public class RoundProgressBar extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private int color;
    private float ratio;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = getResources().getColor(R.color.color_ec9b00);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setProgress(float total, float finish) {
        // Capped at 1, and 0 when total is not positive. For example, total 8 and finish 6 give
        // 0.75 and a 270-degree arc, while finish 10 still draws a full ring.
        ratio = total > 0 ? Math.min(finish / total, 1f) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        // A stroke is centred on the oval's edge, so shrinking the square by one stroke width
        // keeps half a stroke of room on each side.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        paint.setStrokeWidth(stroke);
        paint.setColor(getResources().getColor(R.color.color_eeeeee));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(color);
        canvas.drawArc(oval, -90, 360 * ratio, false, paint);
    }
}
