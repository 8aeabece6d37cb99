/*
 * Binds the single required layout field of MaterialWorksDetailFragment from the source view, and
 * unbind clears it; a second unbind throws.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class MaterialWorksDetailFragment_ViewBinding implements Unbinder {
  private MaterialWorksDetailFragment target;

  @UiThread
  public MaterialWorksDetailFragment_ViewBinding(MaterialWorksDetailFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the source view has no R.id.layout or it is not a LinearLayout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialWorksDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
