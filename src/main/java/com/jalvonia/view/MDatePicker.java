/*
 * Lays out three equal-width wheels for year, month and day, fills them with 21 years around the
 * current one and the 12 months, and selects today. When the year or month wheel stops, updateDays
 * rebuilds the day list; getDate turns the three selected indexes back into a date. The wheels
 * hold indexes, so firstYear maps a year index back to a year.
 */
package com.jalvonia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalvonia.utils.DateHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Year, month and day wheels, starting on today. The day wheel always holds the days of the
 * chosen month (29 for February of a leap year).
 */
public class MDatePicker extends LinearLayout {
    /**
     * Years run from this many before to this many after the current year, which gives 21 entries
     * with the current year at index 10.
     */
    private static final int YEAR_SPAN = 10;
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    int firstYear;

    public MDatePicker(Context context) {
        this(context, null);
    }

    public MDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);

        Calendar today = Calendar.getInstance();
        // If the current year is Y, the list runs from Y-10 to Y+10, and setDefault(YEAR_SPAN)
        // selects Y.
        firstYear = today.get(Calendar.YEAR) - YEAR_SPAN;
        ArrayList<String> years = new ArrayList<>();
        for (int i = firstYear; i <= today.get(Calendar.YEAR) + YEAR_SPAN; i++) {
            years.add(i + "");
        }
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "");
        }
        yearWheel.setData(years);
        yearWheel.setDefault(YEAR_SPAN);
        monthWheel.setData(months);
        // Calendar.MONTH is already zero-based, so it is the wheel index of the current month.
        monthWheel.setDefault(today.get(Calendar.MONTH));
        // This has to follow the year and month defaults, because the number of days depends on
        // them.
        updateDays();
        // DAY_OF_MONTH is one-based, so one is subtracted to get the index.
        dayWheel.setDefault(today.get(Calendar.DAY_OF_MONTH) - 1);

        WheelView.OnSelectListener onSelectListener = new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                updateDays();
            }

            @Override
            public void selecting(int id, String text) {
            }
        };
        // Only year and month listen, because only those can change how many days the month has.
        yearWheel.setOnSelectListener(onSelectListener);
        monthWheel.setOnSelectListener(onSelectListener);
    }

    private WheelView addWheel(Context context) {
        WheelView wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheelView;
    }

    /**
     * Refills the day wheel for the chosen year and month, keeping the chosen day where it still
     * exists and taking the last day otherwise.
     */
    private void updateDays() {
        // The old index is read before resetData replaces the list.
        int day = dayWheel.getSelected();
        // The month index plus one gives the one-based month; year index 10 with month index 1
        // asks for February of the current year.
        int count = DateHelper.getMonthLastDay(firstYear + yearWheel.getSelected(), monthWheel.getSelected() + 1);
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            days.add(i + "");
        }
        dayWheel.resetData(days);
        // Clamping stops a chosen 31st from pointing past a shorter month: index 30 in a 30-day
        // month becomes 29, which is the 30th.
        dayWheel.setDefault(Math.min(Math.max(day, 0), count - 1));
    }

    /**
     * The chosen day at 00:00:00, in the given format.
     */
    public String getDate(SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields so that the result is midnight; set takes the zero-based
        // month index as it is and a one-based day.
        calendar.clear();
        calendar.set(firstYear + yearWheel.getSelected(), monthWheel.getSelected(), dayWheel.getSelected() + 1);
        return format.format(calendar.getTime());
    }
}
