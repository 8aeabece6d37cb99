/*
 * Shows a modal prompt saying the account is offline, with a choice to exit or to log in again.
 * Exit clears the login state and goes to HomeActivity. Log in again starts IMLoginService, and
 * the outcome comes back as a PostResult on EventBus, which onEvent handles on the main thread.
 * The activity stays registered from onCreate until onDestroy so it can receive that result.
 */
package com.jalvonia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.im.IMLoginService;
import com.im.utils.PushUtil;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.ui.service.XingeLoginService;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogLoginActivity extends Activity {

    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.input_collect_name_item)
    CardView inputCollectNameItem;
    @BindView(R.id.title)
    TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialoglogin);
        // Registration happens before the buttons get their listeners, so no login started from
        // this screen can report back before the activity is subscribed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        title.setText("账号已下线");
        cancelBtn.setText("退出");
        submitBtn.setText("重新登录");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginMsgHelper.exitLogin(DialogLoginActivity.this);
                CommonHelper.goActivity(DialogLoginActivity.this, HomeActivity.class, true);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMLoginService.start(DialogLoginActivity.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostResult postResult) {
        // Only these two tags are handled; any other PostResult that arrives while the prompt is
        // open is ignored.
        if (postResult.getTag().equals("loginIMsuccess")) {
            // On IM success, a general login-success event is posted, getInstance is called on the
            // push and message singletons, the Xinge service is started, and the prompt closes.
            EventBus.getDefault().post(new PostResult("loginsuccess"));
            PushUtil.getInstance();
            MessageEvent.getInstance();
            XingeLoginService.start(this);
            finish();
        } else if (postResult.getTag().equals("loginIMFail")) {
            // On failure, the user sees a toast, the stored login is cleared and the prompt closes
            // without opening another screen.
            Toast.makeText(this, "IM登录失败,请手动登录", Toast.LENGTH_SHORT).show();
            LoginMsgHelper.exitLogin(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back counts as exit: the login state is cleared and the prompt closes, but unlike the
        // exit button it does not start HomeActivity.
        LoginMsgHelper.exitLogin(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
