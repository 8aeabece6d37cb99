/*
 * A tab strip for a ViewPager that inflates its own layout, adds one equally weighted TextView per
 * title, and slides an indicator line under them as the pager scrolls. Call init (done by the
 * attribute constructors), then setItems, then setViewPager, because the scroll callback reads the
 * tab list and the line views. Text colours cross-fade between an accent colour and a dark grey in
 * step with the scroll offset. Tab clicks are reported by index to an optional
 * ViewPagerItemListener.
 */
package com.jalvonia.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.utils.CommonHelper;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerTabView extends LinearLayout implements View.OnClickListener{

    private Context mContext;

    private ViewPager mViewPager;

    private List<TextView> mTabItems;

    private PagerAdapter mPagerAdapter;

    private LinearLayout layout;

    private View line;

    private int mChildSize;




    public ViewPagerTabView(Context context) {
        super(context);
    }

    public ViewPagerTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ViewPagerTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the tab layout with this view as its parent, so the inner layout and line become
     * children of the strip.
     */
    public void init(Context context) {
        mContext = context;

        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.view_viewpager_tab, this);

        layout = (LinearLayout) view.findViewById(R.id.layout);
        line = view.findViewById(R.id.line);

        // startColoe is the colour of the active tab and overColoe the colour of the inactive
        // ones.
        startColoe = getResources().getColor(R.color.colorAccent);
        overColoe = getResources().getColor(R.color.color_333333);


    }


    public void setItems(String[] data) {
        mTabItems = new ArrayList<>();
        TextView textView = null;
        for (int i = 0; i < data.length; i++) {
            textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_viewpager_text, null);
            textView.setText(data[i]);
            // The position is stored as a string tag so that onClick can parse it back into the
            // tab index.
            textView.setTag(i + "");
            textView.setOnClickListener(this);
            // Zero width with weight 1 lets every tab share the row equally.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            textView.setLayoutParams(layoutParams);
            mTabItems.add(textView);
            layout.addView(textView);
        }

        initMeasure();


    }

    /**
     * currentIndex is updated only by onPageSelected and is read while scrolling to place the
     * line.
     */
    int currentIndex = 0;
    int offset = 0;
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    int startColoe;
    int overColoe;

    public void setViewPager(ViewPager mViewPager) {
        if (mViewPager != null) {
            this.mViewPager = mViewPager;
            this.mPagerAdapter = mViewPager.getAdapter();
            if (this.mPagerAdapter == null) {
                throw new RuntimeException("亲，在您设置TabView的ViewPager时，请先设置ViewPager的PagerAdapter");
            }

            mChildSize = mPagerAdapter.getCount();

            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    // At offset 0 the leaving tab gets startColoe and the next tab gets overColoe.
                    // At offset 1 the colours have swapped.
                    int color = (int) argbEvaluator.evaluate(Math.abs(positionOffset), startColoe, overColoe);
                    int rcolor = (int) argbEvaluator.evaluate(Math.abs(positionOffset),overColoe, startColoe);
                    if (positionOffset > 0){
                        mTabItems.get(position).setTextColor(color);
                        mTabItems.get(position + 1).setTextColor(rcolor);
                    } else {
                        mTabItems.get(position).setTextColor(color);
                    }

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                    int wight = CommonHelper.screenWidth(mContext);
                    // move the indicator line between the first two tabs as the pager scrolls
                    if (currentIndex == 0 && position == 0) {
                        // With a width of 1080 and an offset of 0.5, leftMargin is 540 × 0.5 + 0,
                        // which is 270.
                        lp.leftMargin = (int) ((wight * 1.0 / 2) * positionOffset + currentIndex * (wight / 2));
                    } else if (currentIndex == 1 && position == 0) {
                        // Dragging back from page 1 with an offset of 0.5 gives −0.5 × 540 + 540,
                        // which is 270, so the line lands at the same place as when scrolling
                        // forward.
                        lp.leftMargin = (int) (-(1 - positionOffset) * (wight * 1.0 / 2) + currentIndex * (wight / 2));
                    } else if (position == 1) {
                        lp.leftMargin = wight / 2;
                    }

                    line.setLayoutParams(lp);
                }

                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        }
    }

    ViewPagerItemListener viewPagerItemListener;

    public void setViewPagerItemListener(ViewPagerItemListener viewPagerItemListener){
        this.viewPagerItemListener = viewPagerItemListener;
    }

    /**
     * The line is sized to one tab. For example, a width of 1080 with 3 tabs gives 360. An empty
     * title array makes this integer division throw ArithmeticException.
     */
    private void initMeasure() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();

        lp.width = CommonHelper.screenWidth(mContext)/mTabItems.size();
        offset = CommonHelper.screenWidth(mContext)/mTabItems.size();
        line.setLayoutParams(lp);
    }

    @Override
    public void onClick(View view) {
        if (viewPagerItemListener != null){
            // The tag was set in setItems, so it always parses to the tab's index.
            viewPagerItemListener.viewPagerItemClick(Integer.parseInt(view.getTag().toString()));
        }
    }

    public interface ViewPagerItemListener{
        public void viewPagerItemClick(int index);

    }
}
