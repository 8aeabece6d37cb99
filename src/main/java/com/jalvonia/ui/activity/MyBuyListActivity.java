/*
 * Shows the user's purchases on a two-page pager, with the trading_buy tab for page 0 and the
 * trading_sell tab for page 1. A tap on a tab layout calls click, which switches the page, shows
 * that tab's icon and enlarges its text while shrinking the other; initViewsAndEvents simulates
 * that tap on startup and picks the second tab when the intent extra "type" is "SUCAI".
 * getFragment creates fragments on demand and caches them in mFragmentMap. The adapter also
 * records each instantiated page there, so the page listener can fade page views and tab labels
 * while scrolling.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.ui.fragment.MyBuySucaiListFragment;
import com.jalvonia.ui.fragment.MyBuyTuanListFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBuyListActivity extends BaseActivity {
    /**
     * Page index to fragment cache shared by getFragment, the adapter and onPageScrolled; it is
     * created in initViewsAndEvents, so it is null before that runs.
     */
    HashMap<Integer, Fragment> mFragmentMap;
    @BindView(R.id.trading_buy_icon)
    ImageView tradingBuyIcon;
    @BindView(R.id.trading_buy_tv)
    TextView tradingBuyTv;
    @BindView(R.id.trading_buy_layout)
    RelativeLayout tradingBuyLayout;
    @BindView(R.id.trading_sell_icon)
    ImageView tradingSellIcon;
    @BindView(R.id.trading_sell_tv)
    TextView tradingSellTv;
    @BindView(R.id.trading_sell_layout)
    RelativeLayout tradingSellLayout;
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
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    /**
     * Tab labels in page order, so position and position + 1 in onPageScrolled pick the labels of
     * the two pages being crossed.
     */
    List<TextView> mTabItems = new ArrayList<>();//TabListItme集合
    int currentIndex = 0;//当前下标
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mybuylist;
    }

    /**
     * Both tab layouts route here; any id other than trading_buy_layout is treated as the sell tab
     * and selects page 1.
     */
    @OnClick({R.id.trading_buy_layout, R.id.trading_sell_layout})
    public void click(View view) {
        if (view.getId() == R.id.trading_buy_layout) {
            viewPager.setCurrentItem(0);
            tradingBuyIcon.setVisibility(View.VISIBLE);
            // The selected tab uses the sp_20 dimension and the other sp_16, so text size marks
            // the active tab along with the icon.
            tradingBuyTv.setTextSize(CommonHelper.getDimensionSize(mContext,R.dimen.sp_20));
            tradingSellIcon.setVisibility(View.INVISIBLE);
            tradingSellTv.setTextSize(CommonHelper.getDimensionSize(mContext,R.dimen.sp_16));
        } else {
            viewPager.setCurrentItem(1);
            tradingSellIcon.setVisibility(View.VISIBLE);
            tradingSellTv.setTextSize(CommonHelper.getDimensionSize(mContext,R.dimen.sp_20));
            tradingBuyIcon.setVisibility(View.INVISIBLE);
            tradingBuyTv.setTextSize(CommonHelper.getDimensionSize(mContext,R.dimen.sp_16));
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mFragmentMap = new HashMap<Integer, Fragment>();
        mTabItems.add(tradingBuyTv);
        mTabItems.add(tradingSellTv);
        // Must run before the performClick below so the adapter exists when click switches the
        // page.
        initViewPager();
        //type为SUCAI时打开第二页，否则打开第一页
        if (getIntent().getExtras()!=null && getIntent().getExtras().containsKey("type") && getIntent().getExtras().getString("type").equals("SUCAI")){
            // performClick runs click, so the starting page and tab styling go through the same
            // path as a user tap; a missing bundle or missing "type" key falls to the first tab.
            tradingSellLayout.performClick();
        }else {
            tradingBuyLayout.performClick();
        }
    }

    /**
     * Returns the cached fragment for a position or creates it on first request; only positions 0
     * and 1 map to fragments, matching getCount.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = mFragmentMap.get(position);
        // A new empty Bundle is set as the arguments on every call, so neither fragment receives
        // any data through it.
        Bundle bundle = new Bundle();
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new MyBuyTuanListFragment();
                    break;
                case 1:
                    fragment = new MyBuySucaiListFragment();
                    break;
                default:
                    break;
            }
            mFragmentMap.put(position, fragment);
        }
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Configures the pager once: the sell label starts at 0.4 alpha to look inactive, an offscreen
     * limit of 2 keeps both pages instantiated, and the listener ties view and label alpha to
     * scroll progress.
     */
    public void initViewPager(){
        tradingSellTv.setAlpha(0.4f);
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset is the fraction scrolled from page position toward position + 1;
                // e.g. at 0.7 the left page view fades to 0.3 and the right to 0.7, while the left
                // label is clamped to 0.4 and the right label gets 0.7.
                if(positionOffset>0){
                    View leftView = mFragmentMap.get(position).getView();
                    // Both neighbouring fragments must already be in mFragmentMap with created
                    // views; the offscreen limit keeps both pages instantiated.
                    View rightView = mFragmentMap.get(position + 1).getView();
                    leftView.setAlpha(1 - positionOffset);
                    rightView.setAlpha(positionOffset);
                    float rate = 1 - positionOffset;
                    if(rate < 0.4){
                        rate = 0.4f;
                    }
                    mTabItems.get(position).setAlpha(rate);
                    mTabItems.get(position + 1).setAlpha(positionOffset < 0.4 ? 0.4f : positionOffset);
                } else {
                    // At rest the offset is 0, so rate is 1 and the settled page and its label are
                    // fully opaque; the other label keeps whatever alpha the last scroll frame
                    // gave it.
                    float rate = 1 - positionOffset;
                    if(rate < 0.4) {
                        rate = 0.4f;
                    }
                    mFragmentMap.get(position).getView().setAlpha(1);
                    mTabItems.get(position).setAlpha(rate);
                }
            }
            @Override
            public void onPageSelected(int position) {
                // Only records the index; label styling here comes from scrolling and from click.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Supplies pages from getFragment; FragmentPagerAdapter keeps instantiated fragments in the
     * FragmentManager instead of destroying them.
     */
    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // 根据position返回对应的Fragment
            return getFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored pages skip getItem, so every page is recorded here for onPageScrolled.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Overwrites any entry getFragment made, so the map holds the instance actually
            // attached to the pager.
            mFragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must agree with the two cases in getFragment and the two labels in mTabItems.
            return 2;// 设置显示的Fragment数目
        }

    }
}
