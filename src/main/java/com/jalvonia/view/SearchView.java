package com.jalvonia.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.ui.activity.MarketSearchActivity;
import com.jalvonia.utils.CommonHelper;

/**
 * Search box at the head of a list. A tap opens MarketSearchActivity for request 11000 with the
 * current keyword; the list screen puts the returned keyword back with setText.
 */
public class SearchView extends LinearLayout {
    TextView searchTv;

    public SearchView(final Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_searchview, this);
        searchTv = findViewById(R.id.search_tv);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", getText());
                    CommonHelper.goActivityForResult(context, MarketSearchActivity.class, bundle, 11000, false);
                }
            }
        });
    }

    public String getText() {
        return searchTv.getText().toString();
    }

    public void setText(String text) {
        searchTv.setText(text);
    }
}
