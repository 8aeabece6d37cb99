/*
 * Binds MaterialDetailFragment's refresh layout and content layout from the source view, and
 * unbind sets both fields back to null; unbind may run only once.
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

public class MaterialDetailFragment_ViewBinding implements Unbinder {
  private MaterialDetailFragment target;

  @UiThread
  public MaterialDetailFragment_ViewBinding(MaterialDetailFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or it is not a
    // TwinklingRefreshLayout.
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twinklingRefresh = null;
    target.layout = null;
  }
}
