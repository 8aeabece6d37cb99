/*
 * Shows one factory store's detail page: a collapsing header with the store's name, owner, cover
 * image and follow state, over a two-page pager of works and details. The store summary arrives as
 * a serializable intent extra. That summary is used at once to title the page and build both
 * fragments, then to fetch the "min" record, which fills the header and chains a fetch of the
 * "max" record. All network calls go through the common request presenter, keyed by event tag. Its
 * results come back through getRequestData or the two exception callbacks. Follow state is kept in
 * step with other screens through bus events matched on merchant or contact id.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.EventBean.FollowEventBean;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.FactoryDetailBean;
import com.jalvonia.been.FactoryListBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.ui.fragment.FactoryDetailFragment;
import com.jalvonia.ui.fragment.FactoryWorksFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FactoryDetailActivity extends BaseActivity implements ICommonViewUi ,DialogMyCollect.ItemCollect{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Returning true asks the base activity to register this screen on the event bus, so onEvent
     * below receives login, logout and follow updates.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @BindView(R.id.hander_layout)
    FrameLayout handerLayout;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.fabu_btn)
    TextView fabuBtn;

    /**
     * Holds the two tab labels, in pager order, once initViewsAndEvents has added them.
     */
    List<TextView> mTabItems = new ArrayList<>();
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.shop_boss_tv)
    TextView shopBossTv;
    @BindView(R.id.home_btn)
    ImageView homeBtn;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.handler_tv)
    TextView handlerTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.call_btn)
    TextView callBtn;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.handler_item)
    RelativeLayout handlerItem;
    @BindView(R.id.follow_btn)
    LinearLayout followBtn;
    @BindView(R.id.follow_icon)
    ImageView followIcon;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    /**
     * Page index last reported by onPageSelected. onPageScrolled reads it to tell which way the
     * tab line is moving.
     */
    int currentIndex = 0;
    /**
     * Caches fragments by pager position. getFragment fills it, and the app-bar listener walks it
     * to forward collapse state to each page.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    /**
     * Summary passed in by the caller. It is set before any request, so the fragments and both
     * costume URLs can use its merchant id even when the detail fetch fails.
     */
    FactoryListBean factoryListBean;
    /**
     * Null until the GETCOSTUMEMIN result is parsed. Click and event handlers check it before
     * touching follow or chat data.
     */
    FactoryDetailBean factoryDetailBean;
    /**
     * Folder picked in the collect dialog. itemCollect sets it just before ADDCOLLECT reads it.
     */
    String collectFolderId;

    ICommonRequestPresenter iCommonRequestPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_factorydetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mTabItems.add(handlerTv);
        mTabItems.add(infoTv);
        initToolbarTransprent(handerLayout);
        iCommonRequestPresenter=new CommonRequestPresenterImpl(this,this);
        // Precondition: the starting intent must carry a FactoryListBean under "data"; without it
        // the extras lookup or the cast fails here.
        factoryListBean = (FactoryListBean) getIntent().getExtras().getSerializable("data");
        nameTv.setText(factoryListBean.getMerchantName());
        initTabLineWidth(); //初始化滚动条长度
        initViewPager();
        // Only the expanded and collapsed states update isAppBarState. Every state, intermediate
        // ones included, is still passed on to each cached fragment that implements
        // IAppStateChanged.
        appBar.addOnOffsetChangedListener(new IAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    isAppBarState =true;
                    initBarUi();

                    //展开状态
                } else if (state == State.COLLAPSED) {
                    isAppBarState =false;
                    initBarUi();
                    //折叠状态

                }

                for (Map.Entry<Integer, Fragment> entry : mFragmentMap.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue() instanceof IAppStateChanged) {
                        ((IAppStateChanged) entry.getValue()).onStateChanged(appBarLayout, state);
                    }
                }
            }
        });


        // With no connection the first load is skipped and the retry view is shown; clickRefresh
        // repeats this same check.
        if(NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETCOSTUMEMIN);
        }else{
            showRefreshRetry();
        }

        MaCatHelper.cat("view-dress-shop-detail");
        shopTv.setVisibility(View.GONE);


        // The publish button is only ever made visible here and in onResume, never hidden. Once
        // the permission key is present it stays shown.
        if (SystemTreeHelper.isContains(mContext,"app-factory-wanted")) {
            fabuBtn.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so the publish button appears once permission to publish
        // becomes available after the screen was created.
        if (SystemTreeHelper.isContains(mContext,"app-factory-wanted")) {
            fabuBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        if(NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETCOSTUMEMIN);
        }else{
            showRefreshRetry();
        }
    }


    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Login or logout reloads the summary, because the follow flag in the returned record
        // depends on who is signed in.
        if(postResult.getTag().equals("loginsuccess")|| postResult.getTag().equals("logout")){
            toRequest(ApiContants.EventTags.GETCOSTUMEMIN);
        }else if(postResult.getTag().equals("FACTORYFOLLOWUPDATE")){
            if(factoryDetailBean!=null && !StringHelper.isEmpty(factoryDetailBean.getMerchantId())){
                FollowEventBean followEventBean=(FollowEventBean)postResult.getResult();
                if(factoryDetailBean.getMerchantId().equals(followEventBean.getId())){
                    if(followEventBean.isAttention()){
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                        followTv.setTextColor( mContext.getResources().getColor(R.color.color_ec9b00));
                        followTv.setText("已关注");
                        factoryDetailBean.setAttention(true);
                    }else{
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                        followTv.setTextColor( mContext.getResources().getColor(R.color.color_333333));
                        followTv.setText("关注");
                        factoryDetailBean.setAttention(false);
                    }
                }
            }
        }else if(postResult.getTag().equals("FOLLOWUPDATE_USERID")){
            if(factoryDetailBean!=null && !StringHelper.isEmpty(factoryDetailBean.getContactId())){
                FollowEventBean followEventBean=(FollowEventBean)postResult.getResult();
                if(factoryDetailBean.getContactId().equals(followEventBean.getId())){
                    if(followEventBean.isAttention()){
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                        followTv.setTextColor( mContext.getResources().getColor(R.color.color_ec9b00));
                        followTv.setText("已关注");
                        factoryDetailBean.setAttention(true);
                    }else{
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                        followTv.setTextColor( mContext.getResources().getColor(R.color.color_333333));
                        followTv.setText("关注");
                        factoryDetailBean.setAttention(false);
                    }
                }
            }

        }
    }

    /**
     * Tab clicks choose pages directly; the pager is set to no-scroll in initViewPager.
     */
    @OnClick({R.id.handler_item, R.id.info_tv})
    public void click(View view) {
        if(view.getId()==R.id.handler_item){
            viewPager.setCurrentItem(0);
        }else if(view.getId()==R.id.info_tv){
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.follow_btn,R.id.home_btn,R.id.call_btn,R.id.fabu_btn})
    public void clickLogin(View view){

           // Signed-out users get a prompt and the login screen for all four buttons, the home
           // button included.
           if (!LoginMsgHelper.isLogin(mContext)) {
               showToast("请先登录");
               CommonHelper.goActivity(mContext, LoginActivity.class);
           }else{
               // Follow, chat and publish need the detail record; before it has loaded, these taps
               // do nothing.
               if(view.getId()==R.id.follow_btn && factoryDetailBean!=null){
                   // The current attention flag picks the call: unfollow when following, otherwise
                   // follow plus an analytics event.
                   if(factoryDetailBean.isAttention()){
                       toRequest(ApiContants.EventTags.ATTENTIONCANCEL);
                   }else{
                       toRequest(ApiContants.EventTags.ATTENTION);
                        MaCatHelper.cat("follow");
                   }
               }else if(view.getId()==R.id.call_btn && factoryDetailBean!=null){
                   // Opens a one-to-one chat with the store's contact user, not the merchant id.
                   Intent intent=new Intent(mContext,ChatActivity.class);
                   intent.putExtra("identify",factoryDetailBean.getContactId());
                   intent.putExtra("type", TIMConversationType.C2C);
                   startActivity(intent);
               }else if(view.getId()==R.id.fabu_btn && factoryDetailBean!=null){
                   Bundle bundle=new Bundle();
                   bundle.putString("userId",factoryDetailBean.getContactId());
                   CommonHelper.goActivity(mContext,PublishFactoryActivity.class,bundle);
               }else if(view.getId()==R.id.home_btn){
                   // The bus event is posted before the home activity starts, for receivers that
                   // switch to the main home tab.
                   EventBus.getDefault().post(new PostResult("OPEN_HOME_MAIN"));
                   CommonHelper.goActivity(mContext,HomeActivity.class);
               }

           }

    }

    private void initBarUi(){

    }

    /**
     * 初始化滚动条长度
     */
    private void initTabLineWidth() {
        // Sets the indicator to 120dp, half of the 240dp tab strip, so each tab gets one indicator
        // width.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
        lp.width = CommonHelper.dp2px(mContext, 120);
        line.setLayoutParams(lp);  //滚动条长度
    }

    /**
     * viewpager初始化
     */
    public void initViewPager() {
        viewPager.setNoScroll(true);
        // A limit of 2 with only two pages keeps both fragments alive while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the indicator by its left margin. Half the strip is 120dp; at offset 0.5
                // moving from page 0, the margin is 0.5*120 + 0*120 = 60dp. Moving back from page
                // 1 at offset 0.25, it is -(1-0.25)*120 + 1*120 = 30dp.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                int wight = CommonHelper.dp2px(mContext, 240);  //tab总长度
                if (currentIndex == 0 && position == 0) { //从tab1 到 tab2
                    lp.leftMargin = (int) (positionOffset * (wight * 1.0 / 2) + currentIndex * (wight / 2));
                } else if (currentIndex == 1 && position == 0) { //从tab2 到 tab1
                    lp.leftMargin = (int) (-(1 - positionOffset) * (wight * 1.0 / 2) + currentIndex * (wight / 2));
                } else if (position == 1) {
                    // Settled on the second page, the indicator rests at the right half, 120dp in.
                    lp.leftMargin = wight / 2;
                }
                line.setLayoutParams(lp);
            }

            //选项改变时调用
            public void onPageSelected(int position) {
                currentIndex = position;
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class PageAdapter extends FragmentPagerAdapter {

        /**
         * Fragment creation goes through getFragment, so the instances the adapter gets are the
         * same ones held in mFragmentMap.
         */
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // Fixed at two pages: works at position 0, details at position 1.
            return 2;
        }
    }

    /**
     * True while the app bar is expanded and false once collapsed, as set by the offset listener.
     * It starts true.
     */
    boolean isAppBarState =true;

    /**
     * 返回Fragment
     */
    private Fragment getFragment(int position) {
        // Builds a page only on first request and caches it. Later calls, such as after the
        // adapter asks again, return the same instance. Any position other than 0 or 1 caches and
        // returns null.
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = FactoryWorksFragment.newInstance(factoryListBean.getMerchantId());
                    break;
                case 1:
                    fragment = FactoryDetailFragment.newInstance(factoryListBean.getMerchantId());
                    break;

                default:
                    break;
            }
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void toRequest(int eventTag) {
        if(eventTag==ApiContants.EventTags.GETCOSTUMEMIN){
            // The "min" record fetch; its URL ends with the merchant id from the intent summary.
            iCommonRequestPresenter.requestGet(eventTag,mContext,"costume/CostumeUser/min/"+factoryListBean.getMerchantId(),new HashMap<>());
        }else if(eventTag==ApiContants.EventTags.ATTENTION){ //请求关注
            HashMap<String,String> map=new HashMap<>();
            // Following targets the store's contact user id, while the success event posted
            // afterwards carries the merchant id.
            map.put("userId",factoryDetailBean.getContactId());
            iCommonRequestPresenter.request(eventTag,mContext,"User/Personal/Attention",map);
        }else if(eventTag==ApiContants.EventTags.ATTENTIONCANCEL){
            HashMap<String,String> map=new HashMap<>();
            map.put("userId",factoryDetailBean.getContactId());
            // Unfollow uses the same endpoint as follow, sent through the presenter's delete call.
            iCommonRequestPresenter.del(eventTag,mContext,"User/Personal/Attention",map);
        }else if(eventTag==ApiContants.EventTags.ADDCOLLECT){
            HashMap<String,String> map=new HashMap<>();
            // Built from the folder chosen in the dialog plus the store's id and name, with type
            // "factory_store".
            map.put("collectFolderId",collectFolderId);
            map.put("linkId",factoryDetailBean.getMerchantId());
            map.put("name",factoryDetailBean.getMerchantName());
            map.put("type","factory_store");
            iCommonRequestPresenter.request(eventTag,mContext,"User/Personal/Collect/Add",map);
        }else if(eventTag==ApiContants.EventTags.DETELECOLLECTID){
            HashMap<String,String> map = new HashMap<>();
            map.put("objectId",factoryDetailBean.getMerchantId());
            map.put("type","factory_store");
            // Removes the collect entry by object id and type, not by folder.
            iCommonRequestPresenter.del(eventTag,mContext,"User/Personal/Collect/DeleteByObjectId",map);
        }else if(eventTag==ApiContants.EventTags.GETCOSTUMEUSERMAX){
            iCommonRequestPresenter.requestGet(eventTag,mContext,"costume/CostumeUser/max/"+factoryListBean.getMerchantId(),new HashMap<>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if(eventTag==ApiContants.EventTags.GETCOSTUMEMIN){
            // Parses the "content" object of the response. Every later handler that reads
            // factoryDetailBean depends on this step.
            factoryDetailBean =(FactoryDetailBean) new JsonHelper(FactoryDetailBean.class).getData(result,"content");
            // Loads the cover image, with the default store background as placeholder and
            // fallback.
            GlideHelper.load(mContext,bgImg,factoryDetailBean.getShopTopUrl(),R.drawable.bg_zymr);
            nameTv.setText(factoryDetailBean.getMerchantName());
            shopBossTv.setText(factoryDetailBean.getContactName());
            initBarUi();

            if(factoryDetailBean.isAttention()){
                followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                followTv.setTextColor( mContext.getResources().getColor(R.color.color_ec9b00));
                followTv.setText("已关注");
            }else{
                followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                followTv.setTextColor( mContext.getResources().getColor(R.color.color_333333));
                followTv.setText("关注");
            }
            // Chains the "max" fetch only after the min record exists, so its handler can copy
            // introductions into factoryDetailBean.
            toRequest(ApiContants.EventTags.GETCOSTUMEUSERMAX);

        }else if(eventTag==ApiContants.EventTags.ATTENTION){
            // On success the button is switched at once. The bean's attention flag changes when
            // the posted FACTORYFOLLOWUPDATE event comes back through onEvent.
            if(HttpStatusHelper.isSuccess(result)){
                showToast("关注成功");
                dimissProgressSuccess();
                followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                followTv.setTextColor( mContext.getResources().getColor(R.color.color_ec9b00));
                followTv.setText("已关注");
                EventBus.getDefault().post(new PostResult("FACTORYFOLLOWUPDATE",new FollowEventBean(factoryDetailBean.getMerchantId(),true)));
            }else{
                dimissProgressFail();
                showToast("关注失败");
            }
        }else if(eventTag==ApiContants.EventTags.ATTENTIONCANCEL){
            if(HttpStatusHelper.isSuccess(result)){
                showToast("取消关注成功");
                dimissProgressSuccess();
                followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                followTv.setTextColor( mContext.getResources().getColor(R.color.color_333333));
                followTv.setText("关注");
                EventBus.getDefault().post(new PostResult("FACTORYFOLLOWUPDATE",new FollowEventBean(factoryDetailBean.getMerchantId(),false)));
            }else{
                dimissProgressFail();
                showToast("取消关注失败");
            }
        }else if(eventTag==ApiContants.EventTags.ADDCOLLECT){
            if(HttpStatusHelper.isSuccess(result)){
                factoryDetailBean.setIsCollect(true);
                showToast("收藏成功");
                dimissProgressSuccess();
                initBarUi();
            }else{
                showToast("收藏失败");
                dimissProgressFail();
            }
            // Posted on both success and failure, so any collect list listening for it reloads
            // either way.
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));

        }else if(eventTag==ApiContants.EventTags.DETELECOLLECTID){
            if(HttpStatusHelper.isSuccess(result)){
                factoryDetailBean.setIsCollect(false);
                dimissProgressSuccess();
                showToast("取消收藏成功");
                initBarUi();
            }else{
                showToast("取消收藏失败");
                dimissProgressFail();
            }
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        }else if(eventTag==ApiContants.EventTags.GETCOSTUMEUSERMAX){
            // The loading indicator is cleared here, not after the min result, since this call
            // ends the initial load chain.
            dimissProgressSuccess();
            try {
                // getString throws if "content" or "introduce" is missing, which sends control to
                // the catch before any field is set.
                new JSONObject(result).getJSONObject("content").getString("introduce");
                new JSONObject(result).getJSONObject("content").optString("introduceSimple");

                if(factoryDetailBean!=null){
                    factoryDetailBean.setIntroduce(new JSONObject(result).getJSONObject("content").getString("introduce"));
                    factoryDetailBean.setIntroduceSimple(new JSONObject(result).getJSONObject("content").getString("introduceSimple"));
                }

                if(mContext!=null){
                    // Shows the main product types joined into one string; shopTv was hidden in
                    // initViewsAndEvents, so this text is not visible unless that is changed.
                    shopTv.setText("主营:"+ StringHelper.arrayToString(factoryDetailBean.getProductType()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both failure callbacks treat a failed summary fetch as a frozen store and replace the
        // page with the empty-store view. Other tags only clear the progress.
        dimissProgressFail();
        if(eventTag==ApiContants.EventTags.GETCOSTUMEMIN){
            showDefault(R.drawable.pic_empty_store,"该店铺已被冻结,无法查看");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        if(eventTag==ApiContants.EventTags.GETCOSTUMEMIN){
            showDefault(R.drawable.pic_empty_store,"该店铺已被冻结,无法查看");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Progress is only shown here; each result or failure branch is responsible for dismissing
        // it.
        if(status){
            showProgress();
        }
    }

    /**
     * Exposes the loaded record, null until GETCOSTUMEMIN succeeds.
     */
    public FactoryDetailBean getInfo(){
        return factoryDetailBean;
    }

    @Override
    public void itemCollect(String collectFolderId) {
        this.collectFolderId=collectFolderId;
        toRequest(ApiContants.EventTags.ADDCOLLECT); //收藏
    }
}
