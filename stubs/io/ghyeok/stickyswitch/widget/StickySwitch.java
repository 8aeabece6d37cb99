/*
 * Stand-in for io.ghyeok.stickyswitch's StickySwitch (not served): a two-state switch, LEFT or
 * RIGHT. A click flips it and tells the listener the new direction and that side's text (layout
 * attributes text_left / text_right, empty when not given); setDirection only moves it.
 */
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a rounded track with a knob at the chosen end; a click flips the direction through
 * setDirection and then reports it. This stub draws no texts or icons and does not animate, unlike
 * the library's switch, which shows both sides' labels and slides between them.
 */
public class StickySwitch extends View {

    public enum Direction {
        LEFT, RIGHT
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener listener;
    private String leftText = "";
    private String rightText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public StickySwitch(Context context) {
        this(context, null);
    }

    public StickySwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("text_left".equals(attrs.getAttributeName(i))) {
                    leftText = attrs.getAttributeValue(i);
                } else if ("text_right".equals(attrs.getAttributeName(i))) {
                    rightText = attrs.getAttributeValue(i);
                }
            }
        }
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT);
                if (listener != null) {
                    listener.onSelectedChange(direction, direction == Direction.LEFT ? leftText : rightText);
                }
            }
        });
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        // RIGHT shows as "on": a coloured track with the knob at the right end.
        paint.setColor(direction == Direction.RIGHT ? 0xFF2DB7F5 : 0xFFCCCCCC);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        float r = h / 2 - h / 10;
        canvas.drawCircle(direction == Direction.RIGHT ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
