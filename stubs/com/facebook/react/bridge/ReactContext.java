/*
 * Stand-in for React Native's ReactContext (the engine is not rebuilt): a context that holds the
 * native modules and the current activity. Its JS modules, with no JS to run them, record each
 * call (module, method, arguments) in a list a test can read through getJSCalls.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private final Map<Class<?>, Object> mJSModules = new HashMap<>();
    private final List<JSCall> mJSCalls = new CopyOnWriteArrayList<>();
    /**
     * Held as a strong reference in this stub; React Native keeps the current activity behind a
     * weak reference.
     */
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithModules(List<NativeModule> nativeModules) {
        mNativeModules.addAll(nativeModules);
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    /**
     * Calls on a JS module never reach JavaScript in this stub: the proxy records each one in the
     * list getJSCalls returns and answers null, while React Native passes them through its bridge
     * to the JS side.
     */
    public synchronized <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        Object module = mJSModules.get(jsInterface);
        if (module == null) {
            module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            if (method.getDeclaringClass() == Object.class) {
                                return method.invoke(this, args);
                            }
                            mJSCalls.add(new JSCall(jsInterface, method.getName(), args == null ? new Object[0] : args));
                            return null;
                        }
                    });
            mJSModules.put(jsInterface, module);
        }
        return jsInterface.cast(module);
    }

    public List<JSCall> getJSCalls() {
        return Collections.unmodifiableList(mJSCalls);
    }

    /**
     * One call made on a JS module, e.g. RCTDeviceEventEmitter.emit("apiSend", map).
     */
    public static class JSCall {
        private final Class<?> module;
        private final String method;
        private final Object[] args;

        JSCall(Class<?> module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args;
        }

        public Class<?> getModule() {
            return module;
        }

        public String getMethod() {
            return method;
        }

        public Object[] getArgs() {
            return args;
        }
    }
}
