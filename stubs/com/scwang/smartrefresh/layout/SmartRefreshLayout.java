/*
 * Stand-in for com.scwang's SmartRefreshLayout (not served): a layout around one content view.
 * Pulling the content down past the header's trigger distance refreshes, pulling it up past the
 * footer's height loads more; both call their listener and last until finishRefresh /
 * finishLoadmore, after which the content springs back over the rebound duration. The switches
 * and rates set on it shape the pull.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private FrameLayout headerBox;
    private FrameLayout footerBox;
    private View content;
    private RefreshHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableLoadmoreWhenContentNotFull = true;
    private boolean enableOverScrollBounce = true;
    private boolean enableOverScrollDrag = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean disableContentWhenRefresh;
    private boolean enablePureScrollMode;
    private float dragRate = 0.5f;
    private float headerMaxDragRate = 2.5f;
    private float headerTriggerRate = 1f;
    private int reboundDuration = 300;

    private boolean refreshing;
    private boolean loading;
    private float offset;
    private float downY;
    private boolean dragging;
    private int touchSlop;
    private int defaultHeight;
    private ValueAnimator rebound;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerBox = new FrameLayout(context);
        footerBox = new FrameLayout(context);
        addView(headerBox);
        addView(footerBox);
    }

    /** Takes the first child other than the header and footer as the content. */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // This stub skips only its own header and footer boxes, so a header or footer view
        // declared as a child in layout XML is taken as the content. The SmartRefreshLayout
        // library recognises header and footer children declared there.
        content = null;
        for (int i = 0; i < getChildCount() && content == null; i++) {
            View child = getChildAt(i);
            if (child != headerBox && child != footerBox) {
                content = child;
            }
        }
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        header = refreshHeader;
        headerBox.removeAllViews();
        headerBox.addView(refreshHeader.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(ClassicsFooter classicsFooter) {
        footer = classicsFooter;
        footerBox.removeAllViews();
        footerBox.addView(classicsFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** When false, load-more needs content that overfills the view (can scroll). */
    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        enableLoadmoreWhenContentNotFull = enable;
    }

    /** When false, a pull that starts nothing snaps back at once instead of springing back. */
    public void setEnableOverScrollBounce(boolean enable) {
        enableOverScrollBounce = enable;
    }

    /** Lets the content be pulled where no refresh or load-more is allowed. */
    public void setEnableOverScrollDrag(boolean enable) {
        enableOverScrollDrag = enable;
    }

    /** Content moves this many pixels per pixel of finger movement. */
    public void setDragRate(float rate) {
        dragRate = rate;
    }

    /** Furthest pull, in header heights. */
    public void setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
    }

    /** Pull, in header heights, from which a release refreshes. */
    public void setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
    }

    public void setReboundDuration(int duration) {
        reboundDuration = duration;
    }

    /** When false the header slides over the content instead of pushing it down. */
    public void setEnableHeaderTranslationContent(boolean enable) {
        enableHeaderTranslationContent = enable;
    }

    /** When true the content gets no touches during a refresh or load-more. */
    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    /** Only elastic pulling, never a refresh or load-more. */
    public void setEnablePureScrollMode(boolean enable) {
        enablePureScrollMode = enable;
    }

    /**
     * The flag only goes to View.setNestedScrollingEnabled; this stub takes no nested-scroll
     * callbacks and pulls only on touches it intercepts itself, unlike the SmartRefreshLayout
     * library, which takes nested scrolling from a scrolling child such as a RecyclerView and
     * drives the pull from it.
     */
    public void setEnableNestedScroll(boolean enable) {
        setNestedScrollingEnabled(enable);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void autoRefresh() {
        if (!refreshing && !loading) {
            startRefresh();
        }
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(headerHeight(), true);
        if (header != null) {
            header.onStart();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        moveTo(-footerHeight(), true);
        if (footer != null) {
            footer.onStart();
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            if (header != null) {
                header.onFinish();
            }
            moveTo(0, true);
        }
    }

    @Override
    public void finishLoadmore() {
        if (loading) {
            loading = false;
            if (footer != null) {
                footer.onFinish();
            }
            moveTo(0, true);
        }
    }

    private int headerHeight() {
        int h = headerBox.getMeasuredHeight();
        return h > 0 ? h : defaultHeight;
    }

    private int footerHeight() {
        int h = footerBox.getMeasuredHeight();
        return h > 0 ? h : defaultHeight;
    }

    private void moveTo(float target, boolean animate) {
        if (rebound != null) {
            rebound.cancel();
        }
        if (!animate || reboundDuration <= 0) {
            setOffset(target);
            return;
        }
        rebound = ValueAnimator.ofFloat(offset, target);
        rebound.setDuration(reboundDuration);
        rebound.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        rebound.start();
    }

    private void setOffset(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(offset > 0 && !enableHeaderTranslationContent ? 0 : offset);
        }
        headerBox.setTranslationY(Math.max(offset, 0));
        footerBox.setTranslationY(Math.min(offset, 0));
        if (!refreshing && header != null && offset >= 0) {
            header.onPulling(offset / (headerHeight() * headerTriggerRate));
        }
        if (!loading && footer != null && offset <= 0) {
            footer.onPulling(-offset / footerHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        headerBox.layout(0, -headerBox.getMeasuredHeight(), width, 0);
        footerBox.layout(0, height, width, height + footerBox.getMeasuredHeight());
        if (content != null) {
            content.layout(0, 0, width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int exact = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerBox.measure(exact, free);
        footerBox.measure(exact, free);
        if (content != null) {
            content.measure(exact, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((refreshing || loading) && disableContentWhenRefresh) {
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
                    float value = dy * dragRate;
                    value = value > 0 ? (canPullDown() ? Math.min(value, headerHeight() * headerMaxDragRate) : 0)
                            : (canPullUp() ? Math.max(value, -headerHeight() * headerMaxDragRate) : 0);
                    setOffset(value);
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

    private boolean refreshAllowed() {
        return enableRefresh && !enablePureScrollMode;
    }

    private boolean loadmoreAllowed() {
        boolean full = content != null && (content.canScrollVertically(1) || content.canScrollVertically(-1));
        return enableLoadmore && !enablePureScrollMode && (enableLoadmoreWhenContentNotFull || full);
    }

    private boolean canPullDown() {
        return refreshAllowed() || enableOverScrollDrag || enablePureScrollMode;
    }

    private boolean canPullUp() {
        return loadmoreAllowed() || enableOverScrollDrag || enablePureScrollMode;
    }

    private void checkDrag(float dy) {
        if (refreshing || loading || content == null) {
            return;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1) && canPullDown()) {
            dragging = true;
        } else if (dy < -touchSlop && !content.canScrollVertically(1) && canPullUp()) {
            dragging = true;
        }
    }

    private void release() {
        if (offset > 0 && refreshAllowed() && offset >= headerHeight() * headerTriggerRate) {
            startRefresh();
        } else if (offset < 0 && loadmoreAllowed() && -offset >= footerHeight()) {
            startLoadmore();
        } else {
            moveTo(0, enableOverScrollBounce);
        }
    }
}
