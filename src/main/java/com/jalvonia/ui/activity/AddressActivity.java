/*
 * Lists the user's saved addresses in a pull-to-refresh RecyclerView and lets the user delete one
 * or open the add screen. A pull calls toRefreshRequest, which asks the list presenter for page 1
 * of up to 100 items. The presenter answers through getRefreshData, which parses the JSON, refills
 * mResultList in place and notifies the adapter. The toolbar's right text toggles the adapter's
 * exit flag, which switches the bottom button between add and delete. A deletion goes through the
 * common request presenter and ends in another refresh, as does an update_addreslist event on the
 * event bus.
 */
package com.jalvonia.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.AddressBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IDialogCallBackListener;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.adapter.AddressAdapter;
import com.jalvonia.ui.dialog.DialogAlert;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
* @ClassName: AddressActivity
* @Description: 地址
*
 */
public class AddressActivity extends BaseActivity implements IRecyclerViewUi, ICommonViewUi, IRecyclerItemClickListener {

	@BindView(R.id.back_btn)
	ImageView backBtn;
	@BindView(R.id.right_btn)
	ImageView rightBtn;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.right_tv)
	TextView rightTv;
	@BindView(R.id.toolbar_layout)
	RelativeLayout toolbarLayout;
	@BindView(R.id.handler_btn)
	TextView handlerBtn;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	TwinklingRefreshLayout twinklingRefresh;

	/**
	 * Created once in refreshListView around mResultList; the methods below change that list and
	 * then call notifyDataSetChanged.
	 */
	AddressAdapter adapter;
	/**
	 * Passed to the adapter and never reassigned, only cleared and refilled, so the adapter keeps
	 * being handed the same list object.
	 */
	ArrayList<AddressBean> mResultList = new ArrayList<>();
	IRecyclerViewPresenter iRecyclerViewPresenter;
	ICommonRequestPresenter iCommonRequestPresenter;

	/**
	 * Mirrors the presenter's isRequesting callback; toLoadMoreRequest does nothing while it is
	 * true.
	 */
	boolean isRequesting = false; // 是否正在请求数据
	int mCurrentPage = 0; // 当前页数
	
	/**
	 * Result code handed to CommonHelper.goResult when a tapped address is returned to the caller.
	 */
	public static final int RESULTCODE = 103;
	
	/**
	 * Id of the address chosen for deletion, read by toRequest after the confirmation dialog is
	 * accepted.
	 */
	String delId = "";

	@Override
	protected boolean isBindEventBusHere() {
		// True so that onEvent receives the update_addreslist post sent by AddressAddActivity.
		return true;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_address;
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {

		setToolbarTitle("地址");
		setToolbarRightTv("编辑");

		// initHeader also builds the adapter through refreshListView, and both presenters are
		// created before startRefresh because the refresh listener calls toRefreshRequest, which
		// uses iRecyclerViewPresenter.
		initHeader();

		iRecyclerViewPresenter = new RecyclerViewPresenterImpl(this, this);
		iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);

		// 第一次初始化，开始下拉刷新
		twinklingRefresh.startRefresh();
	}

	@OnClick({ R.id.right_tv, R.id.handler_btn })
	public void click(View v) {
		if (v.getId() == R.id.handler_btn) {

			// In edit mode the button deletes; otherwise it opens AddressAddActivity.
			if (adapter != null && adapter.getExit()) {
				// Only the first checked address is taken; delId remains null when no item is
				// checked.
				delId = null;
				for (AddressBean bean : mResultList) {
					if (bean.isCheck()) {
						delId = bean.getId();
						break;
					}
				}
				
				if (StringHelper.isEmpty(delId)) {
					showToast("请选择删除的地址");
					return;
				}
				
				// The delete request is sent only after the user confirms in the dialog.
				new DialogAlert(mContext).Title("是否删除地址?").CallBack(new IDialogCallBackListener() {
					
					@Override
					public void onConfirm(Dialog dialog) {
						dialog.dismiss();
						toRequest(ApiContants.EventTags.DELADDRESS);
					}

					@Override
					public void onCancel(Dialog dialog) {
						dialog.dismiss();
					}
				}).show();
			} else {
				CommonHelper.goActivity(mContext, AddressAddActivity.class);
			}

		} else if (v.getId() == R.id.right_tv) {

			// Toggles edit mode: the adapter's exit flag, toolbar text, button label and button
			// colour change together, so click can read the mode from adapter.getExit().
			if (!adapter.getExit()) {
				adapter.setExit(true);
				setToolbarRightTv("完成");
				handlerBtn.setText("删除");
				handlerBtn.setBackgroundColor(getResources().getColor(R.color.color_bf0303));
			} else {
				adapter.setExit(false);
				setToolbarRightTv("编辑");
				handlerBtn.setText("添加");
				handlerBtn.setBackgroundColor(getResources().getColor(R.color.color_827de2));
			}
		}
	}

	/**
	 * 监听消息
	 * 
	 * @param event
	 */
	@Override
	public void onEvent(PostResult event) {
		super.onEvent(event);
		// Posted by AddressAddActivity after a successful add; restarting the refresh reloads the
		// whole list.
		if (event.getTag().equals("update_addreslist")) {
			twinklingRefresh.startRefresh();
		}
	}

	private void initHeader() {

		// 下拉刷新动画

		HeaderLoadView headerView = new HeaderLoadView(mContext);
		twinklingRefresh.setHeaderView(headerView);

		// Only pull-down refresh is enabled; load more is switched off here.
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
				toRefreshRequest();
			}

			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				toLoadMoreRequest();
			}
		});

		// Builds the adapter here so it exists before any refresh result calls
		// notifyDataSetChanged.
		refreshListView();
	}

	@Override
	public void toRefreshRequest() {
		if (NetHelper.isNetworkConnected(mContext)) {
			// Each refresh starts again from page 1 with a page size of 100, and getRefreshData
			// replaces rather than appends.
			mCurrentPage = 1;

			HashMap<String, String> map = new HashMap<>();
			map.put("currentPage", "" + mCurrentPage);
			map.put("pageSize", "100");

			iRecyclerViewPresenter.loadData(ApiContants.EventTags.USERADDRESSLIST, Contants.HttpStatus.refresh_data, mContext, "user/UserAddress/list", map);
		} else {
			// Offline: the spinner is stopped and a retry view is offered only when nothing is
			// listed yet, so an existing list stays visible.
			twinklingRefresh.finishRefreshing();
			if (mResultList == null || mResultList.size() <= 0) {
				showRefreshRetry();
			}
		}
	}

	@Override
	public void toLoadMoreRequest() {
		if (!isRequesting) {
			HashMap<String, String> map = new HashMap<>();
			map.put("currentPage", "" + mCurrentPage++);
			map.put("pageSize", "100");

			iRecyclerViewPresenter.loadData(ApiContants.EventTags.USERADDRESSLIST, Contants.HttpStatus.loadmore_data, mContext, "user/UserAddress/list", map);
		}
	}

	@Override
	public void getRefreshData(int eventTag, String result) {
		// Stops the spinner first so it ends even when parsing yields nothing.
		twinklingRefresh.finishRefreshing();
		ArrayList<AddressBean> resultList = parseResult(result);

		// When parsing returns null or no items, the list stays empty and the empty-state picture
		// is shown instead.
		mResultList.clear();

		if (resultList != null && resultList.size() != 0) {
			mResultList.addAll(resultList);
			dimissDefault();
		} else {
			showDefault(R.drawable.pic_empty_reward, "暂没添加地址");
		}


		adapter.notifyDataSetChanged();
	}

	@Override
	public void getLoadMoreData(int eventTag, String result) {
		ArrayList<AddressBean> resultList = parseResult(result);

		if (resultList.size() == 0) {

		}

		mResultList.addAll(resultList);
		adapter.notifyDataSetChanged();

	}

	@Override
	public void toRequest(int eventTag) {
		// Sends delId to User/UserAddress through the presenter's del call; the reply comes back
		// in getRequestData.
		if (eventTag == ApiContants.EventTags.DELADDRESS) {
			HashMap<String, String> map = new HashMap<>();
			map.put("id", delId);
			iCommonRequestPresenter.del(eventTag, mContext, "User/UserAddress", map);
		}
	}

	@Override
	public void getRequestData(int eventTag, String result) {
		if (eventTag == ApiContants.EventTags.DELADDRESS) {
			if (HttpStatusHelper.isSuccess(result)) {
				showToast("删除成功");
				// After a successful delete the list is reloaded from the server rather than
				// edited locally.
				twinklingRefresh.startRefresh();
			} else {
				showToast("删除失败");
			}
		}
	}

	@Override
	public void onRequestSuccessException(int eventTag, String msg) {
		twinklingRefresh.finishRefreshing();

		// The spinner is stopped for any tag, but only a tag equal to refresh_data switches to the
		// empty state.
		if (eventTag == Contants.HttpStatus.refresh_data) {
			showDefault(R.drawable.pic_empty_reward, "暂未添加地址");
		}

	}

	@Override
	public void onRequestFailureException(int eventTag, String msg) {
		twinklingRefresh.finishRefreshing();
	}

	@Override
	public void isRequesting(int eventTag, boolean status) {
		// Records the busy flag for every tag but shows or hides the progress dialog only for
		// deletion.
		isRequesting = status;

		if (!status) {
			if (eventTag == ApiContants.EventTags.DELADDRESS) {
				dimissProgress();				
			}
		} else {
			if (eventTag == ApiContants.EventTags.DELADDRESS) {
				showProgress();
			}
		}
	}

	@Override
	public void clickRefresh() {
		// Ignored while a refresh is running, so a retry tap cannot start a second one.
		if (!twinklingRefresh.isRefreshing()) {
			super.clickRefresh();
			twinklingRefresh.startRefresh();
		}
	}

	/**
	 * Expects a JSON object whose content object holds an items array, e.g.
	 * {"content":{"items":[...]}}, and maps the items to AddressBean objects; returns null when
	 * the JSON cannot be parsed.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<AddressBean> parseResult(String result) {

		ArrayList<AddressBean> datas = null;

		JsonHelper<AddressBean> dataParser = new JsonHelper<>(AddressBean.class);

		try {
			JSONObject jsonObject = new JSONObject(result).getJSONObject("content");
			datas = (ArrayList<AddressBean>) dataParser.getDatas(jsonObject.toString(), "items");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return datas;
	}

	public void refreshListView() {

		adapter = new AddressAdapter(mContext, mResultList, this);
		recyclerView.setAdapter(adapter);

		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		recyclerView.setLayoutManager(layoutManager);
	}

	@Override
	public void itemClick(int postion) {
		// A tap returns the address only when the starting intent carried extras; otherwise taps
		// are ignored.
		if (getIntent().getExtras() != null) {
			Bundle bundle = new Bundle();
			// The tapped AddressBean is put in the bundle under "data" as a Serializable and
			// handed back with RESULTCODE.
			bundle.putSerializable("data", mResultList.get(postion));
			CommonHelper.goResult(mContext, bundle, RESULTCODE);
		}
	}

}
