/*
 * Lists workers by avatar and name. Tapping a row opens a one-to-one chat with that worker,
 * passing the id, display name and avatar path. The row layout's follow button is hidden in this
 * list. The two section methods map between list positions and the first character of each
 * worker's letters string for an alphabetical index. The position lookup returns the first match,
 * so it gives a section's start when workers are grouped by letter.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.WorkerBean;
import com.jalvonia.ui.activity.ChatActivity;
import com.jalvonia.utils.GlideHelper;
import com.tencent.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WorkerListAdapter extends BaseAdapter {
    Context mContext;
    List<WorkerBean> notes;

    public WorkerListAdapter(Context mContext, List<WorkerBean> notes) {
        super(mContext);
        this.mContext = mContext;

        this.notes = notes;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_followlist_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final WorkerBean workerBean = notes.get(position);
        // Hidden on every bind, so recycled holders never show it.
        viewHolder.followBtn.setVisibility(View.GONE);

        GlideHelper.load(mContext, viewHolder.logoImg, workerBean.getImg());

        viewHolder.nameTv.setText(workerBean.getUserName());

        // Uses the stored root view, so a tap anywhere on the row opens the chat.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("identify", workerBean.getUserId());
                intent.putExtra("type", TIMConversationType.C2C);

                intent.putExtra("name", workerBean.getUserName());
                intent.putExtra("avter", workerBean.getImg());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public int getSectionForPosition(int position) {
        // Returns the first character's code as an int, without changing case: letters "B..." give
        // 66. An empty letters string throws.
        return notes.get(position).getLetters().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Scans from the top and compares the upper-cased first character with section. Section 66
        // returns the index of the first worker whose letters start with "b" or "B", or -1 if none
        // do.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = notes.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_img)
        CircleImageView logoImg;
        @BindView(R.id.follow_btn)
        ImageView followBtn;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.value_tv)
        TextView valueTv;


        /**
         * Root row view, kept so onBindViewHolder can attach the row click listener.
         */
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

    }
}
