/*
 * A horizontal strip of equal-width tabs built from a ViewPager's adapter. setViewPager clears the
 * old tabs and makes one TabItem per page, with icons and title taken from the adapter. It keeps
 * selection in step both ways: taps jump the pager without animation and mark the tab, and page
 * changes mark the tab through a page change listener. setViewPager must run after the adapter is
 * set, since it reads the page count and casts the adapter.
 */
package com.jalvonia.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tabs of a ViewPager. The pager's adapter must implement OnItemIconTextSelectListener; it
 * gives each tab its {selected, normal} icons and its title. A tap opens the tab's page, and each
 * tab can show a red badge dot.
 */
public class TabView extends LinearLayout {
    private ViewPager viewPager;
    private List<TabItem> tabItems = new ArrayList<>();

    public interface OnItemIconTextSelectListener {
        int[] onIconSelect(int position);

        String onTextSelect(int position);
    }

    public TabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The adapter must implement OnItemIconTextSelectListener, or this cast throws
        // ClassCastException.
        OnItemIconTextSelectListener listener = (OnItemIconTextSelectListener) viewPager.getAdapter();
        removeAllViews();
        tabItems.clear();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TabItem tabItem = new TabItem(getContext(), listener.onIconSelect(i), listener.onTextSelect(i));
            final int position = i;
            tabItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTab(position);
                }
            });
            addView(tabItem, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabItems.add(tabItem);
        }
        // Each call adds one more listener to the pager. Every such listener calls select on the
        // current tab list.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the page that is already showing, since no page change event fires for it.
        select(viewPager.getCurrentItem());
    }

    public void openTab(int position) {
        // Passing false switches pages instantly. select is called here as well, because
        // setCurrentItem to the page already shown fires no change event.
        viewPager.setCurrentItem(position, false);
        select(position);
    }

    /**
     * The index follows adapter order and is valid only after setViewPager has built the tabs.
     */
    public TabItem getTabItem(int position) {
        return tabItems.get(position);
    }

    private void select(int position) {
        for (int i = 0; i < tabItems.size(); i++) {
            tabItems.get(i).setSelect(i == position);
        }
    }

    public static class TabItem extends LinearLayout {
        int[] icons;
        ImageView iconImg;
        TextView titleTv;
        View shapeView;

        public TabItem(Context context, int[] icons, String title) {
            super(context);
            this.icons = icons;
            setOrientation(VERTICAL);
            LayoutInflater.from(context).inflate(R.layout.view_tabview_item, this);
            iconImg = findViewById(R.id.icon_img);
            titleTv = findViewById(R.id.title_tv);
            shapeView = findViewById(R.id.shape_view);
            titleTv.setText(title);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(getResources().getColor(R.color.color_ff2121));
            // A red oval drawn in code as the badge; it stays hidden until setShowShape(true) is
            // called.
            shapeView.setBackgroundDrawable(dot);
            setShowShape(false);
        }

        void setSelect(boolean select) {
            // icons[0] is the selected image and icons[1] the normal one, so the array needs at
            // least two entries.
            iconImg.setImageResource(select ? icons[0] : icons[1]);
            titleTv.setTextColor(getResources().getColor(select ? R.color.colorAccent : R.color.color_333333));
        }

        public void setShowShape(boolean show) {
            shapeView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
