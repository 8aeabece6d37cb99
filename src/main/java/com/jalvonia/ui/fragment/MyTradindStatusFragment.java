/*
 * Hosts two order lists in a NoScrollViewpager, with two tab labels and an indicator line that
 * follow the pager's scroll. The "data" argument, which must be present, picks the analytics event
 * name and is forwarded to both child lists as their "type", while each child gets its own "data"
 * status filter. During a swipe, onPageScrolled blends the two tab colors and moves the line by
 * the scroll offset, using currentIndex from onPageSelected to pick the margin formula. Child
 * fragments are created once per position and cached in mFragmentMap.
 */
package com.jalvonia.ui.fragment;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.ui.activity.MyTradingActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTradindStatusFragment extends BaseFragment {

    @BindView(R.id.trading_all_tv)
    TextView tradingAllTv;
    @BindView(R.id.trading_handle_tv)
    TextView tradingHandleTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    MyTradindStatusFragment myTradindStatusFragment;
    /**
     * The last selected page, updated in onPageSelected and read by the margin formulas.
     */
    private int currentIndex = 0;
    /**
     * Text colors for the selected and the unselected tab, blended during swipes.
     */
    int startColoe, overColoe;
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    List<TextView> mTabItems = new ArrayList<>();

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
        mTabItems.add(tradingAllTv);
        mTabItems.add(tradingHandleTv);
        startColoe = getResources().getColor(R.color.color_827de2);
        overColoe = getResources().getColor(R.color.color_333333);
        // The line width is set before the pager so that it matches the half-screen steps used by
        // the margin formulas in onPageScrolled.
        initTabLineWidth();
        initViewPager();

        // getArguments and its "data" value must be non-null here. A match with TRADINGSTATUS[0]
        // selects the buyer event name, and anything else selects the seller one.
        if (getArguments().getString("data").equals(MyTradingActivity.TRADINGSTATUS[0])) {
            MaCatHelper.cat("view-buyer-order-list");
        } else {
            MaCatHelper.cat("view-seller-order-list");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tradindstatus;
    }


    @OnClick({R.id.trading_all_tv, R.id.trading_handle_tv})
    public void click(View view) {
        if (view.getId() == R.id.trading_all_tv) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 初始化指示器的宽度
     */
    private void initTabLineWidth() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
        // Half the screen, one slot per tab.
        lp.width = CommonHelper.screenWidth(mContext) / 2;
        line.setLayoutParams(lp);
    }

    /**
     * 初始化ViewPager页面
     */
    public void initViewPager() {
        // With a limit of 2 both pages stay created, so switching tabs keeps each list's loaded
        // rows.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                // At offset 0, color is startColoe and rcolor is overColoe; at 0.5 both are the
                // midpoint. The leaving tab fades as the next one brightens.
                int color = (Integer) argbEvaluator.evaluate(Math.abs(positionOffset), startColoe, overColoe);
                int rcolor = (Integer) argbEvaluator.evaluate(Math.abs(positionOffset), overColoe, startColoe);
                // With two pages a positive offset only occurs at position 0, so position + 1 is 1
                // and stays in range.
                if (positionOffset > 0) {
                    mTabItems.get(position).setTextColor(color);
                    mTabItems.get(position + 1).setTextColor(rcolor);
                } else {
                    mTabItems.get(position).setTextColor(color);
                }

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                int wight = CommonHelper.screenWidth(mContext);
                // For a 1080-pixel screen: from page 0 with offset 0.5, leftMargin = 0.5 × 540 + 0
                // = 270. From page 1 at the same offset it is −0.5 × 540 + 540 = 270, so the line
                // sits midway either way. Position 1 pins it at 540.
                if (currentIndex == 0 && position == 0) {
                    lp.leftMargin = (int) (positionOffset * (wight * 1.0 / 2) + currentIndex * (wight / 2));
                } else if (currentIndex == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1 - positionOffset) * (wight * 1.0 / 2) + currentIndex * (wight / 2));
                } else if (position == 1) {
                    lp.leftMargin = wight / 2;
                }
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {

            return 2;
        }
    }


    /**
     * 根据Index创建Fragment
     */
    private Fragment getFragment(int position) {
        // The bundle is rebuilt and set on every call, whether the fragment is cached or new.
        Fragment fragment = mFragmentMap.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("type", getArguments().getString("data"));
        if (fragment == null) {
            switch (position) {
                case 0:
                    // Position 0 passes an empty status filter and position 1 passes "2". The
                    // child sends this value as StatusId.
                    bundle.putString("data", "");                //全部
                    fragment = new MyTradingDataListFragment();
                    break;
                case 1:
                    bundle.putString("data", "2");
                    fragment = new MyTradingDataListFragment();
                    break;
                default:
                    break;
            }
            mFragmentMap.put(position, fragment);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

}
