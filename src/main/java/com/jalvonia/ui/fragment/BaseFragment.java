/*
 * Gives each page fragment a shared setup and a visibility lifecycle. onCreateView inflates the
 * subclass layout. onViewCreated binds ButterKnife views, looks up the optional empty-state views
 * and registers with EventBus before calling initViewsAndEvents, and onDestroyView undoes the
 * registration and binding. Visibility comes from setUserVisibleHint and from onResume/onPause,
 * and the isFirst flags turn these into calls to onFirstUserVisible, onUserVisible and
 * onUserInvisible. Progress calls are forwarded to the host and do nothing unless it is a
 * BaseActivity.
 */
package com.jalvonia.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.listeners.ui.BaseUi;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment counterpart of BaseActivity for the pages of a ViewPager: inflates
 * getContentViewLayoutID, binds views with ButterKnife, pairs EventBus registration with the view,
 * and tells the page when the user first sees it, sees it again and leaves it. The loading dialog
 * is the host activity's.
 */
public abstract class BaseFragment extends Fragment implements BaseUi {
    protected Context mContext = null;
    protected Activity mActivity = null;
    private Unbinder unbinder;
    /**
     * Skips the first onResume, because the first showing is reported through initPrepare and
     * onFirstUserVisible instead.
     */
    private boolean isFirstResume = true;
    /**
     * The first visible hint goes to initPrepare instead of onUserVisible.
     */
    private boolean isFirstVisible = true;
    /**
     * The first invisible hint is ignored, so onUserInvisible only follows a hint that is not the
     * first.
     */
    private boolean isFirstInvisible = true;
    /**
     * Set by whichever comes first, onActivityCreated or the first visible hint. The second of the
     * two then fires onFirstUserVisible.
     */
    private boolean isPrepared;

    protected ViewGroup defaultLayout;
    protected ImageView defaultIcon;
    protected TextView defaultTitle;
    protected TextView defaultBtn;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout ID of 0 falls back to Fragment's default, which creates no view.
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Optional views: pages without default_layout leave these null, and the showDefault
        // methods then do nothing.
        defaultLayout = (ViewGroup) view.findViewById(R.id.default_layout);
        defaultIcon = (ImageView) view.findViewById(R.id.default_icon);
        defaultTitle = (TextView) view.findViewById(R.id.default_title);
        defaultBtn = (TextView) view.findViewById(R.id.default_btn);
        // Registered here and unregistered in onDestroyView, so each created view registers
        // exactly once.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // Only a page whose hint is visible reports on resume, so hidden pages stay quiet.
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same check as onResume, so only the visible page reports leaving.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
            } else {
                onUserInvisible();
            }
        }
    }

    /**
     * onFirstUserVisible runs once both the view is ready and the page is first shown, whichever
     * comes last.
     */
    private synchronized void initPrepare() {
        // If the visible hint arrives first, it only sets the flag, and onActivityCreated then
        // fires onFirstUserVisible. If onActivityCreated comes first, the later hint fires it.
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so a new view must pass through initPrepare again before
        // onFirstUserVisible can fire.
        isPrepared = false;
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        // Null when onViewCreated never ran; nulled after use so a repeat call does not unbind
        // twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 初始化页面布局ID
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 初始化视图啊事件
     */
    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    /**
     * 是否需要注册事件总线
     */
    protected abstract boolean isBindEventBusHere();

    /**
     * 第一次对用户可见
     */
    protected abstract void onFirstUserVisible();

    /**
     * 对用户可见
     */
    protected abstract void onUserVisible();

    /**
     * 对用户不可见
     */
    protected abstract void onUserInvisible();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostResult post) {

    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToast(mContext, msg);
    }

    @Override
    public void showProgress() {
        // Does nothing when the host is another kind of activity, or before onAttach while
        // mActivity is still null.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showProgress();
        }
    }

    @Override
    public void dimissProgress() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dimissProgress();
        }
    }

    public void dimissProgressSuccess() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dimissProgressSuccess();
        }
    }

    public void dimissProgressFail() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dimissProgressFail();
        }
    }

    /**
     * 显示默认视图
     */
    public void showDefault(int rId, String title) {
        // When default_layout exists, the icon, title and button are expected to exist too.
        if (defaultLayout != null) {
            defaultLayout.setVisibility(View.VISIBLE);
            defaultIcon.setImageResource(rId);
            defaultTitle.setText(title);
            defaultBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 点击刷新
     */
    public void showRefreshRetry() {
        if (defaultLayout != null) {
            defaultLayout.setVisibility(View.VISIBLE);
            defaultIcon.setImageResource(R.drawable.pic_empty_wifi);
            defaultTitle.setText("网络不可用,请刷新再试");
            defaultBtn.setVisibility(View.VISIBLE);
            // Each call sets a new listener that replaces the previous one.
            defaultBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickRefresh();
                }
            });
        }
    }

    /**
     * Override to reload. The default only hides the empty-state view.
     */
    public void clickRefresh() {
        dimissDefault();
    }

    /**
     * 隐藏默认视图
     */
    public void dimissDefault() {
        if (defaultLayout != null) {
            defaultLayout.setVisibility(View.GONE);
        }
    }
}
