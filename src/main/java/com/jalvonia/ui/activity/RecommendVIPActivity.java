/*
 * Hosts a three-page recommendation screen (an info page, a pattern page and a garment page) with
 * a right-side drawer holding filter options for the pattern and garment pages. Tapping a tab row
 * moves the pager, updates the tab icons and title, and for pages 1 and 2 either rebuilds the
 * drawer's filter layout from option lists already loaded or first fetches those lists through the
 * presenter. The presenter's callback, getRequestData, fills the lists and then builds the layout.
 * Chosen option names and price text are kept in activity fields so that a re-inflated filter
 * layout shows them again. Submitting or resetting the drawer hands a filter map to the current
 * page's fragment, used through ISearchListener, and starts its search. The search text
 * round-trips through a search activity started for a result.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ISearchListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.HomeRecommendGridAdapter;
import com.jalvonia.ui.fragment.RecommendVIPSucaiFragment;
import com.jalvonia.ui.fragment.RecommendVIPTuanFragment;
import com.jalvonia.ui.fragment.RecommendVIPZixunFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.NoGridView;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*********************************************
 * 推荐VIP
 *********************************************/

public class RecommendVIPActivity extends BaseActivity implements ICommonViewUi {

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommendvip;
    }

    @BindView(R.id.zixun_icon)
    ImageView zixunIcon;//咨询 Icon
    @BindView(R.id.tuan_icon)
    ImageView tuanIcon;//花型 Icon
    @BindView(R.id.kuanshi_icon)
    ImageView kuanshiIcon;//款式 Icon
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.zixun_tv)
    TextView zixunTv;
    @BindView(R.id.tuan_tv)
    TextView tuanTv;
    @BindView(R.id.kuanshi_tv)
    TextView kuanshiTv;

    /**
     * Holds one child at a time, either the pattern or the garment filter layout; price EditTexts
     * are looked up through it, so they are those of whichever layout was inflated last.
     */
    @BindView(R.id.spec_layout)
    LinearLayout specLayout;//筛选条件
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.zixun_layout)
    RelativeLayout zixunLayout;
    @BindView(R.id.tuan_layout)
    RelativeLayout tuanLayout;
    @BindView(R.id.kuanshi_layout)
    RelativeLayout kuanshiLayout;
    @BindView(R.id.search_submit_btn)
    CardView searchSubmitBtn;
    @BindView(R.id.reset_tv)
    TextView resetTv;

    /**
     * Recreated on every initTuanGridView call and null until the pattern filters are first built;
     * reset uses tuanAdapter being non-null as the sign that all four exist.
     */
    HomeRecommendGridAdapter tuanUserAdapter, tuanAdapter, tuanColorAdapter, tuanProjectAdapter;
    /**
     * Garment counterparts, recreated on every initSuCaiGridView call; reset checks
     * sucaiTypeAdapter before touching the three.
     */
    HomeRecommendGridAdapter sucaiTypeAdapter, sucaiTuanAdapter, sucaiBanAdapter;

    private HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();//HashMap to save our TabFragments
    int selectPostion = 0;//viewpager选中的位置

    /**
     * Built with this activity as both context and view callback, so fetched data comes back
     * through getRequestData.
     */
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Option lists are filled only by getRequestData and are not cleared anywhere here; a
     * non-empty tuanColorScreenList is what the tab handler takes to mean the pattern options are
     * loaded.
     */
    ArrayList<String> tuanUserScreenList = new ArrayList<>();//花型使用范围筛选条件List
    ArrayList<String> tuanColorScreenList = new ArrayList<>();//花型颜色筛选条件List
    ArrayList<String> tuanScreenList = new ArrayList<>();//花型类别筛选条件List
    ArrayList<String> tuanProjectScreenList = new ArrayList<>();//花型文件格式筛选条件List

    /**
     * Each selection is an entry of its option list, set by a grid item listener, sent as a filter
     * value and turned back into a highlight position with indexOf.
     */
    private String GoodsDesignType = "";//选中的使用范围类别
    private String PatternType = "";//选中的花型类别
    private String PatternColorType = "";//选中的花型颜色类别
    private String PatternProjectrType = "";//选中的文件格式类别
    /**
     * Written by text watchers so the typed range survives when the pattern layout is replaced and
     * later re-inflated; the submit map reads the EditTexts directly, not these fields.
     */
    private String TuanPirce = "",//花型最小金额
            TuanEndPirce = "";//花型最大金额
    /**
     * A non-empty sucaiTypeScreenList is what the tab handler takes to mean the garment options
     * are loaded.
     */
    ArrayList<String> sucaiTypeScreenList = new ArrayList<>();//套装性别筛选条件List
    ArrayList<String> sucaiTuanScreenList = new ArrayList<>();//套装类型筛选条件List
    ArrayList<String> sucaiBanScreenList = new ArrayList<>();//套装版型筛选条件List

    /**
     * Garment price text, kept by text watchers for the same re-inflation restore as the pattern
     * range.
     */
    private String SucaiPirce = "",//套装最小金额
            SucaiEndPirce = "";

    private String SucaiType = "";//选中的性别类别
    private String SucaiTuanType = "";//选中的套装类型类别
    private String SucaiBanType = "";//选中的版型类别

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Created before any click can call toRequest.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this,this);
        // Must come before performClick below, because the click handler moves the pager and asks
        // for a fragment.
        initViewPager();
        // Locked closed, the drawer opens only through openDrawerLayout, not by an edge swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止手势拉出抽屉
        // Runs the click handler for position 0, so selectPostion, icons and title start
        // consistent.
        zixunLayout.performClick();//初始化显示咨询数据
    }


    /**
     * The branches after the three tab rows act on selectPostion, so it must match the shown page;
     * every page fragment is cast to ISearchListener and so must implement it.
     */
    @OnClick({R.id.zixun_layout, R.id.tuan_layout, R.id.kuanshi_layout, R.id.title_tv, R.id.right_tv, R.id.reset_tv, R.id.search_submit_btn})
    public void click(View view) {
        if (view.getId() == R.id.zixun_layout) {//咨询
            viewPager.setCurrentItem(0);
            selectPostion = 0;
            zixunIcon.setVisibility(View.VISIBLE);
            tuanIcon.setVisibility(View.INVISIBLE);
            kuanshiIcon.setVisibility(View.INVISIBLE);
            // Each fragment keeps its own search text, so the title changes with the page.
            titleTv.setText(((ISearchListener)getFragment(selectPostion)).getSearchStr());
            drawerLayout.closeDrawer(Gravity.RIGHT);

        }
        else if (view.getId() == R.id.tuan_layout) {//花型
            viewPager.setCurrentItem(1);
            zixunIcon.setVisibility(View.INVISIBLE);
            tuanIcon.setVisibility(View.VISIBLE);
            kuanshiIcon.setVisibility(View.INVISIBLE);
            selectPostion = 1;
            titleTv.setText(((ISearchListener)getFragment(selectPostion)).getSearchStr());
            drawerLayout.closeDrawer(Gravity.RIGHT);
            // Options already loaded: rebuild the drawer layout from them. Otherwise fetch first,
            // and getRequestData builds the layout once the response arrives.
            if (tuanColorScreenList != null && tuanColorScreenList.size() != 0) {
                initTuanGridView();
            } else {
                toRequest(ApiContants.EventTags.DesignPatternCondition);
            }
        }
        else if (view.getId() == R.id.kuanshi_layout) {//款式
            viewPager.setCurrentItem(2);
            zixunIcon.setVisibility(View.INVISIBLE);
            tuanIcon.setVisibility(View.INVISIBLE);
            kuanshiIcon.setVisibility(View.VISIBLE);
            selectPostion = 2;
            titleTv.setText(((ISearchListener)getFragment(selectPostion)).getSearchStr());
            drawerLayout.closeDrawer(Gravity.RIGHT);
            // Same choice as for the pattern page, keyed on the gender option list.
            if (sucaiTypeScreenList != null && sucaiTypeScreenList.size() != 0) {
                initSuCaiGridView();
            } else {
                toRequest(ApiContants.EventTags.DesignWorksCondition);
            }
        }
        else if (view.getId() == R.id.title_tv || view.getId() == R.id.right_tv) {//跳转搜索页面
            Bundle bundle = new Bundle();
            // Sends the current page's search text under the key data; 100 is the request code
            // onActivityResult checks.
            bundle.putString("data",((ISearchListener)getFragment(selectPostion)).getSearchStr());//传递搜索框内容
            CommonHelper.goActivityForResult(mContext, HomeRecommendSearchActivity.class,bundle, 100, false);
        }
        else if (view.getId()==R.id.reset_tv){//重置
            // tuanAdapter being non-null shows the pattern grids exist, and the other three
            // adapters are built in the same call. After this branch, for every page including 0,
            // the fragment gets an empty filter map and empty search text and searches again.
            if(selectPostion == 1 && tuanAdapter != null){//花型
                tuanAdapter.setSelectPostion(-1);
                tuanUserAdapter.setSelectPostion(-1);
                tuanColorAdapter.setSelectPostion(-1);
                tuanProjectAdapter.setSelectPostion(-1);

                // Clearing the price EditTexts below fires their text watchers, which set
                // TuanPirce and TuanEndPirce to empty as well.
                GoodsDesignType = "";
                PatternType = "";
                PatternColorType = "";
                PatternProjectrType = "";

                ((EditText)specLayout.findViewById(R.id.pirce_min_ed)).setText("");
                ((EditText)specLayout.findViewById(R.id.pirce_max_ed)).setText("");
            }else if(selectPostion == 2 && sucaiTypeAdapter != null){//套装
                // Garment reset; clearing the price fields likewise empties SucaiPirce and
                // SucaiEndPirce through their watchers.
                sucaiTypeAdapter.setSelectPostion(-1);
                sucaiBanAdapter.setSelectPostion(-1);
                sucaiTuanAdapter.setSelectPostion(-1);

                SucaiType = "";
                SucaiTuanType = "";
                SucaiBanType = "";

                ((EditText)specLayout.findViewById(R.id.pirce_min_ed)).setText("");
                ((EditText)specLayout.findViewById(R.id.pirce_max_ed)).setText("");
            }
            ((ISearchListener)getFragment(selectPostion)).screenHasMap(new HashMap<String, String>());
            ((ISearchListener)getFragment(selectPostion)).setSearchStr("");
            ((ISearchListener)getFragment(selectPostion)).startSearch();
        }
        else if (view.getId()==R.id.search_submit_btn){//搜索
            drawerLayout.closeDrawer(Gravity.RIGHT);
            // Page 0 builds no map, so its fragment keeps its current filter and only searches
            // again.
            if (selectPostion==1){//花型
                HashMap<String,String> screenMap = new HashMap<>();
                // PriceMin and PriceMax are sent as typed, or as empty strings when
                // StringHelper.isEmpty reports the field empty.
                screenMap.put("PriceMin",StringHelper.isEmpty(((EditText)specLayout.findViewById(R.id.pirce_min_ed)))?"":((EditText)specLayout.findViewById(R.id.pirce_min_ed)).getText().toString());
                screenMap.put("PriceMax",StringHelper.isEmpty(((EditText)specLayout.findViewById(R.id.pirce_max_ed)))?"":((EditText)specLayout.findViewById(R.id.pirce_max_ed)).getText().toString());
                // PriceUnit is empty only when both price fields are empty, else 2; for example
                // min 10 and max blank give PriceMin 10, PriceMax empty, PriceUnit 2.
                screenMap.put("PriceUnit",StringHelper.isEmpty(((EditText)specLayout.findViewById(R.id.pirce_min_ed)))&&StringHelper.isEmpty(((EditText)specLayout.findViewById(R.id.pirce_max_ed)))?"":"2");
                // Unselected categories are sent as empty strings instead of being left out, so
                // the pattern map always carries the same eight keys.
                screenMap.put("goodsDesignTypeName",GoodsDesignType);
                screenMap.put("PatternTypeName",PatternType);
                screenMap.put("PatternHueName",PatternColorType);
                screenMap.put("AttachmentFormat",PatternProjectrType);
                // isSelf is fixed to true in both maps.
                screenMap.put("isSelf","true");
                ((ISearchListener)getFragment(selectPostion)).screenHasMap(screenMap);
            }else if (selectPostion==2){//套装
                HashMap<String,String> screenMap = new HashMap<>();
                screenMap.put("PriceMin",StringHelper.isEmpty(((EditText)specLayout.findViewById(R.id.pirce_min_ed)))?"":((EditText)specLayout.findViewById(R.id.pirce_min_ed)).getText().toString());
                screenMap.put("PriceMax",StringHelper.isEmpty(((EditText)specLayout.findViewById(R.id.pirce_max_ed)))?"":((EditText)specLayout.findViewById(R.id.pirce_max_ed)).getText().toString());
                screenMap.put("PriceUnit",StringHelper.isEmpty(((EditText)specLayout.findViewById(R.id.pirce_min_ed)))&&StringHelper.isEmpty(((EditText)specLayout.findViewById(R.id.pirce_max_ed)))?"":"2");
                // SucaiTuanType goes to ClothingCategoryName and SucaiBanType to GarmentTypeName;
                // the garment map always has seven keys.
                screenMap.put("ClothingCategoryName",SucaiTuanType);
                screenMap.put("GarmentGenderName",SucaiType);
                screenMap.put("GarmentTypeName",SucaiBanType);
                screenMap.put("isSelf","true");
                ((ISearchListener)getFragment(selectPostion)).screenHasMap(screenMap);
            }

            ((ISearchListener)getFragment(selectPostion)).startSearch();
        }
    }


    //打开抽屉菜单
    public void openDrawerLayout() {
        // The only shown way to open the drawer, since gesture opening is locked closed.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the launch in the click handler; only result code 1000 is handled, and its
        // extras must carry a data string.
        if (requestCode == 100 && resultCode == 1000) {
            ((ISearchListener)getFragment(selectPostion)).setSearchStr(data.getExtras().getString("data"));

            // The title is read back from the fragment so it shows exactly what the fragment now
            // holds.
            titleTv.setText(((ISearchListener)getFragment(selectPostion)).getSearchStr());

            ((ISearchListener)getFragment(selectPostion)).startSearch();//重新搜索

        }
    }


    private void initViewPager() {
        // A limit of 4 is more than the three pages, so the pager keeps every page fragment alive
        // and each keeps its search state across tab switches.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setNoScroll(true);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
    }

    //viewPager适配器
    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands the pager the instance cached by getFragment, the same one the click handler
            // talks to.
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // Three pages, matching positions 0 to 2 in getFragment.
            return 3;
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Both filter requests show progress first, and getRequestData dismisses it when the
        // response comes; any other tag does nothing.
        if (eventTag == ApiContants.EventTags.DesignPatternCondition) {
            showProgress();
            // GET with an empty parameter map; the reply arrives in getRequestData under the same
            // tag.
            iCommonRequestPresenter.requestGet(eventTag,mContext, "http://api.fashion-app.example/center/designPatternCondition", new HashMap<>());
        } else if (eventTag == ApiContants.EventTags.DesignWorksCondition) {
            showProgress();
            iCommonRequestPresenter.requestGet(eventTag,mContext, "http://api.fashion-app.example/center/designWorksCondition", new HashMap<>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String content) {
        // The progress indicator is dismissed before parsing, so it closes even when the JSON
        // turns out malformed.
        if (eventTag == ApiContants.EventTags.DesignPatternCondition) {
            dimissProgressSuccess();
            try {
                // Expects a content object with four arrays: patternTypeName, patternHueName and
                // attachmentFormat hold strings, while goodsDesignTypeName holds objects whose
                // value field is the option name.
                JSONObject content1 = new JSONObject(content);

                // Entries are appended to the existing lists.
                for (int i = 0; i < content1.getJSONObject("content").getJSONArray("patternTypeName").length(); i++) {
                    tuanScreenList.add(content1.getJSONObject("content").getJSONArray("patternTypeName").getString(i));
                }

                for (int j = 0; j < content1.getJSONObject("content").getJSONArray("goodsDesignTypeName").length(); j++) {
                    tuanUserScreenList.add(content1.getJSONObject("content").getJSONArray("goodsDesignTypeName").getJSONObject(j).getString("value"));
                }

                for (int j = 0; j < content1.getJSONObject("content").getJSONArray("patternHueName").length(); j++) {
                    tuanColorScreenList.add(content1.getJSONObject("content").getJSONArray("patternHueName").getString(j));
                }

                for (int j = 0; j < content1.getJSONObject("content").getJSONArray("attachmentFormat").length(); j++) {
                    tuanProjectScreenList.add(content1.getJSONObject("content").getJSONArray("attachmentFormat").getString(j));
                }

                // Reached only after all four arrays parse; a JSONException partway skips the
                // layout and leaves whatever was already appended in the lists.
                initTuanGridView();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (eventTag == ApiContants.EventTags.DesignWorksCondition) {
            dimissProgressSuccess();
            try {
                // Expects a content object with three string arrays: GarmentGenderName,
                // GarmentTypeName and ClothingCategoryName.
                JSONObject content1 = new JSONObject(content);

                for (int i = 0; i < content1.getJSONObject("content").getJSONArray("GarmentGenderName").length(); i++) {
                    sucaiTypeScreenList.add(content1.getJSONObject("content").getJSONArray("GarmentGenderName").getString(i));
                }

                for (int i = 0; i < content1.getJSONObject("content").getJSONArray("GarmentTypeName").length(); i++) {
                    sucaiBanScreenList.add(content1.getJSONObject("content").getJSONArray("GarmentTypeName").getString(i));
                }

                for (int i = 0; i < content1.getJSONObject("content").getJSONArray("ClothingCategoryName").length(); i++) {
                    sucaiTuanScreenList.add(content1.getJSONObject("content").getJSONArray("ClothingCategoryName").getString(i));
                }
                // Built only when all three arrays parse without a JSONException.
                initSuCaiGridView();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Request outcomes other than success data cause no change in this activity.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String data) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String data) {

    }

    @Override
    public void isRequesting(int eventTag,boolean requesting) {

    }

    //获取viewPager里的fragment
    private Fragment getFragment(int position) {
        // Creates each page's fragment on first request and caches it by position, so later calls
        // for the same position return that instance.
        Fragment mFragment = mFragmentMap.get(position);
        if (mFragment == null) {
            switch (position) {
                case 0:
                    mFragment = new RecommendVIPZixunFragment();
                    break;
                case 1:
                    mFragment = new RecommendVIPTuanFragment();
                    break;
                case 2:
                    mFragment = new RecommendVIPSucaiFragment();
                    break;
            }
            mFragmentMap.put(position, mFragment);
        }
        return mFragment;
    }

    //花型筛选布局
    public void initTuanGridView() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then made the only child of specLayout, replacing the garment
        // filters if they were shown.
        View view = mInflater.inflate(R.layout.layout_home_recommend_tuan_screen, null);

        specLayout.removeAllViews();
        specLayout.addView(view);

        // Fresh adapters over the shared option lists; earlier highlights come back from the
        // stored names in updateTuanGridView, not from old adapter state.
        tuanUserAdapter = new HomeRecommendGridAdapter(this,tuanUserScreenList);
        tuanAdapter = new HomeRecommendGridAdapter(this,tuanScreenList);
        tuanColorAdapter = new HomeRecommendGridAdapter(this,tuanColorScreenList);
        tuanProjectAdapter = new HomeRecommendGridAdapter(this,tuanProjectScreenList);

        ((NoGridView)view.findViewById(R.id.tuan_user_gridView)).setAdapter(tuanUserAdapter);
        ((NoGridView)view.findViewById(R.id.tuan_gridView)).setAdapter(tuanAdapter);
        ((NoGridView)view.findViewById(R.id.tuan_color_gridView)).setAdapter(tuanColorAdapter);
        ((NoGridView)view.findViewById(R.id.tuan_project_gridView)).setAdapter(tuanProjectAdapter);

        ((TextView)view.findViewById(R.id.pirce_min_ed)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs when reset clears the field and when the stored value is written back
                // below, keeping TuanPirce equal to the field text.
                TuanPirce = s.toString();
            }
        });
        ((TextView)view.findViewById(R.id.pirce_max_ed)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TuanEndPirce = s.toString();

            }
        });

        // Item clicks store the option name, not its position, so a later rebuild can find it
        // again with indexOf.
        tuanUserAdapter.setItemClick(new IRecyclerItemClickListener(){

            @Override
            public void itemClick(int postion) {
                GoodsDesignType = tuanUserScreenList.get(postion);
            }
        });
        tuanAdapter.setItemClick(new IRecyclerItemClickListener(){

            @Override
            public void itemClick(int postion) {
                PatternType = tuanScreenList.get(postion);
            }
        });
        tuanColorAdapter.setItemClick(new IRecyclerItemClickListener(){

            @Override
            public void itemClick(int postion) {
                PatternColorType = tuanColorScreenList.get(postion);
            }
        });
        tuanProjectAdapter.setItemClick(new IRecyclerItemClickListener(){

            @Override
            public void itemClick(int postion) {
                PatternProjectrType = tuanProjectScreenList.get(postion);
            }
        });


        ((TextView)view.findViewById(R.id.pirce_min_ed)).setText(TuanPirce);
        ((TextView)view.findViewById(R.id.pirce_max_ed)).setText(TuanEndPirce);

        // Listeners are attached first, so the price text restored above and the highlights
        // restored here go through the same paths as user input.
        updateTuanGridView();


    }
    /**
     * Only non-empty selections are pushed to an adapter; a name missing from its list gives
     * indexOf -1, the same value reset uses for no selection. Each existing adapter is refreshed
     * either way.
     */
    public void updateTuanGridView(){
        if(tuanUserAdapter!=null){
            if (!StringHelper.isEmpty(GoodsDesignType)){
                tuanUserAdapter.setSelectPostion(tuanUserScreenList.indexOf(GoodsDesignType));
            }

            tuanUserAdapter.notifyDataSetChanged();
        }
        if(tuanAdapter!=null){
            if (!StringHelper.isEmpty(PatternType)){

                tuanAdapter.setSelectPostion(tuanScreenList.indexOf(PatternType));

            }
            tuanAdapter.notifyDataSetChanged();
        }
        if(tuanColorAdapter!=null){
            if (!StringHelper.isEmpty(PatternColorType)){

                tuanColorAdapter.setSelectPostion(tuanColorScreenList.indexOf(PatternColorType));

            }
            tuanColorAdapter.notifyDataSetChanged();
        }
        if(tuanProjectAdapter!=null){
            if (!StringHelper.isEmpty(PatternProjectrType)){

                tuanProjectAdapter.setSelectPostion(tuanProjectScreenList.indexOf(PatternProjectrType));

            }
            tuanProjectAdapter.notifyDataSetChanged();
        }
    }
    //款式筛选
    public void initSuCaiGridView() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Replaces any pattern layout in specLayout with the garment filters.
        View view = mInflater.inflate(R.layout.layout_home_recommend_sucai_screen, null);

        specLayout.removeAllViews();
        specLayout.addView(view);

        // Each adapter is new on every rebuild; selections are kept as names in the Sucai fields
        // and restored by updateSuCaiGridView.
        sucaiTypeAdapter = new HomeRecommendGridAdapter(this,sucaiTypeScreenList);
        ((NoGridView)view.findViewById(R.id.sucai_type_gridView)).setAdapter(sucaiTypeAdapter);
        sucaiTypeAdapter.setItemClick(new IRecyclerItemClickListener(){

            @Override
            public void itemClick(int postion) {
                SucaiType = sucaiTypeScreenList.get(postion);
            }
        });


        sucaiTuanAdapter = new HomeRecommendGridAdapter(this,sucaiTuanScreenList);
        ((NoGridView)view.findViewById(R.id.sucai_tuan_type_gridView)).setAdapter(sucaiTuanAdapter);
        sucaiTuanAdapter.setItemClick(new IRecyclerItemClickListener(){

            @Override
            public void itemClick(int postion) {
                SucaiTuanType = sucaiTuanScreenList.get(postion);
            }
        });
        sucaiBanAdapter = new HomeRecommendGridAdapter(this,sucaiBanScreenList);

        ((NoGridView)view.findViewById(R.id.sucai_banxing_gridView)).setAdapter(sucaiBanAdapter);
        sucaiBanAdapter.setItemClick(new IRecyclerItemClickListener(){

            @Override
            public void itemClick(int postion) {
                SucaiBanType = sucaiBanScreenList.get(postion);
            }
        });
        ((TextView)view.findViewById(R.id.pirce_min_ed)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fired by reset and by the restore below, so SucaiPirce always follows the
                // field.
                SucaiPirce = s.toString();
            }
        });
        ((TextView)view.findViewById(R.id.pirce_max_ed)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SucaiEndPirce = s.toString();

            }
        });

        ((TextView)view.findViewById(R.id.pirce_min_ed)).setText(SucaiPirce);
        ((TextView)view.findViewById(R.id.pirce_max_ed)).setText(SucaiEndPirce);

        // Runs after listeners and price text are in place, so the grids show the stored
        // selections.
        updateSuCaiGridView();
    }
    /**
     * Same rule as updateTuanGridView: only non-empty names set a position, a missing name yields
     * -1, and every existing adapter is refreshed.
     */
    public void updateSuCaiGridView(){
        if(sucaiTypeAdapter!=null){
            if (!StringHelper.isEmpty(SucaiType)){

                sucaiTypeAdapter.setSelectPostion(sucaiTypeScreenList.indexOf(SucaiType));
            }

            sucaiTypeAdapter.notifyDataSetChanged();
        }
        if(sucaiTuanAdapter!=null){
            if (!StringHelper.isEmpty(SucaiTuanType)){

                sucaiTuanAdapter.setSelectPostion(sucaiTuanScreenList.indexOf(SucaiTuanType));

            }
            sucaiTuanAdapter.notifyDataSetChanged();
        }
        if(sucaiBanAdapter!=null){
            if (!StringHelper.isEmpty(SucaiBanType)){

                sucaiBanAdapter.setSelectPostion(sucaiBanScreenList.indexOf(SucaiBanType));

            }
            sucaiBanAdapter.notifyDataSetChanged();
        }
    }
}
