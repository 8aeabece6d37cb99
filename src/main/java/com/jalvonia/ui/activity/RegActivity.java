/*
 * Registration screen: the user enters a nickname, phone number, SMS code and password, and the
 * activity sends them through a CommonRequestPresenterImpl. The presenter reports back through the
 * ICommonViewUi callbacks, each keyed by event tag. A code request (BERORE) starts a 60-second
 * countdown on mCodeHandler, and a successful registration (APPREG) is followed two seconds later
 * by a login (LOGIN) with the same phone and password. The login response is stored in preferences
 * and IMLoginService is started; onEvent then reacts to the loginIMsuccess or loginIMFail tag by
 * opening an authentication screen or by finishing. isOk is shared between the code button, the
 * result callbacks and the countdown.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RegActivity extends BaseActivity implements ICommonViewUi {
    /**
     * Created in initViewsAndEvents. Every request in toRequest goes through it, and its results
     * come back to getRequestData or to the two exception callbacks with the same event tag.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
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
    @BindView(R.id.user_name_ed)
    EditText userNameEd;
    @BindView(R.id.user_phone_ed)
    EditText userPhoneEd;
    @BindView(R.id.login_pwd_ed)
    EditText loginPwdEd;
    @BindView(R.id.login_pwd_look_icon)
    ImageView loginPwdLookIcon;
    @BindView(R.id.login_code_ed)
    EditText loginCodeEd;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.login_btn)
    CardView loginBtn;
    @BindView(R.id.tit)
    TextView tit;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.tit2)
    TextView tit2;
    @BindView(R.id.xieyi_tv)
    TextView xieyiTv;
    /**
     * Gate for the code button. It is set false when a code request is sent and set true again
     * only when that request fails or the countdown reaches 0, so taps in between are ignored.
     */
    boolean isOk = true;
    /**
     * True while the password is shown in plain text; each tap of the eye icon flips it.
     */
    boolean isSHow = false;

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true because this screen handles PostResult events in onEvent, whereas
        // RegTypeActivity returns false.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reg;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("注册");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        String tx = "注册即代表已阅读并同意服务协议";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(tx);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(true);
            }
        };
        // The text has 15 characters, so indices 11 to 15 cover its last four, the agreement name,
        // which get the accent colour and an underline. The span's own onClick is empty, so
        // opening XieyiActivity comes from the listener set on the whole TextView below.
        spannableStringBuilder.setSpan(clickableSpan, 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyiTv.setText(spannableStringBuilder);
        xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.goActivity(mContext, XieyiActivity.class);
            }
        });
    }

    @OnClick({R.id.login_code, R.id.login_btn, R.id.login_pwd_look_icon})
    public void click(View view) {
        if (view.getId() == R.id.login_code) {
            // Skipped while a code request is in flight or the countdown runs. The phone must be
            // non-empty and pass isChinaPhoneLegal before the gate closes and the request is sent.
            if (isOk) {
                if (StringHelper.isEmpty(userPhoneEd)) {
                    showToast("请输入手机号码");
                } else if (!CommonHelper.isChinaPhoneLegal(userPhoneEd.getText().toString())) {
                    showToast("请输入正确的手机号码");
                } else {
                    isOk = false;
                    toRequest(ApiContants.EventTags.BERORE);
                }
            }
        } else if (view.getId() == R.id.login_btn) {
            // Checks run in order and only the first failure is shown as a toast. For example, a
            // 5-character password fails the 6 to 16 length check, while 6 and 16 characters both
            // pass.
            if (StringHelper.isEmpty(userNameEd)) {
                showToast("请输入昵称");
            } else if (userNameEd.getText().toString().length()<2){
                showToast("昵称长度不能少于两位");
            } else if (StringHelper.isEmpty(userPhoneEd)) {
                showToast("请输入手机号码");
            } else if (!CommonHelper.isChinaPhoneLegal(userPhoneEd.getText().toString())) {
                showToast("请输入正确的手机号码");
            }else if (StringHelper.isEmpty(loginCodeEd)) {
                showToast("请输入手机验证码");
            } else if (StringHelper.isEmpty(loginPwdEd)){
                showToast("请输入密码");
            }else if (loginPwdEd.getText().toString().length()<6 || loginPwdEd.getText().toString().length()>16) {
                showToast("密码长度不能小于6个或大于16个字符串");
            } else {
                toRequest(ApiContants.EventTags.APPREG);
            }
        } else if (view.getId() == R.id.login_pwd_look_icon) {
            if (isSHow) {
                loginPwdLookIcon.setImageResource(R.drawable.login_icon_hide);
                loginPwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                loginPwdLookIcon.setImageResource(R.drawable.login_icon_display);
                loginPwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Puts the cursor at the end of the text after the transformation changes, so typing
            // continues after the last character.
            loginPwdEd.setSelection(loginPwdEd.getText().toString().length());
            isSHow = isSHow ? false : true;
        }
    }


    // Request tags: 694 register, 11 login, 695 send verification code
    @Override
    public void toRequest(int eventTag) {
         // The account type is "0" when the "data" extra set by RegTypeActivity is "user", and "1"
         // otherwise, e.g. for "cod". The channel is sent empty and userSource is fixed to "2".
         if (eventTag == ApiContants.EventTags.APPREG) {
            HashMap<String, String> requestParams = new HashMap<>();
             requestParams.put("account", userPhoneEd.getText().toString());
             requestParams.put("channel", "");
             requestParams.put("code", loginCodeEd.getText().toString());
             requestParams.put("equipmentID", SystemHelper.getAndroidID(mContext));
             requestParams.put("equipmentName", SystemHelper.getSystemModel());
             requestParams.put("nickName", userNameEd.getText().toString());
             requestParams.put("password", loginPwdEd.getText().toString());
             requestParams.put("type", getIntent().getExtras().getString("data").equals("user")?"0":"1");
             requestParams.put("userSource", "2");
            iCommonRequestPresenter.request(eventTag, mContext, "User/AppRegistration", requestParams);
        } else if (eventTag == ApiContants.EventTags.LOGIN){
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("account",userPhoneEd.getText().toString());
            requestParams.put("password", loginPwdEd.getText().toString());
            requestParams.put("equipmentID", SystemHelper.getAndroidID(mContext));
            requestParams.put("equipmentName", SystemHelper.getSystemModel());
            iCommonRequestPresenter.request(eventTag,mContext,"user/AppAuth",requestParams);
        } else if (eventTag == ApiContants.EventTags.BERORE) {
                HashMap<String, String> requestParams = new HashMap<>();
                requestParams.put("mobile", userPhoneEd.getText().toString());
                iCommonRequestPresenter.request(eventTag, mContext, "ThirdParty/VerificationCode/BeforeSendSms", requestParams);
        }
    }


    @Override
    public void getRequestData(int eventTag, String data) {
        // After a successful registration, mCodeHandler waits 2000 ms before logging in so the
        // toast is seen first; onDestroy removes this pending runnable along with the countdown.
        if (eventTag==ApiContants.EventTags.APPREG) {
            showToast("注册成功");
            mCodeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toRequest(ApiContants.EventTags.LOGIN);
                }
            },2000);
        }
        if (eventTag==ApiContants.EventTags.LOGIN) {
            // The whole response string is stored under login_message and the phone number under
            // login_account, then IMLoginService is started. The progress dialog stays up until
            // onEvent handles the IM result.
            JsonHelper<LoginMsg> jsonHelper = new JsonHelper<>(LoginMsg.class);
            LoginMsg loginMsg = jsonHelper.getData(data, "content");
            PreferenceHelper.setPrefString(mContext, "login_message",data);
            PreferenceHelper.setPrefString(mContext, "login_account", userPhoneEd.getText().toString());
            IMLoginService.start(mContext);
            MaCatHelper.cat("register");
            MaCatHelper.cat("login");
        }  else if (eventTag == ApiContants.EventTags.BERORE) {
            // HttpStatusHelper decides success from the response body. On success, sending what=60
            // starts the countdown; on failure the gate reopens and the server's message is shown.
            if (HttpStatusHelper.isSuccess(data)) {
                dimissProgressSuccess();
                mCodeHandler.sendEmptyMessage(60);
            } else {
                isOk = true;
                dimissProgressFail();
                showToast(HttpStatusHelper.getStatusMsg(data));
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        showToast(msg);
        dimissProgressFail();
        // Only the code request closes the isOk gate, so only that tag needs it reopened here; the
        // same holds in onRequestFailureException.
        if (eventTag == ApiContants.EventTags.BERORE) {
            isOk = true;
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        showToast("网络不给力或者服务器异常");
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.BERORE) {
            isOk = true;
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean flag) {
        // Only shows the progress dialog. Hiding it is left to the result callbacks and onEvent,
        // which call dimissProgressSuccess or dimissProgressFail.
        if (flag) {
            showProgress();
        }
    }

    // Countdown for the verification code button; msg.what holds the seconds left
    Handler mCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace: sendEmptyMessage(60) shows "60秒后重新获取", then re-posts 59 after one second, and
            // so on down to 1. The message with what 0 arrives about 60 seconds after the first;
            // it restores the label and reopens isOk.
            if (msg.what <= 0) {
                isOk = true;
                loginCode.setText("获取验证码");
            } else {
                loginCode.setText(msg.what + "秒后重新获取");
                mCodeHandler.sendEmptyMessageDelayed((msg.what - 1), 1000);
            }
        }
    };

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // On IM login success the activity posts loginsuccess and initialises the push and message
        // singletons. It then starts XingeLoginService, sets ISREGAUTH, and opens AuthUserActivity
        // for "user" accounts or AuthCodActivity otherwise.
        if (postResult.getTag().equals("loginIMsuccess")){
            EventBus.getDefault().post(new PostResult("loginsuccess"));
            dimissProgressSuccess();
            PushUtil.getInstance();
            MessageEvent.getInstance();
            XingeLoginService.start(mContext);
            PreferenceHelper.setPrefBoolean(mContext, "ISREGAUTH", true);
            if (getIntent().getExtras().getString("data").equals("user")) CommonHelper.goActivity(mContext, AuthUserActivity.class, true);
            else {
                CommonHelper.goActivity(mContext, AuthCodActivity.class, true);
            }
        } else if (postResult.getTag().equals("loginIMFail")) {
            // Registration has already succeeded at this point, so exitLogin clears the stored
            // login state and the screen closes, leaving the user to log in by hand.
            LoginMsgHelper.exitLogin(mContext);
            showToast("注册成功，自动登录失败，请手动登录");
            dimissProgressFail();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and runnable, so neither the countdown nor
        // the delayed login touches views after the activity is gone.
        mCodeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind uses RegActivity_ViewBinding, which fills the @BindView fields from
        // this activity's window and routes the three @OnClick views to click.
        ButterKnife.bind(this);
    }
}
