/*
 * Stand-in for React Native's ReadableArray (the engine is not rebuilt): the arguments JS sends
 * with a view command.
 */
package com.facebook.react.bridge;

public interface ReadableArray {
    String getString(int index);
}
