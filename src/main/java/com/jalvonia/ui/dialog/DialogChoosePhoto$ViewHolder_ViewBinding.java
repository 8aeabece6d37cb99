/*
 * Connects the choose-photo dialog's ViewHolder to its layout. The constructor finds the
 * take_photo and chooose_photo TextViews by id in source and assigns them, failing if either is
 * missing or has another type, and unbind clears both fields.
 */
package com.jalvonia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class DialogChoosePhoto$ViewHolder_ViewBinding implements Unbinder {
  private DialogChoosePhoto.ViewHolder target;

  @UiThread
  public DialogChoosePhoto$ViewHolder_ViewBinding(DialogChoosePhoto.ViewHolder target,
      View source) {
    this.target = target;

    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", TextView.class);
    target.chooosePhoto = Utils.findRequiredViewAsType(source, R.id.chooose_photo, "field 'chooosePhoto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChoosePhoto.ViewHolder target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhoto = null;
    target.chooosePhoto = null;
  }
}
