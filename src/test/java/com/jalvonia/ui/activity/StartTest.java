/*
 * Follows app start from the launcher intent through the splash and the three-page guide to home,
 * checking that home shows data from the backend store. It then checks how home routes its launch
 * extras. Finally it checks that each of two data services stores the province list and stops
 * itself.
 */
package com.jalvonia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.ui.service.InitDataService;
import com.jalvonia.ui.service.LoginService;
import com.jalvonia.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void launcherLeadsThroughTheGuideToHomeWithTheStandInsData() {
        // The launch intent is resolved from the manifest, so this also proves that SplashActivity
        // is the launcher.
        Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalvonia");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        open(SplashActivity.class, launch);

        Intent guide = nextScreen();
        assertEquals(SplashFirstActivity.class.getName(), guide.getComponent().getClassName());
        SplashFirstActivity first = open(SplashFirstActivity.class, guide);
        ViewPager pages = first.findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        // The test jumps to the last guide page. A drag from 90% to 10% of the width, 100 ms
        // apart, then swipes past the end, and the guide starts HomeActivity.
        pages.setCurrentItem(2);
        long now = SystemClock.uptimeMillis();
        float y = pages.getHeight() / 2f;
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pages.getWidth() * 0.9f, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, pages.getWidth() * 0.1f, y, 0));

        Intent home = nextScreen();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        List<String> shown = texts(open(HomeActivity.class, home));
        // the pattern kits and design works the stand-in holds, and the market's witkey goods
        assertTrue(shown.toString(), shown.contains("复古碎花图案"));
        assertTrue(shown.toString(), shown.contains("法式方领连衣裙"));
        // 未登录 shows because no user signed in during this test.
        assertTrue(shown.toString(), shown.contains("未登录"));
    }

    @Test
    public void homeRoutesItsLaunchExtras() {
        Bundle link = new Bundle();
        // GOTO 1 with TYPE link routes to WebViewActivity, carrying the url extra.
        link.putString(HomeActivity.GOTO, "1");
        link.putString(HomeActivity.TYPE, "link");
        link.putString("url", "http://www.fashion.example/");
        open(HomeActivity.class, link);
        Intent web = nextScreen();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.fashion.example/", web.getStringExtra("url"));

        Bundle shop = new Bundle();
        shop.putString(HomeActivity.GOTO, "1");
        shop.putString(HomeActivity.TYPE, "shop");
        shop.putString("shopType", "design");
        shop.putString("shopId", "d1001");
        open(HomeActivity.class, shop);
        Intent detail;
        // Home may start other screens first, so intents are read until DesignerDetailActivity
        // appears. A null ends the loop, and assertNotNull then fails.
        do {
            detail = nextScreen();
        } while (detail != null && !DesignerDetailActivity.class.getName().equals(detail.getComponent().getClassName()));
        assertNotNull(detail);
        // The shop id reaches the detail screen as the merchant id of the DesignerListBean under
        // data.
        assertEquals("d1001", ((DesignerListBean) detail.getSerializableExtra("data")).getMerchantId());
    }

    @Test
    public void dataServicesStoreTheProvincesAndStop() {
        for (Class<? extends Service> type : Arrays.asList(InitDataService.class, LoginService.class)) {
            // The pref is emptied before each service, so a value left by the first service cannot
            // satisfy the check for the second.
            PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "CITRGETALLJSON", "");
            Service service = Robolectric.buildService(type).create().get();
            settle();
            assertTrue(PreferenceHelper.getPrefString(service, "CITRGETALLJSON", "").contains("浙江省"));
            // The type name labels which service failed to stop itself.
            assertTrue(type.getName(), shadowOf(service).isStoppedBySelf());
        }
    }
}
