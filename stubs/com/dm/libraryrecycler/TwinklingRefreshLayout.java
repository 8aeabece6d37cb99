/*
 * Stand-in for com.dm.libraryrecycler's TwinklingRefreshLayout (not served): a layout around one
 * content view (the child given in XML). Pulling the content down past the header's height
 * refreshes, pulling it up past the bottom view's height loads more; both call the listener and
 * last until finishRefreshing/finishLoadmore. An optional fixed header sits above the content.
 */
package com.dm.libraryrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private FrameLayout headerBox;
    private FrameLayout bottomBox;
    private FrameLayout exHeaderBox;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean overScrollRefreshShow = true;
    private boolean overScrollBottomShow = true;
    private boolean digestMotionEvent = true;
    private boolean doneCareMotionEvent = true;

    private boolean refreshing;
    private boolean loading;
    /** Distance the content is moved: above 0 the header shows, below 0 the bottom view. */
    private float offset;
    private float downY;
    private boolean dragging;
    private int touchSlop;
    private int defaultHeight;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerBox = new FrameLayout(context);
        bottomBox = new FrameLayout(context);
        exHeaderBox = new FrameLayout(context);
        headerBox.setVisibility(INVISIBLE);
        bottomBox.setVisibility(INVISIBLE);
        // Added before the XML child and the fixed header last among them, so both draw over the
        // header when it is tucked away above the content.
        addView(headerBox);
        addView(bottomBox);
        addView(exHeaderBox);
    }

    public void setHeaderView(IHeaderView header) {
        headerView = header;
        headerBox.removeAllViews();
        if (header != null) {
            headerBox.addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setBottomView(IBottomView bottom) {
        bottomView = bottom;
        bottomBox.removeAllViews();
        if (bottom != null) {
            bottomBox.addView(bottom.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Puts a view above the content that stays there while the content is pulled. */
    public void addFixedExHeader(View view) {
        exHeaderBox.addView(view);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Lets the content be pulled (and spring back) even where no refresh or load-more follows. */
    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    /** Shows the header during a pull down that cannot refresh. */
    public void setOverScrollRefreshShow(boolean show) {
        overScrollRefreshShow = show;
    }

    /** Shows the bottom view during a pull up that cannot load more. */
    public void setOverScrollBottomShow(boolean show) {
        overScrollBottomShow = show;
    }

    /** While false the layout never takes a gesture from its content. */
    public void setDigestMotionEvent(boolean digest) {
        digestMotionEvent = digest;
    }

    /** While false the content gets no touches during a refresh or a load-more. */
    public void setDoneCareMotionEvent(boolean care) {
        doneCareMotionEvent = care;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void startRefresh() {
        refreshing = true;
        setOffset(headerHeight());
        if (headerView != null) {
            headerView.startAnim();
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        setOffset(-bottomHeight());
        if (bottomView != null) {
            bottomView.startAnim();
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (refreshing) {
            refreshing = false;
            if (headerView != null) {
                headerView.onFinish();
            }
        }
        if (offset > 0) {
            setOffset(0);
        }
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            if (bottomView != null) {
                bottomView.onFinish();
            }
        }
        if (offset < 0) {
            setOffset(0);
        }
    }

    public void finishAllLoad() {
        finishRefreshing();
        finishLoadmore();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerBox && child != bottomBox && child != exHeaderBox) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        int h = headerBox.getMeasuredHeight();
        return h > 0 ? h : defaultHeight;
    }

    private int bottomHeight() {
        int h = bottomBox.getMeasuredHeight();
        return h > 0 ? h : defaultHeight;
    }

    private void setOffset(float value) {
        offset = value;
        placeByOffset();
        if (!refreshing && headerView != null && offset >= 0) {
            headerView.onPullingDown(offset / headerHeight());
        }
        if (!loading && bottomView != null && offset <= 0) {
            bottomView.onPullingUp(-offset / bottomHeight());
        }
    }

    private void placeByOffset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        headerBox.setTranslationY(Math.max(offset, 0));
        bottomBox.setTranslationY(Math.min(offset, 0));
        headerBox.setVisibility(offset > 0 && (enableRefresh || overScrollRefreshShow) ? VISIBLE : INVISIBLE);
        bottomBox.setVisibility(offset < 0 && (enableLoadmore || overScrollBottomShow) ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int exact = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        exHeaderBox.measure(exact, free);
        headerBox.measure(exact, free);
        bottomBox.measure(exact, free);
        int used = exHeaderBox.getMeasuredHeight();
        int contentHeight = 0;
        View content = content();
        if (content != null) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, used, lp.height));
            contentHeight = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(used + contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int exHeight = exHeaderBox.getMeasuredHeight();
        exHeaderBox.layout(0, 0, width, exHeight);
        headerBox.layout(0, exHeight - headerBox.getMeasuredHeight(), width, exHeight);
        bottomBox.layout(0, height, width, height + bottomBox.getMeasuredHeight());
        View content = content();
        if (content != null) {
            content.layout(0, exHeight, content.getMeasuredWidth(), exHeight + content.getMeasuredHeight());
        }
        placeByOffset();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((refreshing || loading) && !doneCareMotionEvent) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    checkDrag(dy);
                }
                if (dragging) {
                    drag(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void checkDrag(float dy) {
        View content = content();
        if (!digestMotionEvent || refreshing || loading || content == null) {
            return;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1) && (enableRefresh || enableOverScroll)) {
            dragging = true;
        } else if (dy < -touchSlop && !content.canScrollVertically(1) && (enableLoadmore || enableOverScroll)) {
            dragging = true;
        }
    }

    private void drag(float dy) {
        // The content follows the finger at half speed, up to twice the header/bottom height.
        float value = dy / 2;
        if (value > 0) {
            value = (enableRefresh || enableOverScroll) ? Math.min(value, 2 * headerHeight()) : 0;
        } else {
            value = (enableLoadmore || enableOverScroll) ? Math.max(value, -2 * bottomHeight()) : 0;
        }
        setOffset(value);
    }

    private void release() {
        if (offset > 0 && enableRefresh && offset >= headerHeight()) {
            startRefresh();
        } else if (offset < 0 && enableLoadmore && -offset >= bottomHeight()) {
            startLoadMore();
        } else {
            setOffset(0);
        }
    }
}
