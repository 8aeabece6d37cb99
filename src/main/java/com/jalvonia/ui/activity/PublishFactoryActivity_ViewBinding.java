/*
 * Fills PublishFactoryActivity's view fields from its layout and clears them on unbind. The
 * constructor resolves thirteen ids below the root and casts each to its field's type, among them
 * the publish CardView, the title and price EditTexts and the value containers. Unbind refuses a
 * second call and then nulls each field, so the activity no longer refers to released views.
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

public class PublishFactoryActivity_ViewBinding implements Unbinder {
  private PublishFactoryActivity target;

  @UiThread
  public PublishFactoryActivity_ViewBinding(PublishFactoryActivity target) {
    // Defaults the root to the decor view, so the content layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFactoryActivity_ViewBinding(PublishFactoryActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publishBtn'", CardView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.titleEd = Utils.findRequiredViewAsType(source, R.id.title_ed, "field 'titleEd'", EditText.class);
    // pirceTv is an EditText while firstPirceTv and allPirceTv below are plain TextViews, so only
    // the first of the three accepts typed input.
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", EditText.class);
    target.firstPirceTv = Utils.findRequiredViewAsType(source, R.id.first_pirce_tv, "field 'firstPirceTv'", TextView.class);
    target.allPirceTv = Utils.findRequiredViewAsType(source, R.id.all_pirce_tv, "field 'allPirceTv'", TextView.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
    target.detailValueLayout = Utils.findRequiredViewAsType(source, R.id.detail_value_layout, "field 'detailValueLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFactoryActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops referring to the activity.
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.publishBtn = null;
    target.bottomLayout = null;
    target.titleEd = null;
    target.pirceTv = null;
    target.firstPirceTv = null;
    target.allPirceTv = null;
    target.valueLayout = null;
    target.detailValueLayout = null;
  }
}
