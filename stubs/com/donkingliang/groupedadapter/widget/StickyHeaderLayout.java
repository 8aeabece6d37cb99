/*
 * Stand-in for com.donkingliang.groupedadapter's StickyHeaderLayout (not served): holds a
 * RecyclerView and, while sticky (the default), keeps the header of the group at the top of the
 * list pinned over it once the group's own header has scrolled away.
 */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {
    private boolean sticky = true;
    private RecyclerView recyclerView;
    private FrameLayout stickyBox;
    private BaseViewHolder stickyHolder;
    private RecyclerView.Adapter stickyAdapter;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        updateSticky();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof RecyclerView) {
            recyclerView = (RecyclerView) getChildAt(0);
            // Called on each scroll and after a layout that changes the visible items.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    updateSticky();
                }
            });
            stickyBox = new FrameLayout(getContext());
            addView(stickyBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @SuppressWarnings("unchecked")
    private void updateSticky() {
        if (stickyBox == null) {
            return;
        }
        int headerPosition = -1;
        View first = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (sticky && first != null && adapter instanceof GroupedRecyclerViewAdapter) {
            GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
            int position = recyclerView.getChildAdapterPosition(first);
            int group = position < 0 ? -1 : grouped.getGroupPositionForPosition(position);
            headerPosition = group < 0 ? -1 : grouped.getPositionForGroupHeader(group);
            // Nothing to pin while the group's own header is fully in view.
            if (headerPosition == position && first.getTop() >= 0) {
                headerPosition = -1;
            }
        }
        if (headerPosition < 0) {
            stickyBox.setVisibility(GONE);
            return;
        }
        if (stickyHolder == null || stickyAdapter != adapter) {
            stickyAdapter = adapter;
            // The pinned holder is made once per adapter, always with TYPE_HEADER, and rebound on
            // each update.
            stickyHolder = (BaseViewHolder) adapter.onCreateViewHolder(stickyBox, GroupedRecyclerViewAdapter.TYPE_HEADER);
            stickyBox.removeAllViews();
            stickyBox.addView(stickyHolder.itemView);
        }
        adapter.onBindViewHolder(stickyHolder, headerPosition);
        // The pinned header always sits at the very top in this stub, whereas the library's layout
        // also slides it up as the next group's header reaches it.
        stickyBox.setVisibility(VISIBLE);
    }
}
