/*
 * Base for the app's screens: onCreate applies window settings, optional EventBus registration,
 * the layout, view binding and a status-bar tint. It then decides from the global app status
 * whether the subclass may initialise its views. Subclasses supply the layout id, their view setup
 * and whether to register on the bus, and may override hooks for full screen, status-bar tint and
 * back handling. Once the layout is set, shared toolbar, empty-state and progress-dialog helpers
 * act on views found by id, any of which may be absent. On destroy it unregisters, dismisses any
 * progress dialog and removes the activity from AppManager.
 */
package com.jalvonia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.common.AppStatusManager;
import com.jalvonia.listeners.ui.BaseUi;
import com.jalvonia.ui.load.LoadDialog3;
import com.jalvonia.utils.AppManager;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements BaseUi, DialogInterface.OnDismissListener {
    //加载进度条
    LoadDialog3 loadDialog;
    protected Context mContext = null;
    protected Activity mActivity = null;
    private View backBtn;
    ImageView rightBtn;
    TextView rightTv;
    private TextView toolbarTv;
    /**
     * Passed to onReturnBack on each back-button click.
     */
    private boolean isReturnBack = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and before any content is set,
        // or Android throws, so this block runs first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // isALLScreen returns false here; a subclass returning true gets the status bar hidden.
        if (isALLScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mContext = this;
        mActivity = this;
        // Registration here and unregistration in onDestroy both ask isBindEventBusHere, so an
        // override must give the same answer both times.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        // A layout id of 0 skips setContentView, leaving every view field found there null.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        //处理toolbar
        if (isShowBar()) {
            // Tints the status bar with the accent color, read through this class's getResources
            // override.
            initToolbar(getResources().getColor(R.color.colorAccent));
        }
        //当activity被系统被回收之后重新打开之前Activity的
        //APP全局状态被销毁情况下，需要做相应处理，防止出错
        if (mContext instanceof SplashActivity) {
            // SplashActivity skips the status check and always initialises.
            initViewsAndEvents(savedInstanceState);
        } else {
            // Only status 2 lets initViewsAndEvents run. Status -1 launches HomeActivity instead,
            // and any other value leaves the subclass's views uninitialised while the activity
            // still opens.
            switch (AppStatusManager.getInstance().getAppStatus()) {
                case -1:
                    restartApp();
                    break;
                case 2:
                    initViewsAndEvents(savedInstanceState);
                    break;
                default:
                    break;
            }
        }
        // The activity is registered with AppManager whichever branch ran, including the restart
        // case.
        AppManager.addActivity(this, getClass());
    }

    /**
     * 重启APP
     */
    protected void restartApp() {
        // Carries action 1 under "key_home_action" for the home screen; this activity itself is
        // not finished.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key_home_action", 1);
        startActivity(intent);
    }

    /**
     * 初始化toolbar
     */
    public void initToolbar(int color) {
        StatusBarUtil.setColor(this, color);
    }

    /**
     * 初始化大图状态栏
     */
    public void initToolbarTransprent() {
        initToolbarTransprent(0);
    }
    /**
     * 初始化大图状态栏
     */
    public void initToolbarTransprent(int statusBarAlpha) {
        StatusBarUtil.setTranslucent(this, statusBarAlpha);
    }
    /**
     * 初始化大图状态栏
     */
    public void initToolbarTransprent(View view) {
        StatusBarUtil.setTranslucentForImageView(this, 0, view);
    }
    /**
     * 初始化大图状态栏
     */
    public void initToolbarTransprent(View view, int statusBarAlpha) {
        StatusBarUtil.setTranslucentForImageView(this, statusBarAlpha, view);
    }

    /**
     * 设置toolbar中心文字
     */
    protected void setToolbarTitle(String title) {
        setTitle(" ");//去掉activity的label内容
        // toolbarTv is null when the layout has no title_tv, and the title text is then dropped.
        if (toolbarTv != null) {
            toolbarTv.setText(title);
        }
    }
    /**
     * 设置toolbar右边icon
     */
    protected void setToolbarRightImg(int rId) {
        // Shows the icon in place of the text, so the two right-side views are not shown together
        // after this call.
        if (rightTv != null) {
            rightTv.setVisibility(View.GONE);
        }
        if (rightBtn != null) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setImageResource(rId);
        }
    }
    /**
     * 设置toolbar右边文字
     */
    protected void setToolbarRightTv(String title) {
        // An empty title only hides the text view and leaves the icon as it was; a non-empty one
        // swaps the icon for the text.
        if (StringHelper.isEmpty(title)) {
            if (rightTv != null) {
                rightTv.setVisibility(View.GONE);
            }
        } else {
            if (rightBtn != null) {
                rightBtn.setVisibility(View.GONE);
            }

            if (rightTv != null) {
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(title);
            }
        }
    }
    /**
     * 设置toolbar右边文字color
     */
    protected void setToolbarRightTvColor(int cId) {
        if (rightTv != null) {
            rightTv.setTextColor(mContext.getResources().getColor(cId));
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


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binds the subclass's annotated fields and click methods through its generated
        // _ViewBinding, which throws if a required view is missing from this layout.
        ButterKnife.bind(this);

        // These lookups return null for views the layout lacks, which is why the helpers check for
        // null. rightBtn and rightTv here are this class's own fields, separate from any
        // same-named annotated fields in a subclass.
        backBtn = ButterKnife.findById(this, R.id.back_btn);
        toolbarTv = (TextView)ButterKnife.findById(this,R.id.title_tv);
        rightBtn = (ImageView)ButterKnife.findById(this, R.id.right_btn);
        rightTv = (TextView)ButterKnife.findById(this, R.id.right_tv);
        defaultLayout = (ViewGroup)ButterKnife.findById(this, R.id.default_layout);
        defaultIcon = (ImageView)ButterKnife.findById(this, R.id.default_icon);
        defaultTitle = (TextView)ButterKnife.findById(this, R.id.default_title);
        defaultBtn = (TextView)ButterKnife.findById(this, R.id.default_btn);

        if (toolbarTv != null) {
            // Lets a title longer than its view scroll instead of being cut off.
            toolbarTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onReturnBack(isReturnBack);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses and releases any progress dialog still open.
        dimissProgress();
        AppManager.removeActivity(this);
    }

    /**
     * 全屏
     */
    public boolean isALLScreen() {
        return false;
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToast(mContext, msg);
    }

    @Override
    public void showProgress() {
        if (mContext != null) {
            // A new dialog is built only when none exists or the current one is not showing, so
            // repeated calls while it shows do not stack dialogs.
            if (loadDialog == null || !loadDialog.isShowing()) {
                loadDialog = new LoadDialog3(this, this);
                loadDialog.show();
            }
        }
    }
    /**
     * Sets the dialog's finish status, then dismisses it and clears the reference.
     */
    public void dimissProgressSuccess(boolean isFinish) {
        if (loadDialog != null) {
            loadDialog.setFinishStatus(isFinish);
        }
        dimissProgress();
    }
    /**
     * Unlike dimissProgress, this method and dimissProgressFail keep the reference, so
     * showProgress replaces the dialog only once it is no longer showing.
     */
    public void dimissProgressSuccess() {
        if (loadDialog != null) {
            loadDialog.onSuccess();
        }
    }

    public void dimissProgressFail() {
        if (loadDialog != null) {
            loadDialog.onFail();
        }
    }
    @Override
    public void dimissProgress() {
        if (loadDialog != null) {
            loadDialog.onDissmiss();
            // Clearing the reference makes the next showProgress build a fresh dialog.
            loadDialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostResult post) {

    }

    /**
     * 是否使用toolbar
     */
    public boolean isShowBar() {
        return false;
    }

    /**
     * 点击返回键
     */
    public void onReturnBack(boolean isBack) {
        // A false argument leaves the activity open, so an override can handle the tap itself.
        if (isBack) {
            finish();
        }
    }

    @Override
    public Resources getResources() {
        // Each call resets the shared Resources to a default Configuration, whose font scale of 1
        // makes text sizes ignore the system font-size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    protected ViewGroup defaultLayout;
    protected ImageView defaultIcon;
    protected TextView defaultTitle;
    protected TextView defaultBtn;

    /**
     * 显示默认视图
     *
     * @param title
     */
    public void showDefault(int rId, String title) {
        // Only defaultLayout is checked, so a layout that has it must also contain default_icon,
        // default_title and default_btn.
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
            // Each call replaces the previous listener; a tap hides the view through clickRefresh.
            defaultBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickRefresh();
                }
            });
        }
    }

    /**
     * By default a refresh only hides the empty-state view; an override that also reloads must
     * call this version, or the view stays shown.
     */
    public  void clickRefresh() {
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
