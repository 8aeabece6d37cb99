/*
 * Bottom-sheet dialog that lists the user's collection folders page by page. On a tap it passes
 * the folder's id to an optional ItemCollect callback and closes. The constructor runs init, which
 * binds the view, creates the request presenter, attaches the adapter and refresh layout, and
 * starts a refresh. Refresh and load-more set mCurrentPage and call toRequest. The presenter
 * answers through isRequesting, getRequestData or an exception callback, which stop the loading
 * animation and then either merge the page or roll the page number back. While the dialog is
 * attached, an "ADDCOLLECT" PostResult on EventBus reloads the list.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.CollectionBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.MyCollectionDialogAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//我的收藏夹Dialog
public class DialogMyCollect extends Dialog implements ICommonViewUi, IRecyclerItemClickListener {
    ViewHolder viewHolder;
    Context mContext;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Backing list handed to the adapter in refreshListView. getRequestData fills it in place and
     * notifies the adapter, and itemClick indexes it by the tapped position.
     */
    ArrayList<CollectionBean> mResultList = new ArrayList<>();
    MyCollectionDialogAdapter dialogAdapter;
    /**
     * Stays 0 until the first refresh sets it to 1. Load-more adds one, and a failed load-more
     * takes it back.
     */
    int mCurrentPage = 0;
    /**
     * Mirrors the presenter's in-flight flag. While it is true, the add-folder row and the Back
     * key do nothing and the dialog cannot be cancelled.
     */
    boolean isRequesting = false;
    int pageCount = 0;
    DialogMyCollect.ItemCollect itemCollect;

    public DialogMyCollect(Context context) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
        init();
    }

    public DialogMyCollect(Context context, ItemCollect itemCollect) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
        this.itemCollect = itemCollect;
        init();
    }

    /**
     * Runs from the constructor rather than onCreate, so the views and presenter exist as soon as
     * the dialog is built. startRefresh stays last because the listener set in initHeader is what
     * turns the refresh into the page-1 request.
     */
    protected void init() {
        View view = View.inflate(mContext, R.layout.dialog_mycollect, null);
        setContentView(view);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        viewHolder = new ViewHolder(view);
        viewHolder.addCollectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRequesting) {
                    DialogMyCollectEdit dialogMyCollectEdit = new DialogMyCollectEdit(mContext);
                    dialogMyCollectEdit.show();
                }
            }
        });
        initHeader();
        refreshListView();
        // Dismissing also drops the EventBus subscription. This listener and onDetachedFromWindow
        // both check isRegistered first, so whichever runs second does nothing.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (EventBus.getDefault().isRegistered(DialogMyCollect.this)) {
                    EventBus.getDefault().unregister(DialogMyCollect.this);
                }
            }
        });
        viewHolder.twinklingRefresh.startRefresh();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus refuses to register the same subscriber twice, so a dialog that is attached
        // again registers only when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostResult postResult) {
        if (postResult.getTag().equals("ADDCOLLECT")) {
            viewHolder.twinklingRefresh.startRefresh();
        }
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        viewHolder.twinklingRefresh.setHeaderView(headerView);
        viewHolder.twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        viewHolder.twinklingRefresh.setOverScrollRefreshShow(false);
        viewHolder.twinklingRefresh.setOverScrollBottomShow(false);
        viewHolder.twinklingRefresh.setEnableLoadmore(true);
        viewHolder.twinklingRefresh.setEnableRefresh(true);
        viewHolder.twinklingRefresh.setDigestMotionEvent(true);
        viewHolder.twinklingRefresh.setDoneCareMotionEvent(true);
        viewHolder.twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always restarts at page 1, and getRequestData clears the list for page
                // 1. A pull after three loaded pages therefore leaves only page 1's items.
                mCurrentPage = 1;
                toRequest(ApiContants.EventTags.GETCOLLECTFOLDERLIST);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // From page 2 this requests page 3. Either exception callback undoes the step if
                // the request fails.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.GETCOLLECTFOLDERLIST);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // While a request is in flight, Back is not passed on to Dialog, so it does not close the
        // sheet. setCancelable(false) in isRequesting blocks it as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRequesting) {
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void refreshListView() {
        dialogAdapter = new MyCollectionDialogAdapter(mContext, mResultList, this);
        viewHolder.recylerView.setAdapter(dialogAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        viewHolder.recylerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void toRequest(int tag) {
        // Only tag 511 sends a request: the page index comes from mCurrentPage and the page size
        // is fixed at 20.
        if (tag == 511) {
            HashMap<String, String> map = new HashMap<>();
            map.put("pageindex", "" + mCurrentPage);
            map.put("pagesize", "20");
            iCommonRequestPresenter.request(ApiContants.EventTags.GETCOLLECTFOLDERLIST, mContext, "User/Personal/CollectFolder/list", map);
        }
    }

    @Override
    public void getRequestData(int tag, String s) {
        if (tag == 511) {
            viewHolder.twinklingRefresh.finishAllLoad();
            ArrayList<CollectionBean> resultList = parseResult(s);
            // Page 1 (or 0) replaces the list and later pages append to it. With 20 items shown, a
            // page-2 reply of 20 makes 40. A null or empty reply adds nothing, so an empty page 1
            // leaves the list empty.
            if (mCurrentPage <= 1) {
                mResultList.clear();
            }
            if (resultList != null && resultList.size() != 0) {
                mResultList.addAll(resultList);
            }
            dialogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int tag, String status) {
        viewHolder.twinklingRefresh.finishAllLoad();
        // Only a failed load-more is rolled back. If page 3 fails, mCurrentPage returns to 2, so
        // the next load-more asks for 3 again. A failed page 1 stays at 1.
        if (tag == 511 && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void onRequestFailureException(int tag, String msg) {
        viewHolder.twinklingRefresh.finishAllLoad();
        if (tag == 511 && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void isRequesting(int tag, boolean isRequesting) {
        this.isRequesting = isRequesting;
        if (this.isRequesting) {
            setCancelable(false);
        } else {
            setCancelable(true);
        }
    }

    /**
     * Reads the content object, stores its pageCount and parses its items array into
     * CollectionBeans. A JSONException, such as a body that is not JSON or lacks content or
     * pageCount, yields null, which getRequestData treats as an empty page.
     */
    public ArrayList<CollectionBean> parseResult(String result) {
        JsonHelper<CollectionBean> dataParser = new JsonHelper<>(CollectionBean.class);
        ArrayList<CollectionBean> datas;
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("content");
            pageCount = jsonObject.getInt("pageCount");
            datas = (ArrayList<CollectionBean>) dataParser.getDatas(jsonObject.toString(), "items");
        } catch (JSONException e) {
            e.printStackTrace();
            datas = null;
        }
        return datas;
    }

    /**
     * The position indexes mResultList, the same list the adapter shows. The dialog closes whether
     * or not a callback was given.
     */
    @Override
    public void itemClick(int postion) {
        if (itemCollect != null) {
            itemCollect.itemCollect(mResultList.get(postion).getId());
        }
        dismiss();
    }

    static class ViewHolder {
        @BindView(R.id.recylerView)
        RecyclerView recylerView;
        @BindView(R.id.twinklingRefresh)
        TwinklingRefreshLayout twinklingRefresh;
        @BindView(R.id.add_collect_tv)
        TextView addCollectTv;
        @BindView(R.id.add_collect_item)
        LinearLayout addCollectItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemCollect {
        void itemCollect(String id);
    }
}
