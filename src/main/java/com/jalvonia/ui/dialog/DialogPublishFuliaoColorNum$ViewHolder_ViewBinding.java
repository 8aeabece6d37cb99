/*
 * Fills, and later clears, the view fields of a DialogPublishFuliaoColorNum.ViewHolder. The
 * constructor takes each view from source by id with its expected class. unbind sets the same
 * eight fields to null, after which this binding cannot be used again.
 */
package com.jalvonia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class DialogPublishFuliaoColorNum$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private DialogPublishFuliaoColorNum.ViewHolder target;

  @UiThread
  public DialogPublishFuliaoColorNum$ViewHolder_ViewBinding(
      DialogPublishFuliaoColorNum.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: an absent id, or a view of another class, raises an exception that
    // names the quoted field.
    target.clostBtn = Utils.findRequiredViewAsType(source, R.id.clost_btn, "field 'clostBtn'", TextView.class);
    target.colorEd = Utils.findRequiredViewAsType(source, R.id.color_ed, "field 'colorEd'", EditText.class);
    target.colorLayout = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'colorLayout'", LinearLayout.class);
    target.minusOne = Utils.findRequiredViewAsType(source, R.id.minus_one, "field 'minusOne'", TextView.class);
    target.addOne = Utils.findRequiredViewAsType(source, R.id.add_one, "field 'addOne'", TextView.class);
    target.numEd = Utils.findRequiredViewAsType(source, R.id.num_ed, "field 'numEd'", EditText.class);
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'numLayout'", LinearLayout.class);
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publishBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPublishFuliaoColorNum.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the holder before its fields makes a second unbind fail at the null check.
    this.target = null;

    target.clostBtn = null;
    target.colorEd = null;
    target.colorLayout = null;
    target.minusOne = null;
    target.addOne = null;
    target.numEd = null;
    target.numLayout = null;
    target.publishBtn = null;
  }
}
