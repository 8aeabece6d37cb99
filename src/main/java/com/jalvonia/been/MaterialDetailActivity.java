/*
 * Shows one fabric supplier's page: a collapsing header with banner, name, follow state and
 * contact, above a two-page pager of the supplier's works and details. Start-up reads the list
 * item passed in the intent and requests the contact record. Its response fills the header and
 * then requests the detail record, which fills the main products and contact name lines. Follow,
 * collect, chat, publish and home buttons require a login and reuse the same request and response
 * path. Follow and collect changes are broadcast on EventBus, and matching broadcasts from other
 * screens update the follow button here.
 */
package com.jalvonia.been;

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
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.activity.ChatActivity;
import com.jalvonia.ui.activity.HomeActivity;
import com.jalvonia.ui.activity.LoginActivity;
import com.jalvonia.ui.dialog.DialogChooseFabuType;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.ui.fragment.MaterialDetailFragment;
import com.jalvonia.ui.fragment.MaterialWorksFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.PinyinUtils;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.tencent.TIMConversationType;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

//面料商详情
public class MaterialDetailActivity extends BaseActivity implements ICommonViewUi, DialogMyCollect.ItemCollect{
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.home_btn)
    ImageView homeBtn;
    @BindView(R.id.fabu_btn)
    TextView fabuBtn;
    @BindView(R.id.hander_layout)
    FrameLayout handerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.handler_tv)
    TextView handlerTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.follow_icon)
    ImageView followIcon;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.follow_btn)
    LinearLayout followBtn;
    @BindView(R.id.call_btn)
    TextView callBtn;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.shop_boss_tv)
    TextView shopBossTv;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.handler_item)
    RelativeLayout handlerItem;
    @BindView(R.id.name_tv)
    TextView nameTv;


    /**
     * Cache of created pager fragments keyed by page position, filled by getFragment; the app bar
     * listener forwards state changes to the entries in it.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    /**
     * Last page reported by onPageSelected; onPageScrolled uses it to tell which way the tab
     * underline is moving.
     */
    int currentIndex = 0;
    /**
     * True after the app bar reports EXPANDED, false after COLLAPSED; intermediate states leave it
     * unchanged.
     */
    boolean isAppBarState = true;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Parsed contact response; null until GETMATERIALCONTACT succeeds, so every click path that
     * reads it checks for null first.
     */
    MaterialContentBean materialContentBean;
    /**
     * Item passed in the intent under "data"; its material id builds both GET URLs and both
     * fragment instances.
     */
    MaterialListBean materialListBean;
     /**
      * Parsed detail response, null until GETMATERIALDETAIL returns; exposed through getInfo.
      */
     MaterialDetailBean materialDetailBean;
    MaterialWorksFragment materialWorksFragment;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_materialdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbarTransprent(handerLayout);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The launching intent must carry extras with a MaterialListBean under "data"; the name is
        // shown at once, before the contact request returns.
        materialListBean = (MaterialListBean) getIntent().getExtras().getSerializable("data");
        nameTv.setText(materialListBean.getMaterialName());
        appBar.addOnOffsetChangedListener(new IAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the two settled states change the flag; any other state is still forwarded
                // to the fragments below.
                if (state == State.EXPANDED) {
                    isAppBarState = true;
                    initBarUi();
                } else if (state == State.COLLAPSED) {
                    isAppBarState = false;
                    initBarUi();
                }
                // Only fragments already created by getFragment and implementing IAppStateChanged
                // receive the state, so a page not yet built misses earlier changes.
                for (HashMap.Entry<Integer, Fragment> entry : mFragmentMap.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue() instanceof IAppStateChanged) {
                        ((IAppStateChanged) entry.getValue()).onStateChanged(appBarLayout, state);
                    }
                }
            }
        });

      // The underline starts 120 dp wide, one tab in the 240 dp span used by onPageScrolled.
      initTabLineWidth();
        initViewPager();
        // Without a network the retry view is shown instead; clickRefresh repeats this same check
        // and request.
        if(NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETMATERIALCONTACT);
        }else {
            showRefreshRetry();
        }

        MaCatHelper.cat("view-material-shop-detail");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The publish button is only ever made visible here, once the permission tree contains
        // this key; nothing in this class hides it again.
        if(SystemTreeHelper.isContains(mContext,"app-material-wanted")){
            fabuBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickRefresh() {
    super.clickRefresh();
        if(NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETMATERIALCONTACT);
        }else {
            showRefreshRetry();
        }

    }

    @Override
    public void onEvent(final PostResult postResult) {
   super.onEvent(postResult);
        // Login or logout changes the user-specific follow state, so the contact record is fetched
        // again, which also chains a new detail request.
        if(postResult.getTag().equals("loginsuccess") || postResult.getTag().equals("logout") ){
            toRequest(ApiContants.EventTags.GETMATERIALCONTACT);
        }
        else if(postResult.getTag().equals("MATERIALFOLLOWUPDATE")){
            if(materialContentBean!=null &&  !StringHelper.isEmpty(materialContentBean.getMaterialId())){
          // The payload must be a FollowEventBean; the button is only touched when its id equals
          // this supplier's material id.
          FollowEventBean followEventBean = (FollowEventBean) postResult.getResult();
                if(materialContentBean.getMaterialId().equals(followEventBean.getId())){
                    if(followEventBean.isAttention()){
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                        followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                        followTv.setText("已关注");
                        materialContentBean.setAttention(true);
                    }else{
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                        followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        followTv.setText("关注");
                        materialContentBean.setAttention(false);
                    }
                }
            }
        }
        else if(postResult.getTag().equals("FOLLOWUPDATE_USERID")){
            if(materialContentBean!=null && !StringHelper.isEmpty(materialContentBean.getContactId()) ){
                FollowEventBean followEventBean = (FollowEventBean) postResult.getResult();
                if(materialContentBean.getContactId().equals(followEventBean.getId())){
                    if(followEventBean.isAttention()){
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                        followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                        followTv.setText("已关注");
                        materialContentBean.setAttention(true);
                    }else{
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                        followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        followTv.setText("关注");
                        materialContentBean.setAttention(false);
                    }
                }
            }

        }
    }

    @OnClick({R.id.follow_btn, R.id.call_btn, R.id.fabu_btn, R.id.home_btn})
    public void clickLogin(View view) {
        // Any of the bound buttons, home included, sends a logged-out user to the login screen
        // instead of acting.
        if(!LoginMsgHelper.isLogin(mContext)){
            showToast("请先登录");
            CommonHelper.goActivity(mContext,LoginActivity.class);
        }
        else {
            if (view.getId() == R.id.follow_btn) {
                // Follow toggles by the current attention flag: followed sends ATTENTIONCANCEL,
                // otherwise ATTENTION plus a "follow" analytics event.
                if(materialContentBean!=null) {
                    if (materialContentBean.isAttention()) {
                        toRequest(ApiContants.EventTags.ATTENTIONCANCEL);
                    } else {
                        toRequest(ApiContants.EventTags.ATTENTION);
                        MaCatHelper.cat("follow");
                    }
                }

            }else if (view.getId() == R.id.right_btn) {
                if(materialContentBean!=null) {
                    if (materialContentBean.isCollect()) {
                        toRequest(ApiContants.EventTags.DETELECOLLECTID);
                    } else {
                        DialogMyCollect dialogMyCollect = new DialogMyCollect(mContext, this);
                        dialogMyCollect.show();
                    }
                }
            } else if (view.getId() == R.id.call_btn) {
                if(materialContentBean!=null) {
                    // Opens a one-to-one chat whose identity is the contact id from the contact
                    // response.
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("identify", materialContentBean.getContactId());
                    intent.putExtra("type", TIMConversationType.C2C);
                    startActivity(intent);
                }

            }else if (view.getId() == R.id.fabu_btn) {
            if(materialContentBean==null) {
                return;
            }
            // Builds the publish target from the shop name and id, with an index letter taken from
            // the name's pinyin.
            PublishTargetBean followListBean = new PublishTargetBean();
            followListBean.setShopName(materialContentBean.getMaterialName());
            followListBean.setShopId(materialContentBean.getMaterialId());
            String sortString = "";
            // Example: pinyin "mianliao" gives "M"; pinyin starting with a digit, or an empty
            // pinyin giving "", fails the A–Z match and becomes "#".
            String pinyin = PinyinUtils.getPingYin(materialContentBean.getMaterialName());
            if (StringHelper.isEmpty(pinyin)) {
                sortString = "";
            } else {
                sortString = pinyin.substring(0, 1).toUpperCase();
            }
                if (sortString.matches("[A-Z]")) {
                    followListBean.setLetters(sortString.toUpperCase());
                } else {
                    followListBean.setLetters("#");
                }
            DialogChooseFabuType dialogChooseFabuType = new DialogChooseFabuType(this,followListBean);
            dialogChooseFabuType.show();

            }
            else if (view.getId() == R.id.home_btn) {
                // The home screen is told which tab to open before it is started.
                EventBus.getDefault().post(new PostResult("OPEN_HOME_MAIN"));
                CommonHelper.goActivity(mContext,HomeActivity.class);

            }
        }
    }


    @OnClick({R.id.handler_item, R.id.info_tv})
    public void click(View v) {
        if (v.getId() == R.id.handler_item) {
            viewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.info_tv) {
            viewPager.setCurrentItem(1);
        }
    }

    private void initBarUi() {
        if (isAppBarState) {
        }
    }

    private void initTabLineWidth() {
        // Width is set in pixels converted from 120 dp, matching one tab of the 240 dp span used
        // in onPageScrolled.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
        lp.width = CommonHelper.dp2px(mContext, 120);
        line.setLayoutParams(lp);
    }

    public void initViewPager() {
        viewPager.setNoScroll(true);
        // A limit of 2 covers both pages, so the pager keeps both fragments alive once created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the underline by setting its left margin inside a 240 dp span split into
                // two tabs of half that width.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                int wight = CommonHelper.dp2px(mContext, 240);
                // Leaving page 0 forward: margin grows from 0 by offset × half. With the span at
                // 480 px (density 2), offset 0.5 gives 0.5 × 240 + 0 = 120 px.
                if (currentIndex == 0 && position == 0) {
                    lp.leftMargin = (int) (positionOffset * (wight * 1.0 / 2.0) + currentIndex * (wight / 2));
                } else if (currentIndex == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1 - positionOffset) * (wight * 1.0 / 2.0) + currentIndex * (wight / 2));
                } else if (position == 1) {
                    // Once page 1 is the scroll position, the underline sits at the second tab,
                    // half the span from the left.
                    lp.leftMargin = wight / 2;
                }
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded after scrolling settles; onPageScrolled reads it on the next swipe to
                // choose its formula.
                currentIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GETMATERIALCONTACT) {
            // The contact GET runs first; its response chains the detail GET, because the detail
            // handler also reads the contact name from materialContentBean.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/pmaterial/materialContact/"+materialListBean.getMaterialId(), new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            HashMap<String, String> map = new HashMap<>();
            // Following targets the contact's user id, while the broadcast sent on success carries
            // the material id.
            map.put("userId", materialContentBean.getContactId());
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Attention", map);
        }
        else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", materialContentBean.getContactId());
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Attention", map);
        }
        else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            HashMap<String, String> map = new HashMap<>();
            // collectFolderId must be set beforehand; itemCollect stores it from the
            // collect-folder dialog and then calls this.
            map.put("collectFolderId", collectFolderId);
            map.put("linkId", materialContentBean.getMaterialId());
            map.put("name", materialContentBean.getMaterialName());
            map.put("type", "material_store");
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Collect/Add", map);
        }
        else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            HashMap<String, String> map = new HashMap<>();
            // Removal is by object id and type, so no folder id is needed.
            map.put("objectId", materialContentBean.getMaterialId());
            map.put("type", "material_store");
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Collect/DeleteByObjectId", map);
        }
        else if (eventTag == ApiContants.EventTags.GETMATERIALDETAIL) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/pmaterial/MaterialDetial/"+materialListBean.getMaterialId(), new HashMap<String, String>());
        }
    }



    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETMATERIALCONTACT) {
            // The "content" object is parsed into the header model; later branches and click
            // handlers depend on it being non-null.
            materialContentBean = new JsonHelper<MaterialContentBean>(MaterialContentBean.class).getData(result, "content");
            GlideHelper.load(mContext,bgImg,materialContentBean.getBannerImage(),R.drawable.bg_zymr);
            nameTv.setText(materialContentBean.getMaterialName());
            if (materialContentBean.isAttention()) {
                followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                followTv.setText("已关注");
            } else {
                followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                followTv.setText("关注");
            }
            // The progress indicator is not dismissed here; it stays up until the chained detail
            // response arrives.
            toRequest(ApiContants.EventTags.GETMATERIALDETAIL);
        }
        else if (eventTag == ApiContants.EventTags.ATTENTION) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("关注成功");
                dimissProgressSuccess();
                followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                followTv.setText("已关注");
                // setAttention is not called in this branch; the flag changes when onEvent handles
                // this MATERIALFOLLOWUPDATE broadcast, which this bus-bound activity also
                // receives.
                EventBus.getDefault().post(new PostResult("MATERIALFOLLOWUPDATE", new FollowEventBean(materialContentBean.getMaterialId(), true)));
            } else {
                showToast("关注失败");
                dimissProgressFail();
            }
        }
        else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("取消关注成功");
                dimissProgressSuccess();
                followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                followTv.setText("关注");
                EventBus.getDefault().post(new PostResult("MATERIALFOLLOWUPDATE", new FollowEventBean(materialContentBean.getMaterialId(), false)));
            } else {
                showToast("取消关注失败");
                dimissProgressFail();
            }
        }
        else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            if (HttpStatusHelper.isSuccess(result)) {
                // Unlike follow, the collect flag is set directly because no broadcast carries it
                // back.
                materialContentBean.setCollect(true);
                showToast("收藏成功");
                dimissProgressSuccess();
            } else {
                showToast("收藏失败");
                dimissProgressFail();
            }
            // UPDATECOLLECT is posted after both success and failure, so listeners refresh either
            // way.
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        }
        else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            if (HttpStatusHelper.isSuccess(result)) {
                materialContentBean.setCollect(false);
                showToast("取消收藏成功");
                dimissProgressSuccess();

            } else {
                showToast("取消收藏失败");
                dimissProgressFail();
            }
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        }
        // Handled as a separate if so it runs after the contact chain; it dismisses the progress
        // shown since the first request.
        if(eventTag == ApiContants.EventTags.GETMATERIALDETAIL ){
            dimissProgressSuccess();
         materialDetailBean =   new JsonHelper<MaterialDetailBean>(MaterialDetailBean.class).getData(result,"content");
            shopTv.setText("主营："+materialDetailBean.getProducts());
            // Reads the contact name from the earlier contact response, which the request order
            // guarantees is already set.
            shopBossTv.setText("联系人:"+materialContentBean.getContactName());
        }
    }



    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Every failed request dismisses progress, but only a failed contact request replaces the
        // page with the empty-store placeholder.
        dimissProgressFail();
        if(eventTag == ApiContants.EventTags.GETMATERIALCONTACT ){
            showDefault(R.drawable.pic_empty_store,"该店铺已被冻结,无法查看");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Same handling as a server-side error: progress ends and only the contact request shows
        // the placeholder.
        dimissProgressFail();
        if(eventTag == ApiContants.EventTags.GETMATERIALCONTACT ){
            showDefault(R.drawable.pic_empty_store,"该店铺已被冻结,无法查看");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequestTag) {
        // Progress is only shown here; each response or error handler is responsible for
        // dismissing it.
        if (isRequestTag) {
            showProgress();
        }
    }

    /**
     * Returns null until the detail response has been parsed.
     */
    public MaterialDetailBean getInfo() {
        return materialDetailBean;
    }
    /**
     * Folder chosen in the collect dialog, read by the ADDCOLLECT branch of toRequest.
     */
    String collectFolderId;

    @Override
    public void itemCollect(String collectFolderId) {
        // Stored before the request because toRequest reads it from this field rather than taking
        // it as a parameter.
        this.collectFolderId = collectFolderId;
        toRequest(ApiContants.EventTags.ADDCOLLECT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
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
            // Fixed at two pages: works at position 0 and details at position 1, matching
            // getFragment.
            return 2;
        }

    }

    private Fragment getFragment(int position) {
        // Returns the cached fragment when one exists, so a repeated getItem call yields the same
        // instance and the app bar listener can find it.
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    // The works fragment is also kept in its own field when it is created.
                    materialWorksFragment = MaterialWorksFragment.newInstance(materialListBean.getMaterialId());
                    fragment = materialWorksFragment;
                    break;
                case 1:
                    fragment = MaterialDetailFragment.newInstance(materialListBean.getMaterialId());
                    break;
            }
            // Positions other than 0 and 1 store and return null; getCount limits the pager to
            // those two.
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }
}
