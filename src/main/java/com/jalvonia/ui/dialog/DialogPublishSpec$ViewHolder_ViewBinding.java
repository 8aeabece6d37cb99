/*
 * Binds and unbinds the six view fields of DialogPublishSpec.ViewHolder for ButterKnife. The
 * constructor looks each view up by id in source, and unbind drops the holder reference and sets
 * every field to null.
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

public class DialogPublishSpec$ViewHolder_ViewBinding implements Unbinder {
  private DialogPublishSpec.ViewHolder target;

  @UiThread
  public DialogPublishSpec$ViewHolder_ViewBinding(DialogPublishSpec.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, naming the
    // field in the message.
    target.clostBtn = Utils.findRequiredViewAsType(source, R.id.clost_btn, "field 'clostBtn'", TextView.class);
    target.specEd = Utils.findRequiredViewAsType(source, R.id.spec_ed, "field 'specEd'", EditText.class);
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
    target.unitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'unitTitle'", TextView.class);
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publishBtn'", CardView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPublishSpec.ViewHolder target = this.target;
    // Unbinding twice throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clostBtn = null;
    target.specEd = null;
    target.specLayout = null;
    target.unitTitle = null;
    target.publishBtn = null;
    target.itemLayout = null;
  }
}
