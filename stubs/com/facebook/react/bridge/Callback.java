/*
 * Stand-in for React Native's bridge Callback (the engine is not rebuilt): the JS function a
 * native method answers through.
 */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
