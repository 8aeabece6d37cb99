/*
 * Exercises the task management screens for a company account: the task board and its control
 * picker, batch approval of releases, rejection with a remark, and per-style task lists filtered
 * by person and task type. Every test starts from company, which signs in and stores the profile,
 * and reads approval state back from taskOrderData records in the backend store. Results from
 * screens opened for a result are fed back with receiveResult. Confirmations go through
 * confirmDialog.
 */
package com.jalvonia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.ui.activity.taskManage.TaskDetailActivity;
import com.jalvonia.ui.activity.taskManage.TaskEveryDetailActivity;
import com.jalvonia.ui.activity.taskManage.TaskMainActivity;
import com.jalvonia.ui.activity.taskManage.TaskMoreActivtiy;
import com.jalvonia.ui.activity.taskManage.TaskReleaseActivity;
import com.jalvonia.ui.activity.taskManage.TaskReleaseDetailActivity;
import com.jalvonia.ui.activity.taskManage.TaskReleaseDetailActivity2;
import com.jalvonia.ui.activity.taskManage.TaskReleaseDetailActivity_;
import com.jalvonia.ui.activity.taskManage.TaskReleaseRefuteActivity;
import com.jalvonia.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class TaskTest extends AppTest {

    @Before
    public void company() {
        // This runs before every test. The profile is built from the store's public view of the
        // same account, so what the app reads matches the signed-in user.
        signIn("13800000002");
        // what HomeMyFragment keeps of the signed-in user's profile
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "USER_INFO",
                backend.store().publicUser(backend.store().userByAccount("13800000002")).toString());
    }

    private JsonObject orderData(String id) {
        // Finds one taskOrderData record by id. The approval asserts read it after each action to
        // see the stored change.
        return backend.store().find("taskOrderData", "id", id);
    }

    /** Clicks the row of the list that shows the text. */
    private void clickRow(RecyclerView list, String text) {
        // Only rows that are currently laid out are searched, so the text must be on screen. A
        // miss throws with the list's texts for diagnosis.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Any text in the row can match, so a text shared by two rows picks the first of them.
            if (texts(list.getChildAt(i)).toString().contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The intent as the other screen gets it on a device: its extras copied, not shared. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed before reading; otherwise createFromParcel would start
        // at the end of what was written.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private void confirmDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    @Test
    public void boardShowsTheFirstControlAndAnotherPickedFromMore() {
        TaskMainActivity main = open(TaskMainActivity.class);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("锦织女装2019春夏"));
        // The board counts 5 tasks, 2 finished and 1 not started for the first control.
        assertEquals("5", ((TextView) main.findViewById(R.id.task_count_num_tv)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.task_finish_num_tv)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.task_no_start_num_tv)).getText().toString());
        // The rates come from the counts: 2 finished of 5 gives 40.00%, and 20.00% is 1 of 5
        // overdue.
        assertTrue(shown.toString(), shown.contains("完成率40.00%") && shown.contains("超期率20.00%"));
        assertTrue(shown.toString(), shown.contains("款式设计") && shown.contains("完成:2/2"));
        assertTrue(shown.toString(), shown.contains("总数:3"));

        click(main.findViewById(R.id.more_icon));
        Intent intent = nextScreen();
        TaskMoreActivtiy more = open(TaskMoreActivtiy.class, intent);
        RecyclerView brands = more.findViewById(R.id.tit_recyclerView);
        RecyclerView controls = more.findViewById(R.id.value_recyclerView);
        assertTrue(texts(brands).toString(), texts(brands).containsAll(Arrays.asList("锦织女装", "JZ Basics")));
        assertTrue(texts(controls).toString(), texts(controls).containsAll(Arrays.asList("2019春夏", "2019秋冬")));
        // Picking a brand narrows the control list to that brand's only control.
        clickRow(brands, "JZ Basics");
        assertEquals("[2019 Basics]", texts(controls).toString());
        clickRow(controls, "2019 Basics");
        // Picking a control finishes the picker with a result.
        assertTrue(more.isFinishing());

        // The picker's result code and intent are handed back to the board, as the system would do
        // on return.
        shadowOf(main).receiveResult(intent, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        settle();
        // The title joins brand and control with no space, and the new control's count is 0.
        assertEquals("JZ Basics2019 Basics", ((TextView) main.findViewById(R.id.task_title_tv)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.task_count_num_tv)).getText().toString());
    }

    @Test
    public void releasesPassABatchAndTheTabsShowIt() {
        TaskMainActivity main = open(TaskMainActivity.class);
        // The first child of task_datum_layout opens the release screen.
        click((View) ((ViewGroup) main.findViewById(R.id.task_datum_layout)).getChildAt(0));
        TaskReleaseActivity release = open(TaskReleaseActivity.class, nextScreen());
        List<String> shown = texts(release);
        // The tabs start with 2 waiting, 1 passed and 0 rejected.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待审批(2)", "已通过(1)", "已驳回(0)", "设计号: JZ19S-001", "设计号: JZ19S-002")));

        // right_tv, then a row, then agree_tv approves only the selected record once the dialog is
        // confirmed.
        click(release.findViewById(R.id.right_tv));
        RecyclerView list = release.findViewById(R.id.recyclerView);
        clickRow(list, "JZ19S-001");
        click(release.findViewById(R.id.agree_tv));
        confirmDialog();
        assertEquals("审批通过", lastToast());
        // od721 now has approvalStatus 2, while od722 stays 0, so only the chosen record changed.
        assertEquals("2", orderData("od721").get("approvalStatus").getAsString());
        assertEquals("0", orderData("od722").get("approvalStatus").getAsString());
        // the wait tab lost the record, the passed tab holds it
        shown = texts(release);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待审批(1)", "已通过(2)")));
        // indexOf equal to lastIndexOf means the record shows only once, so it left the wait tab.
        // It now sits after JZ19S-002.
        assertEquals(shown.indexOf("设计号: JZ19S-001"), shown.lastIndexOf("设计号: JZ19S-001"));
        assertTrue(shown.indexOf("设计号: JZ19S-001") > shown.indexOf("设计号: JZ19S-002"));
    }

    @Test
    public void aReleaseIsRejectedWithARemarkFromItsDetail() {
        // The release screen is opened directly for control c701 under data.
        TaskReleaseActivity release = open(TaskReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskReleaseActivity.class).putExtra("data", "c701"));
        clickRow((RecyclerView) release.findViewById(R.id.recyclerView), "JZ19S-001");
        // The intent is parceled as on a device, so the detail screen cannot share objects with
        // the list.
        Intent pages = parceled(nextScreen());
        assertEquals(TaskReleaseDetailActivity_.class.getName(), pages.getComponent().getClassName());
        TaskReleaseDetailActivity_ detail = open(TaskReleaseDetailActivity_.class, pages);
        // The detail pages through records in a RecyclerView. Page 0 is the record that was
        // clicked, shown with its price, sizes and 不同意 status.
        RecyclerView pager = detail.findViewById(R.id.recyclerView);
        List<String> shown = texts(pager.getLayoutManager().findViewByPosition(0));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("JZ19S-001", "300.0", "S,M,L", "不同意")));
        // the next page loads when it is paged to
        pager.smoothScrollToPosition(1);
        settle();
        assertTrue(texts(pager.getLayoutManager().findViewByPosition(1)).contains("JZ19S-002"));
        pager.smoothScrollToPosition(0);
        settle();

        click(pager.getLayoutManager().findViewByPosition(0).findViewById(R.id.no_agree_tv));
        Intent refute = nextScreen();
        // The reject button passes the string 731 under data to the refute screen.
        assertEquals("731", refute.getStringExtra("data"));
        TaskReleaseRefuteActivity screen = open(TaskReleaseRefuteActivity.class, refute);
        ((EditText) screen.findViewById(R.id.refute_ed)).setText("吊牌价偏高");
        click(screen.findViewById(R.id.agree_tv));
        assertEquals("审批驳回成功", lastToast());
        assertTrue(screen.isFinishing());
        // Rejecting sets approvalStatus to 3 and stores the remark. The detail page still open
        // updates in place, replacing 不同意 with the remark.
        assertEquals("3", orderData("od721").get("approvalStatus").getAsString());
        assertEquals("吊牌价偏高", orderData("od721").get("approvalRemark").getAsString());
        shown = texts(pager.getLayoutManager().findViewByPosition(0));
        assertTrue(shown.toString(), shown.contains("吊牌价偏高") && !shown.contains("不同意"));

        // the single-page detail shows the same record; the second variant shows its own labels
        shown = texts(open(TaskReleaseDetailActivity.class, pages));
        assertTrue(shown.toString(), shown.contains("吊牌价偏高") && shown.contains("K19S001"));
        // TaskReleaseDetailActivity2, opened without extras, still shows its labels.
        assertTrue(texts(open(TaskReleaseDetailActivity2.class)).contains("确定吊牌价(￥)"));
    }

    @Test
    public void aControlsStylesFilterByPersonAndOpenTheirTasks() {
        TaskMainActivity main = open(TaskMainActivity.class);
        // task_one_detail_tv opens the per-style list of the control on the board.
        click(main.findViewById(R.id.task_one_detail_tv));
        TaskEveryDetailActivity every = open(TaskEveryDetailActivity.class, nextScreen());
        List<String> shown = texts(every);
        assertTrue(shown.toString(), shown.contains("JZ19S-001") && shown.contains("JZ19S-002"));

        // more_icon opens the filter drawer. Picking 李强 and searching leaves on page 0 only the
        // styles that have his tasks.
        click(every.findViewById(R.id.more_icon));
        View drawer = every.findViewById(R.id.spec_layout);
        clickRow((RecyclerView) drawer.findViewById(R.id.recyclerView), "李强");
        click(every.findViewById(R.id.search_btn));
        ViewGroup pages = every.findViewById(R.id.view_pager);
        shown = texts(pages.getChildAt(0));
        assertTrue(shown.toString(), shown.contains("JZ19S-001") && !shown.contains("JZ19S-002"));
        // and by task type: only JZ19S-002 has a sample-making task
        click(every.findViewById(R.id.more_icon));
        // The drawer is reopened, and the person and the task type are both clicked before the new
        // search.
        clickRow((RecyclerView) drawer.findViewById(R.id.recyclerView), "李强");
        click(TradingTest.find(drawer, "样品制作"));
        click(every.findViewById(R.id.search_btn));
        shown = texts(pages.getChildAt(0));
        assertTrue(shown.toString(), !shown.contains("JZ19S-001") && shown.contains("JZ19S-002"));
        // The type row is clicked once more and a search is run before the external tab is
        // checked.
        click(every.findViewById(R.id.more_icon));
        click(TradingTest.find(drawer, "样品制作"));
        click(every.findViewById(R.id.search_btn));

        // external_tv switches to page 1. Its rows open TaskDetailActivity with isExternal true,
        // which lists only the external tasks, so 样品制作 is absent.
        click(every.findViewById(R.id.external_tv));
        clickRow((RecyclerView) pages.getChildAt(1).findViewById(R.id.recyclerView), "JZ19S-002");
        Intent external = nextScreen();
        assertTrue(external.getBooleanExtra("isExternal", false));
        shown = texts(open(TaskDetailActivity.class, external));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("JZ19S-002", "给图打板", "东莞华美制衣厂")) && !shown.contains("样品制作"));

        RecyclerView inside = (RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerView);
        // Rows of page 0 open the same screen with isExternal false. It lists the style's internal
        // tasks with assignee, status and date.
        clickRow(inside, "JZ19S-001");
        Intent tasks = nextScreen();
        assertFalse(tasks.getBooleanExtra("isExternal", true));
        shown = texts(open(TaskDetailActivity.class, tasks));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("JZ19S-001", "款式设计", "材料采购", "李强", "通过", "2019-03-10")));
    }
}
