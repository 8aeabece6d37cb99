/*
 * Part of the stand-in for the app's backend API: the endpoints of sign-in, registration, verification codes, password reset and the token flow.
 * A verification code is made at random and printed on the server's log, standing in for the SMS
 * gateway; it is kept in the "smsCodes" collection until it is used.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

public class AccountRoutes {

    private static final SecureRandom random = new SecureRandom();

    static void register(final Backend b) {
        final Store store = b.store();

        // LoginActivity, RegActivity (tag 11): account and password; binds the device for the token flow
        b.on("POST", "user/AppAuth", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = store.userByAccount(req.param("account"));
                if (user == null) {
                    return Reply.fail(400, "账号不存在");
                }
                if (!StartRoutes.text(user, "password").equals(req.param("password"))) {
                    return Reply.fail(400, "密码不正确");
                }
                return Reply.ok(StartRoutes.loginMsg(store, user, store.signIn(user, req.param("equipmentID"))));
            }
        });

        // RegActivity (tag 695): a code for a new account
        b.on("POST", "ThirdParty/VerificationCode/BeforeSendSms", new Route() {
            @Override
            public Reply answer(Req req) {
                String mobile = req.param("mobile", "");
                if (store.userByAccount(mobile) != null) {
                    return Reply.fail(400, "该手机号已注册");
                }
                sendCode(store, mobile);
                return Reply.ok(true);
            }
        });

        // RegActivity (tag 694): creates the account when the code is right
        b.on("POST", "User/AppRegistration", new Route() {
            @Override
            public Reply answer(Req req) {
                String account = req.param("account", "");
                synchronized (store) {
                    if (store.userByAccount(account) != null) {
                        return Reply.fail(400, "该手机号已注册");
                    }
                    if (!useCode(store, account, req.param("code"))) {
                        return Reply.fail(400, "验证码错误");
                    }
                    JsonObject user = new JsonObject();
                    user.addProperty("userId", "u" + store.newId());
                    user.addProperty("account", account);
                    user.addProperty("password", req.param("password", ""));
                    user.addProperty("userName", req.param("nickName", ""));
                    user.addProperty("picture", "");
                    user.addProperty("introduce", "");
                    user.addProperty("userTypes", req.param("type", "0"));
                    user.addProperty("status", "0");
                    user.addProperty("enterpriseStatus", "3");
                    user.add("features", new JsonArray());
                    user.add("paid", new JsonArray());
                    store.add("users", user);
                }
                return Reply.ok(true);
            }
        });

        // ForgetPwdActivity (tag 639): a code for a stored account
        b.on("POST", "User/BindData/ForgetPasswordVerification", new Route() {
            @Override
            public Reply answer(Req req) {
                String account = req.param("account", "");
                if (store.userByAccount(account) == null) {
                    return Reply.fail(400, "该手机号未注册");
                }
                sendCode(store, account);
                return Reply.ok(true);
            }
        });

        // ForgetPwdActivity (tag 640): sets the new password when the code is right
        b.on("POST", "User/BindData/ForgetPassWord", new Route() {
            @Override
            public Reply answer(Req req) {
                String account = req.param("account", "");
                String password = req.param("newPassWord", "");
                synchronized (store) {
                    JsonObject user = store.userByAccount(account);
                    if (user == null) {
                        return Reply.fail(400, "该手机号未注册");
                    }
                    if (!useCode(store, account, req.param("verificationCode"))) {
                        return Reply.fail(400, "验证码错误");
                    }
                    user.addProperty("password", password);
                }
                return Reply.ok(true);
            }
        });
    }

    /** Makes a new code for the mobile (replacing an older one) and prints it as the SMS would. */
    private static void sendCode(Store store, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (store) {
            dropCode(store, mobile);
            JsonObject o = new JsonObject();
            o.addProperty("mobile", mobile);
            o.addProperty("code", code);
            store.add("smsCodes", o);
        }
        System.out.println("[sms] verification code for " + mobile + ": " + code);
    }

    /** True when the code is the one last sent to the mobile; a right code is used up. */
    private static boolean useCode(Store store, String mobile, String code) {
        JsonObject sent = store.find("smsCodes", "mobile", mobile);
        if (sent == null || code == null || !code.equals(StartRoutes.text(sent, "code"))) {
            return false;
        }
        dropCode(store, mobile);
        return true;
    }

    private static void dropCode(Store store, String mobile) {
        JsonArray codes = store.collection("smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (mobile.equals(StartRoutes.text(codes.get(i).getAsJsonObject(), "mobile"))) {
                codes.remove(i);
            }
        }
    }
}
