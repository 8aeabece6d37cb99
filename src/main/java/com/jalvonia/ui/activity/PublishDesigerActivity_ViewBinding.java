/*
 * Connects a PublishDesigerActivity to its inflated layout. The two-argument constructor finds
 * eleven views by resource id under the given root, casts each to the type its field expects and
 * stores it in that field; unbind later clears every one of them. The one-argument form searches
 * the activity window's decor view, so it must run after the content view is set, or the required
 * lookups fail.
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

public class PublishDesigerActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it, so a null value marks the binding as already released.
   */
  private PublishDesigerActivity target;

  @UiThread
  public PublishDesigerActivity_ViewBinding(PublishDesigerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDesigerActivity_ViewBinding(PublishDesigerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publishBtn'", CardView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.titleEd = Utils.findRequiredViewAsType(source, R.id.title_ed, "field 'titleEd'", EditText.class);
    // pirceTv is bound as an EditText, so the activity's field must be declared with a type that
    // accepts an EditText.
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", EditText.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
    target.detailValueLayout = Utils.findRequiredViewAsType(source, R.id.detail_value_layout, "field 'detailValueLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDesigerActivity target = this.target;
    // A second unbind call fails here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.valueLayout = null;
    target.detailValueLayout = null;
  }
}
