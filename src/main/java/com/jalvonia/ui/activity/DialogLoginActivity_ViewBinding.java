/*
 * Looks up DialogLoginActivity's cancel and submit buttons, the view with id line, a card and a
 * title, and stores them in the activity's fields; unbind() later nulls them. No listeners are
 * attached here, so clicks on these views must be wired by the activity itself.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class DialogLoginActivity_ViewBinding implements Unbinder {
  private DialogLoginActivity target;

  @UiThread
  public DialogLoginActivity_ViewBinding(DialogLoginActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogLoginActivity_ViewBinding(DialogLoginActivity target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.inputCollectNameItem = Utils.findRequiredViewAsType(source, R.id.input_collect_name_item, "field 'inputCollectNameItem'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLoginActivity target = this.target;
    // Throws on a second call; clearing this.target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.submitBtn = null;
    target.line = null;
    target.inputCollectNameItem = null;
    target.title = null;
  }
}
