/*
 * Drives the screens of the "my" area: the tab itself, collections, purchases, rewards, follows
 * and a user's shop page. Small helpers locate things. next() skips queued start intents until one
 * of the wanted class, tap() climbs from a text to its clickable ancestor, row() climbs to a
 * RecyclerView row, and dialog() reads the latest dialog. following() scans the follow records in
 * backend.store(). Each test signs in, acts through views and checks texts, toasts, started
 * screens and store records. The h1000dp qualifier gives a tall screen, so the lists lay out more
 * of their rows for texts() to read.
 */
package com.jalvonia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.ui.activity.image.ImageMapTypeActivity;
import com.jalvonia.ui.activity.taskManage.TaskMainActivity;
import com.jalvonia.ui.activity.works.WorksFriendListActivity;
import com.jalvonia.ui.activity.works.WorksHomeActivity;
import com.jalvonia.view.TabView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The "my" tab, collections, purchases, rewards, follows and a user's shop page. */
@Config(qualifiers = "h1000dp")
public class MyAreaTest extends AppTest {

    /** The next screen the app asked to open of this class. */
    Intent next(Class<?> screen) {
        Intent i;
        // Start intents of other classes are consumed on the way; the result is null once the
        // queue runs out, which callers assert against.
        while ((i = nextScreen()) != null && !screen.getName().equals(i.getComponent().getClassName())) {
        }
        return i;
    }

    /** Clicks the clickable view around the text shown under root. */
    void tap(View root, String text) {
        View v = ProfileTest.find(root, text);
        // The climb stops at the first ancestor that has a click listener. If none has one, it
        // stops at the root view, which is then the view clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    static View row(View text) {
        View v = text;
        // The text must sit inside a RecyclerView, because every parent up to that point is cast
        // to View.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    boolean following(String userId, String target) {
        // Every follow record is scanned, and the direction counts: userId follows
        // attentionUserId.
        for (JsonObject f : backend.store().all("follows")) {
            if (f.get("userId").getAsString().equals(userId) && f.get("attentionUserId").getAsString().equals(target)) {
                return true;
            }
        }
        return false;
    }

    View dialog() {
        // This is read afresh on each call, because a newly shown dialog replaces the latest one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void myTabShowsTheProfileAndOpensEachEntry() {
        signIn("13800000002");
        HomeActivity home = open(HomeActivity.class);
        ((TabView) home.findViewById(R.id.tabView)).openTab(3);
        settle();
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("杭州锦织服饰有限公司") && shown.contains("Womenswear maker since 2006, 200 workers."));
        Object[][] entries = {{"我的收藏", MyCollectionActivity.class}, {"我的关注", FollowListActivity.class},
                {"我的同事", WorksFriendListActivity.class}, {"协同工作台", WorksHomeActivity.class},
                {"资讯图库", ImageMapTypeActivity.class}, {"开发管控", TaskMainActivity.class}, {"已购素材", MyBuyListActivity.class}};
        View list = home.findViewById(R.id.other_layout);
        View tab = list;
        // The buttons below lie outside other_layout, so the search climbs to the tab's page, the
        // direct child of the ViewPager, and looks them up by id only within that page.
        while (!(tab.getParent() instanceof android.support.v4.view.ViewPager)) {
            tab = (View) tab.getParent();
        }
        for (Object[] entry : entries) {
            tap(list, (String) entry[0]);
            // next() skips any unrelated intents, so each entry only needs its own screen to have
            // been started at some point after the earlier entries.
            assertTrue((String) entry[0], next((Class<?>) entry[1]) != null);
        }
        Object[][] buttons = {{R.id.info_item, MyInfoActivity.class}, {R.id.reward_layout, MyRewardActivity.class},
                {R.id.ransaction_layout, MyTradingActivity.class}, {R.id.draft_layout, PublishDraftActivity.class},
                {R.id.go_kefu_btn, KeFuActivity.class}, {R.id.back_btn, SystemActivity.class}};
        for (Object[] button : buttons) {
            click(tab.findViewById((Integer) button[0]));
            assertTrue(button[1].toString(), next((Class<?>) button[1]) != null);
        }
    }

    @Test
    public void collectionsShowWhatWasCollectedAndItemsAreDeletedAndMovedToANewFolder() {
        signIn("13800000002");
        MyCollectionActivity collections = open(MyCollectionActivity.class);
        // The folder card shows its name and its item count.
        assertTrue(texts(collections).toString(), texts(collections).contains("面料灵感") && texts(collections).contains("2个内容"));
        // The other two tabs list collected kits and collected works; the folder tab is selected
        // again before a folder is opened.
        click(collections.findViewById(R.id.collection_tuan_item));
        assertTrue(texts(collections).toString(), texts(collections).contains("水墨山水印花"));
        click(collections.findViewById(R.id.collection_sucai_item));
        assertTrue(texts(collections).toString(), texts(collections).contains("男士工装夹克"));

        click(collections.findViewById(R.id.collection_item));
        tap(collections.findViewById(R.id.viewpager), "面料灵感");
        MyCollectionProjectActivity folder = open(MyCollectionProjectActivity.class, next(MyCollectionProjectActivity.class));
        assertTrue(texts(folder).contains("北岸设计") && texts(folder).contains("Washed linen"));
        // the select, delete and move controls show only while editing
        View controls = folder.findViewById(R.id.collection_handle_layout);
        assertEquals(View.GONE, controls.getVisibility());
        // right_tv toggles edit mode, so the third click leaves the controls shown for the delete
        // below.
        click(folder.findViewById(R.id.right_tv));
        assertEquals(View.VISIBLE, controls.getVisibility());
        click(folder.findViewById(R.id.right_tv));
        assertEquals(View.GONE, controls.getVisibility());
        click(folder.findViewById(R.id.right_tv));
        click(row(ProfileTest.find(folder.getWindow().getDecorView(), "北岸设计")).findViewById(R.id.checkbox));
        // In edit mode cancel_tv deletes the checked rows, as its toast and the store check show.
        click(folder.findViewById(R.id.cancel_tv));
        assertEquals("删除成功", lastToast());
        assertFalse(texts(folder).contains("北岸设计"));
        assertTrue(backend.store().find("collects", "linkId", "d2002") == null);

        // the last item goes to a folder made in the collect dialog
        click(folder.findViewById(R.id.right_tv));
        click(row(ProfileTest.find(folder.getWindow().getDecorView(), "Washed linen")).findViewById(R.id.checkbox));
        click(folder.findViewById(R.id.yidong_tv));
        // The folder dialog is kept by reference, because the name dialog it opens becomes the
        // latest dialog, and taps must go back to this one afterwards.
        Dialog folders = ShadowDialog.getLatestDialog();
        click(folders.findViewById(R.id.add_collect_item));
        ((EditText) dialog().findViewById(R.id.name_ed)).setText("春夏面料");
        // Confirming the name adds the folder to the open folder dialog, where it can be tapped at
        // once.
        click(dialog().findViewById(R.id.right_tv));
        assertEquals("添加成功", lastToast());
        tap(folders.getWindow().getDecorView(), "春夏面料");
        assertEquals("移动收藏成功", lastToast());
        assertFalse(texts(folder).contains("Washed linen"));
        JsonObject made = backend.store().find("collectFolders", "name", "春夏面料");
        // The moved collect now points at the id of the new folder.
        assertEquals(made.get("id").getAsString(), backend.store().find("collects", "linkId", "m2202").get("collectFolderId").getAsString());
    }

    @Test
    public void purchasesListBoughtKitsAndWorks() throws Exception {
        signIn("13800000002");
        HomeFeedTest.keepProfile();
        // Both items are bought before the list opens, so that its first load already includes
        // them.
        buy(HomeRecommendTuanDetailActivity.class, "k4003");
        buy(HomeRecommendSucaiDetailActivity.class, "w5004");
        MyBuyListActivity bought = open(MyBuyListActivity.class);
        // The kit shows with its price of 45.
        assertTrue(texts(bought).toString(), texts(bought).contains("水墨山水印花") && texts(bought).contains("45"));
        tap(bought.getWindow().getDecorView(), "水墨山水印花");
        assertEquals("k4003", next(HomeRecommendTuanDetailActivity.class).getStringExtra("data"));
        // The sell tab lists the bought works.
        click(bought.findViewById(R.id.trading_sell_layout));
        assertTrue(texts(bought).toString(), texts(bought).contains("男士工装夹克"));
    }

    /** Buys as the user does: the detail screen's buy button, then the buy dialog's. */
    private void buy(Class<? extends Activity> detail, String id) {
        Bundle data = new Bundle();
        data.putString("data", id);
        click(open(detail, data).findViewById(R.id.buy_btn));
        // The buy dialog has its own buy_btn, found in the latest dialog rather than in the detail
        // screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy_btn));
    }

    @Test
    public void rewardsListJoinedAndSentOnesAndOneIsTakenDown() {
        signIn("13800000001");
        MyRewardActivity rewards = open(MyRewardActivity.class);
        assertTrue(texts(rewards).toString(), texts(rewards).contains("Resin buttons 18mm") && texts(rewards).contains("Knitwear pattern drawings"));
        click(row(ProfileTest.find(rewards.getWindow().getDecorView(), "Resin buttons 18mm")).findViewById(R.id.reward_del_btn));
        tap(dialog(), "确定");
        // withdrawn in one of the two joined lists (all, still open), which reloads
        assertEquals(1, java.util.Collections.frequency(texts(rewards), "Resin buttons 18mm"));
        // Withdrawing removes the bid record itself.
        assertTrue(backend.store().find("bids", "bidingId", "4002") == null);

        // reward_send_tv switches to the rewards this user posted.
        click(rewards.findViewById(R.id.reward_send_tv));
        List<String> sent = texts(rewards);
        assertTrue(sent.toString(), sent.contains("求购真丝双绉面料") && sent.contains("连衣裙来样加工500件") && sent.contains("法式印花连衣裙打样"));
        click(row(ProfileTest.find(rewards.getWindow().getDecorView(), "法式印花连衣裙打样")).findViewById(R.id.reward_del_btn));
        tap(dialog(), "确定");
        // A taken-down demand stays in the list, and its row is marked "已失效".
        View taken = row(ProfileTest.find(rewards.getWindow().getDecorView(), "法式印花连衣裙打样"));
        assertTrue(texts(taken).toString(), texts(taken).contains("已失效"));
        // The demand is kept in the store, with its auditingState set to "-1".
        assertEquals("-1", backend.store().find("demands", "rewardId", "3004").get("auditingState").getAsString());
    }

    @Test
    public void followsAreSortedByPinyinSearchedAndUnfollowed() {
        signIn("13800000002");
        FollowListActivity follows = open(FollowListActivity.class);
        ViewGroup list = follows.findViewById(R.id.recyclerView);
        // The rows follow the pinyin order of their names: the name beginning with C comes before
        // the one read as "lin".
        assertEquals("Chen Mo", texts(list.getChildAt(0)).get(0));
        assertEquals("林小雨", texts(list.getChildAt(1)).get(0));
        View bar = follows.findViewById(R.id.sideBar);
        long t = SystemClock.uptimeMillis();
        // The touch falls at 11.5/27 of the bar's height, the centre of index 11 when the bar is
        // split into 27 equal slots. No assertion follows, so the touch only has to be handled.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 11.5f / 27, 0));
        settle();

        click(follows.findViewById(R.id.right_btn));
        ((EditText) dialog().findViewById(R.id.search_ed)).setText("林");
        click(dialog().findViewById(R.id.search_btn));
        // Searching the dialog for "林" leaves one row.
        assertEquals(1, list.getChildCount());
        click(list.getChildAt(0).findViewById(R.id.follow_btn));
        assertEquals("取消关注成功", lastToast());
        // Unfollowing deletes the record in which the signed-in user follows the listed user.
        assertFalse(following("u1002", "u1001"));
        click(list.getChildAt(0));
        // Clicking a row opens that user's shop page with the id in the "uId" extra.
        assertEquals("u1001", next(ShopUserInfoActivity.class).getStringExtra("uId"));
    }

    @Test
    public void shopPageShowsTheUsersShopsAndDemandsAndFollows() {
        signIn("13800000001");
        Bundle extras = new Bundle();
        extras.putString("uId", "u1002");
        ShopUserInfoActivity shop = open(ShopUserInfoActivity.class, extras);
        List<String> shown = texts(shop);
        assertTrue(shown.toString(), shown.contains("杭州锦织服饰有限公司") && shown.contains("东莞华美制衣厂") && shown.contains("服装店铺"));
        // "需求" is a tab on the page; tapping it loads this user's demands.
        tap(shop.getWindow().getDecorView(), "需求");
        assertTrue(texts(shop).toString(), texts(shop).contains("Knitwear pattern drawings"));
        click(shop.findViewById(R.id.follow_btn));
        assertEquals("关注成功", lastToast());
        // The follow is stored in the direction from the viewer to the page's owner.
        assertTrue(following("u1001", "u1002"));
    }
}
