/*
 * Stand-in for React Native's ViewGroupManager (the engine is not rebuilt): a ViewManager whose
 * view holds the children JS gives it.
 */
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T> {

    public void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }

    public boolean needsCustomLayoutForChildren() {
        return false;
    }
}
