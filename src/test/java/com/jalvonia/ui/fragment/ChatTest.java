/*
 * Exercises the app's chat and push features on Robolectric through the AppTest helpers. It covers
 * the IM login that follows a stored login, the conversation list and unread badge on the home
 * chat tab, and sending and receiving in ChatActivity with its notice and sound. It also covers
 * the forced-offline path, push-token registration with the backend, and where a tapped push
 * notice leads. TIMManager is a process-wide singleton, so conversations carry over between tests
 * in one JVM. The ringtone SoundHelper keeps in a static field carries over in the same way;
 * signInWithIm and the reflective reset below handle both.
 */
package com.jalvonia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.im.IMLoginService;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.common.Contants;
import com.jalvonia.common.IMContants;
import com.jalvonia.ui.activity.ChatActivity;
import com.jalvonia.ui.activity.DialogLoginActivity;
import com.jalvonia.ui.activity.HomeActivity;
import com.jalvonia.ui.activity.MyTradingActivity;
import com.jalvonia.ui.activity.SplashActivity;
import com.jalvonia.ui.activity.SystemMessageActivity;
import com.jalvonia.ui.activity.TradingDetailActivity;
import com.jalvonia.ui.activity.TradingOrderDetailActivity;
import com.jalvonia.ui.service.XingeLoginService;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.SoundHelper;
import com.jalvonia.view.TabView;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

public class ChatTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A stored login of the seed user, then the IM login the app starts after it (IMLoginService). */
    private void signInWithIm(String account) {
        signIn(account);
        PreferenceHelper.setPrefString(app(), "login_account", account);
        IMLoginService.start(app());
        // Robolectric only records a started service. So the intent queued by IMLoginService.start
        // is taken back, and the service is built, created and given one start command by hand.
        // settle then lets its login finish.
        Robolectric.buildService(IMLoginService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        settle();
        // what earlier tests in this JVM left unread
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            // Marking them read lets the badge checks start from a hidden badge.
            conversation.setReadMessage();
        }
    }

    /**
     * A message with a single text element, as a peer would send it.
     */
    private static TIMMessage text(String s) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        message.addElement(elem);
        return message;
    }

    private HomeActivity openChatTab() {
        HomeActivity home = open(HomeActivity.class);
        ((TabView) home.findViewById(R.id.tabView)).openTab(2);
        // settle lets the tab's content load and lay out before callers read its texts.
        settle();
        return home;
    }

    private static HomeChatFragment chatFragment(HomeActivity home) {
        // Gives the first HomeChatFragment the activity's support FragmentManager holds, or null
        // when none is attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeChatFragment) {
                return (HomeChatFragment) f;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Searches depth-first, parent before children: the first TextView whose whole text equals
        // text wins, and a text that only contains it does not match. Gives null when nothing
        // matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    private void clickRowOf(View root, String text) {
        View row = find(root, text);
        // Climbs from the matched TextView to the nearest view that has a click listener, the
        // clickable row. The text must be on screen and some ancestor must be clickable, or this
        // loop throws.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
    }

    @Test
    public void chatTabListsConversationsWithTheUnreadBadge() {
        signInWithIm("13800000001");
        HomeActivity home = openChatTab();
        BGABadgeTextView chatTv = home.findViewById(R.id.chat_tv);
        // The badge starts hidden because signInWithIm marked every earlier conversation read.
        assertFalse(chatTv.getBadgeViewHelper().isShowBadge());

        TIMManager.getInstance().deliver("u1002", text("你好，面料还有货吗"));
        settle();
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("u1002") && shown.contains("你好，面料还有货吗"));
        assertTrue(chatTv.getBadgeViewHelper().isShowBadge());
        assertEquals("1", chatTv.getBadgeViewHelper().getBadgeText());

        // These 150 messages from u1003 make 151 unread in all, which the badge shows as 99+.
        for (int i = 0; i < 150; i++) {
            TIMManager.getInstance().deliver("u1003", text("第" + i + "条"));
        }
        settle();
        assertEquals("99+", chatTv.getBadgeViewHelper().getBadgeText());

        // Opening the conversation hands ChatActivity the peer as identify and the conversation
        // type as the serializable type extra.
        clickRowOf(home.getWindow().getDecorView(), "u1002");
        Intent chat = nextScreen();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u1002", chat.getStringExtra("identify"));
        assertEquals(TIMConversationType.C2C, chat.getSerializableExtra("type"));
    }

    @Test
    public void chatSendsTextWithEmoticonsAndShowsReplies() throws Exception {
        signInWithIm("13800000001");
        // as WorkerListAdapter opens it
        Intent intent = new Intent(app(), ChatActivity.class).putExtra("identify", "u1002")
                .putExtra("type", TIMConversationType.C2C).putExtra("name", "杭州锦织服饰有限公司");
        ChatActivity chat = open(ChatActivity.class, intent);
        assertEquals("杭州锦织服饰有限公司", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());

        // Sending while the input is still empty gives only a toast.
        click(chat.findViewById(R.id.send_btn));
        assertEquals("不能发送空消息", lastToast());

        EditText input = chat.findViewById(R.id.input_ed);
        input.setText("这款有现货吗[笑脸]");
        click(chat.findViewById(R.id.send_btn));
        // After a send the field is cleared. The sent text is then listed with an hh:mm time label
        // just before it.
        assertEquals("", input.getText().toString());
        List<String> shown = texts(chat);
        assertTrue(shown.toString(), shown.contains("这款有现货吗[笑脸]"));
        assertTrue(shown.toString(), shown.get(shown.indexOf("这款有现货吗[笑脸]") - 1).matches("\\d\\d:\\d\\d"));
        // The newest stored message of the C2C conversation with u1002 is the one just sent. Its
        // element 1 is a Face element, so [笑脸] went out as an emoticon element and not only as
        // text.
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1002").getLastMsgs(1).get(0);
        assertEquals(TIMElemType.Face, sent.getElement(1).getType());

        // the sound as this test's device makes it (SoundHelper keeps it once made)
        Field sound = SoundHelper.class.getDeclaredField("mRingtone");
        sound.setAccessible(true);
        // Clearing the static field lets the reply below create a new Ringtone in this test's
        // Robolectric environment, which is then read back through the same field.
        sound.set(null, null);
        TIMManager.getInstance().deliver("u1002", text("有的，今天发货"));
        settle();
        assertTrue(texts(chat).contains("有的，今天发货"));
        // the IM push notice of the reply (PushUtil), with its sound while the sound switch is on
        List<Notification> notices = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals("有的，今天发货", shadowOf(notices.get(notices.size() - 1)).getContentText().toString());
        Ringtone played = (Ringtone) sound.get(null);
        assertTrue(played.isPlaying());
        // The ringtone is stopped by hand so that, after the sound switch is clicked, a later
        // reply can be seen not to start it again.
        played.stop();
        // Clicking the switch turns the sound off. The next reply still posts a notice, but the
        // kept Ringtone does not play.
        click(open(SystemMessageActivity.class).findViewById(R.id.shengyin_switch));
        TIMManager.getInstance().deliver("u1002", text("顺丰"));
        settle();
        notices = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals("顺丰", shadowOf(notices.get(notices.size() - 1)).getContentText().toString());
        assertFalse(played.isPlaying());

        // The chat tab's list then shows the conversation's newest message.
        List<String> list = texts(openChatTab());
        assertTrue(list.toString(), list.contains("顺丰"));
    }

    @Test
    public void imLoginAndTheForcedOfflinePath() {
        signInWithIm("13800000002");
        // Account 13800000002 signs in to IM as u1002, and that id is also stored in
        // IMContants.userid.
        assertEquals("u1002", TIMManager.getInstance().getLoginUser());
        assertEquals("u1002", IMContants.userid);
        // IMLoginService is stopped once the IM login is done.
        assertEquals(IMLoginService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());

        open(HomeActivity.class);
        // A forced offline while the home screen is open sends the user to DialogLoginActivity and
        // clears the IM login.
        TIMManager.getInstance().forceOffline();
        settle();
        assertEquals(DialogLoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void pushRegistrationHandsTheTokenToTheBackend() {
        signIn("13800000001");
        PreferenceHelper.setPrefString(app(), "login_account", "13800000001");
        XingeLoginService.start(app());
        // Only create() is run on the push service, with no start command, and the registration
        // still completes. The backend's pushDevices record for the account then holds the device
        // token.
        Robolectric.buildService(XingeLoginService.class, shadowOf(app()).getNextStartedService()).create();
        settle();
        assertEquals(XGPushConfig.getToken(app()),
                backend.store().find("pushDevices", "account", "13800000001").get("token").getAsString());
        assertEquals("13800000001", XGPushManager.getBoundAccount());

        // Logging out removes the pushDevices record and unbinds the account from the push client.
        LoginMsgHelper.exitLogin(app());
        settle();
        assertNull(backend.store().find("pushDevices", "account", "13800000001"));
        assertNull(XGPushManager.getBoundAccount());
    }

    private Intent noticeClick(String customContent) {
        // Acts as a tapped push notice: SplashActivity is opened with the notice's custom content
        // extra, and the screen it starts next is returned.
        Intent click = new Intent(app(), SplashActivity.class).putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, customContent);
        open(SplashActivity.class, click);
        return nextScreen();
    }

    @Test
    public void noticeClickOpensTheScreenItNames() {
        // factory_wanted_invitation opens TradingDetailActivity with noticeParam.id as data and
        // the FACTORY market type.
        Intent wanted = noticeClick("{\"noticeId\":\"n1\",\"templateKey\":\"factory_wanted_invitation\",\"noticeParam\":{\"id\":\"w2001\"}}");
        assertEquals(TradingDetailActivity.class.getName(), wanted.getComponent().getClassName());
        assertEquals("w2001", wanted.getStringExtra("data"));
        assertEquals(Contants.MarketType.FACTORY, wanted.getStringExtra("type"));

        // buy_order_quality_checking opens TradingOrderDetailActivity with OrderId as orderId and
        // TYPE set to TRADINGSTATUS[0].
        Intent order = noticeClick("{\"templateKey\":\"buy_order_quality_checking\",\"noticeParam\":{\"OrderId\":\"o3001\",\"type\":\"2\"}}");
        assertEquals(TradingOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o3001", order.getStringExtra("orderId"));
        assertEquals(MyTradingActivity.TRADINGSTATUS[0], order.getStringExtra("TYPE"));

        // custom content that is not JSON opens the home page with News, as an unknown key does
        Intent plain = noticeClick("not json");
        assertEquals(HomeActivity.class.getName(), plain.getComponent().getClassName());
        assertTrue(plain.getBooleanExtra("News", false));

        Intent news = noticeClick("{\"templateKey\":\"system_notice\",\"noticeParam\":{}}");
        assertEquals(HomeActivity.class.getName(), news.getComponent().getClassName());
        // Opening home with that intent selects page 2 of the home pager and page 1 of the chat
        // fragment's inner pager.
        HomeActivity home = open(HomeActivity.class, news);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, chatFragment(home).viewPager.getCurrentItem());
    }
}
