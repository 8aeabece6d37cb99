/*
 * Hosts three TradingListFragment tabs (MATERIAL, DESIGNER, FACTORY market types) in a ViewPager
 * with swiping turned off, so only the tab labels change pages. getFragment creates each fragment
 * on first use and caches it in mFragmentMap, and currentIndex tracks the selected tab. screen_tv
 * fills a right-hand drawer from the current fragment's facet data and price range; search_btn
 * then posts the chosen price bounds on the event bus. Search text moves to and from the current
 * fragment through ISearchDataListener.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IDataTransmitListener;
import com.jalvonia.listeners.ISearchDataListener;
import com.jalvonia.ui.dialog.DialogChooseFabuType;
import com.jalvonia.ui.fragment.TradingListFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.SpecPirceView;
import com.jalvonia.view.SpecView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TradingActivity extends BaseActivity implements SearchActivity.ISearchListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.material_tv)
    TextView materialTv;
    @BindView(R.id.designer_tv)
    TextView designerTv;
    @BindView(R.id.factory_tv)
    TextView factoryTv;
    @BindView(R.id.screen_tv)
    TextView screenTv;
    @BindView(R.id.search_btn)
    CardView searchBtn;
    @BindView(R.id.viewpager)
    NoScrollViewpager viewPager;
    @BindView(R.id.fabu_btn)
    ImageView fabuBtn;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.spec_layout)
    LinearLayout specLayout;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_item)
    LinearLayout searchItem;


    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * Tab labels in page order, so index i styles page i.
     */
    List<TextView> mTabItems = new ArrayList<>();
    /**
     * Selected page, kept in step by onPageSelected. Every click action reads the fragment at this
     * position.
     */
    int currentIndex = 0;
    /**
     * Fragments by page position, so each position gets one instance shared by the adapter and the
     * click handlers.
     */
    HashMap<Integer, Fragment> mFragmentMap;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_trading;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mFragmentMap = new HashMap<Integer, Fragment>();
        mTabItems.add(materialTv);
        mTabItems.add(designerTv);
        mTabItems.add(factoryTv);
        initViewPager();
        viewPager.setCurrentItem(0);
        // The starting tab's highlight is set directly here and in initViewPager rather than
        // through onPageSelected.
        designerTv.setAlpha(0.4f);
        factoryTv.setAlpha(0.4f);
        // fabuBtn shows only when SystemTreeHelper contains "wanted-entrance".
        if (SystemTreeHelper.isContains(mContext, "wanted-entrance"))
            fabuBtn.setVisibility(View.VISIBLE);
        else
            fabuBtn.setVisibility(View.GONE);

        // Locked closed so an edge swipe cannot open the drawer; only screen_tv opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open so it can be swiped shut, then relocked on close.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


    }

    @OnClick({R.id.screen_tv, R.id.material_tv, R.id.designer_tv, R.id.factory_tv, R.id.search_item, R.id.search_btn, R.id.fabu_btn})
    public void click(View view) {
        if (view.getId() == R.id.material_tv) {
            viewPager.setCurrentItem(0);
        } else if (view.getId() == R.id.designer_tv) {
            viewPager.setCurrentItem(1);
        } else if (view.getId() == R.id.factory_tv) {
            viewPager.setCurrentItem(2);
        }  else if (view.getId() == R.id.screen_tv) {
            // Toggles the drawer: it closes an open drawer, otherwise rebuilds the filter views
            // and opens it.
            if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }else {
            // The views are rebuilt each time so the drawer matches the current tab's facets.
            specLayout.removeAllViews();
            ArrayList<Map<String, Object>> specArray = (ArrayList<Map<String, Object>>) ((IDataTransmitListener) getFragment(currentIndex)).transmitData();
            for (Map<String, Object> map : specArray) {
                // Facets named ShopAddressProvinceName get SpecView with a true flag; all others
                // use the two-argument form.
                if (map.get("facet_fields").toString().equals("ShopAddressProvinceName"))
                    specLayout.addView(new SpecView(mContext, map, true));
                else
                    specLayout.addView(new SpecView(mContext, map));
            }
            // specPirceView is assigned only here, and search_btn reads it, so the drawer must
            // have been opened this way first.
            specLayout.addView(specPirceView=new SpecPirceView(mContext,
                    ((IDataTransmitListener) getFragment(currentIndex)).minPirce(),
                    ((IDataTransmitListener) getFragment(currentIndex)).maxPirce()));
            drawerLayout.openDrawer(Gravity.RIGHT);
            }
        } else if (view.getId() == R.id.search_item) {
            // The search dialog is prefilled with the current tab's search text, and its result
            // arrives in search().
            SearchActivity.newInstance(this).show(getSupportFragmentManager(), "SearchFragment", ((ISearchDataListener) getFragment(currentIndex)).getSearchDta());
        } else if (view.getId() == R.id.search_btn) {
            // Rejects a range only when both bounds are filled and min exceeds max, as with 500
            // and 200. A single filled bound passes.
            if(!StringHelper.isEmpty(specPirceView.getMinPirce())&&!StringHelper.isEmpty(specPirceView.getMaxPirce())
                    &&Integer.parseInt(specPirceView.getMinPirce())>Integer.parseInt(specPirceView.getMaxPirce())){
                showToast("最低价不能高出最高价");
                return;
            }
            // The payload is "index,min,max" with a blank bound sent as one space. For example,
            // tab 1 with min 100 and no max gives "1,100, ".
            EventBus.getDefault().post(new PostResult("BINDINGUPDATE", currentIndex + "," +
                    (StringHelper.isEmpty(specPirceView.getMinPirce())?" ":specPirceView.getMinPirce()) + ","
                    + (StringHelper.isEmpty(specPirceView.getMaxPirce())?" ":specPirceView.getMaxPirce())));
            drawerLayout.closeDrawers();
        } else if (view.getId() == R.id.fabu_btn) {
            // Users who are not logged in go to LoginActivity instead of DialogChooseFabuType.
            if (!LoginMsgHelper.isLogin(mContext)) {
                showToast("请登录");
                CommonHelper.goActivity(mContext, LoginActivity.class);
            } else {
                new DialogChooseFabuType(this).show();
            }

        }
    }

    SpecPirceView specPirceView;
    public void initViewPager() {
        materialTv.setAlpha(1);
        // An offscreen limit of 3 keeps all three tab fragments alive when switching.
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        //为ViewPager设置页面更改监听器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面已经选择后，回调这个方法
            @Override
            public void onPageSelected(int position) {
                // Dims every label, lights the chosen one, and reloads the search label from the
                // newly shown fragment.
                for (TextView textView : mTabItems) {
                    textView.setAlpha(0.4f);
                }
                currentIndex = position;
                mTabItems.get(currentIndex).setAlpha(1);
                searchTv.setText(((ISearchDataListener) getFragment(currentIndex)).getSearchDta());
            }

            //滑动状态改变时调用这个方法
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            //这个方法会在屏幕滚动过程中不断被调用
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    @Override
    public void search(String searchData) {
        ((ISearchDataListener) getFragment(currentIndex)).setSearchData(searchData);
        searchTv.setText(searchData);
    }

    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // Three pages, matching the tab labels and getFragment's cases.
            return 3;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Returns the cached fragment for a position, or builds one and passes its market type under
     * the "data" key. The pager adapter and the click handlers all go through here and so share
     * one instance.
     */
    private Fragment getFragment(int position) {
        Bundle args = new Bundle();
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new TradingListFragment();
                    args.putString("data", Contants.MarketType.MATERIAL);
                    break;
                case 1:
                    fragment = new TradingListFragment();
                    args.putString("data", Contants.MarketType.DESIGNER);
                    break;
                case 2:
                    fragment = new TradingListFragment();
                    args.putString("data", Contants.MarketType.FACTORY);
                    break;
            }
            // Arguments are set before caching, so the fragment has its market type from its first
            // use.
            fragment.setArguments(args);
            mFragmentMap.put(position, fragment);
        }

        return fragment;

    }
}
