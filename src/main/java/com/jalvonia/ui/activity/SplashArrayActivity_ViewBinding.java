/*
 * Finds the NoScrollViewpager in SplashArrayActivity's window, assigns it to viewPager, and clears
 * it on unbind. The lookup throws if the layout lacks the id or has another class there.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class SplashArrayActivity_ViewBinding implements Unbinder {
  private SplashArrayActivity target;

  @UiThread
  public SplashArrayActivity_ViewBinding(SplashArrayActivity target) {
    // Uses the decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashArrayActivity_ViewBinding(SplashArrayActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashArrayActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
