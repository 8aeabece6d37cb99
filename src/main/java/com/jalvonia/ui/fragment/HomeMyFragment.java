/*
 * Runs the "my" tab: it shows the signed-in user's profile and a list of feature entries, loaded
 * by a chain of two GET requests. A pull-down refresh, started at setup, on certain bus events and
 * on becoming visible, sends the user-info request through the presenter. Its response fills
 * infoBean and redraws the profile and fixed entries, then sends the feature-tree request, whose
 * response appends entries and sets the publish button's visibility for each enabled feature.
 * Clicks are rejected, with a redirect to login, until both login and a loaded infoBean are
 * present.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.google.gson.Gson;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.LableBean;
import com.jalvonia.been.MyInfoBean;
import com.jalvonia.been.SystemTreeBean;
import com.jalvonia.been.UserAction;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.FollowListActivity;
import com.jalvonia.ui.activity.KeFuActivity;
import com.jalvonia.ui.activity.LoginActivity;
import com.jalvonia.ui.activity.MyBuyListActivity;
import com.jalvonia.ui.activity.MyCollectionActivity;
import com.jalvonia.ui.activity.MyInfoActivity;
import com.jalvonia.ui.activity.MyRewardActivity;
import com.jalvonia.ui.activity.MyTradingActivity;
import com.jalvonia.ui.activity.PublishDraftActivity;
import com.jalvonia.ui.activity.SystemActivity;
import com.jalvonia.ui.activity.WebViewActivity;
import com.jalvonia.ui.activity.image.ImageMapTypeActivity;
import com.jalvonia.ui.activity.taskManage.TaskMainActivity;
import com.jalvonia.ui.activity.works.WorksFriendListActivity;
import com.jalvonia.ui.activity.works.WorksHomeActivity;
import com.jalvonia.ui.dialog.DialogChooseFabuType;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LogHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.jalvonia.view.LableView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeMyFragment extends BaseFragment implements ICommonViewUi {
    /**
     * ButterKnife fills these fields in onCreateView and nulls them in onDestroyView, so they are
     * only usable between those two calls.
     */
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    /**
     * Created in initViewsAndEvents; its results return through this class's ICommonViewUi
     * callbacks, keyed by event tag.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    @BindView(R.id.draft_layout)
    RelativeLayout draftLayout;
    /**
     * Replaced as a whole by each feature-tree response.
     */
    ArrayList<SystemTreeBean> systemTreeBeanArrayList = new ArrayList<>();
    /**
     * Null until the first user-info response is parsed and again after a logout event; click,
     * onUserVisible and initUserInfoUi treat null or an empty status as signed out.
     */
    MyInfoBean infoBean;
    @BindView(R.id.draft_icon)
    ImageView draftIcon;
    @BindView(R.id.reward_icon)
    ImageView rewardIcon;
    @BindView(R.id.reward_layout)
    RelativeLayout rewardLayout;
    @BindView(R.id.ransaction_icon)
    ImageView ransactionIcon;
    @BindView(R.id.ransaction_layout)
    RelativeLayout ransactionLayout;
    @BindView(R.id.user_logo_img)
    CircleImageView userLogoImg;
    @BindView(R.id.user_grade_img)
    ImageView userGradeImg;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_icon_layout)
    LinearLayout userIconLayout;
    @BindView(R.id.user_introduced_tv)
    TextView userIntroducedTv;
    @BindView(R.id.info_item)
    RelativeLayout infoItem;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.other_layout)
    LinearLayout otherLayout;
    UserAction userAction;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.publish_btn)
    CardView publishBtn;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        titleTv.setText("我的");
        backBtn.setImageResource(R.drawable.nav_set);
        rightBtn.setImageResource(R.drawable.my_btn_fbxq2);
        // The presenter must exist before startRefresh, because the refresh listener calls
        // toRequest, which uses it at once.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        // The header and listener are installed before startRefresh so the first refresh shows the
        // custom header and sends the user-info request.
        initHeader();
        twinklingRefresh.startRefresh();
    }

    /**
     * Sets the layout up for pull-down refresh only: load-more and overscroll effects are turned
     * off.
     */
    private void initHeader() {
        HeaderLoadView headerLoadView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerLoadView);
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Each refresh, manual or started in code, begins the two-request chain with user
                // info.
                toRequest(ApiContants.EventTags.GETUSERINFO);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homemy;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers the fragment with the base class's event bus, which is how
        // onEvent receives PostResult tags.
        return true;
    }

    @Override
    protected void onFirstUserVisible() {

    }


    @OnClick({R.id.open_vip,R.id.back_btn, R.id.ransaction_layout,R.id.reward_layout, R.id.right_btn, R.id.draft_layout, R.id.info_item,R.id.go_kefu_btn, R.id.publish_btn})
    public void click(View view) {
        // This one guard covers every bound id, so every case below runs only when logged in and
        // with a loaded profile.
        if (!LoginMsgHelper.isLogin(mContext) || infoBean == null) {
            CommonHelper.goActivity(mContext, LoginActivity.class);
            showToast("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.right_btn:
                if (!LoginMsgHelper.isLogin(mContext)) {
                   showToast("请登录");
                    CommonHelper.goActivity(mContext, LoginActivity.class);
                } else {
                    DialogChooseFabuType dialog=new DialogChooseFabuType(mContext);
                    dialog.show();
                }
                break;
            case R.id.back_btn:
                CommonHelper.goActivity(mContext, SystemActivity.class);
                break;
            case R.id.info_item:
                // The current profile is handed to the edit screen as a Serializable under the key
                // "DATA".
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", infoBean);
                CommonHelper.goActivity(mContext, MyInfoActivity.class, bundle);
                break;
            case R.id.draft_layout:
                CommonHelper.goActivity(mActivity, PublishDraftActivity.class);
                break;
            case R.id.reward_layout:
                CommonHelper.goActivity(mContext,MyRewardActivity.class);
                break;
            case R.id.ransaction_layout:
                CommonHelper.goActivity(mContext,MyTradingActivity.class);
                break;
            case R.id.go_kefu_btn:
                CommonHelper.goActivity(mContext,KeFuActivity.class);
                break;
            case R.id.open_vip:
                if (!LoginMsgHelper.isLogin(mContext)) {
                    showToast("请登录");
                    CommonHelper.goActivity(mContext, LoginActivity.class);
                } else {
                    Bundle bundle1 = new Bundle();
                    // The web view receives its page address and a load type of 0 through these
                    // two keys.
                    bundle1.putString("url_intent_key", "http://m.shop.example/design/vip");
                    bundle1.putInt("load_type", 0);
                    CommonHelper.goActivity(mContext, WebViewActivity.class, bundle1);
                }
                break;
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Both "info" and "loginsuccess" reload the profile through a full refresh rather than
        // updating fields directly.
        if (postResult.getTag().equals("info")) {
            twinklingRefresh.startRefresh();
        } else if (postResult.getTag().equals("loginsuccess")) {
            twinklingRefresh.startRefresh();
        } else if (postResult.getTag().equals("logout")) {
            // Clearing infoBean first makes initUserInfoUi take its signed-out branch, which also
            // empties the entry list.
            infoBean = null;
            initUserInfoUi();
        }
    }

    @Override
    protected void onUserVisible() {
        // Refreshes on becoming visible only when logged in but no usable profile is held, so
        // returning to the tab does not re-fetch a loaded profile.
        if (LoginMsgHelper.isLogin(mContext)) {
            if (infoBean == null || StringHelper.isEmpty(infoBean.getStatus())) {
                twinklingRefresh.startRefresh();
            }
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Clears the list and adds the two fixed entries. It must run before addSystemTreeLayout,
     * which only appends. For example, with "work-brench" and "gallery" enabled, the list ends as
     * collection, follow, colleagues, workbench, gallery, purchased: six entries.
     */
    protected void addOtherLayour() {
        otherLayout.removeAllViews();
        otherLayout.addView(new LableView(mContext, new LableBean("我的收藏", R.drawable.mine_icon_collec, MyCollectionActivity.class)));
        otherLayout.addView(new LableView(mContext, new LableBean("我的关注", R.drawable.mine_icon_attention, FollowListActivity.class)));
    }

    /**
     * 加载我的功能按钮布局
     */
    private void addSystemTreeLayout() {
        // The publish button shown on the toolbar's right depends on the "wanted-entrance"
        // feature; with no tree loaded it is hidden.
        if ( SystemTreeHelper.isContains(mContext, "wanted-entrance")) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
        if(SystemTreeHelper.isContains(mContext, "work-brench")){
            otherLayout.addView(new LableView(mContext, new LableBean("我的同事", R.drawable.mine_icon_colleague, WorksFriendListActivity.class)));
            otherLayout.addView(new LableView(mContext, new LableBean("协同工作台", R.drawable.mine_icon_company, WorksHomeActivity.class)));
        }
        if(SystemTreeHelper.isContains(mContext,"gallery")){
            otherLayout.addView(new LableView(mContext, new LableBean("资讯图库", R.drawable.mine_icon_tuku, ImageMapTypeActivity.class)));
        }
        if(SystemTreeHelper.isContains(mContext,"Develop-Manage-Entrance")){
            otherLayout.addView(new LableView(mContext, new LableBean("开发管控", R.drawable.mine_icon_guankong, TaskMainActivity.class)));
        }
        // Added after every feature check, so this entry is always last.
        otherLayout.addView(new LableView(mContext, new LableBean("已购素材", R.drawable.mine_icon_sucai, MyBuyListActivity.class)));
    }

    private void initUserInfoUi() {
        // An empty status counts as signed out even when a bean was parsed, so the avatar, name,
        // intro and entry list are reset.
        if (infoBean == null || StringHelper.isEmpty(infoBean.getStatus())) {
            GlideHelper.load(mContext, userLogoImg, R.drawable.icon_logo);
            userNameTv.setText("未登录");
            userIntroducedTv.setText("");
            otherLayout.removeAllViews();
        } else {
            // Caches the profile as JSON under "USER_INFO" each time a valid profile is shown.
            PreferenceHelper.setPrefString(mContext, "USER_INFO", new Gson().toJson(infoBean, MyInfoBean.class));
            GlideHelper.load(mContext, userLogoImg, infoBean.getPicture());
            userNameTv.setText(infoBean.getUserName());
            userIntroducedTv.setText(infoBean.getIntroduce());
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Only these two tags send requests; any other tag is ignored. Both send an empty
        // parameter map.
        if (eventTag == ApiContants.EventTags.GETUSERINFO) {
            twinklingRefresh.finishRefreshing();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "user/Personal/BaseInfo", new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.SYSTEMTREE) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "System/MyFeature/app", new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String response) {
        LogHelper.i(response);
        if (eventTag == ApiContants.EventTags.GETUSERINFO) {
            // The profile is read from the response's "content" member and then drawn before the
            // entry list is rebuilt.
            infoBean = new JsonHelper<MyInfoBean>(MyInfoBean.class).getData(response, "content");
            initUserInfoUi();
            addOtherLayour();
            // The feature-tree request is sent only after the fixed entries are in place, so its
            // entries always follow them.
            toRequest(ApiContants.EventTags.SYSTEMTREE);
        } else if (eventTag == ApiContants.EventTags.SYSTEMTREE) {
            // The raw response is stored under "SYSTEM_TREE" before addSystemTreeLayout runs its
            // feature checks.
            systemTreeBeanArrayList = (ArrayList<SystemTreeBean>) new JsonHelper<SystemTreeBean>(SystemTreeBean.class).getDatas(response, "content");
            PreferenceHelper.setPrefString(mContext, "SYSTEM_TREE", response);
            addSystemTreeLayout();
        }

    }

    @Override
    public void onRequestSuccessException(int eventTag, String exception) {
        // Either error type redraws from the current infoBean, so a failed first load shows the
        // signed-out state.
        initUserInfoUi();
    }

    @Override
    public void onRequestFailureException(int eventTag, String exception) {
        initUserInfoUi();
    }

    @Override
    public void isRequesting(int eventTag, boolean active) {
        if (!active) {
            if (eventTag == ApiContants.EventTags.GETUSERINFO) {
                // Only the end of the user-info request stops the refresh indicator; the
                // feature-tree request's state is ignored.
                twinklingRefresh.finishAllLoad();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view the base class inflated, so the @BindView fields are set
        // before initViewsAndEvents uses them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown, nulling the bound views so none are touched once the
        // view is gone.
        unbinder.unbind();
    }
}
