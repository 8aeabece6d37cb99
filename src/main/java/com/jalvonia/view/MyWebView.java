/*
 * Wraps an HTML fragment in a page with a device-width viewport and CSS that limits images to the
 * view's width and wraps long words, then loads it as UTF-8 text/html with no base URL.
 */
package com.jalvonia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the rich-text introductions the API returns; images are scaled to its width.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, String html) {
        super(context);
        loadData(html);
    }

    public void loadData(String html) {
        // null becomes an empty body rather than the text "null" in the page.
        String body = html == null ? "" : html;
        loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style></head><body>"
                + body + "</body></html>", "text/html", "utf-8", null);
    }
}
