/*
 * Shows the user's collections on a three-page pager, with one page per tab layout and fragments
 * created on demand and cached by position. A tab tap goes to click, which selects the page, shows
 * that tab's icon and gives it the larger text size, and resets the other two tabs. The pager's
 * onPageSelected then dims every label to 0.4 and restores the selected one to full opacity.
 * initViewsAndEvents builds the cache and the label list, configures the pager, then simulates a
 * tap on the first tab.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.ui.fragment.MyCollectionFragment;
import com.jalvonia.ui.fragment.MyCollectionSucaiFragment;
import com.jalvonia.ui.fragment.MyCollectionTuanFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.viewpager)
    NoScrollViewpager viewPager;
    /**
     * Position to fragment cache, filled by getFragment when the adapter first asks for each
     * position.
     */
    HashMap<Integer, Fragment> mFragmentMap;
    @BindView(R.id.collection_icon)
    ImageView collectionIcon;
    @BindView(R.id.collection_tv)
    TextView collectionTv;
    @BindView(R.id.collection_item)
    RelativeLayout collectionItem;
    @BindView(R.id.collection_tuan_item)
    RelativeLayout collectionTuanItem;
    @BindView(R.id.collection_tuan_icon)
    ImageView collectionTuanIcon;
    @BindView(R.id.collection_tuan_tv)
    TextView collectionTuanTv;
    @BindView(R.id.collection_sucai_item)
    RelativeLayout collectionSucaiItem;
    @BindView(R.id.collection_sucai_icon)
    ImageView collectionSucaiIcon;
    @BindView(R.id.collection_sucai_tv)
    TextView collectionSucaiTv;
    /**
     * Labels in page order, so onPageSelected can index them by position.
     */
    List<TextView> mTabItems = new ArrayList<>();//TabListItme集合
    int currentIndex = 0;//当前下标

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mycollection;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mFragmentMap = new HashMap<Integer, Fragment>();
        mTabItems.add(collectionTv);
        mTabItems.add(collectionTuanTv);
        mTabItems.add(collectionSucaiTv);
        initViewPager();
        // Goes through click, so the first page's styling matches a user tap; it must come after
        // initViewPager so the adapter exists.
        collectionItem.performClick();
    }

    /**
     * Each tab maps to a fixed page: collection_item to 0, collection_tuan_item to 1,
     * collection_sucai_item to 2; any other id changes nothing.
     */
    @OnClick({R.id.collection_item, R.id.collection_tuan_item, R.id.collection_sucai_item})
    public void click(View view) {
        if (view.getId() == R.id.collection_item) {
            viewPager.setCurrentItem(0);
            collectionIcon.setVisibility(View.VISIBLE);
            // The selected tab gets sp_16 and the other two sp_14; each branch resets both other
            // tabs, so the result doesn't depend on which tab was active before.
            collectionTv.setTextSize(CommonHelper.getDimensionSize(mContext, R.dimen.sp_16));
            collectionTuanIcon.setVisibility(View.INVISIBLE);
            collectionTuanTv.setTextSize(CommonHelper.getDimensionSize(mContext, R.dimen.sp_14));
            collectionSucaiIcon.setVisibility(View.INVISIBLE);
            collectionSucaiTv.setTextSize(CommonHelper.getDimensionSize(mContext, R.dimen.sp_14));
        } else if (view.getId() == R.id.collection_tuan_item) {
            viewPager.setCurrentItem(1);
            collectionTuanIcon.setVisibility(View.VISIBLE);
            collectionTuanTv.setTextSize(CommonHelper.getDimensionSize(mContext, R.dimen.sp_16));
            collectionIcon.setVisibility(View.INVISIBLE);
            collectionTv.setTextSize(CommonHelper.getDimensionSize(mContext, R.dimen.sp_14));
            collectionSucaiIcon.setVisibility(View.INVISIBLE);
            collectionSucaiTv.setTextSize(CommonHelper.getDimensionSize(mContext, R.dimen.sp_14));
        } else if (view.getId() == R.id.collection_sucai_item) {
            viewPager.setCurrentItem(2);
            collectionSucaiIcon.setVisibility(View.VISIBLE);
            collectionSucaiTv.setTextSize(CommonHelper.getDimensionSize(mContext, R.dimen.sp_16));
            collectionTuanIcon.setVisibility(View.INVISIBLE);
            collectionTuanTv.setTextSize(CommonHelper.getDimensionSize(mContext, R.dimen.sp_14));
            collectionIcon.setVisibility(View.INVISIBLE);
            collectionTv.setTextSize(CommonHelper.getDimensionSize(mContext, R.dimen.sp_14));
        }
    }

    /**
     * Cached or newly created fragment for a position; only 0 to 2 are mapped, matching getCount.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = mFragmentMap.get(position);
        Bundle bundle = new Bundle();
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new MyCollectionFragment();
                    break;
                case 1:
                    fragment = new MyCollectionTuanFragment();
                    break;
                case 2:
                    fragment = new MyCollectionSucaiFragment();
                    break;
                default:
                    break;
            }
            mFragmentMap.put(position, fragment);
        }
        // Every call replaces the arguments with an empty Bundle, so no data reaches the fragments
        // this way.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The starting state matches the first tab: its label is opaque and the other two are at 0.4.
     * An offscreen limit of 3 covers all pages, so none is destroyed when switching tabs.
     */
    public void initViewPager(){
        collectionTv.setAlpha(1f);
        collectionTuanTv.setAlpha(0.4f);
        collectionSucaiTv.setAlpha(0.4f);
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        // Labels are restyled on selection rather than during a scroll, which is why
        // onPageScrolled is empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Dims all labels, then brightens one: selecting page 2 leaves labels 0 and 1 at
                // 0.4 and label 2 at 1.
                for(int pos = 0;pos < mTabItems.size();pos++){
                    mTabItems.get(pos).setAlpha(0.4f);
                }
                mTabItems.get(currentIndex).setAlpha(1f);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Supplies pages from getFragment; FragmentPagerAdapter calls getItem only when the
     * FragmentManager has no fragment for that position.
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
        public int getCount() {
            // Must agree with the three cases in getFragment and the three labels in mTabItems.
            return 3;// 设置显示的Fragment数目
        }

    }




}
