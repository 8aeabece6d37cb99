/*
 * Shows a user's collections as RecyclerView rows with icon, name and item count, and switches
 * between a browse mode and an edit mode. The isExit flag is the shared state: isExit(boolean)
 * sets it and rebinds all rows, onBindViewHolder then shows or hides each row's edit button, and a
 * row click opens MyCollectionProjectActivity only while not editing. Taps on the edit button go
 * to the listener given at construction, identified by row position.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.CollectionBean;
import com.jalvonia.listeners.IRecyclerItemEditClickListener;
import com.jalvonia.ui.activity.MyCollectionProjectActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.ArrayList;

public class MyCollectionAdapter extends BaseAdapter {
    ArrayList<CollectionBean> notes;
    Context mContext;
    IRecyclerItemEditClickListener listener;
    boolean isExit = false;

    /**
     * Only the base class receives the context; notes, mContext and listener all stay null with
     * this constructor.
     */
    public MyCollectionAdapter(Context mContext) {
        super(mContext);
    }

    public MyCollectionAdapter(Context mContext, ArrayList<CollectionBean> homeNotesBeenArrayList, IRecyclerItemEditClickListener listener) {
        super(mContext);
        this.notes = homeNotesBeenArrayList;
        this.mContext = mContext;
        this.listener = listener;
    }

    public void isExit(boolean exit) {
        isExit = exit;
        // notifyDataSetChanged is what makes the new mode appear, since edit_tv visibility is only
        // set while binding.
        notifyDataSetChanged();
    }

    public boolean getExit() {
        return isExit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_mycollection_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CollectionBean collectionBean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.collectionIconImg, collectionBean.getImg());
        viewHolder.collectionNameTv.setText(collectionBean.getName());
        // The count is concatenated with a fixed suffix, so a count of 3 displays as "3" followed
        // by that suffix text.
        viewHolder.collectionNumTv.setText(collectionBean.getCount() + "个内容");
        if (isExit) {
            viewHolder.edit_tv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.edit_tv.setVisibility(View.GONE);
        }
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the click happens, not when the row was bound, so entering
                // edit mode blocks navigation even before rows are rebound.
                if (!isExit){
                    Bundle bundle = new Bundle();
                    // The whole bean goes in the bundle under "data", which putSerializable
                    // accepts only because CollectionBean is Serializable.
                    bundle.putSerializable("data", collectionBean);
                    CommonHelper.goActivity(mContext, MyCollectionProjectActivity.class, bundle);
                }
            }
        });
        viewHolder.edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured at bind time; with a null listener the tap is
                    // ignored.
                    listener.itemEditClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collection_icon_img)
        ImageView collectionIconImg;
        @BindView(R.id.collection_name_tv)
        TextView collectionNameTv;
        @BindView(R.id.collection_num_tv)
        TextView collectionNumTv;
        @BindView(R.id.edit_tv)
        TextView edit_tv;
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

}
