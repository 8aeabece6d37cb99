/*
 * Stand-in for React Native's ReactApplicationContext (the engine is not rebuilt): the
 * application-wide ReactContext the native modules are built with.
 */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
