/*
 * Reads fields from a JSON response body string: the status code, a success flag, the notification
 * text and an error message. Every method parses the string itself and turns any parsing or
 * missing-field exception into a fixed fallback value, so callers never see an exception.
 */
package com.jalvonia.utils.http;

import com.jalvonia.utils.StringHelper;

import org.json.JSONObject;

public class HttpStatusHelper {

    /**
     * @param data 获取联网状态
     * @return 真假
     */
    public static boolean getStatus(String data) {
        // "statusCode" wins when present, and "code" is read only when "statusCode" is absent, so
        // {"statusCode":500,"code":200} gives false.
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("statusCode")) {
                if (json.getInt("statusCode") == 200) {
                    return true;
                }
            } else if (json.has("code")) {
                if (json.getInt("code") == 200) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * @param data 获取联网状态码
     * @return 整数状态码
     */
    public static int getStatusCode(String data) {
        // Returns 0 for text that is not JSON, for a body with neither key, or for a value that
        // cannot be read as an int.
        try {

            JSONObject json = new JSONObject(data);
            if (json.has("statusCode")) {
                return json.getInt("statusCode");
            } else if (json.has("code")) {
                return json.getInt("code");
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * 用于获取联网状态码的名称
     */
    public static String getStatusMsg(String data) {
        // Falls back to the raw input when "notification" is missing or empty, or when the input
        // is not JSON.
        String name = data;
        try {
            JSONObject json = new JSONObject(data);
            String statusName = json.getString("notification");
            if (StringHelper.isEmpty(statusName)) {

            } else {
                name = statusName;
            }
        } catch (Exception e) {
            return name;
        }
        return name;
    }

    /**
     * @param data 获取返回错误消息
     * @return 错误消息
     */
    public static String getErrorMsg(String data) {
        // A 200 body yields content.errMsg and any other code yields notification; a missing
        // "statusCode" or field keeps the default message.
        String errorMsg = "未知异常";
        try {
            JSONObject json = new JSONObject(data);
            if (json.getInt("statusCode") == 200) {

                errorMsg = json.getJSONObject("content").getString("errMsg");

            } else {
                errorMsg = json.getString("notification");
            }
        } catch (Exception e) {
            return errorMsg;
        }
        return errorMsg;
    }

    /**
     * @param data 获取是否成功
     * @return 真假
     */
    public static boolean isSuccess(String data) {

        // True only for statusCode 200 together with either content.isSucceed equal to "true" or
        // content itself reading as "true"; the inner catch lets a content that is not an object
        // fall through to the second check.
        try {
            JSONObject json = new JSONObject(data);
            if (json.getInt("statusCode") == 200) {
                try {
                    if (json.getJSONObject("content").getString("isSucceed").equals("true")) {
                        return true;
                    }
                } catch (Exception e) {

                }
                if (json.getString("content").equals("true")) {
                    return true;
                }

            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

}
