/*
 * Signs a user in. The login button checks both fields, then sends the account, the password and
 * the device identity through the common request presenter. A successful reply is stored in
 * preferences and starts the IM login service. The outcome then arrives as an event:
 * loginIMsuccess posts loginsuccess, closes the progress dialog and starts push and
 * XingeLoginService, while loginIMFail ends the attempt. Error callbacks show toasts, and the last
 * account used is prefilled when the page opens.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.IMLoginService;
import com.im.utils.PushUtil;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.LoginMsg;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.service.XingeLoginService;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LogHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemHelper;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页
 */

public class LoginActivity extends BaseActivity implements ICommonViewUi {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.login_user_ed)
    EditText loginUserEd;
    @BindView(R.id.login_pwd_ed)
    EditText loginPwdEd;
    @BindView(R.id.forget_pwd_btn)
    TextView forgetPwdBtn;
    @BindView(R.id.login_btn)
    CardView loginBtn;

    /**
     * Created in initViewsAndEvents with this activity as both context and view callback;
     * toRequest depends on it being set.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    @BindView(R.id.login_name_icon)
    ImageView loginNameIcon;
    @BindView(R.id.login_pwd_icon)
    ImageView loginPwdIcon;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean isALLScreen() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.login_btn)
    public void login() {
        // The password is checked only when the account is non-empty, so a tap shows at most one
        // toast.
        if (StringHelper.isEmpty(loginUserEd)) {
            showToast("请输入账号");
        } else if (StringHelper.isEmpty(loginPwdEd)) {
            showToast("请输入密码");
        } else {
            toRequest(ApiContants.EventTags.LOGIN);
        }
    }

    @OnClick(R.id.forget_pwd_btn)
    public void forget() {
        CommonHelper.goActivity(mContext, ForgetPwdActivity.class);
    }

    /**
     * Opens XieyiActivity; the bound view is named only by a literal resource id.
     */
    @OnClick(2131297255)
    public void xieyi() {
        CommonHelper.goActivity(mContext, XieyiActivity.class);
    }

    /**
     * One handler serves two views: cancel closes this screen, and reg opens RegTypeActivity.
     */
    @OnClick({R.id.cancel_tv, R.id.reg_tv})
    public void click(View v) {
        if (v.getId() == R.id.cancel_tv) {
            finish();
        } else if (v.getId() == R.id.reg_tv) {
            CommonHelper.goActivity(mContext, RegTypeActivity.class);
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);

        // Prefills the account saved after the last successful login reply, or an empty string the
        // first time.
        loginUserEd.setText(PreferenceHelper.getPrefString(mContext, "login_account", ""));
    }

    @Override
    public void toRequest(int what) {
        // Only codes 11 and 614 send anything. Code 11 posts the credentials and device identity
        // to user/AppAuth, code 614 posts an empty map to im/Default, and any other code does
        // nothing.
        if (what == 11) {
            HashMap<String, String> map = new HashMap<>();
            map.put("account", loginUserEd.getText().toString());
            map.put("password", loginPwdEd.getText().toString());
            map.put("equipmentID", SystemHelper.getAndroidID(mContext));
            map.put("equipmentName", SystemHelper.getSystemModel());
            iCommonRequestPresenter.request(what, mContext, "user/AppAuth", map);
        } else if (what == 614) {
            iCommonRequestPresenter.request(what, mContext, "im/Default", new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int what, String json) {
        LogHelper.i(json);
        // Only code 11 is handled. The raw JSON is stored whole under login_message, and the
        // account is read from the field when the reply arrives, not when the request was sent.
        if (what == 11) {
            PreferenceHelper.setPrefBoolean(mContext, "LOGIN_EXIT", false);
            LoginMsg loginMsg = new JsonHelper<LoginMsg>(LoginMsg.class).getData(json, "content");
            //保存登录信息
            PreferenceHelper.setPrefString(mContext, "login_message", json);
            PreferenceHelper.setPrefString(mContext, "login_account", loginUserEd.getText().toString());
            //登录IM
            IMLoginService.start(mContext);

            MaCatHelper.cat("login");
        }
    }

    @Override
    public void onRequestSuccessException(int what, String json) {
        // Every success-with-error reply is reported as a wrong account or password, whatever the
        // request code.
        showToast("账号或密码错误");
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int what, String json) {
        showToast("网络不给力或者服务器异常");
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int what, boolean is) {
        // Only shows the progress dialog; it is closed by the dimiss calls in the error handlers
        // or in the IM result event.
        if (is) showProgress();
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // The progress dialog opened for the request stays up until the IM result arrives here, so
        // the HTTP reply alone does not finish the login.
        if (postResult.getTag().equals("loginIMsuccess")) {
            EventBus.getDefault().post(new PostResult("loginsuccess"));
            showToast("登录成功");
            dimissProgressSuccess(true);
            PushUtil.getInstance();
            MessageEvent.getInstance();

            XingeLoginService.start(mContext);
        } else if (postResult.getTag().equals("loginIMFail")) {
            showToast("登录失败");
            // An IM failure ends the attempt through LoginMsgHelper.exitLogin, even though the
            // HTTP login succeeded.
            LoginMsgHelper.exitLogin(mContext);
            dimissProgressFail();
        }
    }
}
