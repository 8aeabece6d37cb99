/*
 * Attaches PublishFactoryDetailActivity's eleven layout views to its fields and releases them on
 * unbind. Each id is resolved under the root and cast to its field's type, covering the toolbar,
 * the save CardView, a value container, the main image, two EditTexts and a ListGridView. Unbind
 * checks that it has not run before, then nulls the stored activity and each field.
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
import com.jalvonia.view.ListGridView;

public class PublishFactoryDetailActivity_ViewBinding implements Unbinder {
  private PublishFactoryDetailActivity target;

  @UiThread
  public PublishFactoryDetailActivity_ViewBinding(PublishFactoryDetailActivity target) {
    // Searches from the window's decor view, which holds these ids only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFactoryDetailActivity_ViewBinding(PublishFactoryDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an IllegalStateException that names the
    // quoted field.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", CardView.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mainImg'", ImageView.class);
    target.detailEd = Utils.findRequiredViewAsType(source, R.id.detail_ed, "field 'detailEd'", EditText.class);
    target.imageGridview = Utils.findRequiredViewAsType(source, R.id.image_gridview, "field 'imageGridview'", ListGridView.class);
    target.yanshouEd = Utils.findRequiredViewAsType(source, R.id.yanshou_ed, "field 'yanshouEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFactoryDetailActivity target = this.target;
    // Calling unbind twice throws here rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.saveBtn = null;
    target.valueLayout = null;
    target.mainImg = null;
    target.detailEd = null;
    target.imageGridview = null;
    target.yanshouEd = null;
  }
}
