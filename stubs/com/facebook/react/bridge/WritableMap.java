/*
 * Stand-in for React Native's WritableMap (the engine is not rebuilt): a map native code fills to
 * send to JS (see Arguments.createMap).
 */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putDouble(String key, double value);

    void putMap(String key, WritableMap value);
}
