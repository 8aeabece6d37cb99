/*
 * Shows a works detail's introduction: a caller hands a FactoryWorksDetailBean to initUiDate,
 * which replaces everything in the bound layout with one MyWebView built from the bean's introduce
 * text. The lifecycle and app-bar callbacks are empty, so nothing is drawn until initUiDate runs,
 * and that call must come after the layout view has been bound.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.FactoryWorksDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.view.MyWebView;

/**
 * @describe 作品详情
 */

public class FactoryWorksDetailFragment extends BaseFragment implements IAppStateChanged,IUIFromDataListener{

    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Static, so each newInstance call overwrites one value shared by every instance of this class
     * rather than storing it per fragment.
     */
    public static String status = "???";
    FactoryWorksDetailBean factoryWorksDetailBean;//视图显示数据


    public static FactoryWorksDetailFragment newInstance(String content) {
        FactoryWorksDetailFragment fragment = new FactoryWorksDetailFragment();
        status = content;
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
        return R.layout.fragment_factoryworksdetail;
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
        System.out.println("数据传递");
        // Any argument that is not a FactoryWorksDetailBean throws ClassCastException here; null
        // passes the cast but then fails on getIntroduce below.
        factoryWorksDetailBean = (FactoryWorksDetailBean) date;
        // Clearing first keeps repeated calls from stacking web views, so each call leaves exactly
        // one child in the layout.
        layout.removeAllViews();
        layout.addView(new MyWebView(mContext, factoryWorksDetailBean.getIntroduce()));
    }
}
