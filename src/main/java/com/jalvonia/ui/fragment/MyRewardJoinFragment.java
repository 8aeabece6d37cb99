/*
 * Hosts two tabs over a pager, showing all reward entries and the ones being handled. An underline
 * slides and the tab text colours blend as the user swipes. initViewsAndEvents registers the tab
 * views in page order, reads the two colours, sizes the underline to half the screen, then
 * installs the pager. The page listener reads mTabItems, the colours and currentIndex. Child
 * fragments are created on first request by getFragment and cached in mFragmentMap.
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
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRewardJoinFragment extends BaseFragment {
    /**
     * Being static, status is shared by all instances and overwritten by each newInstance call.
     */
    public static String status="???";

    public static MyRewardJoinFragment newInstance(String str){
        MyRewardJoinFragment fragment=new MyRewardJoinFragment();
        status=str;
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



    //存储fragment
    HashMap<Integer, Fragment> mFragmentMap;
    /**
     * Updated in onPageSelected; onPageScrolled uses it to choose which underline formula applies.
     */
    private int currentIndex = 0;
    int startColoe;
    int overColoe;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mFragmentMap = new HashMap<>();
        // The order matters: list index equals pager position, which onPageScrolled uses to colour
        // the tabs.
        mTabItems.add(rewardAllTv);
        mTabItems.add(rewardHandleTv);
        startColoe=getResources().getColor(R.color.color_827de2);
        overColoe=getResources().getColor(R.color.color_333333);
        initTabLineWidth();
        initViewPager();

        MaCatHelper.cat("view-personal-reward-list");
    }

    @BindView(R.id.reward_all_tv)
    TextView rewardAllTv;
    @BindView(R.id.reward_handle_tv)
    TextView rewardHandleTv;
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myrewardjoin;
    }

    @OnClick({R.id.reward_all_tv, R.id.reward_handle_tv})
    public void click(View v) {
        if (v.getId() == R.id.reward_all_tv) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    List<TextView> mTabItems = new ArrayList<>();

    private void initTabLineWidth() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
        // With two tabs the underline spans half the screen; for example, a 1080 px screen gives
        // 540 px.
        lp.width = CommonHelper.screenWidth(mContext) / 2;
        line.setLayoutParams(lp);
    }

    public void initViewPager() {
        // A limit of 2 keeps both child pages alive, so neither list is rebuilt when switching
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ArgbEvaluator argbEvaluator=new ArgbEvaluator();
                // As the offset goes from 0 to 1, color fades from the start colour to the other,
                // and rcolor does the reverse. At offset 0.5 both tabs show the same mix.
                int color= (int) argbEvaluator.evaluate(Math.abs(positionOffset),startColoe,overColoe);
                int rcolor= (int) argbEvaluator.evaluate(Math.abs(positionOffset),overColoe,startColoe);
                // A positive offset only happens at position 0 with two pages, so position+1 is
                // always page 1.
                if(positionOffset>0){
                    mTabItems.get(position).setTextColor(color);
                    mTabItems.get(position+1).setTextColor(rcolor);
                }else{
                    mTabItems.get(position).setTextColor(color);
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                int wight = CommonHelper.screenWidth(mContext);
                // Both position-0 cases give offset × half width. With width 1080 and offset 0.25,
                // the second gives −0.75×540+540 = 135, the same as the first. Position 1 pins the
                // line at 540.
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

    /**
     * @param position
     * @return
     * 获取Fragment
     */
    private Fragment getFragment(int position) {
        // Each position's fragment is built once per host and reused. A position other than 0 or 1
        // caches null.
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = MyRewardJoinAllDataListFragment.newInstance("");
                    break;
                case 1:
                    fragment = MyRewardJoinDataListFragment.newInstance("");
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
            // The two pages match the two tab views and the two cases in getFragment.
            return 2;
   }
    }
}
