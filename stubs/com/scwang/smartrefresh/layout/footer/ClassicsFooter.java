/*
 * Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang, not served): a line of text below
 * the content telling the load-more state.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("上拉加载更多");
    }

    public void onPulling(float percent) {
        setText(percent >= 1 ? "释放立即加载" : "上拉加载更多");
    }

    public void onStart() {
        setText("正在加载...");
    }

    public void onFinish() {
        setText("加载完成");
    }
}
