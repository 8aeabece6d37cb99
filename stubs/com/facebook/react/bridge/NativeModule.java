/*
 * Stand-in for React Native's NativeModule (the engine is not rebuilt): a module known to JS by
 * its name.
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
