/*
 * Connects the views of a DialogPublishCompang.ViewHolder to the inflated dialog layout, and later
 * detaches them. The constructor looks up each id in the source view and stores the typed view in
 * the holder field of the same name. unbind reverses this once, and a second call throws.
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

public class DialogPublishCompang$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private DialogPublishCompang.ViewHolder target;

  @UiThread
  public DialogPublishCompang$ViewHolder_ViewBinding(DialogPublishCompang.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view with that id and class; otherwise ButterKnife throws an
    // exception that names the quoted field.
    target.clostBtn = Utils.findRequiredViewAsType(source, R.id.clost_btn, "field 'clostBtn'", TextView.class);
    target.ratioTit = Utils.findRequiredViewAsType(source, R.id.ratio_tit, "field 'ratioTit'", TextView.class);
    target.ratioEd = Utils.findRequiredViewAsType(source, R.id.ratio_ed, "field 'ratioEd'", EditText.class);
    target.ratioLayout = Utils.findRequiredViewAsType(source, R.id.ratio_layout, "field 'ratioLayout'", LinearLayout.class);
    target.compangTitle = Utils.findRequiredViewAsType(source, R.id.compang_title, "field 'compangTitle'", TextView.class);
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publishBtn'", CardView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPublishCompang.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so any later unbind call hits the null check above and
    // throws.
    this.target = null;

    target.clostBtn = null;
    target.ratioTit = null;
    target.ratioEd = null;
    target.ratioLayout = null;
    target.compangTitle = null;
    target.publishBtn = null;
    target.itemLayout = null;
  }
}
