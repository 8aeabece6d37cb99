/*
 * Stand-in for com.bigkoo.convenientbanner's CBViewHolderCreator (not served): names the layout of
 * a banner page and makes the Holder for each inflated page.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator<T extends Holder> {
    T createHolder(View itemView);

    int getLayoutId();
}
