/*
 * Shows a recommended item's image and a prompt about the design tool. The prompt is chosen from
 * the logged-in user's verification state and the server's design-tool version info.
 * initViewsAndEvents reads the image address from the intent extra "data", loads it, then starts a
 * GET request, and the presenter reports back through isRequesting, getRequestData and the two
 * exception callbacks. getRequestData parses the response's content field into a DesignToolBean
 * and passes it to initToastUi, which sets the title text, the button labels, their visibility and
 * their click actions. The progress shown at the start of the request is hidden in the success
 * callback and in both exception callbacks.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.DesignToolBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.UserInfoMsgHelper;

import java.util.HashMap;

/**
 * 推荐详情
 */
public class HomeRecommendDetailActivity extends BaseActivity implements ICommonViewUi {

    /**
     * img shows the image from the intent, tit carries the prompt text, and btn1 and btn2 are the
     * two action buttons whose labels and actions are set case by case.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tit)
    TextView tit;
    @BindView(R.id.tit2)
    TextView tit2;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;

    /**
     * Created in initViewsAndEvents before the first request. toRequest dereferences it, so
     * calling toRequest earlier would throw.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Image address taken from the intent's "data" extra; it starts empty and is replaced in
     * initViewsAndEvents.
     */
    String imageUrl = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_homerecommend_detail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The launching intent must carry extras with a "data" string. Here the value is only
        // passed to the image loader.
        imageUrl = getIntent().getExtras().getString("data");
        GlideHelper.loadInside(mContext, img, imageUrl);
        // Starts the only request this screen makes; its result decides the prompt text and the
        // button actions.
        toRequest(ApiContants.EventTags.APPDESIGENTOOL);
    }

    @Override
    public void toRequest(int eventTag) {
        // Only the design-tool tag is handled, and any other tag sends nothing. The parameter map
        // is empty, so the GET carries no extra values.
        if (eventTag == ApiContants.EventTags.APPDESIGENTOOL) {
            HashMap<String, String> paramsMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "AddedService/Permission/app/design", paramsMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String resBean) {
        // Responses for other tags are ignored and leave the progress indicator as it was.
        if (eventTag == ApiContants.EventTags.APPDESIGENTOOL) {
            dimissProgress();
            // The bean is read from the response's "content" field. initToastUi uses it only when
            // no verification prompt has returned early.
            DesignToolBean designToolBean = new JsonHelper<DesignToolBean>(DesignToolBean.class).getData(resBean, "content");
            initToastUi(designToolBean);
        }
    }


    /**
     * Verification state is checked first. For unverified or pending accounts the prompt is set
     * and the method returns before the bean's version type is read. For example, user type "0"
     * with status "1" gets the pending message and one closing button even if the bean reports an
     * active trial. User type "3", other status values and a missing user record all fall through
     * to the version-type cases.
     */
    private void initToastUi(DesignToolBean designToolBean) {

        if (UserInfoMsgHelper.getResult(mContext) != null) {
            if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("0")) {
                if (UserInfoMsgHelper.getResult(mContext).getStatus().equals("0")) {
                    //账号未认证
                    String str = "当前账号未认证\n请至【个人中心-个人资料】中进行实名认证";
                    tit.setText(str);
                    btn1.setText("去认证");
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setText("取消");
                    btn2.setVisibility(View.VISIBLE);

                    // The verify button opens AuthUserActivity without finishing this screen, so
                    // back navigation returns here.
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MaCatHelper.cat("app-view-authentication");
                            CommonHelper.goActivity(mContext, AuthUserActivity.class);
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    return;
                }
                if (UserInfoMsgHelper.getResult(mContext).getStatus().equals("1")) {
                    String str = "账号认证中\n认证通过后可免费开通设计工具体验版";
                    tit.setText(str);
                    btn2.setText("我知道了");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    return;
                }
            } else if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("1")) {
                // Type "1" accounts are checked with getEnterpriseStatus and different codes: "3"
                // is unverified and routes to AuthCodActivity, and "0" is pending.
                if (UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("3")) {
                    //账号未认证
                    String str = "当前账号未认证\n请至【个人中心-个人资料】中进行实名认证";
                    tit.setText(str);
                    btn1.setText("去认证");
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setText("取消");
                    btn2.setVisibility(View.VISIBLE);

                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MaCatHelper.cat("app-view-authentication");
                            CommonHelper.goActivity(mContext, AuthCodActivity.class);
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    return;
                } else if (UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("0")) {
                    String str = "账号认证中\n认证通过后可免费开通设计工具体验版";
                    tit.setText(str);
                    btn2.setText("我知道了");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    return;
                }
            } else if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("3")) {
            }
        }
        // Version-type cases: 0 means the service is not purchased, and the text then depends on
        // the user type; 1 is a trial with days left; 2 and 3 give a PC-side message; 4 is an
        // expired trial. Any other value leaves the views as laid out.
        if (designToolBean.getVersionType() == 0) {
            //购买相应服务
            if (designToolBean.getUserType() == 2) {
                //个人
                String str = "您未开通设计工具个人VIP版\n要开通免费体验吗?";
                tit.setText(str);
                btn1.setText("我要开通");
                btn1.setVisibility(View.VISIBLE);
                btn2.setText("取消");
                btn2.setVisibility(View.VISIBLE);
                // The open button launches WebViewActivity with the fixed page address under
                // "url_intent_key" and load_type 0; the cancel button finishes the screen.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url_intent_key", "http://m.studio.example/kitreg?deviceType=android");
                        bundle.putInt("load_type", 0);
                        CommonHelper.goActivity(mContext, WebViewActivity.class, bundle);
                    }
                });
                btn2.setOnClickListener(new FinishClickListener(HomeRecommendDetailActivity.this));
            } else {
                // For a bean user type other than 2, the message depends on the stored account
                // type. "1" gets a contact notice closed by btn1, and "3" gets the PC-side notice
                // closed by btn2. Other types or a missing record leave the views unchanged.
                if (UserInfoMsgHelper.getResult(mContext) != null) {
                    if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("1")) {
                        String str = "您未开通设计工具企业VIP版；请联系客服 4000123456转1234；\n咨询QQ：10000001\n升级企业VIP版，享受更多专属权限";
                        tit.setText(str);
                        btn1.setText("我知道了");
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setText("取消");
                        // btn2 is hidden here but still gets a finishing listener, so either
                        // button closes the screen if it is shown.
                        btn2.setVisibility(View.GONE);

                        btn1.setOnClickListener(new FinishClickListener(HomeRecommendDetailActivity.this));
                        btn2.setOnClickListener(new FinishClickListener(HomeRecommendDetailActivity.this));
                    } else if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("3")) {
                        String str = "登录PC端(www.studio.example)\n下载使用素材";
                        tit.setText(str);
                        btn1.setVisibility(View.GONE);
                        btn2.setText("我知道了");
                        btn2.setVisibility(View.VISIBLE);
                        btn2.setOnClickListener(new FinishClickListener(HomeRecommendDetailActivity.this));
                    }
                }
            }
        } else if (designToolBean.getVersionType() == 1) {
            //体验版 设计工具体验版剩余xx天<br>登录PC端(www.studio.example)升级个人VIP版享受更多专属权限
            String str = "设计工具体验版剩余" + "<font color='#ff0000'>" + designToolBean.getExpirationDay() + "天</font>" + "<br>" +
                    "<font><small>登录PC端(www.studio.example)升级" + (designToolBean.getUserType() == 2 ? "个人VIP版" : "企业VIP版") + "享受更多专属权限</small></font>";
            // The text is HTML, so the remaining days show in red on the first line and a smaller
            // upgrade line follows. For example, getExpirationDay() of 5 with user type 2 gives a
            // red "5天" and the personal VIP upgrade text; any other user type names the enterprise
            // version instead.
            tit.setText(Html.fromHtml(str));
            btn1.setVisibility(View.GONE);
            btn2.setText("我知道了");
            btn2.setVisibility(View.VISIBLE);
            btn2.setOnClickListener(new FinishClickListener(HomeRecommendDetailActivity.this));
        } else if (designToolBean.getVersionType() == 2 || designToolBean.getVersionType() == 3) {
            String str = "登录PC端(www.studio.example)\n下载使用素材";
            tit.setText(str);
            btn1.setVisibility(View.GONE);
            btn2.setText("我知道了");
            btn2.setVisibility(View.VISIBLE);
            btn2.setOnClickListener(new FinishClickListener(HomeRecommendDetailActivity.this));

        } else if (designToolBean.getVersionType() == 4) {
            //体验版到期 设计工具体验版剩余已到期登录PC端(www.studio.example)升级个人VIP版享受更多专属权限
            String str = "设计工具体验版剩余" + "<font color='#ff0000'>" + "已到期" + "</font>" + "<br>" +
                    "<font><small>登录PC端(www.studio.example)升级" + (designToolBean.getUserType() == 2 ? "个人VIP版" : "企业VIP版") + "享受更多专属权限</small></font>";
            // Same layout as the trial case, but the red part is a fixed expired label instead of
            // a day count.
            tit.setText(Html.fromHtml(str));
            btn1.setVisibility(View.GONE);
            btn2.setText("我知道了");
            btn2.setVisibility(View.VISIBLE);
            btn2.setOnClickListener(new FinishClickListener(HomeRecommendDetailActivity.this));
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String exception) {
        // Both exception callbacks hide the progress indicator and show the message as a toast;
        // the prompt views stay as laid out, because initToastUi is not reached.
        dimissProgress();
        showToast(exception);
    }

    @Override
    public void onRequestFailureException(int eventTag, String exception) {
        dimissProgress();
        showToast(exception);
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Only the start of a request is handled here, and a false value does nothing. Hiding the
        // progress is left to the result and exception callbacks.
        if (isRequesting) {
            showProgress();
        }
    }
}
