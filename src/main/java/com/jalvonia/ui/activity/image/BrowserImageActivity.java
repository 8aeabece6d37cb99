/*
 * An image pager. initViewsAndEvents copies the url list from the extras, sets an adapter that
 * builds one fit-center ImageView per url, and jumps to the requested start page. A page listener
 * and the initial set keep the counter in "n/total" form. Tapping any image finishes the activity.
 */
package com.jalvonia.ui.activity.image;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.GlideHelper;

import java.util.ArrayList;

/**
 * Full-size pages of the image urls passed as "url" (starting at "position" if given). A tap
 * closes the screen.
 */
public class BrowserImageActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.num_tv)
    TextView numTv;

    /**
     * Filled once at start; the adapter reads it by position and takes its size as the page count.
     */
    ArrayList<String> mResultList = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_browserimage;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Both the extras and the list may be absent; the pager then stays empty.
        if (getIntent().getExtras() != null && getIntent().getExtras().getStringArrayList("url") != null) {
            mResultList.addAll(getIntent().getExtras().getStringArrayList("url"));
        }
        // The adapter is set after the list is filled, so its first count already includes every
        // url.
        viewPager.setAdapter(new PAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: page index 0 of 5 reads "1/5".
                numTv.setText((position + 1) + "/" + mResultList.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // With "position" 2 the third image opens. The counter is also set directly below, because
        // with position 0 the pager is already on that page and the listener does not fire.
        viewPager.setCurrentItem(position);
        // An empty list shows no counter instead of "1/0".
        numTv.setText(mResultList.size() == 0 ? "" : (position + 1) + "/" + mResultList.size());
    }

    class PAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mResultList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the ImageViews themselves, so a view matches its key object only by
            // identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh ImageView is made for each page the pager asks for; destroyItem removes it
            // again.
            ImageView mImageView = new ImageView(mContext);
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideHelper.load(mContext, mImageView, mResultList.get(position));
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any image closes the viewer.
                    finish();
                }
            });
            container.addView(mImageView);
            return mImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, matching the identity rule in
            // isViewFromObject.
            container.removeView((View) object);
        }
    }
}
