/*
 * Builds a vertical card from the shared market item layout with the widget's image and title. A
 * tap puts the whole widget bean into a Bundle under "data" and opens the factory list screen with
 * it.
 */
package com.jalvonia.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.MarketBean;
import com.jalvonia.ui.activity.FactoryListActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

/**
 * A clothing-factory topic card of the market page; it opens the factory list of the topic.
 */
public class LableFactoryItemView extends LinearLayout {

    public LableFactoryItemView(final Context context, final MarketBean.AppMarketBean.DressShopTopicBean.WidgetsBeanX bean) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_lablemarketitem, this);
        GlideHelper.load(context, (ImageView) findViewById(R.id.img), bean.getImg());
        ((TextView) findViewById(R.id.title_tv)).setText(bean.getTitle());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // putSerializable accepts only a Serializable value, so the bean type has to
                // implement it for this to compile.
                bundle.putSerializable("data", bean);
                CommonHelper.goActivity(context, FactoryListActivity.class, bundle);
            }
        });
    }
}
