/*
 * Stand-in for React Native's JavaScriptModule (the engine is not rebuilt): marks an interface
 * whose calls go to JS.
 */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
