package com.jalvonia.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.ui.adapter.SystemNewsListAdapter;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.view.LableView2;
import com.tencent.android.tpush.XGPushConfig;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

public class SettingsTest extends AppTest {

    /** Screens of earlier tests stay subscribed to the app-wide EventBus: each test gets a new one. */
    @Before
    public void newEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void settingsClearTheCacheOpenTheirScreensAndLogOut() throws Exception {
        signIn("13800000001");
        FileOutputStream cached = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache"));
        cached.write(new byte[2048]);
        cached.close();
        SystemActivity settings = open(SystemActivity.class);
        assertTrue(texts(settings).contains("2.00KB"));
        click(row(settings, "清理缓存"));
        assertTrue(texts(settings).contains("0B"));
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);

        String[][] entries = {{"地    址", AddressActivity.class.getName()}, {"消息提醒", SystemMessageActivity.class.getName()},
                {"图片设置", SystemImgActivity.class.getName()}, {"关于我们", AboutActivity.class.getName()}};
        for (String[] entry : entries) {
            click(row(settings, entry[0]));
            assertEquals(entry[1], nextScreen().getComponent().getClassName());
        }
        int feedback = FeedbackAPI.getOpenCount();
        click(row(settings, "帮助与反馈"));
        assertEquals(feedback + 1, FeedbackAPI.getOpenCount());

        click(settings.findViewById(R.id.exit_btn));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(confirm.getActionButton(DialogAction.POSITIVE));
        assertFalse(LoginMsgHelper.isLogin(settings));
        assertEquals(View.GONE, settings.findViewById(R.id.exit_btn).getVisibility());
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(texts(open(SystemActivity.class)).contains("设置"));
        assertEquals(View.GONE, open(SystemActivity.class).findViewById(R.id.exit_btn).getVisibility());
    }

    @Test
    public void notificationSwitchesAreKeptAndReadBack() throws Exception {
        SystemMessageActivity screen = open(SystemMessageActivity.class);
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("消息详情", "新消息通知", "声音", "震动")));
        StickySwitch push = screen.findViewById(R.id.msg_switch);
        StickySwitch sound = screen.findViewById(R.id.shengyin_switch);
        assertEquals(StickySwitch.Direction.RIGHT, push.getDirection());
        assertEquals(StickySwitch.Direction.RIGHT, sound.getDirection());
        click(push);
        click(sound);
        assertFalse(XGPushConfig.isReportNotificationStatusEnable(screen));

        screen = open(SystemMessageActivity.class);
        assertEquals(StickySwitch.Direction.LEFT, ((StickySwitch) screen.findViewById(R.id.msg_switch)).getDirection());
        assertEquals(StickySwitch.Direction.LEFT, ((StickySwitch) screen.findViewById(R.id.shengyin_switch)).getDirection());
        assertFalse(PreferenceHelper.getPrefBoolean(screen, "OPEN_MSG_PUSH_MP3", true));
        click(screen.findViewById(R.id.msg_switch));
        click(screen.findViewById(R.id.shengyin_switch));
        assertTrue(XGPushConfig.isReportNotificationStatusEnable(screen));
        assertTrue(PreferenceHelper.getPrefBoolean(screen, "OPEN_MSG_PUSH_MP3", false));
    }

    @Test
    public void imageSettingsAboutAndCustomerService() {
        assertTrue(texts(open(SystemImgActivity.class)).contains("图片设置"));
        List<String> about = texts(open(AboutActivity.class));
        assertTrue(about.toString(), about.contains("关于我们") && about.contains("2.7.23"));

        KeFuActivity kefu = open(KeFuActivity.class);
        assertTrue(texts(kefu).contains("我的客服"));
        kefu.findViewById(R.id.wx).performLongClick();
        String saved = FileHelper.getSdPath() + File.separator + "jalvonia_wx.png";
        assertTrue(new File(saved).length() > 0);
        assertEquals("二维码保存成功,保存路劲：" + saved, lastToast());
    }

    @Test
    public void systemNoticesListTheUsersNoticesAndMarkOneRead() {
        signIn("13800000001");
        HomeActivity home = open(HomeActivity.class);
        RecyclerView list = noticeList(home.getWindow().getDecorView());
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        List<String> shown = texts(first);
        assertEquals("【App update】", shown.get(0));
        assertEquals("2019-05-03 08:30:00", shown.get(1));
        assertEquals(View.VISIBLE, first.findViewById(R.id.read_status_icon).getVisibility());
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(2).findViewById(R.id.read_status_icon).getVisibility());

        click(first.findViewById(R.id.view_content));
        assertEquals(100000, ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.value_tv)).getMaxLines());
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.delete_icon));
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.read_status_icon).getVisibility());
        JsonObject notice = backend.store().find("notices", "noticeId", "n6003");
        assertTrue(notice.getAsJsonArray("readBy").toString().contains("u1001"));
    }

    @Test
    public void updateCheckOffersANewerVersionAndSavesItsDownload() throws Exception {
        // the stand-in's version record names this version: no dialog, the app goes on
        open(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashFirstActivity.class.getName(), nextScreen().getComponent().getClassName());

        byte[] apk = "PK\u0003\u0004 jalvonia 2.8.0".getBytes("UTF-8");
        JsonObject android = backend.store().record("appVersions").getAsJsonObject("android");
        android.addProperty("lastVersion", "2.8.0");
        android.addProperty("changeLog", "1. 新增设计师直播");
        android.addProperty("fileId", backend.store().saveFile("application/vnd.android.package-archive", apk, "apk"));
        open(SplashActivity.class);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("1. 新增设计师直播", offer.getContentView().getText().toString());
        click(offer.getActionButton(DialogAction.POSITIVE));
        File saved = new File(FileHelper.getSdPath() + "com.jalvonia2.8.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    private static LableView2 row(SystemActivity screen, String title) {
        View v = find(screen.getWindow().getDecorView(), title);
        while (!(v instanceof LableView2)) {
            v = (View) v.getParent();
        }
        return (LableView2) v;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView noticeList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SystemNewsListAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = noticeList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
