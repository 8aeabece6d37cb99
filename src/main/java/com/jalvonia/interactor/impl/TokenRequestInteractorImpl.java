/*
 * Re-authenticates the device by posting its Android ID to "User/AppAuth/EquipmentCode". If the
 * reply passes the checks, the raw response is stored under the "login_message" preference and an
 * IM login starts with this object as its listener. The IM result ends the flow. onSuccess posts
 * two PostResult events on EventBus and then calls the ITokenRequestListener's onSuccess. onError
 * logs out and calls onFail. A transport failure, an unreadable body, a non-200 status or a failed
 * status check also ends in LoginMsgHelper.exitLogin and onFail. When the context is not an
 * Activity, the reply is not examined, and the flow always ends with logout and onFail.
 */
package com.jalvonia.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.im.IMLogin;
import com.im.IMLoginListener;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.SApplication;
import com.jalvonia.been.LoginMsg;
import com.jalvonia.listeners.ITokenRequestListener;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.SystemHelper;
import com.jalvonia.utils.http.HttpHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TokenRequestInteractorImpl implements IMLoginListener {

    public ITokenRequestListener iTokenRequestListener;

    public TokenRequestInteractorImpl(ITokenRequestListener iTokenRequestListener) {
        this.iTokenRequestListener = iTokenRequestListener;
    }

    public void request(final int eventTag, final Context context) {
        HashMap<String, String> param = new HashMap<>();
        param.put("equipmentId", SystemHelper.getAndroidID(context));
        HttpHelper.getInstance().post(context, "User/AppAuth/EquipmentCode", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The logout runs on the callback thread before onFail is delivered.
                LoginMsgHelper.exitLogin(context);
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iTokenRequestListener.onFail(eventTag);
                        }
                    });
                } else {
                    iTokenRequestListener.onFail(eventTag);
                }
                System.out.println("重新登录401失败原因="+call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String result;
                try {
                    // The body is read once. A read failure reuses onFailure, so it also ends in
                    // logout and onFail.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both HTTP 200 and a true HttpStatusHelper.getStatus(result) are
                            // needed. Either failing leads to logout.
                            if (code == 200 &&
                                    HttpStatusHelper.getStatus(result)) {
                                JsonHelper<LoginMsg> jsonHelper = new JsonHelper<>(LoginMsg.class);
                                LoginMsg loginMsg = jsonHelper.getData(result, "content");
                                // Stores the whole response text, not only its "content" part.
                                PreferenceHelper.setPrefString(context, "login_message", result);
                                // IMLogin gets this object as its IMLoginListener, so its result
                                // arrives at onError or onSuccess below with the same eventTag.
                                new IMLogin(context,TokenRequestInteractorImpl.this).login(eventTag);
                                System.out.println("重新登录401成功="+"，然后跑IM");
                            } else {
                                LoginMsgHelper.exitLogin(context);
                                iTokenRequestListener.onFail(eventTag);
                                System.out.println("重新登录401失败"+code+"----"+result);
                            }
                        }
                    });
                } else {
                    LoginMsgHelper.exitLogin(context);
                    iTokenRequestListener.onFail(eventTag);
                    System.out.println("重新登录401失败"+code+"----"+result);
                }

                System.out.println("TokenRequestInteractorImpl-->"+code);
            }
        });

    }

    @Override
    public void onError(int eventTag, String msg) {
        // Uses the application instance, because the IM callback carries no context.
        LoginMsgHelper.exitLogin(SApplication.sApplication);
        iTokenRequestListener.onFail(eventTag);
        System.out.println("重新登录401成功 ，IM登录失败"+eventTag);
    }

    @Override
    public void onSuccess(int eventTag) {
        // Both events are posted before the listener hears onSuccess.
        EventBus.getDefault().post(new PostResult("loginsuccess"));
        EventBus.getDefault().post(new PostResult("loginIMsuccess"));
        iTokenRequestListener.onSuccess(eventTag);
        System.out.println("重新登录401成功 ，IM登录成功"+eventTag);
    }
}
