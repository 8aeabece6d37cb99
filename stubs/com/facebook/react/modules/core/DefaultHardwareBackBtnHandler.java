/*
 * Stand-in for React Native's DefaultHardwareBackBtnHandler (the engine is not rebuilt): the host
 * screen's own back action, used when JS does not take the back press.
 */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
