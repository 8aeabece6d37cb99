/*
 * Shows labelled rows for a designer's work: the region from a DesignerDetailInfoBean, plus fabric
 * and audience from a DesignerWorksDetailBean. The host delivers either bean through initUiDate,
 * which stores it and rebuilds every row with initUi. Both fields start as empty beans, so a
 * rebuild after only one kind of data has arrived still has an object to read, and blank strings
 * fill any missing values.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.DesignerDetailInfoBean;
import com.jalvonia.been.DesignerWorksDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.ui.activity.DesignerWorksDetailActivity;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.LableView4;

public class DesignerWorksDetailValueFragment extends BaseFragment implements IAppStateChanged, IUIFromDataListener {
    /**
     * Static field. Every newInstance call overwrites the one shared value.
     */
    public static String status = "???";
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Replaced only by initUiDate, and each call keeps whichever bean it did not receive.
     */
    DesignerWorksDetailBean designerWorksDetailBean = new DesignerWorksDetailBean();
    DesignerDetailInfoBean designerDetailInfoBean = new DesignerDetailInfoBean();


    public static DesignerWorksDetailValueFragment newInstance(String content) {
        DesignerWorksDetailValueFragment sampleListFragment = new DesignerWorksDetailValueFragment();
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


    @Override
    public void initUiDate(Object date) {
        // An argument of any other type changes neither bean, but the rows are still rebuilt.
        if (date instanceof DesignerWorksDetailBean)
            designerWorksDetailBean = (DesignerWorksDetailBean) date;
        else if (date instanceof DesignerDetailInfoBean)
            designerDetailInfoBean = (DesignerDetailInfoBean) date;
        initUi();
    }

    /**
     * Synchronized on this fragment, so two rebuilds cannot interleave their removeAllViews and
     * addView steps.
     */
    public synchronized void initUi() {

        layout.removeAllViews();
        System.out.println("___" + (designerDetailInfoBean.getProvince() == null ? "" : designerDetailInfoBean.getProvince())
                + " " + (designerDetailInfoBean.getCity() == null ? "" : designerDetailInfoBean.getCity()));
        // Null province or city become "", so a bean with only a city yields " City".
        layout.addView(new LableView4(mContext, "发货地区 : ", (designerDetailInfoBean.getProvince() == null ? "" : designerDetailInfoBean.getProvince())
                + " " + (designerDetailInfoBean.getCity() == null ? "" : designerDetailInfoBean.getCity())));
        // The fabric and audience rows appear only when the host DesignerWorksDetailActivity
        // reports type "0".
        if (((DesignerWorksDetailActivity) mActivity).getType().equals("0")) {
            layout.addView(new LableView4(mContext, "面料 : ", designerWorksDetailBean.getFabric() == null ? "" : designerWorksDetailBean.getFabric().toString()));
            layout.addView(new LableView4(mContext, "人群 : ", StringHelper.isEmpty(designerWorksDetailBean.getAgesID()) ? "" : designerWorksDetailBean.getAgesID()));
        }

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
