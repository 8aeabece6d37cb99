package com.jalvonia.ui.fragment;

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

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.ui.activity.SystemNewsListFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 聊天
 */

public class HomeChatFragment extends BaseFragment {


    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.chat_btn)
    RelativeLayout chatBtn;
    BGABadgeTextView chatTv;
    @BindView(R.id.news_btn)
    RelativeLayout newsBtn;
    BGABadgeTextView newsTv;
    int currentIndex = 0;
    List<TextView> mTabItems = new ArrayList<>();
    HashMap<Integer, Fragment> mFragmentMap;

    /**
     * chatTv and newsTv are looked up through getView() rather than bound fields, so this must run
     * after the view exists. They go into mTabItems in page order: index 0 is chat and 1 is news,
     * matching getFragment.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        chatTv = getView().findViewById(R.id.chat_tv);
        newsTv = getView().findViewById(R.id.news_tv);
        mFragmentMap = new HashMap<>();
        mTabItems.add(chatTv);
        mTabItems.add(newsTv);
        // Page 0 starts selected, so the news tab starts at the same 0.4 floor used while
        // scrolling.
        newsTv.setAlpha(0.4f);
        initViewPager();
        chatTv.getBadgeViewHelper().setBadgeTextSizeSp(10);
        chatTv.getBadgeViewHelper().setBadgeTextColorInt(CommonHelper.getColorToString(mContext, R.color.white));
        chatTv.getBadgeViewHelper().setBadgeBgColorInt(CommonHelper.getColorToString(mContext, R.color.color_ff2121));
        chatTv.getBadgeViewHelper().setDragable(true);
        chatTv.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        newsTv.getBadgeViewHelper().setBadgeTextSizeSp(10);
        newsTv.getBadgeViewHelper().setBadgeTextColorInt(CommonHelper.getColorToString(mContext, R.color.white));
        newsTv.getBadgeViewHelper().setBadgeBgColorInt(CommonHelper.getColorToString(mContext, R.color.color_ff2121));
        newsTv.getBadgeViewHelper().setDragable(true);
        newsTv.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homechat;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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

    /**
     * Count events must carry a Long result; the (long) cast throws ClassCastException for any
     * other type. A count of 0 or less hides the badge, 1 to 99 shows the number, and anything
     * larger shows "99+" (150 gives "99+"). OPEN_NEWS_FRAGMENT goes through click and lands on
     * page 1. loginIMsuccess is ignored here.
     */
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if (!postResult.getTag().equals("loginIMsuccess")) {
            if (postResult.getTag().equals("CHATSCOUNT")) {
                //聊天
                long i = (long) postResult.getResult();
                if (i <= 0) {
                    chatTv.hiddenBadge();
                } else if (i <= 99) {
                    chatTv.showTextBadge(i + "");
                } else {
                    chatTv.showTextBadge("99+");
                }
            } else if (postResult.getTag().equals("NEWSCOUNT")) {
                //新闻系统
                long i = (long) postResult.getResult();
                if (i <= 0) {
                    newsTv.hiddenBadge();
                } else if (i <= 99) {
                    newsTv.showTextBadge(i + "");
                } else {
                    newsTv.showTextBadge("99+");
                }
            } else if ((postResult.getTag().equals("OPEN_NEWS_FRAGMENT"))) {
                //跳转到消息界面
                newsBtn.performClick();
            }
        }
    }

    @OnClick({R.id.chat_btn, R.id.news_btn})
    public void click(View v) {
        // Any view other than chat_btn selects page 1.
        if (v.getId() == R.id.chat_btn) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Fragments are created lazily and cached per position, so the adapter always gets the same
     * instance back. Only positions 0 and 1 create one, and getCount keeps the adapter within that
     * range.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = ChatListFragment.newInstance("");
                    break;
                case 1:
                    fragment = SystemNewsListFragment.newInstance("");
                    break;
            }
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }

    //左右适配器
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

    public void initViewPager() {
        viewPager.setNoScroll(true);
        // With only two pages, this keeps both fragments alive, so switching tabs never recreates
        // them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Cross-fade while dragging. The left page and tab fade to 1 - offset, and the
                // right ones rise to offset, but tabs never drop below 0.4. For example, an offset
                // of 0.3 gives the left tab 0.7 and the right tab 0.4.
                if (positionOffset > 0) {
                    View left = viewPager.getChildAt(position);
                    View right = viewPager.getChildAt(position + 1);
                    left.setAlpha(1 - positionOffset);
                    right.setAlpha(positionOffset);
                    float alpha = 1 - positionOffset;
                    if (alpha < 0.4) {
                        alpha = 0.4f;
                    }
                    mTabItems.get(position).setAlpha(alpha);
                    mTabItems.get(position + 1).setAlpha(positionOffset < 0.4 ? 0.4f : positionOffset);
                } else {
                    float alpha = 1 - positionOffset;
                    if (alpha < 0.4) {
                        alpha = 0.4f;
                    }
                    View left = viewPager.getChildAt(position);
                    left.setAlpha(1f);
                    mTabItems.get(position).setAlpha(alpha);
                }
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

}
