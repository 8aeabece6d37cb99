/*
 * Shows two reward lists, one per tab, in a pager whose swiping is turned off, so pages change
 * only when a tab label is tapped. initViewsAndEvents creates the fragment cache and fills
 * mTabItems in page order before initViewPager installs the adapter. The order matters because the
 * adapter's getItem reads that cache through getFragment. Each page's fragment is built on first
 * request and then reused. While the pager scrolls, the page views and tab labels are faded, so a
 * label never drops below 0.4 alpha.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.ui.fragment.MyRewardJoinFragment;
import com.jalvonia.ui.fragment.MyRewardSendFragment;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRewardActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.reward_join_tv)
    TextView rewardJoinTv;
    @BindView(R.id.reward_send_tv)
    TextView rewardSendTv;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;

    /**
     * Tab labels indexed by page position; the scroll listener relies on index 0 being the join
     * tab and index 1 the send tab.
     */
    List<TextView> mTabItems = new ArrayList<>();

    /**
     * Its length sets the page count, and each entry is passed to the fragment for the matching
     * page.
     */
    public static final String TRADINGSTATUS[] = {"BUY", "SELL"};


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myreward;
    }

    @OnClick({R.id.reward_join_tv, R.id.reward_send_tv})
    public void click(View view){
        // Any bound view other than the join tab selects page 1.
        if (view.getId() == R.id.reward_join_tv){
            viewPager.setCurrentItem(0);
        }else{
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mFragmentMap = new HashMap<Integer, Fragment>();
        mTabItems.add(rewardJoinTv);
        mTabItems.add(rewardSendTv);

        initViewPager();
    }

    /**
     * Null until initViewsAndEvents runs, so getFragment must not be reached before then.
     */
    HashMap<Integer, Fragment> mFragmentMap;

    private Fragment  getFragment(int position){
        Fragment f = mFragmentMap.get(position);

        if(f == null){
            // Only positions 0 and 1 build a fragment; whatever results is cached under the
            // position.
            switch (position){
                case 0:
                    f = MyRewardJoinFragment.newInstance(TRADINGSTATUS[0]);
                    break;
                case 1:
                    f = MyRewardSendFragment.newInstance(TRADINGSTATUS[1]);
                    break;
            }
            mFragmentMap.put(position,f);

        }

        return f;
    }

    int currentIndex = 0;

    public void initViewPager() {
        // The send tab starts dimmed because page 0 is shown first.
        rewardSendTv.setAlpha(0.4F);
        viewPager.setNoScroll(true);
        // A limit of 2 keeps both pages alive, so neither fragment is torn down when switching.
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
                    // Example: an offset of 0.3 gives the left page 0.7 alpha and the right page
                    // 0.3, the left tab 0.7, and the right tab clamped up to 0.4.
                    float percent = 1 - positionOffset < 0.4f? 0.4f:1 - positionOffset;
                    mTabItems.get(position).setAlpha(percent);
                    mTabItems.get(position + 1).setAlpha(positionOffset < 0.4f? 0.4F:positionOffset);
                } else {
                    // The offset is 0 here, so percent is 1 and both the settled page and its tab
                    // become fully opaque.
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
            // Delegates to the activity's cache, so the adapter and the activity share one
            // fragment per position.
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return TRADINGSTATUS.length;
        }

    }
}
