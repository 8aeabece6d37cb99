/*
 * Binds the views of PublishMianliaoDetailInfoActivity by id into its annotated fields, covering
 * the toolbar, save button, value and spec layouts, the max and min editors with the text between
 * them, the performance, remark, detail and yanshou editors, the main image and the image grid.
 * unbind releases them.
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

public class PublishMianliaoDetailInfoActivity_ViewBinding implements Unbinder {
  private PublishMianliaoDetailInfoActivity target;

  @UiThread
  public PublishMianliaoDetailInfoActivity_ViewBinding(PublishMianliaoDetailInfoActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMianliaoDetailInfoActivity_ViewBinding(PublishMianliaoDetailInfoActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view that is not the expected class makes
    // binding fail with a message naming the field, so each id must exist in the activity's
    // layout.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", CardView.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
    // The maxed and mined editors, and the dian text between them, sit inside spec_layout in the
    // same layout and are bound like every other field.
    target.maxed = Utils.findRequiredViewAsType(source, R.id.maxed, "field 'maxed'", EditText.class);
    target.dian = Utils.findRequiredViewAsType(source, R.id.dian, "field 'dian'", TextView.class);
    target.mined = Utils.findRequiredViewAsType(source, R.id.mined, "field 'mined'", EditText.class);
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", RelativeLayout.class);
    target.performanceEd = Utils.findRequiredViewAsType(source, R.id.performance_ed, "field 'performanceEd'", EditText.class);
    target.remakeEd = Utils.findRequiredViewAsType(source, R.id.remake_ed, "field 'remakeEd'", EditText.class);
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mainImg'", ImageView.class);
    target.detailEd = Utils.findRequiredViewAsType(source, R.id.detail_ed, "field 'detailEd'", EditText.class);
    // The image grid is the project's ListGridView type, so the view under image_gridview must be
    // that class or a subclass.
    target.imageGridview = Utils.findRequiredViewAsType(source, R.id.image_gridview, "field 'imageGridview'", ListGridView.class);
    target.yanshouEd = Utils.findRequiredViewAsType(source, R.id.yanshou_ed, "field 'yanshouEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMianliaoDetailInfoActivity target = this.target;
    // target is cleared as soon as unbinding starts, so a repeated unbind throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null so that the activity no longer holds its views after
    // unbinding; accessing them afterwards gives null.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.saveBtn = null;
    target.valueLayout = null;
    target.maxed = null;
    target.dian = null;
    target.mined = null;
    target.specLayout = null;
    target.performanceEd = null;
    target.remakeEd = null;
    target.mainImg = null;
    target.detailEd = null;
    target.imageGridview = null;
    target.yanshouEd = null;
  }
}
