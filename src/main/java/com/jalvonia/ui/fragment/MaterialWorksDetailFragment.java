/*
 * Shows a material work's introduction as a single web view. It is filled only when a caller
 * passes a bean to initUiDate; the lifecycle hooks and the app-bar callback do nothing.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.MaterialWorksDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.view.MyWebView;

public class MaterialWorksDetailFragment extends BaseFragment implements IAppStateChanged, IUIFromDataListener {
    @BindView(R.id.layout)
    LinearLayout layout;

    public static String status = "???";


    public static MaterialWorksDetailFragment newInstance(String str) {
        MaterialWorksDetailFragment fragment = new MaterialWorksDetailFragment();
        // The argument goes only to the shared static field, and no arguments Bundle is set.
        status = str;
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_materialworksdetail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
    }

    @Override
    public void initUiDate(Object date) {
        // The argument must be a MaterialWorksDetailBean, or the cast throws ClassCastException,
        // and the layout must already be bound. Each call replaces the previous content with one
        // MyWebView built from the introduction.
        MaterialWorksDetailBean materialWorksDetailBean = (MaterialWorksDetailBean) date;
        layout.removeAllViews();
        layout.addView(new MyWebView(mContext, materialWorksDetailBean.getIntroduce()));
    }
}
