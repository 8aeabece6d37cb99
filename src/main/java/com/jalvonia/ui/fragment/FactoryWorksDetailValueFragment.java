/*
 * Lists a works detail's attributes as four label rows (style, type, serial number and short
 * description) inside the bound layout. A caller passes a FactoryWorksDetailBean to initUiDate,
 * which stores it and calls initUi to rebuild the rows. The other lifecycle and app-bar callbacks
 * do nothing. It inflates the same layout resource as FactoryWorksDetailFragment and binds the
 * same container id.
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
import com.jalvonia.view.LableView5;

/**
 * @describe 作品值
 */

public class FactoryWorksDetailValueFragment extends BaseFragment implements IAppStateChanged,IUIFromDataListener{


    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Static, so each newInstance call overwrites one value shared by every instance of this
     * class.
     */
    public static String status = "???";
    FactoryWorksDetailBean factoryWorksDetailBean;


    public static FactoryWorksDetailValueFragment newInstance(String content) {
        FactoryWorksDetailValueFragment fragment = new FactoryWorksDetailValueFragment();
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
        // Same layout as the introduction fragment; this class only needs the container bound to
        // R.id.layout from it.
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
        // Kept in a field so initUi can rebuild the rows again later without being handed the bean
        // anew.
        factoryWorksDetailBean = (FactoryWorksDetailBean) date;
        initUi();
    }

    public void initUi() {
        // A null bean, including one passed through initUiDate, leaves the existing rows on screen
        // instead of clearing them.
        if (factoryWorksDetailBean!=null) {
            // Removing the old rows first means every call ends with exactly four LableView5
            // children, in the order they are added below.
            layout.removeAllViews();
            layout.addView(new LableView5(mContext, "风格", factoryWorksDetailBean.getStyleName()));
            layout.addView(new LableView5(mContext, "类型", factoryWorksDetailBean.getClassName()));
            layout.addView(new LableView5(mContext, "款号", factoryWorksDetailBean.getSerial()));
            layout.addView(new LableView5(mContext, "描述", factoryWorksDetailBean.getIntroduceSimple()));
        }
    }
}
