/*
 * Runs login, registration, password reset, the forced-offline dialog and token renewal through
 * real activities. Each test types into EditTexts, clicks buttons, then checks toasts, launched
 * intents, the stored login, the TIM login user and records in the base class's backend. After a
 * submit that should succeed, the assertions come only after runServices, which runs every service
 * the app started until none is left. newEventBus runs before each test and replaces the default
 * EventBus, so screens from earlier tests receive nothing.
 */
package com.jalvonia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.UserInfoMsgHelper;
import com.tencent.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class AccountTest extends AppTest {

    /** Screens of earlier tests stay subscribed to the app-wide EventBus: each test gets a new one. */
    @Before
    public void newEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void logInFromItsLinksAndFields() {
        open(HomeActivity.class);
        LoginActivity login = open(LoginActivity.class);
        // Each link click is followed by next(), which drains all pending launch intents and keeps
        // the last one. Because the queue is empty again, one link's intent can't leak into the
        // next check.
        click(login.findViewById(R.id.xieyi_tv));
        assertEquals(XieyiActivity.class.getName(), next());
        assertTrue(texts(open(XieyiActivity.class)).contains("云丝尚平台服务协议"));
        click(login.findViewById(R.id.forget_pwd_btn));
        assertEquals(ForgetPwdActivity.class.getName(), next());
        click(login.findViewById(R.id.reg_tv));
        assertEquals(RegTypeActivity.class.getName(), next());

        // The failed submits show the order of the checks: an empty account is refused first, then
        // an empty password, and only then does the server answer a wrong password. The login
        // state stays false throughout.
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入账号", lastToast());
        type(login, R.id.login_user_ed, "13800000001");
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入密码", lastToast());
        type(login, R.id.login_pwd_ed, "wrong-pass");
        click(login.findViewById(R.id.login_btn));
        assertEquals("账号或密码错误", lastToast());
        assertFalse(LoginMsgHelper.isLogin(login));

        type(login, R.id.login_pwd_ed, "abc12345");
        click(login.findViewById(R.id.login_btn));
        // The success toast, the stored account, the TIM user and the profile name are read only
        // after the started services have run.
        runServices();
        assertEquals("登录成功", lastToast());
        assertEquals("13800000001", LoginMsgHelper.getResult(login).getAccount());
        assertEquals("u1001", TIMManager.getInstance().getLoginUser());
        assertEquals("林小雨", UserInfoMsgHelper.getResult(login).getUserName());
        assertTrue(login.isFinishing());
        // the password is not kept on the device
        assertEquals("", PreferenceHelper.getPrefString(login, "login_psd", ""));
    }

    @Test
    public void registerWithTheTextedCodeCreatesTheAccountAndLogsIn() {
        RegTypeActivity type = open(RegTypeActivity.class);
        click(type.findViewById(R.id.user_item));
        RegActivity reg = open(RegActivity.class, nextScreen());
        click(reg.findViewById(R.id.xieyi_tv));
        assertEquals(XieyiActivity.class.getName(), next());

        click(reg.findViewById(R.id.login_code));
        assertEquals("请输入手机号码", lastToast());
        type(reg, R.id.user_phone_ed, "12345");
        click(reg.findViewById(R.id.login_code));
        assertEquals("请输入正确的手机号码", lastToast());
        type(reg, R.id.user_phone_ed, "13900000009");
        click(reg.findViewById(R.id.login_code));
        // code() reads the code that the send click stored for this mobile, so the click has to
        // come first.
        String code = code("13900000009");
        type(reg, R.id.user_name_ed, "Zhou Yi");
        type(reg, R.id.login_pwd_ed, "zy123456");
        // wrong(code) always differs from the real code, so the submit is refused and no account
        // record may exist yet.
        type(reg, R.id.login_code_ed, wrong(code));
        click(reg.findViewById(R.id.login_btn));
        assertEquals("验证码错误", lastToast());
        assertEquals(null, backend.store().userByAccount("13900000009"));

        type(reg, R.id.login_code_ed, code);
        click(reg.findViewById(R.id.login_btn));
        runServices();
        assertEquals("Zhou Yi", backend.store().userByAccount("13900000009").get("userName").getAsString());
        assertEquals("13900000009", LoginMsgHelper.getResult(reg).getAccount());
        assertEquals("", PreferenceHelper.getPrefString(reg, "login_psd", ""));
        // After a successful registration the last screen launched is AuthUserActivity, not the
        // home screen.
        assertEquals(AuthUserActivity.class.getName(), next());
    }

    @Test
    public void resetThePasswordWithTheTextedCodeThenLogInWithIt() {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.login_user_ed, "13900000008");
        click(forget.findViewById(R.id.login_code));
        // An unregistered number is refused at the send step, so no code is stored for it.
        assertEquals("该手机号未注册", lastToast());
        type(forget, R.id.login_user_ed, "13800000001");
        click(forget.findViewById(R.id.login_code));
        String code = code("13800000001");
        type(forget, R.id.login_pwd_ed, "new-pass1");
        type(forget, R.id.login_code_ed, wrong(code));
        click(forget.findViewById(R.id.login_btn));
        assertEquals("验证码错误", lastToast());
        type(forget, R.id.login_code_ed, code);
        click(forget.findViewById(R.id.login_btn));
        assertEquals("密码修改成功", lastToast());
        assertTrue(forget.isFinishing());

        // A fresh login with the new password shows that the reset took effect on the server and
        // not only on the screen.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_user_ed, "13800000001");
        type(login, R.id.login_pwd_ed, "new-pass1");
        click(login.findViewById(R.id.login_btn));
        runServices();
        assertEquals("登录成功", lastToast());
        assertTrue(LoginMsgHelper.isLogin(login));
    }

    @Test
    public void accountOfflineDialogLogsInAgainOrExits() {
        signIn("13800000001");
        open(HomeActivity.class);
        // forceOffline, then settle: the app is expected to launch DialogLoginActivity. Its intent
        // is read with nextScreen directly so that the same intent can open the dialog twice.
        TIMManager.getInstance().forceOffline();
        settle();
        Intent offline = nextScreen();
        assertEquals(DialogLoginActivity.class.getName(), offline.getComponent().getClassName());
        DialogLoginActivity dialog = open(DialogLoginActivity.class, offline);
        assertTrue(texts(dialog).contains("账号已下线"));
        click(dialog.findViewById(R.id.submit_btn));
        runServices();
        assertEquals("u1001", TIMManager.getInstance().getLoginUser());
        assertTrue(dialog.isFinishing());

        // A second dialog from the same intent tests cancel. It must clear the local login and the
        // TIM user, and return to HomeActivity.
        dialog = open(DialogLoginActivity.class, offline);
        click(dialog.findViewById(R.id.cancel_btn));
        assertFalse(LoginMsgHelper.isLogin(dialog));
        assertEquals("", TIMManager.getInstance().getLoginUser());
        assertEquals(HomeActivity.class.getName(), next());
    }

    @Test
    public void staleTokenIsRenewedForTheDeviceOnlyWhenItLoggedInThere() {
        // the device's id, as SystemHelper reads it from the host
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // a login this device never made can't be renewed: it is cleared
        signIn("13800000002");
        backend.store().signOut(backend.store().userByAccount("13800000002"));
        assertFalse(LoginMsgHelper.isLogin(open(HomeActivity.class)));

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_user_ed, "13800000001");
        type(login, R.id.login_pwd_ed, "abc12345");
        click(login.findViewById(R.id.login_btn));
        runServices();
        String token = LoginMsgHelper.getResult(login).getTokenValue();
        // This time the login went through the login screen on device-7. After the server signs it
        // out, opening home and running services must renew it: the name still shows and the token
        // differs from the one captured before.
        backend.store().signOut(backend.store().userByAccount("13800000001"));
        HomeActivity home = open(HomeActivity.class);
        runServices();
        assertTrue(texts(home).contains("林小雨"));
        assertFalse(token.equals(LoginMsgHelper.getResult(home).getTokenValue()));
    }

    /** The code the stand-in's SMS gateway sent to the mobile. */
    private String code(String mobile) {
        return backend.store().find("smsCodes", "mobile", mobile).get("code").getAsString();
    }

    private static String wrong(String code) {
        // Returns "111111" only for "000000", and "000000" for every other code; either way the
        // result differs from code. Example: "482913" gives "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The class name of the screen the app opened last. */
    private String next() {
        String name = null;
        for (Intent i = nextScreen(); i != null; i = nextScreen()) {
            name = i.getComponent().getClassName();
        }
        return name;
    }

    /**
     * setText replaces the field's whole text, so typing the right password over a wrong one
     * leaves only the right one.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Runs the services the app started, as the host would, until none is left. */
    @SuppressWarnings("unchecked")
    protected void runServices() {
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
                Robolectric.buildService(type, i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            settle();
        }
    }
}
