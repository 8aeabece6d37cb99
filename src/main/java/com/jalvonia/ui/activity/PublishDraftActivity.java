/*
 * Shows the current account's saved publishing drafts in a vertical list and lets the user open or
 * delete them. Setup creates the adapter over mResultList before initData fills that list from
 * PublishDraftHelper for the logged-in account. The list is reloaded on a DRAFTUPDTE event and
 * after each deletion. The toolbar's right text toggles a delete mode that is pushed to the
 * adapter, and tapping a row reopens the draft in the publish screen matching its type.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.greendao.PublishDraftHelper;
import com.greendao.bean.PublishDraftBean;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.listeners.IRcyclerItemDelListener;
import com.jalvonia.ui.adapter.PublishDraftAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.LoginMsgHelper;

import java.util.ArrayList;

public class PublishDraftActivity extends BaseActivity implements IRcyclerItemDelListener {


    /**
     * Whether the list is in delete mode; only click flips it, and each flip is passed on to the
     * adapter.
     */
    boolean isDel = false;

    PublishDraftAdapter publishDraftAdapter;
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
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    /**
     * Passed to the adapter in refreshListView; initData refills this same object rather than
     * assigning a new list.
     */
    ArrayList<PublishDraftBean> mResultList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishdraft;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("草稿箱");
        setToolbarRightTv("删除");
        setToolbarRightTvColor(R.color.color_333333);
        // refreshListView has to run before initData, because initData calls notifyDataSetChanged
        // on the adapter that refreshListView creates.
        initHeader();
        refreshListView();
        initData();
    }

    /**
     * 草稿更新的通知
     */
    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);

        // Reloads only for events tagged DRAFTUPDTE; other PostResult events reach only the base
        // handler above.
        if (event.getTag().equals("DRAFTUPDTE")) {
            initData();
        }
    }

    private void initData() {
        mResultList.clear();
        // Loads every stored draft for the account returned by LoginMsgHelper; an empty result
        // leaves the list empty.
        mResultList.addAll(PublishDraftHelper.getSingleTon().loadAll(LoginMsgHelper.getResult(mContext).getAccount()));
        publishDraftAdapter.notifyDataSetChanged();

    }


    @OnClick(R.id.right_tv)
    public void click() {
        // Ignores taps that arrive before refreshListView has created the adapter.
        if (publishDraftAdapter == null) {
            return;
        }

        // Entering delete mode relabels the button to 完成 (done) in an accent color; leaving it
        // restores 删除 (delete) in the normal color.
        if (!isDel) {
            setToolbarRightTv("完成");
            setToolbarRightTvColor(R.color.color_ec9b00);
        } else {
            setToolbarRightTv("删除");
            setToolbarRightTvColor(R.color.color_333333);
        }
        isDel = !isDel;
        publishDraftAdapter.setDelStatus(isDel);
        publishDraftAdapter.notifyDataSetChanged();
    }

    private void initHeader() {
        HeaderLoadView headView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        // Load-more and pull-to-refresh are both turned off here, so the header and footer views
        // are attached but not used for loading.
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(false);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
    }

    public void refreshListView() {
        publishDraftAdapter = new PublishDraftAdapter(mContext, mResultList, this);
        recyclerView.setAdapter(publishDraftAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void itemClick(int postion) {
        Bundle bundle = new Bundle();
        // The whole draft bean is passed under the key data; the target screen is chosen by its
        // type string, and an unknown type opens nothing.
        bundle.putSerializable("data", mResultList.get(postion));
        PublishDraftBean data = mResultList.get(postion);
        if (data.getType().equals("mianliao")) {
            CommonHelper.goActivity(mContext, PublishMianliaoActivity.class, bundle);
        } else if (data.getType().equals("fuliao")) {
            CommonHelper.goActivity(mContext, PublishFuliaoActivity.class, bundle);
        } else if (data.getType().equals("desiger")) {
            CommonHelper.goActivity(mContext, PublishDesigerActivity.class, bundle);
        } else if (data.getType().equals("factory")) {
            CommonHelper.goActivity(mContext, PublishFactoryActivity.class, bundle);
        }
    }

    @Override
    public void itemDelClick(int postion) {
        // After the draft is deleted from the store, the list is reloaded from it, so row
        // positions stay aligned with what is persisted.
        PublishDraftHelper.getSingleTon().del(mResultList.get(postion));
        initData();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
