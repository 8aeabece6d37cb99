/*
 * Runs a launch screen that logs into IM directly, with this activity as the TIMCallBack, instead
 * of through login services. With a stored login it parses the IM credentials from the
 * "im_login_msg" preference into IMContants and calls LoginBusiness.loginIm; onSuccess and onError
 * both end in navToNext, and a parse error clears the login and continues. navToNext shows three
 * guide pages on first run; otherwise start asks for storage permission and then requests the
 * splash config, downloads missing covers and opens SplashArrayActivity in server order. It posts
 * but does not receive EventBus events, and every error or dialog choice falls back to
 * HomeActivity.
 */
package com.jalvonia.ui.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.im.utils.PushUtil;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.SplashBean;
import com.jalvonia.common.AppStatusManager;
import com.jalvonia.common.IMContants;
import com.jalvonia.listeners.IDialogCallBackListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.AESHelper;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DownloadHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.tencent.TIMCallBack;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity2 extends BaseActivity implements ICommonViewUi, IDialogCallBackListener, TIMCallBack {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.gohome)
    TextView gohome;
    /**
     * Built with this activity as both context and result callback, so responses return through
     * getRequestData and the exception callbacks.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Replaced by the parsed widgets and passed on through a Serializable cast, so the list it
     * holds must be Serializable.
     */
    List<SplashBean> mResultList = new ArrayList<>();
    /**
     * Cover URLs with no cached file, downloaded together before the carousel opens.
     */
    List<String> downloads = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        // The login result arrives through TIMCallBack, so this activity only posts events and
        // never subscribes.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isALLScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(2);
        GlideHelper.load(this, img, R.drawable.splash);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The SDK and the event singletons must be set up before loginIm is called below.
        initIm();
        if (LoginMsgHelper.isLogin(mContext)) {
            // The stored entry must look like {"content":{"sig","appid","userid"}}; a missing key
            // or a malformed entry throws JSONException and drops to the guest path.
            String login = PreferenceHelper.getPrefString(mContext, "im_login_msg", "");
            try {
                JSONObject jsonObject = new JSONObject(login).getJSONObject("content");
                // Credentials go into the static IMContants fields before the login call so other
                // code can read them.
                IMContants.sig = jsonObject.getString("sig");
                IMContants.appid = jsonObject.getString("appid");
                IMContants.userid = jsonObject.getString("userid");
                // The result comes back through onSuccess or onError on this activity.
                LoginBusiness.loginIm(IMContants.userid, IMContants.sig, IMContants.appid, this);
            } catch (JSONException e) {
                e.printStackTrace();
                // The stored login is cleared before navToNext so the user carries on logged out.
                LoginMsgHelper.exitLogin(mContext);
                navToNext();
            }

        } else {
            navToNext();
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
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        MiPushClient.clearNotification(this.getApplicationContext());
    }


    /**
     * 去相应页面
     */
    private void navToNext() {
        // Defaults to true, so first run shows the guide; the flag is cleared only when the
        // delayed runnable fires.
        if (PreferenceHelper.getPrefBoolean(mContext, "first_vode_user13", true)) {
            //如果是第一次安装
            mResultList.clear();
            mResultList.add(new SplashBean(R.drawable.page1));
            mResultList.add(new SplashBean(R.drawable.page2));
            mResultList.add(new SplashBean(R.drawable.page3));
            // The 2000 ms delay keeps the splash image on screen before the guide opens.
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
            // Returning users must pass the storage permission check before the splash request is
            // sent.
            start();
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Only GETAPPSPLASH is handled, with no query parameters.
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
                // No weight sort here, so pages keep the server's order; each cover is cached
                // under the MD5 of its URL.
                for (SplashBean splashBean : mResultList) {
                    if (!FileHelper.isExist(FileHelper.getSdPath() + AESHelper.md5(splashBean.getCover()))) {
                        //如果文件不存在，就下载
                        downloads.add(splashBean.getCover());
                    }
                }
            } catch (JSONException e) {
                // After a JSON error the list keeps its earlier content, normally empty, so the
                // check below goes home.
                e.printStackTrace();
            }
            // A null or empty list skips the carousel entirely.
            if (mResultList != null && mResultList.size() > 0) {
                // With missing covers, navigation waits for the DownloadHelper success or error
                // callback.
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
     * Both request error callbacks go straight home.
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
    public void start() {
        // Granted storage leads to the splash request; denial shows a toast and a settings dialog
        // that answers through onCancel or onConfirm.
        AndPermission.with(this).permission(Permission.Group.STORAGE).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                toRequest(ApiContants.EventTags.GETAPPSPLASH);
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                showToast("权限获取失败");
                PermissionHelper permissionHelper = new PermissionHelper(mContext, SplashActivity2.this);
                permissionHelper.showSetting(permissions);
            }
        }).start();
    }

    @Override
    public void onCancel(Dialog dialog) {
        // Both dialog buttons go to HomeActivity, so a denied permission never leads to a retry
        // here.
        CommonHelper.goActivity(mContext, HomeActivity.class, true);
    }

    @Override
    public void onConfirm(Dialog dialog) {
        CommonHelper.goActivity(mContext, HomeActivity.class, true);
    }

    /**
     * 登录IM回调
     * 错误
     */
    @Override
    public void onError(int i, String s) {
        // The error code and message are logged under LoginActivity's tag.
        Log.i(LoginActivity.class.getSimpleName(), s);
        System.out.println("IM登录失败__" + i + "__" + s);
        // The stored login is cleared for every error code before navigating.
        LoginMsgHelper.exitLogin(mContext);
        // Every branch, including 6208, 6200, 6206 and the default, calls navToNext, so the code
        // only affects what is logged.
        switch (i) {
            case 6208:
                navToNext();
                break;
            case 6200:
                //以游客账户活动
                navToNext();
                break;
            case 6206:
                //以游客账户活动
                navToNext();
                break;

            default:
                navToNext();
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Tells EventBus subscribers that IM login succeeded, then touches the push and message
        // singletons before navigating.
        EventBus.getDefault().post(new PostResult("loginIMsuccess"));
        PushUtil.getInstance();
        MessageEvent.getInstance();
        navToNext();
    }
}
