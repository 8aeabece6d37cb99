/*
 * Binds a LableView.ViewHolder's icon and text fields to the views with ids icon_img and text_tv,
 * and clears those fields again on unbind.
 */
package com.jalvonia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class LableView$ViewHolder_ViewBinding implements Unbinder {
  private LableView.ViewHolder target;

  @UiThread
  public LableView$ViewHolder_ViewBinding(LableView.ViewHolder target, View source) {
    this.target = target;

    // Throws if either view is missing from source or is not of the expected type.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImg'", ImageView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LableView.ViewHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.textTv = null;
  }
}
