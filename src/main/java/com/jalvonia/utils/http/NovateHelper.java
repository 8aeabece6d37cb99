/*
 * Supplies the OkHttp client and the base request builder that HttpHelper uses for every call.
 */
package com.jalvonia.utils.http;

import android.content.Context;

import com.jalvonia.been.LoginMsg;
import com.jalvonia.utils.LoginMsgHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NovateHelper {


    public static OkHttpClient okHttp(Context context) {
        // A new client is built on each call, with 600 s connect and write timeouts and a 200 s
        // read timeout.
        return new OkHttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .build();
    }

    public static Request.Builder build(Context context) {
        // Authorization is added only when LoginMsgHelper returns a login record, so requests made
        // before login go out without it.
        LoginMsg loginMsg = LoginMsgHelper.getResult(context);
        Request.Builder builder = new Request.Builder()
                .addHeader("referer", "http://api.service.example/")
                .addHeader("User-Agent", System.getProperty("http.agent"));

        if (loginMsg != null) {
            builder.addHeader("Authorization", loginMsg.getAuthorizationValue());
        }

        return builder;
    }

}
