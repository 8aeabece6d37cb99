/*
 * Binds the purchase list fragment's view fields to views in its inflated layout and routes clicks
 * on data_tv to the fragment's click method. The constructor looks up each required view by id and
 * fails, naming the field, if a view is missing or of the wrong type. unbind reverses this by
 * nulling those fields and detaching the click listener, and it may run only once per binding.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class MyBuyTuanListFragment_ViewBinding implements Unbinder {
    private MyBuyTuanListFragment target;

    /**
     * Kept so unbind can detach the click listener it registered.
     */
    private View dataTvView;

    @UiThread
    public MyBuyTuanListFragment_ViewBinding(final MyBuyTuanListFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.data_tv, "field 'dataTv' and method 'click'");
        target.dataTv = Utils.castView(view, R.id.data_tv, "field 'dataTv'", TextView.class);
        dataTvView = view;
        // ButterKnife's debouncing listener filters out rapid repeated clicks before calling the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        target.buyCountNumTv = Utils.findRequiredViewAsType(source, R.id.buy_count_num_tv, "field 'buyCountNumTv'", TextView.class);
        target.buyCountJifenTv = Utils.findRequiredViewAsType(source, R.id.buy_count_jifen_tv, "field 'buyCountJifenTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
        target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
        target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
        target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is nulled before the fields, so a second unbind finds null and throws
        // instead of running again.
        MyBuyTuanListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dataTv = null;
        target.buyCountNumTv = null;
        target.buyCountJifenTv = null;
        target.recyclerView = null;
        target.twinklingRefresh = null;
        target.defaultIcon = null;
        target.defaultTitle = null;
        target.defaultBtn = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        dataTvView.setOnClickListener(null);
        dataTvView = null;
    }
}
