/*
 * Stand-in for com.zhy.view.flowlayout's TagFlowLayout (not served): a FlowLayout filled from a
 * TagAdapter. A click on a tag toggles its selection (at most max_select tags, -1 for no limit,
 * taken from the layout attribute of that name), reports the selected positions to the select
 * listener and the click to the tag click listener. Selected tags are checked and selected, so
 * state_checked and state_selected drawables show it.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Wraps each adapter view in a checkable box, and the adapter view copies the box's drawable
 * state. A click toggles that box's position within the max_select limit before the listeners hear
 * of it. applySelection keeps only the positions of existing boxes. The selection is not kept in
 * the saved instance state in this stub, unlike the library's layout, which restores it after the
 * view is recreated.
 */
public class TagFlowLayout extends FlowLayout {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelected = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    mSelectedMax = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView box = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            box.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            tag.setDuplicateParentStateEnabled(true);
            box.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final int position = i;
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(((TagView) v).getChildAt(0), position, TagFlowLayout.this);
                    }
                }
            });
            addView(box);
        }
        applySelection(adapter.getPreCheckedList());
    }

    void applySelection(Set<Integer> positions) {
        mSelected.clear();
        for (Integer position : positions) {
            if (position != null && position >= 0 && position < getChildCount()) {
                mSelected.add(position);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(mSelected.contains(i));
        }
    }

    private void toggle(int position) {
        if (mSelected.contains(position)) {
            mSelected.remove(position);
        } else if (mSelectedMax == 1) {
            mSelected.clear();
            mSelected.add(position);
        } else if (mSelectedMax < 0 || mSelected.size() < mSelectedMax) {
            mSelected.add(position);
        } else {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(mSelected.contains(i));
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelected));
        }
    }

    /** Holds one tag view and carries its checked state. */
    private static class TagView extends FrameLayout implements Checkable {
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean value) {
            if (checked != value) {
                checked = value;
                setSelected(value);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
