/*
 * Stand-in for com.bigkoo.convenientbanner's Holder (not served): binds one banner page's view,
 * inflated by the banner, to the data item of that page.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
