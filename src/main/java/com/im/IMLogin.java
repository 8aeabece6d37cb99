/*
 * Fetches IM credentials from the server's "im/Default" endpoint and then logs into the IM SDK
 * with them, reporting the outcome to an IMLoginListener. The HTTP callback parses "content" from
 * the response and writes sig, appid and userid into the static IMContants fields. It then passes
 * this object to LoginBusiness.loginIm as the TIMCallBack, so the SDK later calls onSuccess or
 * onError here. Both forward to the listener with the eventTag saved by login(int). Every failure
 * before the SDK login reports the same fixed message.
 */
package com.im;

import android.content.Context;

import com.im.utils.PushUtil;
import com.jalvonia.common.IMContants;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.http.HttpHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.tencent.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

    public class IMLogin implements TIMCallBack{

        Context mContext;
        IMLoginListener imLoginListener;

        public IMLogin(Context mContext,IMLoginListener imLoginListener){
            this.imLoginListener = imLoginListener;
            this.mContext = mContext;
        }
        public void login(){
            login(0);
        }
        /**
         * Kept in a field because the SDK callbacks carry no tag of their own. A second login call
         * before the first finishes overwrites it, so both results report the later tag.
         */
        int eventTag ;
        public void login(final int eventTag){
            this.eventTag = eventTag;
                // An empty map posts the request with no parameters; the server identifies the
                // user by whatever HttpHelper attaches.
                HttpHelper.getInstance().post(mContext, "im/Default", new HashMap<>(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        imLoginListener.onError(eventTag,"IM获取信息失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            response.code();
                            String result = response.body().string();
                            // Reaches the JSON parsing only when HttpStatusHelper accepts the raw
                            // body; otherwise the listener gets the fixed error and no SDK login
                            // starts.
                            if (HttpStatusHelper.getStatus(result)) {
                                try {
                                    JSONObject json = new JSONObject(result);
                                    JSONObject data = json.getJSONObject("content");
                                    // The statics are filled before loginIm reads them back. A
                                    // missing key throws JSONException before the SDK call, which
                                    // lands in the catch below and reports the error.
                                    IMContants.sig = data.getString("sig");
                                    IMContants.appid = data.getString("appid");
                                    IMContants.userid = data.getString("userid");
                                    LoginBusiness.loginIm(IMContants.userid, IMContants.sig, IMContants.appid, IMLogin.this);
                                    // The raw response is saved only after loginIm has been called
                                    // without a parse error, and before the SDK result is known.
                                    PreferenceHelper.setPrefString(mContext,"im_login_msg",result);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    imLoginListener.onError(eventTag,"IM获取信息失败");
                                }
                            }else {
                                imLoginListener.onError(eventTag,"IM获取信息失败");
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                            imLoginListener.onError(eventTag,"IM获取信息失败");
                        }
                    }
                });
        }

        /**
         * The SDK's own code i is only printed; the listener receives the saved eventTag with the
         * SDK message s.
         */
        @Override
        public void onError(int i, String s) {
            System.out.println("IM登录失败__"+i+"__"+s);
            imLoginListener.onError(eventTag,s);
            switch (i){
                default:

            }
        }

        /**
         * The returned instances are discarded. The calls run only for their side effects, before
         * the listener is told of success.
         */
        @Override
        public void onSuccess() {
            PushUtil.getInstance();
            MessageEvent.getInstance();
            imLoginListener.onSuccess(eventTag);
        }
    }
