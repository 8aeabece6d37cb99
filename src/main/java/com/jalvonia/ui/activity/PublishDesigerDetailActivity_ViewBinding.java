/*
 * Wires the views of a PublishDesigerDetailActivity layout into the activity's fields and clears
 * them again on unbind. Construction resolves ten ids under the root view and casts each to its
 * field's type, including a ListGridView and three EditTexts. Unbind drops the activity reference
 * first and then nulls each field, so the activity no longer holds the views after release.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.ListGridView;

public class PublishDesigerDetailActivity_ViewBinding implements Unbinder {
  private PublishDesigerDetailActivity target;

  @UiThread
  public PublishDesigerDetailActivity_ViewBinding(PublishDesigerDetailActivity target) {
    // Uses the window's decor view as the search root, which only contains these ids once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDesigerDetailActivity_ViewBinding(PublishDesigerDetailActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", CardView.class);
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mainImg'", ImageView.class);
    target.detailEd = Utils.findRequiredViewAsType(source, R.id.detail_ed, "field 'detailEd'", EditText.class);
    // The grid is looked up as the project's ListGridView, so a view of another class at this id
    // fails the type check.
    target.imageGridview = Utils.findRequiredViewAsType(source, R.id.image_gridview, "field 'imageGridview'", ListGridView.class);
    target.yanshouEd = Utils.findRequiredViewAsType(source, R.id.yanshou_ed, "field 'yanshouEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDesigerDetailActivity target = this.target;
    // Throws on a repeated call, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.saveBtn = null;
    target.mainImg = null;
    target.detailEd = null;
    target.imageGridview = null;
    target.yanshouEd = null;
  }
}
