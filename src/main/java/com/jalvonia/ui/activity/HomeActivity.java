package com.jalvonia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.im.IMLoginListener;
import com.im.utils.PushUtil;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.been.FactoryListBean;
import com.jalvonia.been.MaterialDetailActivity;
import com.jalvonia.been.MaterialListBean;
import com.jalvonia.listeners.IDialogCallBackListener;
import com.jalvonia.ui.dialog.DialogAlert;
import com.jalvonia.ui.fragment.HomeChatFragment;
import com.jalvonia.ui.fragment.HomeFirstFragment;
import com.jalvonia.ui.fragment.HomeMarketFragment;
import com.jalvonia.ui.fragment.HomeMyFragment;
import com.jalvonia.ui.service.InitDataService;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.TabView;
import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Main screen: four tab pages in a pager, IM account status handling, and routing of launch
 * extras.
 */
public class HomeActivity extends BaseFragmentRnActivity implements DefaultHardwareBackBtnHandler, IMLoginListener {
	@BindView(R.id.view_pager)
	NoScrollViewpager viewPager;
	@BindView(R.id.tabView)
	TabView tabView;

	//Fragment 缓存
	private HashMap<Integer, Fragment> mFragmentMap;
	public static final String GOTO = "goto";
	public static final String TYPE = "type";
	/**
	 * mTitle's length sets the page count. mIconSelect and mIconNormal must have the same length
	 * and order.
	 */
	private String[] mTitle = new String[]{"推荐", "市场", "丝聊", "我的"};

	private int[] mIconSelect = new int[]{
			R.drawable.tab_1_highlighted,
			R.drawable.tab_2_highlighted,
			R.drawable.tab_3_highlighted,
			R.drawable.tab_4_highlighted
	};
	private int[] mIconNormal = new int[]{
			R.drawable.tab_1,
			R.drawable.tab_2,
			R.drawable.tab_3,
			R.drawable.tab_4
	};
	/**
	 * Unread counts taken from events. The tab 2 badge shows while either is above zero.
	 */
	private long countChat = 0;
	private long countNews = 0;


	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_home;
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {
		mFragmentMap = new HashMap<>();
		// A limit of 4 with 4 pages keeps every page alive once it has been created.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setNoScroll(true);
		viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
		tabView.setViewPager(viewPager);
		//开启初始化数据Service
		startService(new Intent(HomeActivity.this, InitDataService.class));
		TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
			@Override
			public void onForceOffline() {
				//踢下线，跳转输入密码页面
				CommonHelper.goActivity(mContext, DialogLoginActivity.class);
			}

			@Override
			public void onUserSigExpired() {
				// Both buttons log out; only the right one also opens LoginActivity.
				new DialogAlert(mContext).Title("账号已过期,请重新登录").LEFT("退出登录").RIGHT("重新登录").CallBack(new IDialogCallBackListener() {
					@Override
					public void onCancel(Dialog dialog) {
						LoginMsgHelper.exitLogin(mContext);
						dialog.cancel();
					}

					@Override
					public void onConfirm(Dialog dialog) {
						LoginMsgHelper.exitLogin(mContext);
						CommonHelper.goActivity(mContext, LoginActivity.class);
						dialog.cancel();
					}
				}).show();
			}

		});

		/**
		 * 动态链接
		 */
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(GOTO)) {
			// Runs only when the GOTO key is present. TYPE selects web or shop, and shopType
			// selects the detail page; unknown values open nothing. Each page gets the shop id
			// inside a bean under "data".
			if (getIntent().getExtras().getString(TYPE).equals("link")) {//跳转网页
				CommonHelper.goActivity(mContext, WebViewActivity.class, getIntent().getExtras());
			} else if (getIntent().getExtras().getString(TYPE).equals("shop")) {//跳转商家
				Bundle bundle = new Bundle();
				if (getIntent().getExtras().getString("shopType").equals("material")) {
					MaterialListBean materialListBaseBean = new MaterialListBean();
					materialListBaseBean.setMaterialId(getIntent().getExtras().getString("shopId"));
					bundle.putSerializable("data", materialListBaseBean);
					CommonHelper.goActivity(mContext, MaterialDetailActivity.class, bundle);
				} else if (getIntent().getExtras().getString("shopType").equals("design")) {
					DesignerListBean designerListBaseBean = new DesignerListBean();
					designerListBaseBean.setMerchantId(getIntent().getExtras().getString("shopId"));
					bundle.putSerializable("data", designerListBaseBean);
					CommonHelper.goActivity(mContext, DesignerDetailActivity.class, bundle);
				} else if (getIntent().getExtras().getString("shopType").equals("dress")) {
					FactoryListBean factoryListBaseBean = new FactoryListBean();
					factoryListBaseBean.setMerchantId(getIntent().getExtras().getString("shopId"));
					bundle.putSerializable("data", factoryListBaseBean);
					CommonHelper.goActivity(mContext, FactoryDetailActivity.class, bundle);
				}
			}
		}

		// Also handled for later intents in onNewIntent.
		handleXinGe(getIntent());
	}

	@Override
	public void onEvent(PostResult postResult) {
		super.onEvent(postResult);
		if (postResult.getTag().equals("CHATSCOUNT")) {
			// The result must be a Long; any other type throws ClassCastException.
			countChat = (Long) postResult.getResult();
		} else
		if (postResult.getTag().equals("NEWSCOUNT")) {
			countNews = (Long) postResult.getResult();
		} else
		if (postResult.getTag().equals("OPEN_HOME_MAIN")) {
			tabView.openTab(0);
		}

		// && binds tighter than ||. The badge hides when both counts are 0 or less, or when tab 2
		// is current. This is checked after every event, including unrelated tags.
		if (countChat <= 0 && countNews <= 0 || viewPager.getCurrentItem() == 2) {
			tabView.getTabItem(2).setShowShape(false);
		} else {
			tabView.getTabItem(2).setShowShape(true);
		}

	}

	@Override
	protected void restartApp() {
		startActivity(new Intent(this, SplashActivity.class));
		finish();
	}

	/**
	 * IM 登录失败回调
	 */
	@Override
	public void onError(int eventTag, String msg) {

	}

	/**
	 * IM 登录成功回调
	 */
	@Override
	public void onSuccess(int event) {
		EventBus.getDefault().post(new PostResult("loginIMsuccess"));
		PushUtil.getInstance();
		MessageEvent.getInstance();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Action 1 restarts from SplashActivity. Any other value, including the missing-extra
		// default 0, does nothing.
		int action = intent.getIntExtra("key_home_action", 0);
		switch (action) {
			case 1:
				restartApp();
				break;
		}
		// Runs for every new intent, even after a restart was requested.
		handleXinGe(intent);
	}

	private void handleXinGe(Intent intent) {
		if (intent.getExtras() != null && intent.getExtras().getBoolean("News")) {
			if (intent.getExtras().getBoolean("News")) {
				// The tab is opened before the event is posted.
				tabView.openTab(2);
				//启动聊天Fragment (posted once the pager has made the tab's pages, which listen for it)
				viewPager.post(new Runnable() {
					@Override
					public void run() {
						EventBus.getDefault().post(new PostResult("OPEN_NEWS_FRAGMENT"));
					}
				});
			}
		}
	}

	/**
	 * 根据position 得到fragment
	 */
	private Fragment getFragment(int position) {
		// Fragments are cached by position, so getItem returns one instance per position. A
		// position outside 0 to 3 caches null.
		Fragment fragment = mFragmentMap.get(position);
		if (fragment == null) {
			switch (position) {
				case 0:
					fragment = new HomeFirstFragment();
					break;
				case 1:
					fragment = new HomeMarketFragment();
					break;
				case 2:
					fragment = new HomeChatFragment();
					break;
				case 3:
					fragment = new HomeMyFragment();
					break;
			}
			mFragmentMap.put(position, fragment);
		}
		return fragment;
	}


	class PageAdapter extends FragmentPagerAdapter implements TabView.OnItemIconTextSelectListener {

		public PageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return getFragment(position);
		}

		@Override
		public int[] onIconSelect(int position) {
			// Returns the pair {selected, normal} for the tab at this position.
			return new int[]{mIconSelect[position], mIconNormal[position]};
		}

		@Override
		public String onTextSelect(int position) {
			return mTitle[position];
		}

		@Override
		public int getCount() {
			return mTitle.length;
		}
	}


}
