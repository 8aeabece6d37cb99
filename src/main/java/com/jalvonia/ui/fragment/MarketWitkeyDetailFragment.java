/*
 * Shows one detail record's address, time duration, job time, style and concepts in text views
 * when initUiDate receives a MarketWitkeyDetailBean. The visibility, setup and app-bar callbacks
 * do nothing here. initUiDate writes to the BindView fields, so the views must already be bound
 * when it is called.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.MarketWitkeyDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.utils.StringHelper;

public class MarketWitkeyDetailFragment extends BaseFragment implements IAppStateChanged, IUIFromDataListener {
    /**
     * This field is static, so newInstance overwrites one value shared by every instance of the
     * class instead of storing a value per fragment.
     */
    public static String status = "???";
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.style_tv)
    TextView styleTv;
    @BindView(R.id.linian_tv)
    TextView linianTv;
    MarketWitkeyDetailBean marketWitkeyDetailBean;

    //初始化
    public static MarketWitkeyDetailFragment newInstance(String content) {
        MarketWitkeyDetailFragment fragment = new MarketWitkeyDetailFragment();
        //传值方式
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
    public void initUiDate(Object date) {
        // The argument must be a MarketWitkeyDetailBean; any other type throws ClassCastException.
        marketWitkeyDetailBean = (MarketWitkeyDetailBean) date;
        // Non-empty province, city and area names are joined with "|". For example, province A, an
        // empty city and area B give "A|B". If only the province is empty, the text starts with
        // "|", as in "|C|B".
        addressTv.setText((StringHelper.isEmpty(marketWitkeyDetailBean.getProvinceName())?"":marketWitkeyDetailBean.getProvinceName())
                +(StringHelper.isEmpty(marketWitkeyDetailBean.getCityName())?"":"|"+marketWitkeyDetailBean.getCityName())
                +(StringHelper.isEmpty(marketWitkeyDetailBean.getAreaName())?"":"|"+marketWitkeyDetailBean.getAreaName()));
        timeTv.setText(marketWitkeyDetailBean.getTimeDuration());
        // The job time is followed by the year character, so a value of 3 shows as "3年".
        dateTv.setText(marketWitkeyDetailBean.getJobTime()+"年");
        styleTv.setText(marketWitkeyDetailBean.getStyle());
        linianTv.setText(marketWitkeyDetailBean.getConcepts());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_marketwitkeydetail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
    }
}
