/*
 * Feeds a grouped RecyclerView with expandable groups of users. Each group is a header row with
 * its name and member count, followed, while expanded, by one row per child user with name and
 * avatar. Each group's isExpand flag is the only expansion state: getChildrenCount reads it to
 * report zero rows for collapsed groups, and expandGroup and collapseGroup flip it and then tell
 * the base adapter to refresh. The header and child bind methods also read the flag to decide
 * which row shows the divider line, so each group's block ends in exactly one visible line.
 */
package com.jalvonia.ui.adapter.works;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jalvonia.R;
import com.jalvonia.been.WorksFriendChildBean;
import com.jalvonia.been.WorksFriendGroupBean;
import com.jalvonia.utils.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 作品可见
 */
public class WorksFriendListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Holds the caller's list by reference rather than a copy, so changes to it or its beans
     * appear on the next refresh.
     */
    private ArrayList<WorksFriendGroupBean> mGroups;

    public WorksFriendListAdapter(Context context, ArrayList<WorksFriendGroupBean> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, which is how collapsing hides them. An expanded
        // group with a null child list also counts as zero.
        int count = 0;
            if (isExpand(groupPosition)) {
                ArrayList<WorksFriendChildBean> child = mGroups.get(groupPosition).getChildren();
                count = child == null ? 0 : child.size();
            }

        return count;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_worksfriendlist_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_worksfriendlist_header;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_worksfriendlist_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        WorksFriendGroupBean entity = mGroups.get(groupPosition);
        holder.setText(R.id.group_tv, entity.getClassName());
        // The member count is the child list size, or 0 when the list is null, followed by the
        // people suffix; for example, 3 children show as 3人.
        holder.setText(R.id.group_num_tv, (entity.getChildren() == null ? 0:entity.getChildren().size())+"人");

        ImageView ivState = holder.get(R.id.icon_more);
        if (entity.isExpand()) {
            ivState.setRotation(90);
            // When the group is expanded with children, the header hides its line because the last
            // child draws it. An expanded but empty group keeps the header line so the block still
            // ends in one divider.
            if ((entity.getChildren() != null &&entity.getChildren().size()!=0)){
                holder.get(R.id.line).setVisibility(View.GONE);
            }else {
                holder.get(R.id.line).setVisibility(View.VISIBLE);
            }
        } else {
            ivState.setRotation(0);
            holder.get(R.id.line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        WorksFriendChildBean entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.name_tv, entity.getUserName());
        GlideHelper.load(mContext, ((CircleImageView) holder.get(R.id.icon_logo)),entity.getImg(), R.drawable.load);

        if (mGroups.get(groupPosition).isExpand()){
            // Only the last child shows the line: with 3 children, positions 0 and 1 hide it and
            // position 2 shows it.
            if (childPosition == mGroups.get(groupPosition).getChildren().size()-1){
                holder.get(R.id.line).setVisibility(View.VISIBLE);
            }else {
                holder.get(R.id.line).setVisibility(View.GONE);
            }
        }else {
            holder.get(R.id.line).setVisibility(View.GONE);
        }
    }


    public boolean isExpand(int groupPosition) {
        WorksFriendGroupBean entity = mGroups.get(groupPosition);
        return entity.isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying so that getChildrenCount, which reads it, reports the
        // expanded count when rows rebind. The animate flag picks the base adapter's insert
        // notification over a full data-set refresh.
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }
}
