/*
 * Binds the single required layout field of MaterialWorksDetailValueFragment from the source view,
 * and unbind clears it; calling unbind twice throws.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class MaterialWorksDetailValueFragment_ViewBinding implements Unbinder {
  private MaterialWorksDetailValueFragment target;

  @UiThread
  public MaterialWorksDetailValueFragment_ViewBinding(MaterialWorksDetailValueFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the source view has no R.id.layout or that view is not a
    // LinearLayout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialWorksDetailValueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
