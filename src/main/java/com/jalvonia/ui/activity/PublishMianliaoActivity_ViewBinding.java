/*
 * Binds twelve views of PublishMianliaoActivity to its fields and attaches no click handlers, so
 * unbind only has to null those fields. The one-argument constructor searches the window's decor
 * view; the two-argument one accepts any root view that holds every id.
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

public class PublishMianliaoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already released and a further unbind throws.
   */
  private PublishMianliaoActivity target;

  @UiThread
  public PublishMianliaoActivity_ViewBinding(PublishMianliaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMianliaoActivity_ViewBinding(PublishMianliaoActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from source, or a view of another type, throws with
    // the quoted field name.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.titleEd = Utils.findRequiredViewAsType(source, R.id.title_ed, "field 'titleEd'", EditText.class);
    // pirceTv is cast to EditText, so the element with id pirce_tv in the layout must be an
    // EditText.
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", EditText.class);
    target.firstPirceTv = Utils.findRequiredViewAsType(source, R.id.first_pirce_tv, "field 'firstPirceTv'", TextView.class);
    target.allPirceTv = Utils.findRequiredViewAsType(source, R.id.all_pirce_tv, "field 'allPirceTv'", TextView.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
    target.detailValueLayout = Utils.findRequiredViewAsType(source, R.id.detail_value_layout, "field 'detailValueLayout'", LinearLayout.class);
    // publish_btn is bound as a CardView, with no click listener attached here.
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publishBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // an object to act on.
    PublishMianliaoActivity target = this.target;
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
