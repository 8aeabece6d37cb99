/*
 * Reserves space above the first row of each letter group and paints a grey band holding the
 * group's letter into it, for lists already sorted by letter. getItemOffsets and onDraw both call
 * isGroupStart, which compares a row's letters with the row above through the subclass's getCount
 * and getLetters. The data is therefore read fresh on every layout and draw pass.
 */
package com.jalvonia.ui.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a letter header above the first row of each letter group of a list sorted by its letters.
 * Subclasses give the list's size and the letter of a position.
 */
public abstract class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mBounds = new Rect();
    private int mTitleHeight;
    private int mPaddingLeft;

    public TitleItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: at density 2.0 the header is 60 px tall and the text indent is 24
        // px. The text size uses scaledDensity so it follows the user's font scale.
        mTitleHeight = (int) (30 * density);
        mPaddingLeft = (int) (12 * density);
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    abstract int getCount();

    abstract String getLetters(int position);

    /**
     * A position starts a group when it is the first row or its letter differs from the row above.
     */
    private boolean isGroupStart(int position) {
        // This check also rejects RecyclerView.NO_POSITION (-1), which getChildAdapterPosition
        // returns for views being removed.
        if (position < 0 || position >= getCount()) {
            return false;
        }
        // String.valueOf turns a null letters value into "null", so equals never throws. For
        // example, letters A, A, B make positions 0 and 2 group starts.
        return position == 0 || !String.valueOf(getLetters(position)).equals(String.valueOf(getLetters(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (isGroupStart(parent.getChildAdapterPosition(view))) {
            // The top inset opens the gap that onDraw paints into; other rows keep the zero
            // offsets left by super.
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The header sits directly above the child, outside its top margin, and spans the
                // parent's padded width.
                int bottom = child.getTop() - params.topMargin;
                mPaint.setColor(0xFFF5F5F5);
                c.drawRect(left, bottom - mTitleHeight, right, bottom, mPaint);
                String letter = String.valueOf(getLetters(position));
                mPaint.setColor(0xFF999999);
                mPaint.getTextBounds(letter, 0, letter.length(), mBounds);
                // Centres the letter vertically: with a 60 px header and 20 px text bounds, the
                // baseline is 20 px above the band's bottom. The colour is reset before each draw
                // because the paint is shared.
                c.drawText(letter, left + mPaddingLeft, bottom - (mTitleHeight - mBounds.height()) / 2, mPaint);
            }
        }
    }
}
