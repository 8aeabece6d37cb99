/*
 * Binds and unbinds the ten view fields of DialogPublishOrderNumColor.ViewHolder for ButterKnife.
 * The constructor looks up each view by id in the given root view and stores it in the holder.
 * unbind drops the holder reference and then sets every field to null, and it may run only once
 * per binding.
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

public class DialogPublishOrderNumColor$ViewHolder_ViewBinding implements Unbinder {
  private DialogPublishOrderNumColor.ViewHolder target;

  @UiThread
  public DialogPublishOrderNumColor$ViewHolder_ViewBinding(DialogPublishOrderNumColor.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.clostBtn = Utils.findRequiredViewAsType(source, R.id.clost_btn, "field 'clostBtn'", TextView.class);
    target.colorEd = Utils.findRequiredViewAsType(source, R.id.color_ed, "field 'colorEd'", EditText.class);
    target.colorLayout = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'colorLayout'", LinearLayout.class);
    target.minusOne = Utils.findRequiredViewAsType(source, R.id.minus_one, "field 'minusOne'", TextView.class);
    target.addOne = Utils.findRequiredViewAsType(source, R.id.add_one, "field 'addOne'", TextView.class);
    target.numEd = Utils.findRequiredViewAsType(source, R.id.num_ed, "field 'numEd'", EditText.class);
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'numLayout'", LinearLayout.class);
    target.unitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'unitTitle'", TextView.class);
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publishBtn'", CardView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPublishOrderNumColor.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clostBtn = null;
    target.colorEd = null;
    target.colorLayout = null;
    target.minusOne = null;
    target.addOne = null;
    target.numEd = null;
    target.numLayout = null;
    target.unitTitle = null;
    target.publishBtn = null;
    target.itemLayout = null;
  }
}
