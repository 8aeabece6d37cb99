/*
 * Lists ArticleListBean items as cards with cover image, title and publish date, and each card
 * opens WebViewActivity on tap. The list passed in is kept as-is and read on every bind, so the
 * item count and row contents follow its current state.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ArticleListBean;
import com.jalvonia.ui.activity.WebViewActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;

import java.util.List;

/**
 * Article rows; a tap opens the article in the web view, which loads it by id (load_type 1).
 */
public class ArticleListAdapter extends BaseAdapter {
    Context mContext;
    List<ArticleListBean> notes;

    public ArticleListAdapter(Context mContext, List<ArticleListBean> notes) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final ArticleListBean articleListBean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, articleListBean.getCover());
        viewHolder.nameTv.setText(articleListBean.getTitle());
        // An empty publish time shows as blank instead of going to the date formatter; otherwise
        // the UTC string is reformatted as a day.
        viewHolder.valueTv.setText(StringHelper.isEmpty(articleListBean.getPublish_time()) ? "" : DateHelper.UTCStringtODefaultStringDay(articleListBean.getPublish_time()));
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The URL is the GETInformation base with the article id appended; for example, id
                // 42 gives GETInformation followed by 42.
                bundle.putString(WebViewActivity.URL_INTENT_KEY, ApiContants.Urls.GETInformation + articleListBean.getId());
                bundle.putString(WebViewActivity.TITLE_INTENT_KEY, articleListBean.getTitle());
                bundle.putInt(WebViewActivity.LOAD_TYPE, 1);
                // The bundle carries the URL, title and load type into the web view screen.
                CommonHelper.goActivity(mContext, WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
