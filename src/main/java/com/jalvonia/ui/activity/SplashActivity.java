/*
 * Runs the launch screen: it clears notifications and starts the IM SDK, then either passes a
 * push-notification click to XingeUtil or asks for storage permission and checks for an app
 * update. When the update check reports false through updateStatus, a logged-in user starts the IM
 * and Xinge login services and the screen waits for a "loginIMsuccess" or "loginIMFail" EventBus
 * post, while a logged-out user goes straight to navToNext. navToNext either shows three bundled
 * guide pages on first run, or fetches the splash config, sorts its widgets by weight, downloads
 * missing cover images and opens SplashArrayActivity. Request errors, an empty widget list and
 * download errors open HomeActivity instead. The goSystem flag links the permission-settings
 * dialog to onResume so the permission request is repeated after the user comes back from system
 * settings.
 */
package com.jalvonia.ui.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.im.IMLoginService;
import com.im.utils.PushUtil;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.SplashBean;
import com.jalvonia.common.AppStatusManager;
import com.jalvonia.listeners.IDialogCallBackListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.service.XingeLoginService;
import com.jalvonia.utils.AESHelper;
import com.jalvonia.utils.AppManager;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DownloadHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.UpdateHelper;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.ixlerix.XingeUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements ICommonViewUi, IDialogCallBackListener, UpdateHelper.IUpdateListener {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.gohome)
    TextView gohome;
    /**
     * Built in initViewsAndEvents with this activity as the view, so request results come back
     * through getRequestData and the two exception callbacks below.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Holds either the three guide pages or the parsed widgets and is sent to the next screen
     * through the Serializable cast, so whatever list it holds must be Serializable.
     */
    List<SplashBean> mResultList = new ArrayList<>();
    /**
     * Cover URLs that have no cached file yet; filled in getRequestData and handed as a batch to
     * DownloadHelper.
     */
    List<String> downloads = new ArrayList<>();
    /**
     * Only created once storage permission is granted; the 2001 result in onActivityResult calls
     * installApk on it.
     */
    UpdateHelper updateHelper;

    /**
     * Must stay true or onEvent never receives the IM login result and the logged-in path never
     * leaves the splash.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isALLScreen() {
        return true;
    }


    /**
     * The EventBus
     */
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Both tags end in navToNext, so startup continues whether IM login works or not; on
        // failure the stored login is cleared first.
        if (postResult.getTag().equals("loginIMsuccess")) {
            // Touches the push and message singletons once IM login has succeeded.
            PushUtil.getInstance();
            MessageEvent.getInstance();
            navToNext();
        } else if (postResult.getTag().equals("loginIMFail")) {
            LoginMsgHelper.exitLogin(mContext);
            navToNext();
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(2);
        GlideHelper.load(this, img, R.drawable.splash);
        // The activity is passed both as context and as the ICommonViewUi callback.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // initIm must run before init, because init may read LoginBusiness.user() and start
        // IMLoginService.
        initIm();
        init();
    }

    void init() {
        // Returns null unless the activity was opened by tapping a Tencent push notification.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        Log.d("TPush", "onResumeXGPushClickedResult:" + click);
        // A push launch skips the permission and update flow entirely; XingeUtil handles the
        // payload, first starting IMLoginService.startNullSend when no IM user is set.
        if (click != null) {
            if (StringHelper.isEmpty(LoginBusiness.user())) {
                IMLoginService.startNullSend(mContext);
            }
            XingeUtil.handle(mContext, click.getCustomContent());
        } else
            getPermission();
    }

    /**
     * Set by onConfirm of the permission-settings dialog and consumed once in onResume.
     */
    boolean goSystem = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (goSystem) {
            // Reset before re-asking so later resumes don't trigger the request again.
            goSystem = false;
            getPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 2001 installs the APK; any other result finishes if
        // HomeActivity is already open, otherwise restarts the permission flow.
        if (resultCode == RESULT_OK && requestCode == 2001) {
            Toast.makeText(SplashActivity.this, "安装应用", Toast.LENGTH_SHORT).show();
            updateHelper.installApk();
        } else {
            if (!AppManager.isActivityExist(HomeActivity.class))
                getPermission();
            else
                finish();
        }
    }

    private void initIm() {
        clearNotification();
        // 初始化IM SDK
        InitBusiness.start(getApplicationContext());

        // im刷新事件
        RefreshEvent.getInstance();
        FriendshipEvent.getInstance().init();
        GroupEvent.getInstance().init();


    }

    private void clearNotification() {
        // Removes every notification this app posted, plus those shown by MiPush.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        MiPushClient.clearNotification(this.getApplicationContext());
    }


    /**
     * 去相应页面
     */
    private void navToNext() {
        // Defaults to true, so a fresh install or cleared preferences counts as first run; the
        // flag is cleared only inside the delayed runnable.
        if (PreferenceHelper.getPrefBoolean(mContext, "first_vode_user13", true)) {
            //如果是第一次安装
            mResultList.clear();
            mResultList.add(new SplashBean(R.drawable.page1));
            mResultList.add(new SplashBean(R.drawable.page2));
            mResultList.add(new SplashBean(R.drawable.page3));
            // The 2000 ms delay on a main-thread Handler keeps the splash image visible before the
            // guide opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //修改值为假
                    PreferenceHelper.setPrefBoolean(mContext, "first_vode_user13", false);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) mResultList);
                    CommonHelper.goActivity(mContext, SplashFirstActivity.class, bundle, true);
                }
            }, 2000);
        } else {
            // Returning users fetch the server splash config instead of the guide.
            toRequest(ApiContants.EventTags.GETAPPSPLASH);
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Only GETAPPSPLASH is handled, and it is sent with no query parameters; any other tag
        // does nothing.
        if (eventTag == ApiContants.EventTags.GETAPPSPLASH)
            iCommonRequestPresenter.requestGet(eventTag, mContext, "https://api.vendor.example/collect/pubs/v1/app/appSplash", new HashMap<String, String>());
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETAPPSPLASH) {
            try {
                // Expects {"data":{"splash":...}}; the raw splash value is cached under
                // SPLASHBANNER and its "widgets" array is parsed into SplashBean items.
                JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                String splash = jsonObject.getString("splash");
                PreferenceHelper.setPrefString(mContext, "SPLASHBANNER", splash);
                mResultList = new JsonHelper<SplashBean>(SplashBean.class).getDatas(splash, "widgets");
                // Bubble sort ascending by weight, which must be a decimal integer string; weights
                // 3,1,2 become 1,3,2 after the first swap and 1,2,3 after the second, and the
                // second pass changes nothing.
                for (int i = 0; i < mResultList.size() - 1; i++) {
                    for (int j = 0; j < mResultList.size() - 1 - i; j++) {
                        if (Integer.parseInt(mResultList.get(j).getWeight()) > Integer.parseInt(mResultList.get(j + 1).getWeight())) {
                            SplashBean temp = mResultList.get(j);
                            mResultList.set(j, mResultList.get(j + 1));
                            mResultList.set(j + 1, temp);
                        }
                    }
                }
                for (SplashBean splashBean : mResultList) {
                    // A cover's cached file is named by the MD5 of its URL under the SD path, the
                    // same name SplashArrayActivity loads from.
                    if (!FileHelper.isExist(FileHelper.getSdPath() + AESHelper.md5(splashBean.getCover()))) {
                        //如果文件不存在，就下载
                        downloads.add(splashBean.getCover());
                    }
                }
            } catch (JSONException e) {
                // After a JSON error the list keeps its earlier content, normally empty, so the
                // check below sends the user home.
                e.printStackTrace();
            }
            // A null or empty list skips the splash and goes straight to HomeActivity.
            if (mResultList != null && mResultList.size() > 0) {
                // Navigation waits for DownloadHelper when at least one cover is missing;
                // otherwise every image is cached and the carousel opens at once.
                if (downloads.size() > 0) {
                    DownloadHelper downloadHelper = new DownloadHelper(mContext, downloads, FileHelper.getSdPath(), new DownloadHelper.IDownloadListener() {
                        @Override
                        public void onLoadSuccess() {
                            //下载成功
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", (Serializable) mResultList);
                            CommonHelper.goActivity(mContext, SplashArrayActivity.class, bundle, true);
                        }

                        @Override
                        public void onLoadError() {
                            //下载错误
                            CommonHelper.goActivity(mContext, HomeActivity.class, true);
                        }
                    });
                    downloadHelper.download();
                } else {
                    //文件地址存在，
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) mResultList);
                    CommonHelper.goActivity(mContext, SplashArrayActivity.class, bundle, true);
                }
            } else {
                //集合有问题或为空
                CommonHelper.goActivity(mContext, HomeActivity.class, true);
            }
        }
    }

    /**
     * Both request error callbacks skip the splash and go home.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        CommonHelper.goActivity(mContext, HomeActivity.class, true);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        CommonHelper.goActivity(mContext, HomeActivity.class, true);
    }

    @Override
    public void isRequesting(int eventTag, boolean isLoading) {

    }

    //权限获取
    public void getPermission() {
        // Granted storage leads to the update check, whose answer comes back through updateStatus;
        // denial shows a toast and a settings dialog that reports back through onCancel or
        // onConfirm.
        AndPermission.with(this).permission(Permission.Group.STORAGE).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                updateHelper = new UpdateHelper(mContext, SplashActivity.this);
                updateHelper.checkUpdate();


            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                showToast("权限获取失败");
                PermissionHelper permissionHelper = new PermissionHelper(mContext, SplashActivity.this);
                permissionHelper.showSetting(permissions);
            }
        }).start();
    }

    @Override
    public void onCancel(Dialog dialog) {
        // Cancelling the permission dialog closes the splash.
        finish();
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // The user is going to system settings; onResume asks for the permission again on return.
        goSystem = true;
    }

    @Override
    public void updateProgress(String progress) {

    }

    @Override
    public void updateStatus(boolean state) {
        // Only a false state continues startup here; a true state leaves navigation to the update
        // flow.
        if (!state) {
            if (LoginMsgHelper.isLogin(mContext)) {
                // Logged-in users wait for the onEvent login tag before navToNext runs.
                IMLoginService.start(mContext);
                XingeLoginService.start(mContext);
            } else {
                navToNext();
            }
        }
    }
}
