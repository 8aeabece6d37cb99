/*
 * Connects the image-map handling dialog's ViewHolder to its layout. The constructor finds the
 * four option rows (take_sd, take_phone, news_project, reset) by id in source as LinearLayouts,
 * failing if any is missing, and unbind nulls all four.
 */
package com.jalvonia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class DialogImageMapHandleType$ViewHolder_ViewBinding implements Unbinder {
  private DialogImageMapHandleType.ViewHolder target;

  @UiThread
  public DialogImageMapHandleType$ViewHolder_ViewBinding(DialogImageMapHandleType.ViewHolder target,
      View source) {
    this.target = target;

    target.takeSd = Utils.findRequiredViewAsType(source, R.id.take_sd, "field 'takeSd'", LinearLayout.class);
    target.takePhone = Utils.findRequiredViewAsType(source, R.id.take_phone, "field 'takePhone'", LinearLayout.class);
    target.newsProject = Utils.findRequiredViewAsType(source, R.id.news_project, "field 'newsProject'", LinearLayout.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogImageMapHandleType.ViewHolder target = this.target;
    // Each binding can be unbound only once. target is nulled before the fields, so a repeated
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeSd = null;
    target.takePhone = null;
    target.newsProject = null;
    target.reset = null;
  }
}
