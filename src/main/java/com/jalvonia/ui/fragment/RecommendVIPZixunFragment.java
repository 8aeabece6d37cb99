/*
 * Shows a two-column staggered grid of images fetched page by page from the gallery pagination
 * endpoint, optionally filtered by tags the user picks on a separate screen activity. A pull
 * refresh clears the list and requests page 1, a load more requests the next page, and each
 * response is parsed and appended to mResultList, which the adapter renders. The selected filters
 * live in selectScreenBeans: they are sent to the screen activity, replaced when it returns, and
 * joined into the Search parameter of every request. The presenter, the adapter and the refresh
 * listener must all exist before the first refresh starts.
 */
package com.jalvonia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.HomeRecommendBean;
import com.jalvonia.been.RecommendVIPZixunScreenBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ISearchListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.LoginActivity;
import com.jalvonia.ui.activity.RecommendVIPZixunScreenActivity;
import com.jalvonia.ui.adapter.HomeRecommendAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class RecommendVIPZixunFragment extends BaseFragment implements ICommonViewUi, IRecyclerItemClickListener,ISearchListener {
    @BindView(R.id.sceen_icon)
    ImageView sceenIcon;
    @BindView(R.id.sceen_item)
    LinearLayout sceenItem;
    @BindView(R.id.sucai_layout)
    LinearLayout sucaiLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.screen_tv)
    TextView screenTv;
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Backing list shared with the adapter; refresh clears it and each response appends to it, so
     * the adapter is notified after either change.
     */
    ArrayList<HomeRecommendBean> mResultList = new ArrayList<HomeRecommendBean>();
    HomeRecommendAdapter adapter;
    /**
     * Page index sent to the server; it is 0 until the first refresh sets it to 1, rises by one
     * per load more, and steps back after a failed load.
     */
    int mCurrentPage = 0;
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Tag selections chosen on the screen activity; an empty list means no Search filter is sent.
     */
    ArrayList<RecommendVIPZixunScreenBean> selectScreenBeans =new ArrayList<>();

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
        // Picks the screen icon by whether any selections are held, one drawable when some exist
        // and another when none do; the text colour is set the same in both branches.
        if(selectScreenBeans.size()>0){
            screenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            sceenIcon.setImageResource(R.drawable.ic_screen);

        }else {
            screenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            sceenIcon.setImageResource(R.drawable.home_ic_vipsx_p);

        }

    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter is created first because the refresh started below leads to toRequest,
        // which calls it.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        // The adapter is created before startRefresh because onRefresh calls
        // adapter.notifyDataSetChanged and would fail on a null adapter.
        refreshListView();
        twinklingRefresh.startRefresh();
    }

    @OnClick({R.id.sceen_item})
    public void click() {
        Bundle bundle = new Bundle();
        // The current selections go to the screen activity under the data key so it can show them
        // as already chosen.
        bundle.putSerializable("data", selectScreenBeans);
        Intent intent = new Intent();
        intent.setClass(mContext, RecommendVIPZixunScreenActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recommendvip_zixun;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10001 means new selections came back; any other result leaves the current
        // filter and list untouched. The extras are read without a null check, so this path
        // expects the intent and its data entry to be present.
        if (resultCode == 10001) {
            selectScreenBeans.clear();
            selectScreenBeans.addAll((Collection<RecommendVIPZixunScreenBean>)data.getExtras().getSerializable("data"));
            System.out.println(selectScreenBeans.size());
            // Restarting the refresh clears the list and reloads page 1 with the new Search value.
            twinklingRefresh.startRefresh();
        }
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Offline, the existing items stay on screen and the retry view appears only when
                // there is nothing to show.
                if (NetHelper.isNetworkConnected(mContext)) {
                    mResultList.clear();
                    adapter.notifyDataSetChanged();
                    // Each refresh restarts paging at 1, whatever page load more had reached.
                    mCurrentPage = 1;
                    toRequest(ApiContants.EventTags.SEARCHPICTURE);
                } else {
                    twinklingRefresh.finishAllLoad();
                    if (mResultList == null || mResultList.size() <= 0) {
                        showRefreshRetry();
                    }
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; if it fails, the failure callbacks step
                // it back, e.g. page 2 failing returns mCurrentPage to 1 so the next load more
                // asks for page 2 again.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.SEARCHPICTURE);
            }
        });
    }


    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Thirty items are requested per page with UseType fixed at 2.
            hashMap.put("pageSize", "30");
            hashMap.put("pageIndex", mCurrentPage + "");
            hashMap.put("UseType", "2");
            String value="";
            // All tags of all selections are concatenated with no separator, e.g. selections with
            // tags a and b plus c give the Search value abc.
            for (RecommendVIPZixunScreenBean recommendVIPZixunScreenBean:selectScreenBeans){
                for (String s:recommendVIPZixunScreenBean.getTags()){
                    value=value+s;
                }
            }
            // Search is left out entirely when no tags were selected, so the request carries no
            // filter.
            if(!StringHelper.isEmpty(value)){
                hashMap.put("Search", value);
            }
           iCommonRequestPresenter.requestGet(eventTag,mContext,"gallery/JalvoniaImage/Pagination", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // The em markers are removed from the raw response before parsing so they do not appear in
        // the parsed text fields.
        result=result.replaceAll("<em>","").replaceAll("</em>","");
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {
            // Items are read from the list array inside content and appended, which is what lets
            // load more extend the grid; refresh depends on having cleared the list before the
            // request.
            mResultList.addAll((new JsonHelper<HomeRecommendBean>(HomeRecommendBean.class)).getDatas(result, "content", "list"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {
            // The page never steps below 1, so a failed first page stays at 1 for the next
            // attempt.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            twinklingRefresh.finishAllLoad();
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            twinklingRefresh.finishAllLoad();
        }
    }


    @Override
    public void isRequesting(int eventTag, boolean status) {
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {
            if (!status) {
                // The loading animation is ended once the request stops, whatever the outcome; any
                // exception thrown while finishing is ignored.
                try {
                    twinklingRefresh.finishAllLoad();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 加载数列表
     */
    public void refreshListView() {
        adapter = new HomeRecommendAdapter(mContext, mResultList,"zixun");
        recyclerView.setAdapter(adapter);
        // Two columns stacked vertically; GAP_HANDLING_NONE keeps items where they were laid out
        // instead of letting the manager move them to fill gaps.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setItemClick(this);
    }

    @Override
    public void itemClick(int postion) {
        // Opening an item needs a login: logged-out users get a toast and are sent to the login
        // screen, logged-in users see only an informational dialog, and the position is not used
        // either way.
        if (!LoginMsgHelper.isLogin(mContext)) {
            Toast.makeText(mContext, "请登录后再操作", Toast.LENGTH_SHORT).show();
            CommonHelper.goActivity(mContext, LoginActivity.class);
        } else {
            new MaterialDialog.Builder(mContext)
                    .contentGravity(GravityEnum.CENTER)
                    .content("登录电脑端,浏览更多精彩资讯图片")
                    .positiveText("我知道了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public String getSearchStr() {
        return searchStr;
    }

    @Override
    public void setSearchStr(String value) {
        searchStr=value;
    }
    String searchStr="";
    @Override
    public void startSearch() {
        // A search reruns the refresh path: the list is cleared and page 1 is requested with the
        // current tag filter.
        twinklingRefresh.startRefresh();
    }

    @Override
    public void screenHasMap(HashMap<String, String> hashMap) {

    }
}
