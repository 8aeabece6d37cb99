/*
 * Shows a full-screen, swipe-through sequence of images taken from the "data" extra: the list
 * becomes one ImageView page per entry, and each page change loads a matching icon into a separate
 * image view. A touch listener watches every gesture on the pager and opens HomeActivity when the
 * user swipes left far enough on the last page. The list must be read from the intent before the
 * adapter is attached, because the adapter takes its page count and images from it.
 */
package com.jalvonia.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.SplashBean;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.List;

public class SplashFirstActivity extends BaseActivity {

    /**
     * Icons for the separate icon view, looked up by the selected page position in onPageSelected
     * and loaded at index 0 on startup.
     */
    int[] arrayIcon = new int[]{R.drawable.ic_pn1, R.drawable.ic_pn2, R.drawable.ic_pn3};

    public static final String TYPE = "type";
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.icon)
    ImageView icon;

    @Override
    public boolean isALLScreen() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splasharray;
    }

    /**
     * Starts empty and is replaced by the intent's "data" extra in initViewsAndEvents; PAdapter
     * and the touch listener both read this field.
     */
    List<SplashBean> mResultList = new ArrayList<>();

    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        // This runs before setAdapter below, so the adapter's first getCount already sees the
        // delivered list.
        mResultList = (List<SplashBean>) getIntent().getExtras().getSerializable("data");


        icon.setVisibility(View.VISIBLE);
        // Keeps one page on each side of the current page attached, so neighbouring images are
        // ready when the user swipes.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new PAdapter());

        // Swiping left on the last page opens the home screen
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            // These are fields of the listener so ACTION_UP can compare its position with the one
            // recorded on ACTION_DOWN.
            float endX, startX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        int width = CommonHelper.screenWidth(getApplicationContext());
                        // The swipe must start on the last page and move left by at least a fifth
                        // of the screen, using integer division: on a 1080-pixel screen the
                        // threshold is 216, so going from x 900 to x 600 (300 pixels) opens
                        // HomeActivity.
                        if (viewPager.getCurrentItem() == mResultList.size() - 1 && (startX - endX) >= width / 5) {
                            CommonHelper.goActivity(mContext, HomeActivity.class, true);
                        }

                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still scrolls
                // normally.
                return false;
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                GlideHelper.load(SplashFirstActivity.this, icon, arrayIcon[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // The page listener reports only changes of page, and the pager already starts at 0, so
        // the first icon is loaded here directly.
        GlideHelper.load(this, icon, arrayIcon[0]);


    }


    class PAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mResultList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // key only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            GlideHelper.load(mContext, imageView, mResultList.get(position).getDeawableId());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
