/*
 * Draws 27 index labels, A to Z and #, stacked evenly down the view's padded height, and maps
 * touch positions back to those slots. choose holds the touched slot, or -1 while no finger is
 * down. It colours the highlighted label in onDraw and filters repeat callbacks during a drag.
 */
package com.jalvonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvonia.R;

/**
 * Letter index beside a name list. Touching or dragging over a letter reports it to the listener
 * (once per change); the touched letter is drawn highlighted.
 */
public class WaveSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;
    private OnTouchLetterChangeListener listener;

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    public WaveSideBar(Context context) {
        super(context);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // Text takes 80% of a slot but is capped at 12sp. For example, 540px of padded height
        // gives 20px slots, so the text is 16px unless 12sp is smaller.
        paint.setTextSize(Math.min(itemHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.color_ec9b00 : R.color.color_333333));
            // Subtracting half of descent plus ascent centres each glyph vertically on the middle
            // of its slot.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    private float getItemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Finds the slot from the finger's height. With 20px slots and top padding 10, y
                // 75 gives (75 - 10) / 20 = 3, which is letter D.
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                // Clamped so a drag above or below the bar still reports A or #.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // A touch in the same slot as last time does nothing, so the listener fires once
                // per letter change.
                if (index != choose) {
                    choose = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                }
                // Returning true on down keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing choose on release removes the highlight and lets the same letter fire
                // again on the next touch.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
