/*
 * Shows a three-tab designer list. Three text tabs drive a NoScrollViewpager whose pages are
 * created on first request and cached in mFragmentMap, with one fragment type per position. The
 * toolbar's right image opens SearchActivity through the support FragmentManager and passes it the
 * last searchKey. When a value comes back through search, it is stored in the public field and a
 * PostResult event is posted on the default EventBus. isBindEventBusHere returns false, so this
 * activity does not register for EventBus itself.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.ui.fragment.DesignerListCLFragment;
import com.jalvonia.ui.fragment.DesignerListFZFragment;
import com.jalvonia.ui.fragment.DesignerListTAFragment;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DesignerListActivity extends BaseActivity implements SearchActivity.ISearchListener {

    SearchActivity searchActivity;
    @BindView(R.id.cailiao_item)
    TextView cailiaoItem;
    @BindView(R.id.fuzhuang_item)
    TextView fuzhuangItem;
    @BindView(R.id.viewpager)
    NoScrollViewpager viewPager;
    @BindView(R.id.tuan_item)
    TextView tuanItem;

    /**
     * Page fragments keyed by position 0 to 2; no entry is ever removed, so each position keeps
     * one fragment for the activity's lifetime.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    /**
     * Last value received by search, starting empty, and handed to the search screen each time it
     * opens.
     */
    public String searchKey = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_designerlist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("设计师中心");
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // The activity is passed in and implements SearchActivity.ISearchListener, whose
        // search(String) method is below.
        searchActivity = SearchActivity.newInstance(this);
        setToolbarRightImg(R.drawable.nav_search);
        MaCatHelper.cat("view-design-shop-list");
    }

    @OnClick(R.id.right_btn)
    public void search() {
        searchActivity.show(getSupportFragmentManager(), "SearchFragment", searchKey);
    }

    @OnClick({R.id.fuzhuang_item, R.id.cailiao_item, R.id.tuan_item})
    public void click(View view) {
        // First resets all three tabs to the accent text colour and their plain left, centre and
        // right drawables, then highlights only the clicked tab, so exactly one tab looks
        // selected.
        fuzhuangItem.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        cailiaoItem.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        tuanItem.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

        fuzhuangItem.setBackground(mContext.getResources().getDrawable(R.drawable.round_blue_left));
        cailiaoItem.setBackground(mContext.getResources().getDrawable(R.drawable.round_blue_centent));
        tuanItem.setBackground(mContext.getResources().getDrawable(R.drawable.round_blue_right));
        // Tab ids map to pages 0, 1 and 2 in the same order that getFragment creates the
        // fragments.
        if (view.getId() == R.id.fuzhuang_item) {
            viewPager.setCurrentItem(0);
            fuzhuangItem.setBackground(mContext.getResources().getDrawable(R.drawable.round_blue_left2));
            fuzhuangItem.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (view.getId() == R.id.cailiao_item) {
            viewPager.setCurrentItem(1);
            cailiaoItem.setBackground(mContext.getResources().getDrawable(R.drawable.round_blue_centent2));
            cailiaoItem.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (view.getId() == R.id.tuan_item) {
            viewPager.setCurrentItem(2);
            tuanItem.setBackground(mContext.getResources().getDrawable(R.drawable.round_blue_right2));
            tuanItem.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns the cached fragment or creates it; a position outside 0 to 2 matches no case, so
     * null is cached and returned.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = DesignerListFZFragment.newInstance("");
                    break;
                case 1:
                    fragment = DesignerListCLFragment.newInstance("");
                    break;
                case 2:
                    fragment = DesignerListTAFragment.newInstance("");
                    break;
            }
            // Storing the result makes repeated adapter getItem calls for a position return the
            // same instance.
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void search(String value) {
        searchKey = value;
        // The event carries only a tag string, not the key itself.
        EventBus.getDefault().post(new PostResult("DESIGNERSEARCG"));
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
            // Must match the three cases handled in getFragment.
            return 3;
        }

    }

}
