/*
 * Fills the two TagFlowLayout fields of TaskEveryDetailActivity.ExternalViewHolder from a given
 * view and clears them again on unbind.
 */
package com.jalvonia.ui.activity.taskManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TaskEveryDetailActivity$ExternalViewHolder_ViewBinding implements Unbinder {
  private TaskEveryDetailActivity.ExternalViewHolder target;

  @UiThread
  public TaskEveryDetailActivity$ExternalViewHolder_ViewBinding(TaskEveryDetailActivity.ExternalViewHolder target, View source) {
    this.target = target;

    target.typeFlowLayout = Utils.findRequiredViewAsType(source, R.id.type_flow_layout, "field 'typeFlowLayout'", TagFlowLayout.class);
    target.statusFlowLayout = Utils.findRequiredViewAsType(source, R.id.status_flow_layout, "field 'statusFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEveryDetailActivity.ExternalViewHolder target = this.target;
    // No listeners are attached, so after the once-only check unbind just nulls the two fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeFlowLayout = null;
    target.statusFlowLayout = null;
  }
}
