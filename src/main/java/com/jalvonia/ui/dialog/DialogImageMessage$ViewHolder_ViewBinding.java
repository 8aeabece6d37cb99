/*
 * Connects DialogImageMessage's ViewHolder to its layout. The constructor finds the take_sd and
 * take_phone rows by id in source as LinearLayouts, throwing if either is missing. unbind clears
 * both once and throws on a second call.
 */
package com.jalvonia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class DialogImageMessage$ViewHolder_ViewBinding implements Unbinder {
  private DialogImageMessage.ViewHolder target;

  @UiThread
  public DialogImageMessage$ViewHolder_ViewBinding(DialogImageMessage.ViewHolder target,
      View source) {
    this.target = target;

    target.takeSd = Utils.findRequiredViewAsType(source, R.id.take_sd, "field 'takeSd'", LinearLayout.class);
    target.takePhone = Utils.findRequiredViewAsType(source, R.id.take_phone, "field 'takePhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogImageMessage.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a later unbind hit the exception above.
    this.target = null;

    target.takeSd = null;
    target.takePhone = null;
  }
}
