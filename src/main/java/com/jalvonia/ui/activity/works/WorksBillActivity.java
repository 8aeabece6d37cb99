/*
 * Runs a two-tab work-list screen: a toolbar with a publish action, two tab labels above an
 * underline, and a pager holding two fragments. initViewsAndEvents stores the tab labels and the
 * two colours, sizes the underline, then builds the pager. Tab clicks in click move the pager, and
 * the page-change listener blends the tab text colours and slides the underline as the pager
 * animates. Pages are created on demand in getFragment and cached in mFragmentMap by position.
 */
package com.jalvonia.ui.activity.works;

import android.animation.ArgbEvaluator;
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
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.fragment.works.WorksBillHandleFragment;
import com.jalvonia.ui.fragment.works.WorksBillMyFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorksBillActivity extends BaseActivity {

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
    @BindView(R.id.handler_tv)
    TextView handlerTv;
    @BindView(R.id.handler_item)
    RelativeLayout handlerItem;
    @BindView(R.id.my_tv)
    TextView myTv;
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;

    /**
     * 开始颜色
     */
    int startColoe;
    /**
     * 结束颜色
     */
    int overColoe;
    /**
     * Cache of pages by pager position, so getFragment creates each page at most once for this
     * activity instance.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    /**
     * Tab labels in page order; onPageScrolled indexes this list by pager position, so index 0
     * must stay the first tab and index 1 the second.
     */
    List<TextView> mTabItems = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_worksbill;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("工作清单");
        setToolbarRightTv("发布");
        mTabItems.add(handlerTv);
        mTabItems.add(myTv);
        // startColoe is what a tab gets at rest when its page is shown (offset 0 in
        // onPageScrolled), overColoe what the neighbouring tab gets.
        startColoe = getResources().getColor(R.color.color_827de2);
        overColoe = getResources().getColor(R.color.color_333333);
        // Runs before the pager is built, so the underline already spans one tab when the first
        // scroll callback moves it.
        initTabLineWidth();
        initViewPager();
        viewPager.setCurrentItem(0);
    }


    /**
     * Page last reported by onPageSelected; onPageScrolled reads it to tell whether a position-0
     * scroll is leaving page 0 or coming back from page 1.
     */
    int currentIndex = 0; //当前界面索引

    @OnClick({R.id.handler_item, R.id.my_tv, R.id.right_tv})
    public void click(View view) {
        if (view.getId() == R.id.handler_item) {
            viewPager.setCurrentItem(0);
        } else if (view.getId() == R.id.my_tv) {
            viewPager.setCurrentItem(1);
        } else if (view.getId() == R.id.right_tv) {
            //发布
            Bundle bundle = new Bundle();
            // Opens the handler screen with status 0 and no "data" extra; WorksFriendInfoActivity
            // sends the same status but adds the chosen friend.
            bundle.putInt("status", 0);
            CommonHelper.goActivity(mContext, WorksHandlerActivity.class, bundle);
        }
    }


    /**
     * 初始化横线的宽度
     */
    private void initTabLineWidth() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
        // Half the screen so the underline covers one of the two tabs, e.g. 540 px on a 1080 px
        // screen.
        lp.width = CommonHelper.screenWidth(mContext) / 2;
        line.setLayoutParams(lp);
    }


    /**
     * 初始化ViewPager
     */
    public void initViewPager() {
        viewPager.setNoScroll(true);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With positionOffset 0.25, color is a quarter of the way from startColoe to
                // overColoe and rcolor a quarter of the way back, so the two tabs swap colours
                // smoothly.
                ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                int color = (int) argbEvaluator.evaluate(Math.abs(positionOffset), startColoe, overColoe);
                int rcolor = (int) argbEvaluator.evaluate(Math.abs(positionOffset), overColoe, startColoe);
                // A positive offset means the pager sits between position and position + 1, so
                // both tabs change; at rest only the tab at position is set, and offset 0 gives it
                // startColoe.
                if (positionOffset > 0) {
                    mTabItems.get(position).setTextColor(color);
                    mTabItems.get(position + 1).setTextColor(rcolor);
                } else {
                    mTabItems.get(position).setTextColor(color);
                }
                //改变底部下划线的位置
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                // Full screen width in pixels; each tab is taken to be half of it.
                int wight = CommonHelper.screenWidth(mContext);
                if (currentIndex == 0 && position == 0) {
                    // Moving away from page 0: width 1080 and offset 0.5 give 0.5 * 540 + 0 = 270,
                    // and offset 0 leaves the underline at 0.
                    lp.leftMargin = (int) (positionOffset * (wight * 1.0 / 2) + currentIndex * (wight / 2));
                } else if (currentIndex == 1 && position == 0) {
                    // With width 1080 and offset 0.5 coming from page 1, the margin is -0.5 * 540
                    // + 540 = 270, the same as the other direction. When position is 1, the
                    // underline rests under the second tab.
                    lp.leftMargin = (int) (-(1 - positionOffset) * (wight * 1.0 / 2) + currentIndex * (wight / 2));
                } else if (position == 1) {
                    // At position 1 the offset is not used and the underline is pinned under the
                    // second tab.
                    lp.leftMargin = wight / 2;
                }
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Updated once the pager settles on a new page, so onPageScrolled uses the
                // previous page for the whole drag.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Returns the cached page, or builds it the first time: 0 gives the handle list, 1 gives the
     * "my" list, and any other position stores and returns null.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = WorksBillHandleFragment.newInstance("");
                    break;
                case 1:
                    fragment = WorksBillMyFragment.newInstance("");
                    break;
                default:
                    break;
            }
            mFragmentMap.put(position, fragment);
        }
        return fragment;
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
            // Must match the size of mTabItems and the cases in getFragment.
            return 2;
        }
    }
}
