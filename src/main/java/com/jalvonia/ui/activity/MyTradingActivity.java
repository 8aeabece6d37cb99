/*
 * Shows the user's buy and sell trade lists in a non-swipeable two-page pager, switched by tapping
 * the buy or sell header. Each header tap selects the page and restyles both headers. The chosen
 * header shows its icon and a larger text size, while the other hides its icon and shrinks.
 * initViewsAndEvents builds the fragment cache and the tab list before initViewPager, then
 * performs a click on the buy header. That way the initial page and styling come from the same
 * code path as a user tap. Both pages use the same list fragment class, told apart by a type
 * argument.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.ui.fragment.MyTradingDataListFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTradingActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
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
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;

    /**
     * Header labels in page order; the scroll listener fades them.
     */
    List<TextView> mTabItems = new ArrayList<>();

    /**
     * The page count and each page's type argument come from this array.
     */
    public static final String TRADINGSTATUS[] = {"BUY", "SELL"};


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mytrading;
    }

    @OnClick({R.id.trading_buy_layout, R.id.trading_sell_layout})
    public void click(View view){
        if (view.getId() == R.id.trading_buy_layout){
            viewPager.setCurrentItem(0);
            // INVISIBLE rather than GONE keeps the icon's space, so the headers do not shift when
            // the icons swap.
            tradingBuyIcon.setVisibility(View.VISIBLE);
            // The selected header uses the sp_20 dimension and the other uses sp_16, both read
            // through CommonHelper with this activity's context.
            tradingBuyTv.setTextSize(CommonHelper.getDimensionSize(mContext,R.dimen.sp_20));
            tradingSellIcon.setVisibility(View.INVISIBLE);
            tradingSellTv.setTextSize(CommonHelper.getDimensionSize(mContext,R.dimen.sp_16));
        }else{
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

        initViewPager();
        // Runs the buy header's click handler, which selects page 0 and applies the selected
        // styling at start-up.
        tradingBuyLayout.performClick();
    }

    HashMap<Integer, Fragment> mFragmentMap;

    private Fragment  getFragment(int position){
        Fragment f = mFragmentMap.get(position);
        // The bundle is filled only on the creation path below: page 0 gets type BUY and page 1
        // gets type SELL, each with an empty data string.
        Bundle bundle = new Bundle();
        if(f == null){
            switch (position){
                case 0:
                    bundle.putString( "type" , TRADINGSTATUS[0]);
                    bundle.putString( "data" , "");
                    f = new MyTradingDataListFragment();
                    break;
                case 1:
                    bundle.putString( "type" , TRADINGSTATUS[1]);
                    bundle.putString( "data" , "");
                    f = new MyTradingDataListFragment();
                    break;
            }
            mFragmentMap.put(position,f);

        }
        f.setArguments(bundle);

        return f;
    }

    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void initViewPager() {
        tradingSellTv.setAlpha(0.4F);
        viewPager.setNoScroll(true);
        // Both pages stay loaded, so switching headers does not rebuild either fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //this method will invoke many times (depends on how much distance you have scroll)
                if (positionOffset > 0) {
                    View left = viewPager.getChildAt(position);
                    View right = viewPager.getChildAt(position + 1);

                    left.setAlpha(1 - positionOffset);
                    right.setAlpha(positionOffset);
                    // Example: an offset of 0.6 gives the left page and buy label 0.4 and the
                    // right page and sell label 0.6, and 0.4 is also the floor for either label.
                    float percent = 1 - positionOffset < 0.4f? 0.4f:1 - positionOffset;
                    mTabItems.get(position).setAlpha(percent);
                    mTabItems.get(position + 1).setAlpha(positionOffset < 0.4f? 0.4F:positionOffset);
                } else {
                    // With an offset of 0 the page has settled, so its view returns to full
                    // opacity and its label to 1.
                    float percent = 1 - positionOffset < 0.4f? 0.4f:1 - positionOffset;
                    viewPager.getChildAt(position).setAlpha(1);
                    mTabItems.get(position).setAlpha(percent);

                }
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Served from getFragment's cache, which creates the fragment on first use.
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return TRADINGSTATUS.length;
        }

    }
}
