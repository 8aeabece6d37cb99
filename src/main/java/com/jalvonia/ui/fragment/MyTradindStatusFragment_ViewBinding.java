/*
 * Binds the views of MyTradindStatusFragment and routes clicks on both tab labels to its click
 * method; unbind reverses every assignment.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class MyTradindStatusFragment_ViewBinding implements Unbinder {
    private MyTradindStatusFragment target;

    /**
     * Kept so that unbind can remove the click listeners set in the constructor.
     */
    private View viewTradingAll;
    private View viewTradingHandle;

    @UiThread
    public MyTradindStatusFragment_ViewBinding(final MyTradindStatusFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field and
        // method in that message.
        view = Utils.findRequiredView(source, R.id.trading_all_tv, "field 'tradingAllTv' and method 'click'");
        target.tradingAllTv = Utils.castView(view, R.id.trading_all_tv, "field 'tradingAllTv'", TextView.class);
        viewTradingAll = view;
        // The debouncing listener ignores further clicks until its re-enable post runs on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.trading_handle_tv, "field 'tradingHandleTv' and method 'click'");
        target.tradingHandleTv = Utils.castView(view, R.id.trading_handle_tv, "field 'tradingHandleTv'", TextView.class);
        viewTradingHandle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyTradindStatusFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tradingAllTv = null;
        target.tradingHandleTv = null;
        target.line = null;
        target.titleLayout = null;
        target.viewPager = null;

        // Removing the listeners drops the views' references to these callbacks, which capture
        // target.
        viewTradingAll.setOnClickListener(null);
        viewTradingAll = null;
        viewTradingHandle.setOnClickListener(null);
        viewTradingHandle = null;
    }
}
