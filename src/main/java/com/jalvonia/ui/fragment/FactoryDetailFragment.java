/*
 * Renders a factory's details as a column of label rows and a titled web view, built from the
 * FactoryDetailBean held by the host FactoryDetailActivity. initView builds the rows only while
 * the cached bean is null. It is called on first and later visibility and on every onResume, so
 * the view fills in as soon as the activity can supply the bean. The refresh layout is set up with
 * refresh and load-more turned off, and onStateChanged lets it digest motion events only while the
 * app bar is expanded.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.FactoryDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.FactoryDetailActivity;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.LableView5;
import com.jalvonia.view.LineView;
import com.jalvonia.view.MyWebViewTitle;

import java.util.HashMap;

public class FactoryDetailFragment extends BaseFragment implements ICommonViewUi, IAppStateChanged {
    /**
     * Static and shared across instances. It is also the id appended to the
     * costume/CostumeUser/max/ request path in toRequest.
     */
    public static String status = "???";
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    ICommonRequestPresenter iCommonRequestPresenter;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Null until the activity supplies the data. Once set, initView skips building.
     */
    FactoryDetailBean factoryDetailBean;

    public static FactoryDetailFragment newInstance(String content) {
        FactoryDetailFragment sampleListFragment = new FactoryDetailFragment();
        status = content;
        return sampleListFragment;
    }


    @Override
    protected void onFirstUserVisible() {
        initView();
    }

    @Override
    protected void onUserVisible() {
        initView();
    }

    void initView() {
        // Building runs only while no bean is cached. If getInfo still returns null, the next
        // visibility or resume tries again.
        if (factoryDetailBean == null) {
            // The cast requires the host to be a FactoryDetailActivity, otherwise
            // ClassCastException.
            factoryDetailBean = ((FactoryDetailActivity) mActivity).getInfo();
            if (factoryDetailBean != null) {
                layout.removeAllViews();
                layout.addView(new LineView(mContext));
                // Process entries are joined by StringHelper.arrayToString, and a null array shows
                // "".
                layout.addView(new LableView5(mContext, "工艺技术", factoryDetailBean.getProcess() == null ? "" : StringHelper.arrayToString(factoryDetailBean.getProcess())));
                // Null province or city become "", joined by a single space.
                layout.addView(new LableView5(mContext, "所在地区", (factoryDetailBean.getProvince() == null ? "" : factoryDetailBean.getProvince())
                        + " " + (factoryDetailBean.getCity() == null ? "" : factoryDetailBean.getCity())));
                // This value is passed as is, with no null check.
                layout.addView(new LableView5(mContext, "服务客户", factoryDetailBean.getClientDetail()));
                layout.addView(new LableView5(mContext, "厂房面积", StringHelper.isEmpty(factoryDetailBean.getAcreage()) ? "" : factoryDetailBean.getAcreage()));
                layout.addView(new LableView5(mContext, "生产能力/月", StringHelper.isEmpty(factoryDetailBean.getProductivity()) ? "" : factoryDetailBean.getProductivity()));
                layout.addView(new LableView5(mContext, "员工人数", StringHelper.isEmpty(factoryDetailBean.getEmployees()) ? "" : factoryDetailBean.getEmployees()));
                layout.addView(new MyWebViewTitle(mContext, "公司详情", factoryDetailBean.getIntroduce()));
            }
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        // Only sets up the refresh layout. No request is made here.
        initHeader();
    }

    private void initHeader() {
        // Refresh, load-more and over-scroll are all turned off, so no pull gesture triggers
        // loading.
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(false);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setEnableOverScroll(false);
        twinklingRefresh.setDoneCareMotionEvent(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the activity's bean arrives after the fragment first becomes
        // visible.
        initView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_designerdetail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GETCOSTUMEUSERMAX) {
            // The factory id is the static status value, and no query parameters are sent.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "costume/CostumeUser/max/" + status, new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETCOSTUMEUSERMAX) {
            // Only refreshes the cached bean from the activity. The layout is not rebuilt here.
            factoryDetailBean = ((FactoryDetailActivity) mActivity).getInfo();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
    }

    /**
     * Shows the progress view for the duration of each request.
     */
    @Override
    public void isRequesting(int eventTag, boolean status) {
        if (status) {
            showProgress();
        } else {
            dimissProgress();
        }
    }


    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        // Motion events are digested only while the app bar is fully expanded. Both the collapsed
        // and intermediate states turn this off.
        if (state == IAppBarStateChangeListener.State.EXPANDED) {
            twinklingRefresh.setDigestMotionEvent(true);
        } else if (state == IAppBarStateChangeListener.State.COLLAPSED) {
            twinklingRefresh.setDigestMotionEvent(false);
        } else {
            twinklingRefresh.setDigestMotionEvent(false);
        }
    }
}
