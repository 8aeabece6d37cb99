/*
 * Opens DialogChooseDate in a Robolectric activity and picks rows on its year, month and day
 * WheelViews. It checks that the chosen day stays within the chosen month's length and that the
 * title shows the date. It also checks that the confirm button hands that same string to the
 * IDateChooseListener, which keeps it in chosen.
 */
package com.jalvonia.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.listeners.IDateChooseListener;
import com.jalvonia.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DateWheelsTest {

    private String chosen;

    /** The user stops a wheel on this row. */
    private static void pick(WheelView wheel, int index) {
        // The row is set directly. The tap at (5, 5) and the 200 ms of main-looper time then let
        // whatever the dialog runs after a touch finish before the caller asserts.
        wheel.setDefault(index);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void dayWheelFollowsTheMonthsLengthAndKeepsTheDayWithinIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogChooseDate dialog = new DialogChooseDate(activity, new IDateChooseListener() {
            @Override
            public void chooseDate(String date) {
                chosen = date;
            }
        });
        dialog.show();
        WheelView year = dialog.findViewById(R.id.select_year_et);
        WheelView month = dialog.findViewById(R.id.select_month_et);
        WheelView day = dialog.findViewById(R.id.select_day_et);

        // Row 120 comes out as 2020 in the title checked below, so the year rows start at 1900.
        // Month row 0 is January, and day row 30 is the 31st.
        pick(year, 2020 - 1900);
        pick(month, 0);
        pick(day, 30);
        assertEquals("31", day.getSelectedText());

        // February 2020 has 29 days, so the 31 picked before drops to 29. Switching the year to
        // 2019 shortens it to 28.
        pick(month, 1);
        assertEquals("29", day.getSelectedText());
        pick(year, 2019 - 1900);
        assertEquals("28", day.getSelectedText());
        assertEquals("2019年2月28日", ((TextView) dialog.findViewById(R.id.select_title_tv)).getText().toString());
        // Row 40 lies past the 28 days of February 2019, yet the wheel still settles on 28.
        pick(day, 40);
        assertEquals("28", day.getSelectedText());

        dialog.findViewById(R.id.select_enter_tv).performClick();
        assertEquals("2019年2月28日", chosen);
    }
}
