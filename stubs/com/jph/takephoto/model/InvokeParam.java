/*
 * Stand-in for com.jph.takephoto's InvokeParam (not served): a TakePhoto call held back until its
 * permissions are granted: the object it is for, the method and its arguments.
 */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    private Object proxy;
    private Method method;
    private Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
