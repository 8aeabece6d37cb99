/*
 * Reports an analytics event to the "collect/v2/event" endpoint without waiting for the reply. cat
 * tags the key with the current time from DateHelper, the cached device id from
 * SystemHelper.getAndroidID and fixed source and server fields, then posts them through
 * HttpHelper. The outcome is only printed to standard output and is never returned.
 */
package com.jalvonia.utils;

import com.jalvonia.SApplication;
import com.jalvonia.utils.http.HttpHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MaCatHelper {
    public static void cat(final String key) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_key", key);
        map.put("event_time", DateHelper.getNewDate());
        map.put("source", "android");
        String mDevice_ID = SystemHelper.getAndroidID(SApplication.sApplication);
        map.put("distinct_id", mDevice_ID);
        map.put("server", "yss");
        HttpHelper.getInstance().post(SApplication.sApplication, "collect/v2/event", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("key = " + key + " -->埋点失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // If reading the body fails, result stays null and is still passed to
                // HttpStatusHelper.getStatus.
                String result = null;
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean isSuccess;
                // Success needs both HTTP 200 and a body that HttpStatusHelper accepts; a 200 with
                // a rejected body counts as a failure.
                if (code == 200 && HttpStatusHelper.getStatus(result))
                    isSuccess = true;
                else
                    isSuccess = false;
                if (isSuccess) {
                    System.out.println("key = " + key + " -->埋点成功");
                } else {
                    System.out.println("key = " + key + " -->埋点失败");
                }
            }
        });
    }
}
