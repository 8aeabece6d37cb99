/*
 * Assigns BrowserImageActivity's pager and page counter from its window, and clears them on
 * unbind; these are the two fields that initViewsAndEvents uses.
 */
package com.jalvonia.ui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class BrowserImageActivity_ViewBinding implements Unbinder {
  private BrowserImageActivity target;

  @UiThread
  public BrowserImageActivity_ViewBinding(BrowserImageActivity target) {
    // Searches from the decor view, so the activity_browserimage layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserImageActivity_ViewBinding(BrowserImageActivity target, View source) {
    this.target = target;

    // This is a plain ViewPager, while other screens bind a NoScrollViewpager at a view_pager id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserImageActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.numTv = null;
  }
}
