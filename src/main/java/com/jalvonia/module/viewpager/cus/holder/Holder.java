/*
 * Item holder contract: build a view from a context, then fill it per position and data.
 */
package com.jalvonia.module.viewpager.cus.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);
    void UpdateUI(Context context, int position, T data);
}
