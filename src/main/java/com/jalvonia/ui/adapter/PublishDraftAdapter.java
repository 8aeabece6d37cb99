/*
 * Shows saved publish drafts as cards with main image, title, date and a label for the demand
 * kind. Taps go to one listener: a row tap through itemClick and the delete button through
 * itemDelClick, each with the bound position. The isDel flag, set through setDelStatus, decides
 * whether delete buttons show, and it is read only while rows bind.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.greendao.bean.PublishDraftBean;
import com.jalvonia.R;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IRcyclerItemDelListener;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Saved drafts. A tap reopens the draft; in delete mode each row shows a delete button.
 */
public class PublishDraftAdapter extends BaseAdapter {
    Context mContext;
    List<PublishDraftBean> notes;
    IRcyclerItemDelListener listener;
    boolean isDel = false;

    public PublishDraftAdapter(Context mContext, List<PublishDraftBean> notes, IRcyclerItemDelListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listener = listener;
    }

    /**
     * Only stores the flag, so the caller must refresh the adapter before rows show or hide their
     * delete buttons.
     */
    public void setDelStatus(boolean isDel) {
        this.isDel = isDel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        PublishDraftBean bean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, bean.getMainImg());
        viewHolder.nameTv.setText(bean.getTitle());
        viewHolder.valueTv.setText(bean.getDate());
        String type = bean.getType();
        // Compares the stored type with the four Contants.PublishType values; equals is called on
        // the constant, so a null or unknown type yields an empty label instead of throwing.
        viewHolder.priceTv.setText(Contants.PublishType.MIANLIAO.equals(type) ? "面料需求"
                : Contants.PublishType.FULIAO.equals(type) ? "辅料需求"
                : Contants.PublishType.DESIGER.equals(type) ? "设计需求"
                : Contants.PublishType.FACTORY.equals(type) ? "生产需求" : "");
        // Visibility is set on every bind so that a recycled row bound in the other mode does not
        // keep a stale button.
        viewHolder.delTv.setVisibility(isDel ? View.VISIBLE : View.GONE);
        // Deletion goes through the same listener as row taps, and the listener decides which
        // draft to remove from the position alone.
        viewHolder.delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemDelClick(position);
                }
            }
        });
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
