/*
 * Stand-in for com.app.hubert.guide's Controller (not served): shows a guide's pages one after
 * another as an overlay over the activity's content. The overlay darkens the screen except for
 * the highlighted views, puts each page's layout beside its view and goes to the next page (or
 * away) on a click. A labelled guide that was shown before is not shown again.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private Builder builder;
    private ViewGroup parent;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.activity;
        final SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The library stores an int count of showings under the label and skips the guide once
        // that count reaches its show count. This stub keeps only a boolean, so a labelled guide
        // appears once, as with the library's default count of one, and no other show count can be
        // set.
        if ((builder.label != null && sp.getBoolean(builder.label, false)) || builder.pages.isEmpty()) {
            return;
        }
        parent = (ViewGroup) activity.findViewById(android.R.id.content);
        // Posted so the highlighted views have been laid out when the overlay measures them.
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (builder.label != null) {
                    sp.edit().putBoolean(builder.label, true).apply();
                }
                index = 0;
                showPage();
                if (builder.listener != null) {
                    builder.listener.onShowed(Controller.this);
                }
            }
        });
    }

    public void remove() {
        if (current == null) {
            return;
        }
        parent.removeView(current);
        current = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    private void showPage() {
        GuideLayout next = new GuideLayout(builder.activity, builder.pages.get(index));
        parent.addView(next, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (current != null) {
            parent.removeView(current);
        }
        current = next;
    }

    private void onOverlayClick() {
        if (index + 1 < builder.pages.size()) {
            index++;
            showPage();
        } else {
            remove();
        }
    }

    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            density = getResources().getDisplayMetrics().density;
            paint.setColor(0xB3000000);
            setWillNotDraw(false);
            for (RelativeGuide guide : page.getRelativeGuides()) {
                addView(LayoutInflater.from(context).inflate(guide.getLayout(), this, false));
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOverlayClick();
                }
            });
        }

        /** The view's bounds in this overlay's coordinates, or null when there is no view. */
        private RectF boundsOf(View view) {
            if (view == null) {
                return null;
            }
            int[] mine = new int[2];
            int[] its = new int[2];
            getLocationInWindow(mine);
            view.getLocationInWindow(its);
            float left = its[0] - mine[0];
            float top = its[1] - mine[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                RelativeGuide guide = page.getRelativeGuides().get(i);
                RectF anchor = boundsOf(page.getHighLights().get(i));
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float gap = guide.getPadding() * density;
                float x = (getWidth() - w) / 2f;
                float y = (getHeight() - h) / 2f;
                if (anchor != null) {
                    switch (guide.getGravity()) {
                        case Gravity.LEFT:
                            x = anchor.left - gap - w;
                            y = anchor.top;
                            break;
                        case Gravity.RIGHT:
                            x = anchor.right + gap;
                            y = anchor.top;
                            break;
                        case Gravity.TOP:
                            x = anchor.left;
                            y = anchor.top - gap - h;
                            break;
                        default:
                            x = anchor.left;
                            y = anchor.bottom + gap;
                            break;
                    }
                }
                int left = (int) Math.max(0, Math.min(x, getWidth() - w));
                int top = (int) Math.max(0, Math.min(y, getHeight() - h));
                child.layout(left, top, left + w, top + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (View view : page.getHighLights()) {
                RectF hole = boundsOf(view);
                if (hole != null) {
                    hole.inset(-4 * density, -4 * density);
                    path.addRect(hole, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
