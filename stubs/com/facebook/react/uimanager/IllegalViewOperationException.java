/*
 * Stand-in for React Native's IllegalViewOperationException (the engine is not rebuilt): a view
 * operation asked for something the view hierarchy cannot do.
 */
package com.facebook.react.uimanager;

public class IllegalViewOperationException extends RuntimeException {

    public IllegalViewOperationException(String msg) {
        super(msg);
    }
}
