/*
 * Lays a list of strings out as a vertical wheel and turns vertical drags into a change of
 * selection. The fields selected and offset hold all of the scroll state. onTouchEvent moves
 * offset with the finger and turns each half row of travel into one step of selected, and onDraw
 * paints the rows around selected, shifted by offset. setData and setDefault reset offset to 0 and
 * redraw.
 */
package com.jalvonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvonia.R;

import java.util.ArrayList;

/**
 * Vertical picker wheel: five rows show, the middle one is the selection. Dragging moves the
 * selection row by row and tells the listener; on release the wheel snaps to the middle row and
 * reports it through endSelect.
 */
public class WheelView extends View {
    /**
     * Sets the default height in onMeasure to five rows. The draw loop runs i from -3 to 3, so one
     * extra row on each side can slide into view while dragging.
     */
    private static final int SHOW_COUNT = 5;
    private ArrayList<String> data = new ArrayList<>();
    private int selected = 0;
    /**
     * Pixel shift of every row from its rest position. A drag keeps it within plus or minus half a
     * row, and release, setData and setDefault set it back to 0.
     */
    private float offset = 0;
    private float lastY;
    private float itemHeight;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 density-independent pixels per row: at density 2 a row is 80 px and the default wheel
        // is 400 px tall.
        itemHeight = 40 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(ArrayList<String> list) {
        data = new ArrayList<>(list);
        // Keeps the old selection when it still fits the new list: with selected 7 and a new list
        // of 3 items it becomes 2.
        selected = data.isEmpty() ? 0 : Math.min(selected, data.size() - 1);
        offset = 0;
        invalidate();
    }

    /**
     * Same effect as setData: copies the list, clamps the selection and clears the drag shift.
     */
    public void resetData(ArrayList<String> list) {
        setData(list);
    }

    /**
     * Selects position index; an index past either end selects that end.
     */
    public void setDefault(int index) {
        if (data.isEmpty()) {
            return;
        }
        selected = Math.max(0, Math.min(data.size() - 1, index));
        offset = 0;
        invalidate();
    }

    /**
     * The selected position, or -1 while the wheel is empty.
     */
    public int getSelected() {
        return data.isEmpty() ? -1 : selected;
    }

    /**
     * The selected text, or "" while the wheel is empty.
     */
    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall unless the parent fixes an exact height; AT_MOST and UNSPECIFIED both get
        // the five-row height.
        int height = (int) (itemHeight * SHOW_COUNT);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Uses scaledDensity so the 17 and 14 text sizes below follow the user's font scale as
        // well as screen density.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setColor(getResources().getColor(R.color.color_dddddd));
        // The two divider lines sit half a row above and below the centre, framing the selected
        // row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        for (int i = -SHOW_COUNT / 2 - 1; i <= SHOW_COUNT / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            // Centre line of row i. Adding -(descent + ascent) / 2 when drawing moves the baseline
            // so the text is vertically centred on it.
            float y = centerY + i * itemHeight + offset;
            boolean center = i == 0;
            paint.setTextSize((center ? 17 : 14) * density);
            paint.setColor(getResources().getColor(center ? R.color.color_333333 : R.color.color_bbbbbb));
            canvas.drawText(data.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data every event is consumed and nothing changes, so data.get(selected) is never
        // reached on an empty list.
        if (data.isEmpty()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture once the finger is down on
                // the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int before = selected;
                // Example with itemHeight 80: an offset of 50 passes 40, so selected drops by one
                // and offset becomes -30. Dragging down moves to earlier rows; the loops also
                // handle a single move event that travels several rows.
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                // No rows past the ends: the drag stops at half a row.
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                // selecting fires only when the row actually changed during this move.
                if (before != selected && onSelectListener != null) {
                    onSelectListener.selecting(selected, data.get(selected));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back to the centre row. endSelect fires on every release or cancel, even a
                // plain tap that changed nothing.
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, data.get(selected));
                }
                break;
        }
        return true;
    }
}
