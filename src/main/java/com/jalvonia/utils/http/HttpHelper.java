/*
 * Sends asynchronous HTTP requests through OkHttp: form and JSON POST, GET with a query string,
 * DELETE, form PUT, and multipart PUT or POST uploads of a file. Each method first turns a
 * relative URL into one on the fixed API base. It then builds a body or query from a string map,
 * takes a fresh client and a header-filled request builder from NovateHelper, and enqueues the
 * call, so results reach the caller's Callback off the calling thread. One shared instance is
 * obtained through getInstance, and the class keeps no other state. Most methods do nothing when
 * context is null, and then the callback is never invoked.
 */
package com.jalvonia.utils.http;

import android.content.Context;

import com.jalvonia.utils.StringHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {

    private HttpHelper() {
    }

    /**
     * Volatile so that a thread reading a non-null reference outside the lock sees a fully
     * constructed object under double-checked locking.
     */
    private static volatile HttpHelper instance = null;

    public static HttpHelper getInstance() {

        // The unsynchronised check avoids locking once the instance exists; the second check
        // inside the lock stops two threads that both passed the first check from creating two
        // instances.
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;

    }

    /**
     * Form-encodes a query value as UTF-8, e.g. "a b&c" becomes "a+b%26c"; UTF-8 is always
     * supported, so the fallback that returns the raw value is not expected to run.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


    public void post(Context context, String url, Map<String, String> params, Callback callback) {
        if (url.indexOf("http") != 0) {
            url = "https://api.service.example/" + url;
        }
        if (context == null) {//防止对象为空

        } else {
            System.out.println(url);
            System.out.println(params.toString());

            FormBody.Builder builder = new FormBody.Builder();

            JSONObject jObject = new JSONObject();
            for (String key : params.keySet()) {
                System.out.println("key=" + key + "and value=" + params.get(key));
                // Values StringHelper treats as empty are written back as "" into the caller's
                // map, so the map is modified and FormBody.Builder.add receives a non-null string.
                if (StringHelper.isEmpty(params.get(key))) {
                    params.put(key, "");
                }

                try {
                    jObject.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                builder.add(key, params.get(key));
            }

            // enqueue runs the request on OkHttp's dispatcher threads and reports success or
            // failure through callback.
            NovateHelper.okHttp(context).newCall(
                    NovateHelper.build(context).
                            url(url).post(
                            builder.build()
                    ).build()
            ).enqueue(callback);
        }
    }

    public void postJson(Context context, String url, Map<String, Object> params, Callback callback) {
        if (url.indexOf("http") != 0) {
            url = "https://api.service.example/" + url;
        }
        if (context == null) {//防止对象为空
        } else {
            System.out.println(url);
            System.out.println(params.toString());

            JSONObject jObject = new JSONObject();
            for (String key : params.keySet()) {
                System.out.println("key=" + key + "and value=" + params.get(key));

                try {
                    // Values keep their JSON types (numbers, booleans, nested JSONObject); a null
                    // value leaves the key out of the object.
                    jObject.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The whole map is sent as one JSON document, e.g. {"id":3,"name":"a"}, rather than as
            // form fields.
            MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody okreq = RequestBody.create(MEDIA_TYPE_JSON, jObject.toString());

            NovateHelper.okHttp(context).newCall(
                    NovateHelper.build(context).
                            url(url).post(
                            okreq
                    ).build()
            ).enqueue(callback);
        }
    }


    /**
     * get 请求可以采用这种方式
     *
     * @param context
     * @param url
     * @param callback
     */
    public void get(Context context, String url, Map<String, String> params, Callback callback) {
        if (context == null || url == null) {//防止对象为空

        } else {
            if (url.indexOf("http") != 0) {
                url = "https://api.service.example/" + url;
            }
            // Choosing "?" or "&" lets a URL that already has a query be extended. Every pair is
            // then followed by "&", and the last character is cut off below, so with an empty map
            // only the added "?" or "&" is removed and the URL is unchanged.
            if (!url.contains("?")) {
                url += "?";
            } else {
                url += "&";
            }
            for (String key : params.keySet()) {
                String value = params.get(key);
                // A value starting with the "dm_2019array" marker expands into a repeated key,
                // with each item appended without encoding. For key "ids" and value
                // "dm_2019array1dm_20192", stripping leaves "1dm_20192", the split gives
                // ["1","2"], and "ids=1&ids=2&" is appended.
                if (value.startsWith("dm_2019array")) {
                    value = value.replace("dm_2019array", "");
                    String[] values = value.split("dm_2019");
                    for (String v : values) {
                        url += key + "=" + v + "&";
                    }
                } else {
                    url += key + "=" + encodeQueryValue(value) + "&";
                }
            }
            // Drops the trailing "&" after the last pair, e.g. "…?a=1&b=2&" becomes "…?a=1&b=2".
            url = url.substring(0, url.length() - 1);
            System.out.println("get请求》" + url);
            NovateHelper.okHttp(context).newCall(
                    NovateHelper.build(context).
                            url(url).get().build()
            ).enqueue(callback);
        }
    }



    /**
     * Concatenates baseUl and url as given, without the base-prefix rule, and appends the values
     * as they are, without encoding; with an empty map the "?" added here is the character cut
     * off.
     */
    public void get(Context context, String baseUl,String url, Map<String, String> params, Callback callback) {
        if (context == null || url == null) {//防止对象为空

        } else {
            url =baseUl+ url + "?";
            for (String key : params.keySet()) {
                String value = params.get(key);
                url += key + "=" + value + "&";
            }
            url = url.substring(0, url.length() - 1);
            System.out.println("get请求》" + url);
            NovateHelper.okHttp(context).newCall(
                    NovateHelper.build(context).
                            url(url).get().build()
            ).enqueue(callback);
        }
    }

    /**
     * delete 请求可以采用这种方式
     *
     * @param context
     * @param url
     * @param callback
     */
    public void del(Context context, String url, Map<String, String> params, Callback callback) {
        if (context == null || url == null) {//防止对象为空

        } else {
            if (url.indexOf("http") != 0) {
                url = "https://api.service.example/" + url;
            }
            // Always starts a new query with "?", so url should carry no query of its own; values
            // are appended unencoded and the final "&" is removed.
            url += "?";
            for (String key : params.keySet()) {
                String value = params.get(key);
                url += key + "=" + value + "&";
            }
            url = url.substring(0, url.length() - 1);
            System.out.println("del请求》" + url);
            NovateHelper.okHttp(context).newCall(
                    NovateHelper.build(context).
                            url(url).delete().build()
            ).enqueue(callback);
        }

    }

    /**
     * put 请求可以采用这种方式
     *
     * @param context
     * @param url
     * @param callback
     */
    public void put(Context context, String url, Map<String, String> params, Callback callback) {
        if (context == null || url == null) {//防止对象为空

        } else {
            System.out.println("put请求》" + url );

            System.out.println(params.toString());

            FormBody.Builder builder = new FormBody.Builder();
            for (String key : params.keySet()) {
                // Empty values are sent as "" here without being written back to the caller's map,
                // unlike post.
                builder.add(key, StringHelper.isEmpty(params.get(key))?"":params.get(key));
            }

            NovateHelper.okHttp(context).newCall(
                    NovateHelper.build(context).
                            url(url.indexOf("http") != 0 ? "https://api.service.example/" + url : url).put(
                            builder.build()
                    ).build()
            ).enqueue(callback);
        }
    }

    public void doPut(Context context, String url, Map<String, String> params, Callback callback) {

        // Sends a PUT with an empty body declared as image/jpeg.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg; charset=utf-8"),"");

        NovateHelper.okHttp(context).newCall(
                NovateHelper.build(context).
                        url(url.indexOf("http") != 0 ? "https://api.service.example/" + url : url)
                        .put(body).build()
        ).enqueue(callback);
    }

    public void put(Context context, String url, Map<String, String> params, Callback callback, String file_path) {
        if (context == null || url == null) {//防止对象为空

        } else {
            System.out.println("put请求》" + url);
            System.out.println(params.toString());

            // The file is read when OkHttp writes the body, not here, so the file at file_path
            // must still exist when the request runs.
            File file = new File(file_path);//filePath 图片地址
            RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            for (String key : params.keySet()) {
                System.out.println("key = " + key + " and value =" + params.get(key));
                if (StringHelper.isEmpty(String.valueOf(params.get(key)))) {
                    params.put(key, "");
                }
                builder.addFormDataPart(key, params.get(key).toString());
            }
            // FORM makes the body multipart/form-data; each param becomes a text part, and the
            // file is added last as part "file" with its own file name and type image/png.
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("file", file.getName(), image);

            NovateHelper.okHttp(context).newCall(
                    NovateHelper.build(context).
                            url(url.indexOf("http") != 0 ? "https://api.service.example/" + url : url).put(
                            builder.build()
                    ).build()
            ).enqueue(callback);
        }
    }

    //上传图片
    public void upload(Context context, String api, Map<String, String> params, String file_path, Callback callback) {
        // Same multipart layout as the file-based put, but sent as POST, with the base-prefix rule
        // applied to api.
        File file = new File(file_path);//filePath 图片地址
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String key : params.keySet()) {
            System.out.println("key = " + key + " and value =" + params.get(key));
            if (StringHelper.isEmpty(String.valueOf(params.get(key)))) {
                params.put(key, "");
            }
            builder.addFormDataPart(key, params.get(key).toString());
        }
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), image);

        NovateHelper.okHttp(context).newCall(
                NovateHelper.build(context).
                        url(api.indexOf("http") != 0 ? "https://api.service.example/" + api : api).
                        post(
                                builder.build()
                        ).build()
        ).enqueue(callback);
    }
}
