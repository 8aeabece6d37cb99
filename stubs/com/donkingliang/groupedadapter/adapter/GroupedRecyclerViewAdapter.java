/*
 * Stand-in for com.donkingliang.groupedadapter's GroupedRecyclerViewAdapter (not served): a
 * RecyclerView adapter over groups, each shown as an optional header, its children and an optional
 * footer. It maps list positions to groups and children, inflates the layouts the subclass names
 * and reports clicks on headers and children.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;
    /** Children of each group as the RecyclerView last counted them. */
    private final List<Integer> mCountedChildren = new ArrayList<>();

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    private int itemsOf(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** List position where the group starts. */
    private int startOf(int groupPosition) {
        int start = 0;
        for (int i = 0; i < groupPosition; i++) {
            start += itemsOf(i);
        }
        return start;
    }

    @Override
    public int getItemCount() {
        mCountedChildren.clear();
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            mCountedChildren.add(getChildrenCount(i));
            count += itemsOf(i);
        }
        return count;
    }

    /** The group the list position belongs to, -1 past the end. */
    public int getGroupPositionForPosition(int position) {
        int end = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            end += itemsOf(i);
            if (position < end) {
                return i;
            }
        }
        return -1;
    }

    /** The list position of the group's header, -1 if it has none. */
    public int getPositionForGroupHeader(int groupPosition) {
        return hasHeader(groupPosition) ? startOf(groupPosition) : -1;
    }

    private int getChildPositionForPosition(int groupPosition, int position) {
        int child = position - startOf(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    /**
     * Only the three fixed types come out here, so getHeaderLayout, getFooterLayout and
     * getChildLayout always get TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD in this stub; the library
     * instead asks getHeaderViewType, getFooterViewType and getChildViewType, which a subclass can
     * override to show more kinds of item.
     */
    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - startOf(group);
        if (hasHeader(group) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(group) && offset == itemsOf(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        int type = getItemViewType(position);
        int group = getGroupPositionForPosition(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position stands in for holders shown outside the list (sticky header).
                int at = holder.getAdapterPosition() == RecyclerView.NO_POSITION ? position : holder.getAdapterPosition();
                int clickedGroup = getGroupPositionForPosition(at);
                if (clickedGroup < 0) {
                    return;
                }
                int clickedType = getItemViewType(at);
                // A click on a footer reaches no listener in this stub, while the library also
                // offers a footer click listener.
                if (clickedType == TYPE_HEADER && mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, clickedGroup);
                } else if (clickedType == TYPE_CHILD && mOnChildClickListener != null) {
                    mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, clickedGroup,
                            getChildPositionForPosition(clickedGroup, at));
                }
            }
        });
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }

    /** Shows the group's children, once getChildrenCount counts them. */
    public void insertChildren(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(startOf(groupPosition) + (hasHeader(groupPosition) ? 1 : 0), count);
        }
    }

    /** Takes the group's children (as last counted) off the list, once getChildrenCount drops them. */
    public void removeChildren(int groupPosition) {
        int count = groupPosition < mCountedChildren.size() ? mCountedChildren.get(groupPosition) : 0;
        if (count > 0) {
            notifyItemRangeRemoved(startOf(groupPosition) + (hasHeader(groupPosition) ? 1 : 0), count);
        }
    }

    public void changeDataSet() {
        notifyDataSetChanged();
    }
}
