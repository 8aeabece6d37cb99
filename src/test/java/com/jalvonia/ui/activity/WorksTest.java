/*
 * Robolectric tests for the in-company work screens: the task home list, the bill pages, composing
 * and deciding approval tasks, the colleague lists and notices. Before each test, company signs in
 * and writes USER_INFO from the backend store's public view of that user. Views are found by exact
 * text with withText. clickRow climbs from that text to the RecyclerView row before clicking, and
 * search drives the SearchFragment dialog. What the screens change is then read back from
 * backend.store(), looking tasks up by id or title.
 */
package com.jalvonia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.ui.activity.works.WorksBillActivity;
import com.jalvonia.ui.activity.works.WorksFriendInfoActivity;
import com.jalvonia.ui.activity.works.WorksFriendListActivity;
import com.jalvonia.ui.activity.works.WorksHandlerActivity;
import com.jalvonia.ui.activity.works.WorksHomeActivity;
import com.jalvonia.ui.activity.works.WorksNoticeListActivity;
import com.jalvonia.ui.activity.works.WorksNoticeReleaseActivity;
import com.jalvonia.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Every test here runs with a screen height of 1600dp.
 */
@Config(qualifiers = "h1600dp")
public class WorksTest extends AppTest {

    /**
     * Runs before each test, so every test starts signed in as the same account with its profile
     * preference set.
     */
    @Before
    public void company() {
        signIn("13800000002");
        // what HomeMyFragment keeps of the signed-in user's profile
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "USER_INFO",
                backend.store().publicUser(backend.store().userByAccount("13800000002")).toString());
    }

    /**
     * Reads a stored task from the worksTasks collection by id, after the screens have acted on
     * it.
     */
    private JsonObject task(String id) {
        return backend.store().find("worksTasks", "id", id);
    }

    /**
     * Unlike TradingTest.text, this does not check visibility. The first TextView in depth-first
     * order whose whole text equals the argument wins, even if it is hidden.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the list row (the child of the RecyclerView) that shows the text. */
    private void clickRow(View root, String text) {
        // The text must be on screen under root. The climb stops at the RecyclerView's direct
        // child, which is the item view that takes the row click.
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Types the key into the screen's search dialog and searches. */
    private void search(FragmentActivity screen, String key) {
        click(screen.findViewById(R.id.right_btn));
        // The dialog is found by its fragment tag after right_btn opens it. Its fields live in the
        // dialog's own window, so they are looked up through getDialog().
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SearchFragment");
        ((EditText) dialog.getDialog().findViewById(R.id.search_ed)).setText(key);
        click(dialog.getDialog().findViewById(R.id.search_btn));
    }

    private static String text(Activity screen, int id) {
        // The cast requires that the id names a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsMyTasksAndTheLatestNotice() {
        WorksHomeActivity home = open(WorksHomeActivity.class);
        List<String> shown = texts(home.findViewById(R.id.recyclerView));
        // Notices and tasks share one list. A task this account sent to others is absent, and
        // Leave request must sit above the other waiting task.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Spring collection review on Friday 3pm.", "Leave request", "样衣制作加急", "春季面料采购申请", "已通过", "待审核")));
        assertFalse(shown.toString(), shown.contains("新款打版安排"));
        assertTrue(shown.indexOf("Leave request") < shown.indexOf("春季面料采购申请"));

        clickRow(home.findViewById(R.id.recyclerView), "Leave request");
        Intent handle = nextScreen();
        // A waiting task hands WorksHandlerActivity status 1 and the task id as data.
        assertEquals(1, handle.getIntExtra(WorksHandlerActivity.STATUS, -1));
        assertEquals("t904", handle.getStringExtra("data"));
        click(home.findViewById(R.id.header_people_item));
        assertEquals(WorksFriendListActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(home.findViewById(R.id.header_list_item));
        assertEquals(WorksBillActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void billListsTasksWaitingForMeAndTheOnesISent() {
        WorksBillActivity bill = open(WorksBillActivity.class);
        ViewGroup pages = bill.findViewById(R.id.view_pager);
        // The pager's child 0 holds the tasks waiting for this user and child 1 the ones it sent.
        // Both pages are read without swiping.
        List<String> waiting = texts(pages.getChildAt(0));
        List<String> mine = texts(pages.getChildAt(1));
        assertTrue(waiting.toString(), waiting.containsAll(Arrays.asList("Leave request", "春季面料采购申请")));
        assertFalse(waiting.toString(), waiting.contains("样衣制作加急"));
        assertTrue(mine.toString(), mine.containsAll(Arrays.asList("新款打版安排", "已驳回")) && mine.size() == 3);

        click(bill.findViewById(R.id.right_tv));
        Intent compose = nextScreen();
        assertEquals(WorksHandlerActivity.class.getName(), compose.getComponent().getClassName());
        // right_tv starts the handler with status 0, the mode used for composing a task.
        assertEquals(0, compose.getIntExtra("status", -1));
    }

    @Test
    public void aTaskIsSentToAColleaguePickedFromTheList() {
        Bundle status = new Bundle();
        status.putInt("status", 0);
        WorksHandlerActivity compose = open(WorksHandlerActivity.class, status);
        // Submitting checks a reviewer first, then the title length, then the content. Each step
        // below fills in one more field.
        click(compose.findViewById(R.id.submit_tv));
        assertEquals("请选择审核人", lastToast());

        click(compose.findViewById(R.id.to_item));
        Intent pick = nextScreen();
        WorksFriendListActivity list = open(WorksFriendListActivity.class, pick);
        // A department row has to be expanded before one of its members can be picked.
        clickRow(list.findViewById(R.id.rv_list), "设计部");
        clickRow(list.findViewById(R.id.rv_list), "Zhao Lei");
        // The list's result is passed back to the compose screen by hand. to_tv then shows the
        // picked name followed by a semicolon.
        shadowOf(compose).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Zhao Lei;", text(compose, R.id.to_tv));

        ((EditText) compose.findViewById(R.id.tit_ed)).setText("一二三四五六七八九十一二三四五六");
        click(compose.findViewById(R.id.submit_tv));
        assertEquals("主题长度不能超过15个中文", lastToast());
        ((EditText) compose.findViewById(R.id.tit_ed)).setText("秋冬面料预算");
        click(compose.findViewById(R.id.submit_tv));
        assertEquals("请填写内容", lastToast());
        ((EditText) compose.findViewById(R.id.value_ed)).setText("预算三万元，请审核。");
        click(compose.findViewById(R.id.submit_tv));
        assertEquals("发布审核成功", lastToast());
        // On success the form finishes. The stored task names the picked colleague as approver and
        // the signed-in user as creator.
        assertTrue(compose.isFinishing());
        JsonObject sent = backend.store().find("worksTasks", "title", "秋冬面料预算");
        assertEquals("e803", sent.get("approvalUserId").getAsString());
        assertEquals("u1002", sent.get("createUserId").getAsString());
    }

    @Test
    public void tasksArePassedOrRejectedAndTheHomeListShowsIt() {
        WorksHomeActivity home = open(WorksHomeActivity.class);
        clickRow(home.findViewById(R.id.recyclerView), "春季面料采购申请");
        // A waiting task opens with its sender and content filled in. Submitting it passes the
        // task, which stores approvalResults 2.
        WorksHandlerActivity pass = open(WorksHandlerActivity.class, nextScreen());
        assertEquals("李强", text(pass, R.id.to_tv));
        assertEquals("申请采购真丝双绉200米，用于JZ19S-001。", text(pass, R.id.value_ed));
        click(pass.findViewById(R.id.submit_tv));
        assertEquals("审核成功", lastToast());
        assertEquals("2", task("t901").get("approvalResults").getAsString());

        clickRow(home.findViewById(R.id.recyclerView), "Leave request");
        WorksHandlerActivity reject = open(WorksHandlerActivity.class, nextScreen());
        // Rejecting asks for a reason in a MaterialDialog. Its positive button submits, and settle
        // runs before the store is read. The rejection stores approvalResults 3 along with the
        // reason.
        click(reject.findViewById(R.id.agree_no_btn));
        MaterialDialog reason = (MaterialDialog) ShadowDialog.getLatestDialog();
        reason.getInputEditText().setText("人手不足");
        reason.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        assertEquals("3", task("t904").get("approvalResults").getAsString());
        assertEquals("人手不足", task("t904").get("rejectionReason").getAsString());

        // The home list, which was never reopened, shows both outcomes: no waiting label remains,
        // and a rejected label appears.
        List<String> shown = texts(home.findViewById(R.id.recyclerView));
        assertFalse(shown.toString(), shown.contains("待审核"));
        assertTrue(shown.toString(), shown.contains("已驳回"));
        clickRow(home.findViewById(R.id.recyclerView), "Leave request");
        WorksHandlerActivity view = open(WorksHandlerActivity.class, nextScreen());
        assertEquals("人手不足", text(view, R.id.agree_no_tv));
        assertEquals("杭州锦织服饰有限公司", text(view, R.id.from_tv));
        // A decided task reopens showing the reason and the sender, with submit_tv GONE.
        assertEquals(View.GONE, view.findViewById(R.id.submit_tv).getVisibility());
    }

    @Test
    public void colleaguesByClassAndByLetterLeadToChat() {
        WorksFriendListActivity list = open(WorksFriendListActivity.class);
        View rows = list.findViewById(R.id.rv_list);
        // Colleagues are grouped by department, each group with a member count.
        assertTrue(texts(rows).toString(), texts(rows).containsAll(Arrays.asList("设计部", "2人", "采购部", "版房")));
        // The search narrows each group. Expanding the design group afterwards shows one member
        // and a count of 1.
        search(list, "王");
        clickRow(rows, "设计部");
        assertTrue(texts(rows).toString(), texts(rows).containsAll(Arrays.asList("王芳", "1人")) && !texts(rows).contains("Zhao Lei"));

        clickRow(rows, "王芳");
        WorksFriendInfoActivity info = open(WorksFriendInfoActivity.class, nextScreen());
        assertEquals("设计部", text(info, R.id.class_tv));
        // call_item starts a chat carrying the colleague's id as identify, and fa_item opens the
        // compose handler.
        click(info.findViewById(R.id.call_item));
        assertEquals("e801", nextScreen().getStringExtra("identify"));
        click(info.findViewById(R.id.fa_item));
        assertEquals(WorksHandlerActivity.class.getName(), nextScreen().getComponent().getClassName());

        WorkerListActivity workers = open(WorkerListActivity.class);
        RecyclerView byLetter = workers.findViewById(R.id.recyclerView);
        // WorkerListActivity lists the same colleagues flat, in the order asserted.
        assertEquals("[陈静, 李强, 王芳, Zhao Lei]", texts(byLetter).toString());
        View bar = workers.findViewById(R.id.sideBar);
        long now = SystemClock.uptimeMillis();
        // The touch lands at y = height × 22.5 / 27, the centre of the 23rd of 27 equal bands,
        // which spans 22/27 to 23/27 of the bar. What the list shows next is checked only after
        // the search that follows.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 22.5f / 27, 0));
        search(workers, "z");
        // Searching for z leaves a single colleague. Clicking that row starts a chat with both the
        // identify and name extras.
        assertEquals("[Zhao Lei]", texts(byLetter).toString());
        clickRow(byLetter, "Zhao Lei");
        Intent chat = nextScreen();
        assertEquals("e803", chat.getStringExtra("identify"));
        assertEquals("Zhao Lei", chat.getStringExtra("name"));
    }

    @Test
    public void aReleasedNoticeShowsFirstInTheList() {
        WorksHomeActivity home = open(WorksHomeActivity.class);
        click(home.findViewById(R.id.right_tv));
        // right_tv opens a popup menu. It is taken as the application's latest PopupWindow, and
        // its notice entry is clicked by its text.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(withText(menu.getContentView(), "公告"));
        WorksNoticeReleaseActivity release = open(WorksNoticeReleaseActivity.class, nextScreen());
        click(release.findViewById(R.id.submit_tv));
        // Submitting with no content is refused with a toast before anything is released.
        assertEquals("请输入内容", lastToast());
        ((EditText) release.findViewById(R.id.value_ed)).setText("周五下午三点全员例会");
        click(release.findViewById(R.id.submit_tv));
        assertEquals("发布成功", lastToast());
        assertTrue(release.isFinishing());
        // After the release screen finishes, the home list that is already open shows the new
        // notice. The notice list then puts it first, ahead of the older notices.
        assertTrue(texts(home.findViewById(R.id.recyclerView)).contains("周五下午三点全员例会"));

        List<String> shown = texts(open(WorksNoticeListActivity.class).findViewById(R.id.recyclerView));
        assertEquals("周五下午三点全员例会", shown.get(0));
        assertTrue(shown.toString(), shown.contains("五一放假安排：5月1日至4日放假。"));
    }
}
