/*
 * Shows the splash widgets passed in the "data" extra as full-screen pages in a NoScrollViewpager,
 * each image loaded from the cached file named by the MD5 of its cover URL. A touch listener on
 * the pager turns gestures into navigation: a leftward swipe of at least a fifth of the screen
 * width on the last page opens HomeActivity, and a quick tap calls click. click builds a bundle
 * from the current widget's type and opens HomeActivity with it.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.SplashBean;
import com.jalvonia.utils.AESHelper;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplashArrayActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    /**
     * Replaced by the intent's list; callers should pass at least one item, because click reads
     * the current page with get.
     */
    List<SplashBean> mResultList = new ArrayList<>();
    public static final String TYPE = "type";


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


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The extras must be present and hold a "data" list, as both splash activities provide.
        mResultList = (List<SplashBean>) getIntent().getExtras().getSerializable("data");
        if (getIntent().getExtras().containsKey(TYPE) && getIntent().getExtras().getInt(TYPE) == 0) {
        }

        File[] files = FileHelper.getFiles(FileHelper.getSdPath());
        List<File> deleteFiles = new ArrayList<File>();
        for (File file : files) {
            for (SplashBean splashBean : mResultList) {
                if (file.getPath().contains(AESHelper.md5(splashBean.getCover()))) {
                } else {
                    deleteFiles.add(file);
                }
            }
        }

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        PAdapter adapter = new PAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // startX, endX and startTime belong to this listener and persist from ACTION_DOWN to
        // ACTION_UP.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            //起始位置x坐标
            float startX;
            //结束x坐标
            float endX;
            //起始时间
            long startTime = 0L;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录按下位置的X坐标
                        startX = event.getX();
                        //记录下当前系统的时间
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        //记录离开时的X坐标
                        endX = event.getX();
                        int width = CommonHelper.screenWidth(getApplicationContext());

                        // The integer threshold is width / 5; on a 1080-pixel screen that is 216,
                        // so on the last page a swipe from x=800 to x=500 (300) opens home, and a
                        // rightward swipe gives a negative distance that never qualifies.
                        if (viewPager.getCurrentItem() == mResultList.size() - 1 && startX - endX >= width / 5) {
                            CommonHelper.goActivity(mContext, HomeActivity.class, true);
                        } else if (System.currentTimeMillis() - startTime < 200) {
                            //点击事件
                            if ((startX > endX ? (startX - endX) : (endX - startX)) < ViewConfiguration.get(mContext).getScaledTouchSlop()) {
                                click();
                            }
                        }
                        break;
                }
                // Returning false lets the pager handle the same events.
                return false;
            }
        });
    }

    public void click() {
        SplashBean splashBean = mResultList.get(viewPager.getCurrentItem());
        Bundle bundle = new Bundle();
        // A "link" needs a non-empty URL or nothing happens; a "shop" needs a shop_id; any other
        // type still opens home, with only the goto flag.
        if (splashBean.getType().equals("link")) {
            if (StringHelper.isEmpty(splashBean.getUrl())) {
                return;
            }
            bundle.putString("type", "link");
            bundle.putString("load_type", "0");
            bundle.putString("url_intent_key", splashBean.getUrl());
            bundle.putString("title_intent_key", "");
        } else if (splashBean.getType().equals("shop") && !StringHelper.isEmpty(splashBean.getShop_id())) {
            bundle.putString("type", "shop");
            bundle.putString("shopType", splashBean.getCategory());
            bundle.putString("shopId", splashBean.getShop_id());
        }
        // The goto flag is added on every path that navigates.
        bundle.putString("goto", "goto");
        CommonHelper.goActivity(mContext, HomeActivity.class, bundle, true);
    }

    /**
     * Each page is a new ImageView that is added in instantiateItem and removed in destroyItem.
     */
    class PAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mResultList.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView mImageView = new ImageView(mContext);
            SplashBean splashBean = mResultList.get(position);
            // The cache path is the same MD5 name the splash activities check before downloading.
            GlideHelper.load(mContext, mImageView, FileHelper.getSdPath() + AESHelper.md5(mResultList.get(position).getCover()));
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(mImageView);
            return mImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The identity check in isViewFromObject works because instantiateItem returns the
            // view itself as the page key.
            container.removeView((View) object);
        }
    }

}
