/*
 * Fills WindowsRelease's notice and apply fields with the TextViews found under the source view,
 * and nulls them on unbind. ButterKnife's Utils.findRequiredViewAsType throws if either view is
 * missing or has another type.
 */
package com.jalvonia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class WindowsRelease_ViewBinding implements Unbinder {
  private WindowsRelease target;

  @UiThread
  public WindowsRelease_ViewBinding(WindowsRelease target, View source) {
    this.target = target;

    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindowsRelease target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice = null;
    target.apply = null;
  }
}
