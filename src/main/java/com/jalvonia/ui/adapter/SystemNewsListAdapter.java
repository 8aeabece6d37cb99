/*
 * Shows system notices in a RecyclerView. Each row has a bracketed title, a converted creation
 * date, a summary, a read-status icon and a delete icon. The three-argument constructor keeps the
 * caller's list and listener by reference; the one-argument constructor leaves both unset. Tapping
 * a row's content flips that notice's showAll flag and redraws the list, which expands or
 * collapses the summary. Tapping delete hands the row position to the listener, which does any
 * removal.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.SystemNewsBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.utils.DateHelper;

import java.util.List;

public class SystemNewsListAdapter extends BaseAdapter {
    /**
     * Read by position in both onBindViewHolder and getItemCount. It is the caller's list, not a
     * copy, so the caller's edits show once a notify method is called.
     */
    List<SystemNewsBean> notes;
    Context mContext;
    IRecyclerItemClickListener iRecyclerItemClickListener;

    public SystemNewsListAdapter(Context context) {
        super(context);
    }

    public SystemNewsListAdapter(Context mContext, List<SystemNewsBean> notes, IRecyclerItemClickListener listini) {
        super(mContext);
        this.notes = notes;
        this.mContext = mContext;

        iRecyclerItemClickListener = listini;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.adapter_systemnewslist_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SystemNewsBean systemNewsBean = notes.get(position);

        // The creation date is passed through DateHelper.UTCStringtODefaultString before display.
        viewHolder.dataTv.setText(DateHelper.UTCStringtODefaultString(systemNewsBean.getCreateDate()));

        // Wraps the title in full-width corner brackets: a title "Update" shows as 【Update】.
        viewHolder.titleTv.setText("【" + systemNewsBean.getNoticeTitle() + "】");
        viewHolder.valueTv.setText(systemNewsBean.getNoticeSummary());
        // The expand state lives on the bean, not the holder, so a recycled holder shows the right
        // state on rebind. 100000 lines acts as no limit; 1 collapses the summary to a single
        // line.
        if (systemNewsBean.isShowAll()) {
            viewHolder.valueTv.setMaxLines(100000);
        } else {
            viewHolder.valueTv.setMaxLines(1);
        }
        // A value of "0" shows the read-status icon. Any other value sets it GONE, so it takes no
        // space in the row.
        if (systemNewsBean.getIsRead().equals("0")) {
            viewHolder.readStatusIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.readStatusIcon.setVisibility(View.GONE);

        }
        viewHolder.viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (systemNewsBean.isShowAll()) {
                    systemNewsBean.setShowAll(false);
                } else {
                    systemNewsBean.setShowAll(true);
                }
                // The whole list is redrawn. The next bind reads the flipped flag and sets the
                // line limit to match.
                notifyDataSetChanged();
            }
        });

        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the delete tap does nothing. The listener gets only the
                // position and must change notes and notify the adapter itself.
                if (iRecyclerItemClickListener != null) {
                    iRecyclerItemClickListener.itemClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return notes.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.data_tv)
        TextView dataTv;
        @BindView(R.id.value_tv)
        TextView valueTv;
        @BindView(R.id.read_status_icon)
        ImageView readStatusIcon;
        @BindView(R.id.delete_icon)
        ImageView deleteIcon;
        @BindView(R.id.view_content)
        View viewContent;
        View view;

        /**
         * ButterKnife.bind fills the annotated fields. The root view is stored separately for
         * later use.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

    }


}
