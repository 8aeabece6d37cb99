/*
 * Builds a vertical card from the shared market item layout and fills it with the widget's image
 * and title. A tap opens the designer list screen and passes none of the widget's data along.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.MarketBean;
import com.jalvonia.ui.activity.DesignerListActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

/**
 * A designer topic card of the market page; it opens the designer list.
 */
public class LablDesignItemView extends LinearLayout {

    public LablDesignItemView(final Context context, MarketBean.AppMarketBean.DesignShopTopicBean.WidgetsBean bean) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_lablemarketitem, this);
        GlideHelper.load(context, (ImageView) findViewById(R.id.img), bean.getImg());
        ((TextView) findViewById(R.id.title_tv)).setText(bean.getTitle());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.goActivity(context, DesignerListActivity.class);
            }
        });
    }
}
