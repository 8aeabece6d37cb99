/*
 * Checks MHomeActivity's data-bound layout and MvvmAdapter under Robolectric, using the
 * data-binding runtime under stubs. The bound views show their starting values, and a change the
 * activity schedules shows up 3 s later. Each RecyclerView row binds its bean and follows later
 * changes to it. Bindings run from a post to the main looper, so each check first idles it.
 */
package com.lorvinix;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MHomeActivityTest {

    /**
     * The child at index must be a TextView, or the cast throws.
     */
    private static String text(ViewGroup root, int index) {
        return ((TextView) root.getChildAt(index)).getText().toString();
    }

    @Test
    public void delayedChangeReachesTheViews() {
        MHomeActivity activity = Robolectric.buildActivity(MHomeActivity.class).setup().get();
        // The ViewDataBinding stub runs executeBindings from a post to the main looper, so idling
        // it applies the first values.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) activity.mHome.getRoot();
        assertEquals("ming", text(root, 0));
        assertEquals("12345678", text(root, 1));
        assertEquals("2", text(root, 2));
        assertEquals("afffsssssssssssssssssssssss", text(root, 3));
        assertEquals(View.VISIBLE, root.getChildAt(6).getVisibility());

        // Advancing the clock by 3000 ms runs the delayed change and then the rebind it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("hzuhih", text(root, 0));
        assertEquals("5465767889", text(root, 1));
        assertEquals("faffffsssssssssssssss", text(root, 3));
        assertEquals(View.GONE, root.getChildAt(6).getVisibility());
    }

    @Test
    public void mvvmAdapterBindsEachRowsBean() {
        MvvmAdapterBean first = new MvvmAdapterBean("first");
        MvvmAdapter adapter = new MvvmAdapter(Arrays.asList(first, new MvvmAdapterBean("second")));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Measuring and laying out at 480 × 800 makes the RecyclerView create its row views, and
        // both rows fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertEquals("second", text((ViewGroup) list.getChildAt(1), 0));
        // The second row's tag is 1, its adapter position.
        assertEquals(1, list.getChildAt(1).getTag());

        // set notifies the row's binding, which posts a rebind; idling the looper applies it to
        // row 0.
        first.getName().set("renamed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("renamed", text((ViewGroup) list.getChildAt(0), 0));
    }
}
