/*
 * Stand-in for React Native's Arguments (the engine is not rebuilt): makes the maps sent to JS,
 * backed by a plain map.
 */
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class Arguments {

    /**
     * Backed by a LinkedHashMap in this stub, so it works without native code; React Native's own
     * createMap returns a WritableNativeMap.
     */
    public static WritableMap createMap() {
        return new HashBackedMap();
    }

    private static class HashBackedMap implements WritableMap {
        private final Map<String, Object> mValues = new LinkedHashMap<>();

        @Override
        public boolean hasKey(String name) {
            return mValues.containsKey(name);
        }

        @Override
        public String getString(String name) {
            return (String) mValues.get(name);
        }

        @Override
        public double getDouble(String name) {
            return ((Number) mValues.get(name)).doubleValue();
        }

        @Override
        public ReadableMap getMap(String name) {
            return (ReadableMap) mValues.get(name);
        }

        @Override
        public void putString(String key, String value) {
            mValues.put(key, value);
        }

        @Override
        public void putDouble(String key, double value) {
            mValues.put(key, value);
        }

        @Override
        public void putMap(String key, WritableMap value) {
            mValues.put(key, value);
        }

        @Override
        public String toString() {
            return mValues.toString();
        }
    }
}
