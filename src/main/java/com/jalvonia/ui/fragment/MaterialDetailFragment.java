/*
 * Shows a material supplier's details as a vertical list of labelled rows inside a refresh layout
 * whose pull gestures are all switched off. The rows come from two sources. initView copies the
 * bean held by the host activity when the fragment becomes visible or resumes. getRequestData
 * rebuilds the rows from a detail request sent through the common presenter, which reports back
 * through isRequesting and getRequestData. Both paths write the shared materialDetailBean field,
 * and once it is set initView no longer touches the layout. The app-bar callback turns
 * motion-event digestion on only while the bar is expanded.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MaterialDetailActivity;
import com.jalvonia.been.MaterialDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.LableView5;
import com.jalvonia.view.LineView;
import com.jalvonia.view.MyWebViewTitle;

import java.util.HashMap;

public class MaterialDetailFragment extends BaseFragment implements ICommonViewUi, IAppStateChanged {
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    ICommonRequestPresenter iCommonRequestPresenter;

    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * This field is static, so all instances share it. The most recent newInstance call sets it;
     * toRequest prefers the id kept in the fragment's arguments.
     */
    public static String status = "???";


    /**
     * The argument is kept in the static field and in the fragment's arguments Bundle.
     */
    public static MaterialDetailFragment newInstance(String str) {
        MaterialDetailFragment fragment = new MaterialDetailFragment();
        Bundle args = new Bundle();
        args.putString("status", str);
        fragment.setArguments(args);
        status = str;
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        initView();
    }

    @Override
    protected void onUserVisible() {
        initView();
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after super.onResume, so each resume reads the activity's bean again until one
        // is held.
        initView();
    }

    MaterialDetailBean materialDetailBean;

    /**
     * 界面元素赋值
     */
    void initView() {
        // The host must be a MaterialDetailActivity, or the cast throws. If getInfo returns null,
        // the field stays null and the next visibility or resume tries again. Once a bean is held,
        // later calls leave the rows alone, including rows that getRequestData built.
        if (materialDetailBean == null) {
            materialDetailBean = ((MaterialDetailActivity) mActivity).getInfo();

            if (materialDetailBean != null) {
                // Clearing first means the rows replace any existing content instead of being
                // appended after it.
                layout.removeAllViews();
                layout.addView(new LineView(mContext));
                // The products string loses its square brackets and each hyphen becomes a comma,
                // so "[cotton-silk]" shows as "cotton,silk". An empty value shows as an empty
                // string.
                layout.addView(new LableView5(mContext, "主营材料", StringHelper.isEmpty(materialDetailBean.getProducts()) ? "" : materialDetailBean.getProducts().replace("[", "").replace("]", "").replace("-", ",")));
                layout.addView(new LableView5(mContext, "商家地址", StringHelper.isEmpty(materialDetailBean.getAddress()) ? "" : materialDetailBean.getAddress()));
                // DateHelper converts the creation time from a UTC string to the default display
                // format. Empty input skips the conversion and shows an empty value.
                layout.addView(new LableView5(mContext, "创立时间", StringHelper.isEmpty(materialDetailBean.getCreateTime()) ? "" : DateHelper.UTCStringtODefaultString(materialDetailBean.getCreateTime())));
                layout.addView(new MyWebViewTitle(mContext, "公司详情", materialDetailBean.getIntroduce()));
            }
        }
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter reports request progress, data and errors back to this fragment through
        // the ICommonViewUi methods.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
    }

    private void initHeader() {
        // Refresh, load-more and over-scroll are all turned off, so this layout only hosts the
        // scrolling rows and starts no request of its own.
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(false);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setEnableOverScroll(false);
        twinklingRefresh.setDoneCareMotionEvent(true);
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
        if (eventTag == ApiContants.EventTags.GETMATERIALDETAIL) {
            // If the arguments exist but lack the key, getString's default also falls back to the
            // static field. For id "42", the GET path is material/pmaterial/MaterialDetial/42 with
            // an empty parameter map.
            String id = getArguments() != null ? getArguments().getString("status", status) : status;
            iCommonRequestPresenter.requestGet(ApiContants.EventTags.GETMATERIALDETAIL, mContext, "material/pmaterial/MaterialDetial/" + id, new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String json) {
        if (eventTag == ApiContants.EventTags.GETMATERIALDETAIL) {
            // The bean is read from the "content" node of the response JSON.
            MaterialDetailBean bean = new JsonHelper<>(MaterialDetailBean.class).getData(json, "content");
            // A null bean leaves the current rows and bean as they are.
            if (bean == null) {
                return;
            }
            materialDetailBean = bean;
            // Any exception while building the rows is printed and swallowed, so the layout may
            // keep only the rows added before it was thrown.
            try {
                layout.removeAllViews();
                layout.addView(new LineView(mContext));
                layout.addView(new LableView5(mContext, "主营材料", StringHelper.isEmpty(materialDetailBean.getProducts()) ? "" : materialDetailBean.getProducts().replace("[", "").replace("]", "").replace("-", ",")));
                layout.addView(new LableView5(mContext, "商家地址", StringHelper.isEmpty(materialDetailBean.getAddress()) ? "" : materialDetailBean.getAddress()));
                layout.addView(new LableView5(mContext, "创立时间", StringHelper.isEmpty(materialDetailBean.getCreateTime()) ? "" : DateHelper.UTCStringtODefaultString(materialDetailBean.getCreateTime())));
                layout.addView(new MyWebViewTitle(mContext, "公司详情", materialDetailBean.getIntroduce()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
    }


    @Override
    public void onRequestFailureException(int eventTag, String msg) {

    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // A progress indicator is shown while the request runs and dismissed when it ends.
        if (status) {
            showProgress();
        } else {
            dimissProgress();
        }
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        // The null check covers state changes that arrive while the refresh view is not bound.
        if (twinklingRefresh != null) {
            // Only the expanded state digests motion events. The collapsed state and any
            // intermediate state both turn digestion off.
            if (state == IAppBarStateChangeListener.State.EXPANDED) {
                twinklingRefresh.setDigestMotionEvent(true);
            } else if (state == IAppBarStateChangeListener.State.COLLAPSED) {
                twinklingRefresh.setDigestMotionEvent(false);
            } else {
                twinklingRefresh.setDigestMotionEvent(false);
            }
        }
    }
}
