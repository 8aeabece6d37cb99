/*
 * Displays a work's introduce text in a MyWebView once the host passes the data in. initUiDate is
 * the only working entry point, because the lifecycle hooks and the app-bar callback do nothing.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.DesignerWorksDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.view.MyWebView;

public class DesignerWorksDetailFragment extends BaseFragment implements IAppStateChanged, IUIFromDataListener {
    /**
     * Static, so it is shared by all instances and set by the latest newInstance call.
     */
    public static String status = "???";

    public static DesignerWorksDetailFragment newInstance(String content) {
        DesignerWorksDetailFragment sampleListFragment = new DesignerWorksDetailFragment();
        status = content;
        return sampleListFragment;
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

    @BindView(R.id.layout)
    LinearLayout layout;
    @Override
    public void initUiDate(Object date) {
        System.out.println("数据传递");
        // The argument must be a DesignerWorksDetailBean, or this cast throws ClassCastException.
        DesignerWorksDetailBean designerWorksDetailBean = (DesignerWorksDetailBean) date;
        // Clearing first means repeated calls replace the web view instead of stacking several.
        layout.removeAllViews();
        layout.addView(new MyWebView(mContext,designerWorksDetailBean.getIntroduce()));
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_designerworksdetail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
    }


}
