/*
 * Binds the recycler view and refresh layout that ShopWorksFragment declares, for a
 * WitkeyShopWorksFragment, and unbind clears both; unbind is valid only once.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class WitkeyShopWorksFragment_ViewBinding implements Unbinder {
  private WitkeyShopWorksFragment target;

  @UiThread
  public WitkeyShopWorksFragment_ViewBinding(WitkeyShopWorksFragment target, View source) {
    this.target = target;

    // Both fields belong to the base class; a missing id or a view of the wrong type makes the
    // lookup throw, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WitkeyShopWorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.twinklingRefresh = null;
  }
}
