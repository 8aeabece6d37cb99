/*
 * Stores the factory detail fragment's twinklingRefresh and layout views, looked up by id in the
 * inflated source, and clears them on unbind. Binding fails with an exception naming the field
 * when an id is missing or the view has another type.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class FactoryDetailFragment_ViewBinding implements Unbinder {
  private FactoryDetailFragment target;

  @UiThread
  public FactoryDetailFragment_ViewBinding(FactoryDetailFragment target, View source) {
    this.target = target;

    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryDetailFragment target = this.target;
    // A repeated unbind is refused here because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twinklingRefresh = null;
    target.layout = null;
  }
}
