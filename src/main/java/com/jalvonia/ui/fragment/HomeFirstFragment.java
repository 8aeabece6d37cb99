/*
 * Builds the home recommendation page: a weight-ordered banner, shortcut entries that open list,
 * trading and VIP screens, and a three-tab pager of recommendation fragments under a collapsing
 * app bar. The banner is drawn first from the JSON cached under HOMEBANNER. When the network is
 * up, a GETBANNER request goes through the common request presenter and returns to getRequestData,
 * which caches the new banner and redraws it. Tabs are switched by tuijian, which moves the pager
 * and recolors the tab labels. App bar state changes are forwarded to the tab fragments created so
 * far.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.BannerBean;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.been.FactoryListBean;
import com.jalvonia.been.MaterialDetailActivity;
import com.jalvonia.been.MaterialListBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.DesignerDetailActivity;
import com.jalvonia.ui.activity.DesignerListActivity;
import com.jalvonia.ui.activity.FactoryDetailActivity;
import com.jalvonia.ui.activity.FactoryListActivity;
import com.jalvonia.ui.activity.HomeRecommendActivity;
import com.jalvonia.ui.activity.MaterialListActivity;
import com.jalvonia.ui.activity.RecommendVIPActivity;
import com.jalvonia.ui.activity.TradingActivity;
import com.jalvonia.ui.activity.WebViewActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐页面: banner, the find and gallery entries, and the three recommendation lists.
 */
public class HomeFirstFragment extends BaseFragment implements ICommonViewUi {

    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.find_cailiao_item)
    LinearLayout findCailiaoItem;
    @BindView(R.id.find_sheji_item)
    LinearLayout findShejiItem;
    @BindView(R.id.find_gongchang_item)
    LinearLayout findGongchangItem;
    @BindView(R.id.find_xuqiu_item)
    LinearLayout findXuqiuItem;
    @BindView(R.id.find_layout)
    CardView findLayout;
    @BindView(R.id.zixun_tuku_item)
    RelativeLayout zixunTukuItem;
    @BindView(R.id.tuan_hua_item)
    RelativeLayout tuanHuaItem;
    @BindView(R.id.kuanshi_su_item)
    RelativeLayout kuanshiSuItem;
    @BindView(R.id.tuku_layout)
    LinearLayout tukuLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.zixun_tv)
    TextView zixunTv;
    @BindView(R.id.zixun_icon)
    ImageView zixunIcon;
    @BindView(R.id.zixun_item)
    LinearLayout zixunItem;
    @BindView(R.id.tuan_tv)
    TextView tuanTv;
    @BindView(R.id.tuan_icon)
    ImageView tuanIcon;
    @BindView(R.id.tuan_item)
    LinearLayout tuanItem;
    @BindView(R.id.kuanshi_tv)
    TextView kuanshiTv;
    @BindView(R.id.kuanshi_icon)
    ImageView kuanshiIcon;
    @BindView(R.id.kuanshi_item)
    LinearLayout kuanshiItem;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.dian_layout)
    LinearLayout dianLayout;

    /**
     * Cache of tab fragments by pager position, filled lazily by getFragment. The app bar listener
     * reaches only the fragments already stored here.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    /**
     * Banner entries in display order. Each initBanner call clears and refills it, and the
     * banner's item listener reads it at click time.
     */
    List<BannerBean> mBannerList = new ArrayList<>();
    /**
     * Sends the banner request and calls this fragment back through ICommonViewUi.
     */
    ICommonRequestPresenter iCommonRequestPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homefirst;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus registration; this page gets its data only through the presenter callbacks.
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter must exist before toRequest below uses it.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        // The pager needs its adapter before tuijian selects a page.
        initViewPager();
        // Passing zixunItem selects tab 0 and paints its label and marker as active.
        tuijian(zixunItem);
        // The cached banner shows at once; the request below replaces it.
        initBanner(PreferenceHelper.getPrefString(mContext, "HOMEBANNER", ""));
        // While offline, the cached banner remains the only one shown.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETBANNER);
        }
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
     * Routes a shortcut tap by view id; an id not listed here does nothing. Both the VIP and
     * go_vip_btn views open the VIP page. The demand entry calls MaCatHelper.cat with
     * view-demand-hall before opening the trading screen.
     */
    public void find(View view) {
        if (view.getId() == R.id.find_cailiao_item) {
            CommonHelper.goActivity(mContext, MaterialListActivity.class);
        } else if (view.getId() == R.id.find_sheji_item) {
            CommonHelper.goActivity(mContext, DesignerListActivity.class);
        } else if (view.getId() == R.id.find_gongchang_item) {
            CommonHelper.goActivity(mContext, FactoryListActivity.class);
        } else if (view.getId() == R.id.find_xuqiu_item) {
            MaCatHelper.cat("view-demand-hall");
            CommonHelper.goActivity(mContext, TradingActivity.class);
        } else if (view.getId() == R.id.VIP || view.getId() == R.id.go_vip_btn) {
            CommonHelper.goActivity(mContext, RecommendVIPActivity.class);
        }
    }

    /**
     * Opens HomeRecommendActivity with a display title and a data key. Any view other than the two
     * gallery items, such as kuanshi_su_item, gets the 款式素材 list.
     */
    public void item(View view) {
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.zixun_tuku_item) {
            bundle.putString("title", "资讯图库");
            bundle.putString("data", HomeRecommendActivity.ZIXUN);
        } else if (view.getId() == R.id.tuan_hua_item) {
            bundle.putString("title", "团花");
            bundle.putString("data", HomeRecommendActivity.TUAN);
        } else {
            bundle.putString("title", "款式素材");
            bundle.putString("data", HomeRecommendActivity.KUANSHI);
        }
        CommonHelper.goActivity(mContext, HomeRecommendActivity.class, bundle);
    }

    /**
     * Picks the tab from the tapped view: tuan_item gives 1, kuanshi_item gives 2, and any other
     * view gives 0. For kuanshi_item, the pager moves to page 2, only kuanshiTv takes colorAccent
     * while the others get color_333333, and only kuanshiIcon is visible.
     */
    public void tuijian(View view) {
        int position = view.getId() == R.id.tuan_item ? 1 : (view.getId() == R.id.kuanshi_item ? 2 : 0);
        viewPager.setCurrentItem(position);
        int select = mContext.getResources().getColor(R.color.colorAccent);
        int normal = mContext.getResources().getColor(R.color.color_333333);
        zixunTv.setTextColor(position == 0 ? select : normal);
        tuanTv.setTextColor(position == 1 ? select : normal);
        kuanshiTv.setTextColor(position == 2 ? select : normal);
        // INVISIBLE rather than GONE keeps each marker's space, so the tab row does not shift when
        // the selection moves.
        zixunIcon.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tuanIcon.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        kuanshiIcon.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    private void initViewPager() {
        viewPager.setNoScroll(true);
        // With three pages and a limit of 3, the pager keeps every tab alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        viewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
        // Fans each app bar state change out to every cached tab fragment that implements
        // IAppStateChanged; the others are skipped.
        appBar.addOnOffsetChangedListener(new IAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                for (Map.Entry<Integer, Fragment> entry : mFragmentMap.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue() instanceof IAppStateChanged) {
                        ((IAppStateChanged) entry.getValue()).onStateChanged(appBarLayout, state);
                    }
                }
            }
        });
    }

    /**
     * Returns the cached fragment for a position, or creates and caches it on first use: 0 zixun,
     * 1 tuan, 2 kuanshi. This matches the tab order in tuijian.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new HomeFirstZixunFragment();
                    break;
                case 1:
                    fragment = new HomeFirstTuAnFragment();
                    break;
                case 2:
                    fragment = new HomeFirstKuanshiFragment();
                    break;
            }
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Serves the three tab fragments from getFragment; getCount must stay in step with the cases
     * there.
     */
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
            return 3;
        }
    }

    /**
     * The banner string holds a "widgets" array of {cover, type, weight, ...}, shown by ascending
     * weight.
     */
    private void initBanner(String bannerImgs) {
        // Clearing first makes the network result replace the cached banner instead of appending
        // to it.
        mBannerList.clear();
        try {
            // Each widget must have cover, type and weight strings. A missing one throws and ends
            // the loop, but the entries read so far are kept.
            JSONArray array = new JSONObject(bannerImgs).getJSONArray("widgets");
            for (int i = 0; i < array.length(); i++) {
                BannerBean bb = new BannerBean();
                bb.setCover(array.getJSONObject(i).getString("cover"));
                bb.setType(array.getJSONObject(i).getString("type"));
                bb.setWeight(array.getJSONObject(i).getString("weight"));
                // The whole widget object is kept for clickBanner, which reads url, title, shop_id
                // and category from it.
                bb.setJson(array.getJSONObject(i));
                mBannerList.add(bb);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Bubble sort by numeric weight, ascending. Swapping only on strictly greater keeps equal
        // weights in their received order. Example: weights 3, 1, 2 become 1, 3, 2 and then 1, 2,
        // 3 in the first pass, and the second pass finds nothing to swap.
        for (int j = 0; j < mBannerList.size() - 1; j++) {
            for (int i = 0; i < mBannerList.size() - 1 - j; i++) {
                if (StringHelper.toInt(mBannerList.get(i).getWeight()) > StringHelper.toInt(mBannerList.get(i + 1).getWeight())) {
                    BannerBean t = mBannerList.get(i);
                    mBannerList.set(i, mBannerList.get(i + 1));
                    mBannerList.set(i + 1, t);
                }
            }
        }
        // An empty list, as after a failed parse, hides the whole banner area.
        bannerLayout.setVisibility(mBannerList.size() == 0 ? View.GONE : View.VISIBLE);
        // The same list object is handed to the banner, and the click listener indexes into it, so
        // a page position maps straight to the sorted entry.
        banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.view_convenientbanner;
                    }
                }, mBannerList)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        clickBanner(mBannerList.get(position));
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Same routing as a splash page: "link" opens the url, "shop" the shop of its category.
     */
    private void clickBanner(BannerBean bannerBean) {
        JSONObject json = bannerBean.getJson();
        Bundle bundle = new Bundle();
        if (bannerBean.getType().equals("link")) {
            // A link without a url is ignored rather than opening an empty page.
            if (StringHelper.isEmpty(json.optString("url"))) {
                return;
            }
            bundle.putString(WebViewActivity.URL_INTENT_KEY, json.optString("url"));
            bundle.putString(WebViewActivity.TITLE_INTENT_KEY, json.optString("title"));
            CommonHelper.goActivity(mContext, WebViewActivity.class, bundle);
        } else if (bannerBean.getType().equals("shop") && !StringHelper.isEmpty(json.optString("shop_id"))) {
            String shopId = json.optString("shop_id");
            // The category picks the detail screen: material, design or dress. Each screen gets a
            // list bean carrying only the id under "data", and any other category is ignored.
            if (json.optString("category").equals("material")) {
                MaterialListBean materialListBean = new MaterialListBean();
                materialListBean.setMaterialId(shopId);
                bundle.putSerializable("data", materialListBean);
                CommonHelper.goActivity(mContext, MaterialDetailActivity.class, bundle);
            } else if (json.optString("category").equals("design")) {
                DesignerListBean designerListBean = new DesignerListBean();
                designerListBean.setMerchantId(shopId);
                bundle.putSerializable("data", designerListBean);
                CommonHelper.goActivity(mContext, DesignerDetailActivity.class, bundle);
            } else if (json.optString("category").equals("dress")) {
                FactoryListBean factoryListBean = new FactoryListBean();
                factoryListBean.setMerchantId(shopId);
                bundle.putSerializable("data", factoryListBean);
                CommonHelper.goActivity(mContext, FactoryDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Banner page holder: keeps the inflated page view and, on every update, loads the entry's
     * cover into its img view with GlideHelper.
     */
    public class LocalImageHolderView extends Holder<BannerBean> {
        View view;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            view = itemView;
        }

        @Override
        public void updateUI(BannerBean data) {
            // The lookup repeats on every update because only the page view is stored.
            GlideHelper.load(mContext, (ImageView) view.findViewById(R.id.img), data.getCover());
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GETBANNER) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, ApiContants.Urls.GETBANNER, new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETBANNER) {
            try {
                // The banner field is itself a JSON string, which initBanner parses again.
                String bannerImgs = new JSONObject(result).getJSONObject("data").getString("banner");
                // The banner is cached before drawing, so the next start shows it before any
                // request. A parse failure above leaves the old cache and banner as they were.
                PreferenceHelper.setPrefString(mContext, "HOMEBANNER", bannerImgs);
                initBanner(bannerImgs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    /**
     * Request failures are not reported; the cached banner, if any, stays on screen.
     */
    @Override
    public void onRequestFailureException(int eventTag, String msg) {

    }

    @Override
    public void isRequesting(int eventTag, boolean status) {

    }
}
