/*
 * Draws a circular gauge: a grey ring, an orange arc starting at the top whose sweep is the
 * value-to-maximum ratio, and a centred two-line caption showing the maximum and its unit.
 * onMeasure stores the content width, which sets the ring size. setValue parses both numbers,
 * stores the ratio and requests a redraw. The one-argument setValue does nothing.
 */
package com.jalvonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvonia.R;
import com.jalvonia.utils.StringHelper;

public class MCircleProgress extends View {
    Paint paint;
    int width;
    Context mContext;
    double ratio;
    String maxValue;
    String value;
    String unit;

    public MCircleProgress(Context context) {
        super(context);
        init(context, null);
    }

    public MCircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MCircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
    }

    public void setValue(String value) {

    }

    public void setValue(String maxValue, String value, String unit) {
        this.maxValue = maxValue;
        this.value = value;
        this.unit = unit;
        // Double.valueOf throws on null or non-numeric text. A zero maximum gives an infinite or
        // NaN ratio.
        double v1 = Double.valueOf(value);
        double v2 = Double.valueOf(maxValue);
        // For value 30 and maximum 120 the ratio is 0.25, drawn as a 90-degree sweep.
        ratio = v1 / v2;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint = new Paint();
        paint.setColor(mContext.getResources().getColor(R.color.color_d8d8d8));
        // 设置画笔风格为空心
        paint.setStyle(Paint.Style.STROKE);
        // 设置空心的外框的宽度
        paint.setStrokeWidth(8);
        // 画出小圆圈
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, width / 2, paint);


        paint.setColor(mContext.getResources().getColor(R.color.color_ec9b00));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        float startX = getPaddingLeft();
        float strartY = getPaddingTop();
        // The oval is a square with side width, placed at the top-left padding, so its height
        // follows the width and not getHeight().
        RectF oval = new RectF(startX, strartY, width + startX, width + strartY);
        // Starts at -90 degrees, which is twelve o'clock, and sweeps clockwise. The sweep is cut
        // to whole degrees.
        canvas.drawArc(oval, -90, (int) (360 * ratio), false, paint);


        TextPaint paint = new TextPaint();
        paint.setColor(getResources().getColor(R.color.color_333333));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        paint.setAntiAlias(true);
        // The caption wraps at 300 pixels and falls back to MB when unit is empty.
        StaticLayout layout = new StaticLayout(
                "总容量:\n" + maxValue + (StringHelper.isEmpty(unit) ? "MB" : unit),
                paint, 300, Layout.Alignment.ALIGN_CENTER,
                1.0F, 0.0F, false);
        canvas.save();
        // The vertical offset also uses getWidth(), so the caption is centred as if the view were
        // square.
        canvas.translate(getWidth() / 2 + -layout.getWidth() / 2,
                getWidth() / 2 + -layout.getHeight() / 2);
        layout.draw(canvas);
        canvas.restore();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // width is the measured width minus horizontal padding, and draw uses it for the ring
        // size.
        width = widthSize - getPaddingLeft() - getPaddingRight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
