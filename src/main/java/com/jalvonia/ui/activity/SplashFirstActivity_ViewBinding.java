/*
 * Assigns SplashFirstActivity's pager and icon from the views in its window, and clears both on
 * unbind. Both lookups are required, so a layout missing either id stops binding with an
 * exception.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class SplashFirstActivity_ViewBinding implements Unbinder {
  private SplashFirstActivity target;

  @UiThread
  public SplashFirstActivity_ViewBinding(SplashFirstActivity target) {
    // Searches from the decor view, which holds whatever content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashFirstActivity_ViewBinding(SplashFirstActivity target, View source) {
    this.target = target;

    // The pager is cast to NoScrollViewpager, so the layout must use that class at this id rather
    // than a plain ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFirstActivity target = this.target;
    // Throws if the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.icon = null;
  }
}
