/*
 * Checks where SplashActivity2 routes, based on the stored login state. A readable IM login record
 * logs into IM and leads to the splash pages. An empty record logs the user out and leads to the
 * first-run guide. The guide dialog screen ignores back.
 */
package com.jalvonia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalvonia.AppTest;
import com.jalvonia.been.SplashBean;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.tencent.qcloud.presentation.business.LoginBusiness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class Splash2Test extends AppTest {

    @Test
    public void returningUserLogsIntoImThenSeesTheLiveSplashPages() {
        signIn("13800000001");
        // The flag for this user is set to false before the splash opens.
        PreferenceHelper.setPrefBoolean(RuntimeEnvironment.getApplication(), "first_vode_user13", false);
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "im_login_msg",
                "{\"content\":{\"sig\":\"s1\",\"appid\":\"1400000001\",\"userid\":\"u1001\"}}");
        open(SplashActivity2.class);

        assertEquals("u1001", LoginBusiness.user());
        Intent pages = nextScreen();
        assertEquals(SplashArrayActivity.class.getName(), pages.getComponent().getClassName());
        // The splash pages arrive as a serializable list under data.
        List<SplashBean> shown = (List<SplashBean>) pages.getSerializableExtra("data");
        // the seed's expired page is not served
        assertEquals(2, shown.size());
    }

    @Test
    public void unreadableImLoginLogsOutAndShowsTheFirstRunGuide() {
        signIn("13800000001");
        // An empty login record cannot be parsed, so the splash takes the logout route.
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "im_login_msg", "");
        open(SplashActivity2.class);

        assertFalse(LoginMsgHelper.isLogin(RuntimeEnvironment.getApplication()));
        assertEquals(SplashFirstActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void guideScreenSwallowsBack() {
        DialogGuideActivity guide = open(DialogGuideActivity.class);
        guide.onBackPressed();
        // The screen is still not finishing after back, so the press was consumed.
        assertTrue(!guide.isFinishing());
    }
}
