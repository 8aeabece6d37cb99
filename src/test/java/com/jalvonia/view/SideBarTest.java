/*
 * Fills the follow list with 22 users whose names begin with 22 different pinyin initials, none of
 * them E, then opens FollowListActivity. It touches letters on the SideBar to check two things. A
 * letter brings its first name to the top of the RecyclerView, and a letter with no name leaves
 * the scroll position alone.
 */
package com.jalvonia.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.ui.activity.FollowListActivity;

import org.junit.Test;

public class SideBarTest extends AppTest {

    /**
     * Adds a user and a follows record with u1001 as the follower and userId as the followed user.
     * The account is 1390000 plus the id, for example 1390000u90.
     */
    private void follow(String userId, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("account", "1390000" + userId);
        user.addProperty("userName", name);
        backend.store().add("users", user);
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", "u1001");
        follow.addProperty("attentionUserId", userId);
        backend.store().add("follows", follow);
    }

    private static void touchLetter(View bar, int index) {
        long t = SystemClock.uptimeMillis();
        // The bar is treated as 27 equal bands, with letter index i touched at the middle of band
        // i. On a 540 px bar, H (index 7) is touched at 540 × 7.5 / 27 = 150.
        float y = bar.getHeight() * (index + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
    }

    @Test
    public void touchingALetterBringsItsFirstNameToTheTopAndAMissingLetterLeavesTheList() {
        String[] names = {"安然", "白露", "陈晨", "丁一", "方圆", "高山", "黄河", "金石", "孔明", "李白",
                "马良", "牛顿", "欧阳", "潘安", "秦风", "任重", "孙悟", "唐僧", "王五", "谢安", "杨柳", "张三"};
        for (int i = 0; i < names.length; i++) {
            follow("u9" + i, names[i]);
        }
        signIn("13800000001");
        FollowListActivity screen = open(FollowListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        View bar = screen.findViewById(R.id.sideBar);

        touchLetter(bar, 'H' - 'A');
        settle();
        assertEquals("黄河", texts(rows.findViewByPosition(rows.findFirstVisibleItemPosition())).get(0));

        // No name starts with E, so the list stays where H left it.
        touchLetter(bar, 'E' - 'A');
        settle();
        assertEquals("黄河", texts(rows.findViewByPosition(rows.findFirstVisibleItemPosition())).get(0));
    }
}
