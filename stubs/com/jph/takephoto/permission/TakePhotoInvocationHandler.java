/*
 * Stand-in for com.jph.takephoto's TakePhotoInvocationHandler (not served): wraps a TakePhoto so
 * each call first asks the InvokeListener; a call whose permissions are pending or denied is not
 * made (PermissionManager.handlePermissionsResult makes it once they are granted).
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {
    private InvokeListener listener;
    private Object delegate;

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        TakePhotoInvocationHandler handler = new TakePhotoInvocationHandler();
        handler.listener = listener;
        return handler;
    }

    public Object bind(Object delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), delegate.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(delegate, method, args));
        if (type == PermissionManager.TPermissionType.WAIT || type == PermissionManager.TPermissionType.DENIED) {
            return null;
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
