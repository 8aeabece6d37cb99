/*
 * Shows a designer's details as a vertical stack of rows: a divider, the design styles, province
 * and city, and an introduction rendered by MyWebViewTitle. inidData builds these rows from the
 * info the hosting DesignerDetailActivity already holds. A tag-26 GET request fetches the
 * introduction, rebuilds the same rows with it, and hands the short introduction back to the
 * activity. Refresh, load-more and over-scroll are all disabled, and app bar state only toggles
 * whether the refresh layout consumes motion events. The fragment must be attached to a
 * DesignerDetailActivity, because both data paths cast to it.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.been.DesignerDetailInfoBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.DesignerDetailActivity;
import com.jalvonia.view.LableView5;
import com.jalvonia.view.LineView;
import com.jalvonia.view.MyWebViewTitle;

import java.util.HashMap;

import org.json.JSONObject;

public class DesignerDetailFragment extends BaseFragment implements ICommonViewUi, IAppStateChanged {


    /**
     * Static, so one value is shared by every instance. Each newInstance call overwrites it;
     * requests use the value stored in each instance's arguments when present.
     */
    public static String status = "???";
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    /**
     * Set only by inidData, but read by getRequestData, so inidData must have run with a non-null
     * result before a tag-26 response arrives.
     */
    DesignerDetailInfoBean designerDetailInfoBean;
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Stores content both in the arguments, which survive fragment recreation, and in the shared
     * static field.
     */
    public static DesignerDetailFragment newInstance(String content) {
        DesignerDetailFragment designerDetailFragment = new DesignerDetailFragment();
        status = content;
        Bundle args = new Bundle();
        args.putString("status", content);
        designerDetailFragment.setArguments(args);
        return designerDetailFragment;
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
    public void onResume() {
        super.onResume();
    }

    /**
     * The layout is cleared first, so repeated calls replace the rows rather than append to them;
     * nothing changes while the activity has no info yet.
     */
    public void inidData() {
        designerDetailInfoBean = ((DesignerDetailActivity) mActivity).getInfo();
        if (designerDetailInfoBean != null) {
            layout.removeAllViews();
            layout.addView(new LineView(mContext));
            // The style name's string form has its square brackets stripped, so "[A, B]" becomes
            // "A, B"; a null style name gives an empty row.
            layout.addView(new LableView5(mContext, "擅长风格", designerDetailInfoBean.getStyleName() == null ? "" : designerDetailInfoBean.getStyleName().toString().replace("[", "").replace("]", "")));
            // A null province or city becomes an empty string, so a missing city yields "X " with
            // a trailing space.
            layout.addView(new LableView5(mContext, "所在地区", (designerDetailInfoBean.getProvince() == null ? "" : designerDetailInfoBean.getProvince()) + " " + (designerDetailInfoBean.getCity() == null ? "" : designerDetailInfoBean.getCity())));
            layout.addView(new MyWebViewTitle(mContext, "公司详情", designerDetailInfoBean.getIntroduce()));
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter is created here, and toRequest depends on it existing before any request
        // is made.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
    }

    private void initHeader() {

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
        switch (eventTag) {
            case 26:
                // Only tag 26 is handled; other tags send nothing. The path ends with this
                // instance's status, or the shared static status when no arguments are set.
                String content = getArguments() != null ? getArguments().getString("status", status) : status;
                // The empty map sends no extra parameters.
                iCommonRequestPresenter.requestGet(eventTag, mContext, "design/DesignUser/max/" + content, new HashMap<String, String>());
                break;
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        try {
            switch (eventTag) {
                case 26:
                    // introduce is required, so a response without it throws and is caught below.
                    // introduceSimple is optional and becomes an empty string when absent.
                    String date = new JSONObject(result).getJSONObject("content").getString("introduce");
                    String introduceSimple = new JSONObject(result).getJSONObject("content").optString("introduceSimple");
                    layout.removeAllViews();
                    layout.addView(new LineView(mContext));
                    layout.addView(new LableView5(mContext, "擅长风格", designerDetailInfoBean.getStyleName() == null ? "" : designerDetailInfoBean.getStyleName().toString().replace("[", "").replace("]", "")));
                    layout.addView(new LableView5(mContext, "所在地区", (designerDetailInfoBean.getProvince() == null ? "" : designerDetailInfoBean.getProvince()) + " " + (designerDetailInfoBean.getCity() == null ? "" : designerDetailInfoBean.getCity())));
                    layout.addView(new MyWebViewTitle(mContext, "公司详情", date));
                    ((DesignerDetailActivity) mContext).setIntroduceSimple(introduceSimple);
                    break;
            }

        } catch (Exception e) {
            // Any exception from parsing or adding rows is only printed, and whatever views were
            // added before it stay in place.
            e.printStackTrace();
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
        // true shows the progress indicator when a request starts, and false hides it.
        if (status) {
            showProgress();
        } else {
            dimissProgress();
        }
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        // Motion events are consumed only while the app bar is fully expanded; the collapsed and
        // in-between states both turn this off.
        if (state == IAppBarStateChangeListener.State.EXPANDED) {
            twinklingRefresh.setDigestMotionEvent(true);
        } else if (state == IAppBarStateChangeListener.State.COLLAPSED) {
            twinklingRefresh.setDigestMotionEvent(false);
        } else {
            twinklingRefresh.setDigestMotionEvent(false);
        }
    }
}
