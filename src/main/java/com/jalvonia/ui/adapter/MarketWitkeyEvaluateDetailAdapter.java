/*
 * Lists comments on a service goods item with its own holder for the item_witkey_comment layout
 * instead of CardViewHolder, since that row has a logo and a date field. Each bind loads the
 * commenter's picture, sets the name, converts the creation date through DateHelper and shows the
 * text. Rows set no click listener, so the listener in BaseAdapter is never called here. The list
 * is held by reference and read by index.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.MarketWitkeyEvaluateDetailBean;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Comments on a service goods item: who wrote it, when, and the text.
 */
public class MarketWitkeyEvaluateDetailAdapter extends BaseAdapter {
    Context mContext;
    List<MarketWitkeyEvaluateDetailBean> notes;

    public MarketWitkeyEvaluateDetailAdapter(Context mContext, List<MarketWitkeyEvaluateDetailBean> notes) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_witkey_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MarketWitkeyEvaluateDetailBean bean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.logoImg, bean.getUserPic());
        viewHolder.nameTv.setText(bean.getUserName());
        // The raw creation date goes through DateHelper.UTCStringtODefaultString before display,
        // so the accepted input format is whatever that helper parses.
        viewHolder.dateTv.setText(DateHelper.UTCStringtODefaultString(bean.getCreateDate()));
        viewHolder.valueTv.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Looks up the four views once per inflated row; each id must exist in item_witkey_comment, or
     * the setText and load calls in the bind get a null view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImg;
        TextView nameTv;
        TextView dateTv;
        TextView valueTv;

        ViewHolder(View view) {
            super(view);
            logoImg = (ImageView) view.findViewById(R.id.logo_img);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            dateTv = (TextView) view.findViewById(R.id.date_tv);
            valueTv = (TextView) view.findViewById(R.id.value_tv);
        }
    }
}
