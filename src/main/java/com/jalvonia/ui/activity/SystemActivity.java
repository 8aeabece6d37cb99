/*
 * Settings screen that fills two containers with LableView2 rows and offers a logout button that
 * is shown only while LoginMsgHelper reports a login. The cache row displays the current cache
 * size, and a tap clears the cache and redraws the row with the size measured again. Logging out
 * goes through a confirmation dialog: it records a flag in preferences, clears the login, hides
 * the button, posts an event on the default EventBus and opens HomeActivity.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.been.LableBean2;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DataCleanHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.view.LableView2;

import org.greenrobot.eventbus.EventBus;

public class SystemActivity extends BaseActivity {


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
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.about_layout)
    LinearLayout aboutLayout;
    @BindView(R.id.exit_btn)
    CardView exitBtn;
    LableView2 lableView2;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("设置");
        initdata();

        // Visibility is decided once, at setup; it changes afterwards only when logout hides the
        // button.
        if (LoginMsgHelper.isLogin(mContext)) {
            exitBtn.setVisibility(View.VISIBLE);
        } else {
            exitBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.exit_btn)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.exit_btn:
                // The confirmation dialog does nothing until the user picks a button; only the
                // positive button logs out.
                new MaterialDialog.Builder(this)
                        .content("退出后不会删除任何资料记录？")
                        .positiveText("是")
                        .negativeText("否")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // The "LOGIN_EXIT" flag is written before the login is cleared, so
                                // it is already stored when HomeActivity starts below.
                                PreferenceHelper.setPrefBoolean(mContext, "LOGIN_EXIT", true);
                                LoginMsgHelper.exitLogin(mContext);
                                exitBtn.setVisibility(View.GONE);
                                dialog.cancel();

                                // This screen returns false from isBindEventBusHere, but posting
                                // to the default bus needs no registration; only subscribers
                                // elsewhere receive "OPEN_HOME_MAIN".
                                EventBus.getDefault().post(new PostResult("OPEN_HOME_MAIN"));
                                CommonHelper.goActivity(mContext, HomeActivity.class);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                break;
            default:
                break;

        }
    }

    private void initdata() {
        // Rows are added in display order. Each row gets a LableBean2 with a label, an empty value
        // string and an activity class.
        layout.addView(new LableView2(mContext, new LableBean2("地    址", "", AddressActivity.class)));
        layout.addView(new LableView2(mContext, new LableBean2("消息提醒", "", SystemMessageActivity.class)));
        layout.addView(new LableView2(mContext, new LableBean2("图片设置", "", SystemImgActivity.class)));
        // The row is kept in a field because its own click listener must reach it to replace its
        // bean. setClick returns the row, so the result can be assigned and added.
        lableView2 = new LableView2(mContext, new LableBean2("清理缓存", DataCleanHelper.getTotalCacheSize(mContext), null)).setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanHelper.clearAllCache(mContext);
                // The size is measured again after clearing, so the row shows whatever remains
                // rather than a fixed zero.
                lableView2.setBean(new LableBean2("清理缓存", DataCleanHelper.getTotalCacheSize(mContext), null));
            }
        });
        layout.addView(lableView2);

        // This row uses the one-argument LableBean2 and its own listener, which opens the feedback
        // screen directly.
        aboutLayout.addView(new LableView2(mContext, new LableBean2("帮助与反馈"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackAPI.openFeedbackActivity();

            }
        }));
        aboutLayout.addView(new LableView2(mContext, new LableBean2("关于我们", "", AboutActivity.class)));
    }
}
