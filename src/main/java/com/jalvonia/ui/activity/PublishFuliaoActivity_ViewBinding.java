/*
 * Binds the fuliao publish activity's annotated fields to views found by id in a source view. It
 * attaches no listeners, so unbind() only has to null each field. A second unbind() throws because
 * target is already null. Each id here must exist in the layout with the stated type.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class PublishFuliaoActivity_ViewBinding implements Unbinder {
  private PublishFuliaoActivity target;

  @UiThread
  public PublishFuliaoActivity_ViewBinding(PublishFuliaoActivity target) {
    // The decor view serves as the root, so ids resolve anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFuliaoActivity_ViewBinding(PublishFuliaoActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.titleEd = Utils.findRequiredViewAsType(source, R.id.title_ed, "field 'titleEd'", EditText.class);
    // pirceTv is bound as an EditText, so the layout's pirce_tv view must be editable text.
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", EditText.class);
    target.firstPirceTv = Utils.findRequiredViewAsType(source, R.id.first_pirce_tv, "field 'firstPirceTv'", TextView.class);
    target.allPirceTv = Utils.findRequiredViewAsType(source, R.id.all_pirce_tv, "field 'allPirceTv'", TextView.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
    target.detailValueLayout = Utils.findRequiredViewAsType(source, R.id.detail_value_layout, "field 'detailValueLayout'", LinearLayout.class);
    // publishBtn is a CardView, so any click handling for it is not set up by this binding.
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publishBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFuliaoActivity target = this.target;
    // The null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.titleEd = null;
    target.pirceTv = null;
    target.firstPirceTv = null;
    target.allPirceTv = null;
    target.valueLayout = null;
    target.detailValueLayout = null;
    target.publishBtn = null;
  }
}
