package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;

/**
 * A titled block whose body is rich text shown in a MyWebView.
 */
public class MyWebViewTitle extends LinearLayout {

    public MyWebViewTitle(Context context, String title, String html) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_mywebviewtitle, this);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        ((MyWebView) findViewById(R.id.webView)).loadData(html);
    }
}
