/*
 * Shows each spec group as a header, its color-and-quantity rows only while the group is expanded,
 * and a footer with an add button, all read from the mGroups list passed in by the caller. The
 * isExpand flag stored on each group bean drives both getChildrenCount and the header arrow, and
 * expandGroup or collapseGroup flip that flag and then refresh. Quantity edits are written
 * straight into the row's ColorNumBean by a TextWatcher attached to that row. Add clicks and
 * delete clicks are handed to the IHandleColorNum callback as group and child positions.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jalvonia.R;
import com.jalvonia.been.PublishFuliaoSpecBean;
import com.jalvonia.been.PublishFuliaoSpecBean.ColorNumBean;
import com.jalvonia.utils.StringHelper;

import java.util.ArrayList;

public class PublishFuliaoColorAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Assigned by reference in the constructor, so the adapter and the caller share the same
     * lists.
     */
    private ArrayList<PublishFuliaoSpecBean> mGroups;

    /**
     * Receives footer add clicks and row delete clicks.
     */
    IHandleColorNum iHandleColorNum;

    public PublishFuliaoColorAdapter(Context context, ArrayList<PublishFuliaoSpecBean> groups, final IHandleColorNum iHandleColorNum) {
        super(context);
        mGroups = groups;
        this.iHandleColorNum = iHandleColorNum;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A collapsed group reports zero children, so only its header and footer show; a null
        // child list also counts as zero.
        int count = 0;
        if (isExpand(groupPosition)) {
            ArrayList<ColorNumBean> children = mGroups.get(groupPosition).getColorNumBeanArrayList();
            count = children == null ? 0 : children.size();
        }
        return count;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_fuliaocolornum_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_fuliaocolornum_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_fuliaocolocnum_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final PublishFuliaoSpecBean entity = mGroups.get(groupPosition);
        holder.setText(R.id.title_tv, entity.getSpec());
        holder.setText(R.id.spec_tv,entity.getSpecValue());


        ImageView ivState = holder.get(R.id.icon);
        // The arrow is turned 90 degrees when expanded and reset to 0 otherwise; both branches are
        // needed because header views are recycled.
        if (entity.isExpand()) {
            ivState.setRotation(90);

        } else {

            ivState.setRotation(0);

        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int groupPosition) {
        holder.get(R.id.add_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the group index is reported; this click neither changes mGroups nor
                // refreshes the list.
                iHandleColorNum.addColorNum(groupPosition);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        final ColorNumBean entity = mGroups.get(groupPosition).getColorNumBeanArrayList().get(childPosition);
        final EditText numed = holder.get(R.id.num_ed);
        // drop the watcher left over from a recycled row before setting new text
        if (numed.getTag() instanceof TextWatcher) {
            numed.removeTextChangedListener((TextWatcher) numed.getTag());
        }


        holder.setText(R.id.color_tv, entity.getColorStr());
        // The stored number is loaded before the new watcher is attached at the end of this
        // method, so loading it does not write back into the entity.
        holder.setText(R.id.num_ed, entity.getNum());
        holder.setText(R.id.unit_tv, mGroups.get(groupPosition).getUnitName());

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                // Empty text is replaced with "0"; that setText runs this watcher again, and the
                // second pass stores "0".
                if (StringHelper.isEmpty(s.toString()))
                    numed.setText("0");
                else if (("" + Integer.parseInt(s.toString())).equals(s.toString())) {
                    entity.setNum(s.toString());
                } else {
                    // Text that parses but differs from its int form, such as "007", is rewritten
                    // as "7"; the nested pass then finds "7" equal to its parse and stores it. The
                    // cursor is moved to the end because setText resets it.
                    numed.setText("" + Integer.parseInt(s.toString()));
                    numed.setSelection(numed.getText().toString().length());
                }
                } catch (NumberFormatException e) {
                    // Text that is not an int in range is not stored; the entity keeps its
                    // last valid value.
                }
            }
        };
        holder.get(R.id.del_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGroups.get(groupPosition).getColorNumBeanArrayList().remove(childPosition);
                notifyDataSetChanged();
            }
        });

        numed.addTextChangedListener(mTextWatcher);
        // The tag keeps this watcher so the next bind of this recycled view can remove it first.
        numed.setTag(mTextWatcher);

        holder.get(R.id.del_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the positions captured when the row was bound; removing the row and
                // refreshing are left to the callback.
                iHandleColorNum.delColorNum(groupPosition, childPosition);


            }
        });


    }


    /**
     * The state lives on the group bean, so it survives view recycling and rebinding.
     */
    public boolean isExpand(int groupPosition) {
        PublishFuliaoSpecBean entity = mGroups.get(groupPosition);
        return entity.isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set first because getChildrenCount reads it when rows are counted; with animate,
     * only this group's child rows are inserted, otherwise the whole data set is refreshed.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        PublishFuliaoSpecBean entity = mGroups.get(groupPosition);
        entity.setExpand(true);
        if (animate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Clears the flag before refreshing so getChildrenCount already returns zero; animate removes
     * just this group's child rows.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        PublishFuliaoSpecBean entity = mGroups.get(groupPosition);
        entity.setExpand(false);
        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * Callback for changes to a group's color rows; the indexes point into mGroups and that
     * group's child list.
     */
    public interface IHandleColorNum{
        void addColorNum(int groupPosition);
        void delColorNum(int groupPosition,int childPosition);
    }

}
