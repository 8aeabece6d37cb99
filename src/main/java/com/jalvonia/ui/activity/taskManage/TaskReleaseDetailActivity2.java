/*
 * Builds a detail screen whose label rows hold fixed text instead of fetched data, inside a
 * pull-to-refresh wrapper that sends no request. initViewsAndEvents sets the title, wires the
 * refresh layout through initHeader and fills the theme and detail lists. A pull to refresh ends
 * after three seconds when the device is online and shows a retry state otherwise, while load-more
 * ends at once. A scroll listener switches whether the refresh layout consumes touch events, so it
 * takes gestures only at the scroll view's top or bottom. The request callbacks are empty.
 */
package com.jalvonia.ui.activity.taskManage;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderTaskLoadView;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.view.LableViewTaskRelease;
import com.jalvonia.view.MyScrollView;

public class TaskReleaseDetailActivity2 extends BaseActivity implements ICommonViewUi {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.auditing_value_tv)
    TextView auditingValueTv;
    @BindView(R.id.auditing_name_tv)
    TextView auditingNameTv;
    @BindView(R.id.auditing_date_tv)
    TextView auditingDateTv;
    @BindView(R.id.auditing_layout)
    LinearLayout auditingLayout;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.theme_layout)
    LinearLayout themeLayout;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;


    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps this screen out of event delivery; there is no onEvent override
        // here.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_taskreleasedetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订货会资料");
        initHeader();
        // Rows are appended without clearing the layouts first.
        themeLayout.addView(new LableViewTaskRelease(mContext, "主题", "主题"));
        themeLayout.addView(new LableViewTaskRelease(mContext, "系列", "主题"));
        themeLayout.addView(new LableViewTaskRelease(mContext, "版型", "主题"));
        themeLayout.addView(new LableViewTaskRelease(mContext, "波段", "主题"));
        detailLayout.addView(new LableViewTaskRelease(mContext, "设计号", "主题"));
        detailLayout.addView(new LableViewTaskRelease(mContext, "款号", "主题"));
        detailLayout.addView(new LableViewTaskRelease(mContext, "成本价(￥)", "主题"));
        detailLayout.addView(new LableViewTaskRelease(mContext, "倍率", "主题"));
        detailLayout.addView(new LableViewTaskRelease(mContext, "吊牌价(￥)", "主题"));
        detailLayout.addView(new LableViewTaskRelease(mContext, "确定吊牌价(￥)", "主题"));
        detailLayout.addView(new LableViewTaskRelease(mContext, "码数", "主题"));
        detailLayout.addView(new LableViewTaskRelease(mContext, "颜色", "主题主题主题主题主题主题主题主题主题主题主题主题主题"));
    }

    @Override
    public void toRequest(int eventTag) {

    }

    /**
     * Sets up the refresh layout: custom header and bottom views, no over-scroll effect, both
     * refresh and load-more enabled, and motion-event digestion on at the start.
     */
    private void initHeader() {
        HeaderTaskLoadView headerView = new HeaderTaskLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (NetHelper.isNetworkConnected(mContext)) {
                    // The Handler uses the looper of the thread running onRefresh; after 3000 ms
                    // the finish call is handed to the UI thread through runOnUiThread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    twinklingRefresh.finishAllLoad();
                                }
                            });
                        }
                    }, 3000);
                } else {
                    // Offline, the retry state is shown and the indicator is not finished here.
                    showRefreshRetry();

                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more loads nothing; it only ends the indicator.
                super.onLoadMore(refreshLayout);
                twinklingRefresh.finishAllLoad();
            }
        });
        // Digestion is off while scrolling and back on at either end, so the refresh layout reacts
        // to pulls only when the content rests at its top or bottom.
        myScrollView.setScanScrollChangedListener(new MyScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                twinklingRefresh.setDigestMotionEvent(true);
            }

            @Override
            public void onScrolledToTop() {
                twinklingRefresh.setDigestMotionEvent(true);
            }

            @Override
            public void onScrolledIng() {
                twinklingRefresh.setDigestMotionEvent(false);
            }
        });
    }

    /**
     * No request is ever sent from this screen, so this and the other request callbacks stay
     * empty.
     */
    @Override
    public void getRequestData(int eventTag, String result) {

    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {

    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through
        // TaskReleaseDetailActivity2_ViewBinding, which looks each id up in the window's decor
        // view.
        ButterKnife.bind(this);
    }
}
