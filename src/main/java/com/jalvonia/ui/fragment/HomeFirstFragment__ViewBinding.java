/*
 * Connects HomeFirstFragment_ to its inflated layout. The constructor finds the react_layout
 * ViewGroup in source and stores it in the target's reactLayout field, and unbind() sets that
 * field back to null; unbind() works once per binding.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class HomeFirstFragment__ViewBinding implements Unbinder {
  private HomeFirstFragment_ target;

  @UiThread
  public HomeFirstFragment__ViewBinding(HomeFirstFragment_ target, View source) {
    this.target = target;

    target.reactLayout = Utils.findRequiredViewAsType(source, R.id.react_layout, "field 'reactLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFirstFragment_ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reactLayout = null;
  }
}
