/*
 * Restores two notification preferences into sticky switches, then saves each later flip back to
 * preferences. The main push switch also tells the XG push configuration whether to report
 * notification status, while the sound switch only updates its preference. A missing preference
 * counts as on.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.utils.PreferenceHelper;
import com.tencent.android.tpush.XGPushConfig;

import io.ghyeok.stickyswitch.widget.StickySwitch;

public class SystemMessageActivity extends BaseActivity {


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
    @BindView(R.id.msg_switch)
    StickySwitch msgSwitch;
    @BindView(R.id.msg_detail_switch)
    StickySwitch msgDetailSwitch;
    @BindView(R.id.zhendong_switch)
    StickySwitch zhendongSwitch;
    @BindView(R.id.shengyin_switch)
    StickySwitch shengyinSwitch;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_systemmessage;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("消息提示");


        // With no stored value the default true applies, so push starts enabled and the switch
        // sits RIGHT.
        if (PreferenceHelper.getPrefBoolean(mContext, "OPEN_MSG_PUSH", true)) {
            msgSwitch.setDirection(StickySwitch.Direction.RIGHT);
            XGPushConfig.setReportNotificationStatusEnable(mContext, true);
        } else {
            msgSwitch.setDirection(StickySwitch.Direction.LEFT);
            XGPushConfig.setReportNotificationStatusEnable(mContext, false);
        }

        // The listener is added after the saved direction is restored, so restoring the state does
        // not trigger a write back.
        msgSwitch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(StickySwitch.Direction direction, String s) {
                // LEFT means off and any other direction means on, the same mapping used when
                // restoring the state above.
                if (direction == StickySwitch.Direction.LEFT) {
                    PreferenceHelper.setPrefBoolean(mContext, "OPEN_MSG_PUSH", false);
                    XGPushConfig.setReportNotificationStatusEnable(mContext, false);
                } else {
                    PreferenceHelper.setPrefBoolean(mContext, "OPEN_MSG_PUSH", true);
                    XGPushConfig.setReportNotificationStatusEnable(mContext, true);
                }
            }
        });


        // Reads "OPEN_MSG_PUSH_MP3", also defaulting to on. Unlike the main switch, it makes no
        // push-configuration call.
        if (PreferenceHelper.getPrefBoolean(mContext, "OPEN_MSG_PUSH_MP3", true)) {
            shengyinSwitch.setDirection(StickySwitch.Direction.RIGHT);
        } else {
            shengyinSwitch.setDirection(StickySwitch.Direction.LEFT);
        }

        shengyinSwitch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(StickySwitch.Direction direction, String s) {
                if (direction == StickySwitch.Direction.LEFT) {
                    PreferenceHelper.setPrefBoolean(mContext, "OPEN_MSG_PUSH_MP3", false);
                } else {
                    PreferenceHelper.setPrefBoolean(mContext, "OPEN_MSG_PUSH_MP3", true);
                }
            }
        });


    }
}
