/*
 * Exposes a show method to JavaScript that opens MainActivity from the application's base context,
 * shows a toast with the given message and duration, and then reports back through callbacks. On
 * success, JavaScript receives the message with -->success appended plus the string true. If an
 * exception is thrown, its message goes to the error callback with a suffix instead.
 */
package com.jalvonia.module;

import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.jalvonia.ui.activity.MainActivity;
import com.jalvonia.utils.CommonHelper;

/**
 * JS module JalvoniaToastCallback; each call invokes exactly one of its two callbacks.
 */
public class ToastCallbackModule extends ReactContextBaseJavaModule {
    public ToastCallbackModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "JalvoniaToastCallback";
    }

    @ReactMethod
    public void show(String message, int duration, Callback errorCallback, Callback successCallback) {
        try {
            CommonHelper.goActivity(getReactApplicationContext().getBaseContext(), MainActivity.class);
            Toast.makeText(getReactApplicationContext().getBaseContext(), message, duration).show();
            successCallback.invoke(message + "-->success", "true");
        } catch (IllegalViewOperationException e) {
            errorCallback.invoke(e.getMessage() + "-->Ill error");
        } catch (Exception e) {
            errorCallback.invoke(e.getMessage() + "-->error");
        }
    }
}
