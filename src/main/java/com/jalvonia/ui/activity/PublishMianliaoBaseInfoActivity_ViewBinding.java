/*
 * Binds the toolbar, form container and save-button views of PublishMianliaoBaseInfoActivity by id
 * into its annotated fields, and clears them in unbind.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class PublishMianliaoBaseInfoActivity_ViewBinding implements Unbinder {
  private PublishMianliaoBaseInfoActivity target;

  @UiThread
  public PublishMianliaoBaseInfoActivity_ViewBinding(PublishMianliaoBaseInfoActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMianliaoBaseInfoActivity_ViewBinding(PublishMianliaoBaseInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails binding with an
    // error that names the field.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.arrayLayout = Utils.findRequiredViewAsType(source, R.id.array_layout, "field 'arrayLayout'", LinearLayout.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMianliaoBaseInfoActivity target = this.target;
    // Unbinding works only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound views are cleared; form rows that the activity builds in code are not
    // touched.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.arrayLayout = null;
    target.saveBtn = null;
  }
}
