package com.jalvonia.listeners;

import android.support.v7.widget.RecyclerView;

/**
 * Scroll callbacks of a vertical list: direction, distance moved, the end reached, and the
 * distance scrolled from the top.
 */
public abstract class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            onScrollUp();
        } else if (dy < 0) {
            onScrollDown();
        }
        onMoved(dx, dy);
        onScrollTop(recyclerView.computeVerticalScrollOffset());
        if (!recyclerView.canScrollVertically(1)) {
            onBottom();
        }
    }

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public abstract void onMoved(int distanceX, int distanceY);

    public abstract void onBottom();

    public abstract void onScrollTop(int y);
}
