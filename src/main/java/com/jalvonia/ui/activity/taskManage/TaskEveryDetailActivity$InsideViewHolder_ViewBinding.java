/*
 * Binds TaskEveryDetailActivity.InsideViewHolder: from the given view it fills two tag flow
 * layouts, a StickySwitch and a RecyclerView, with no click handlers, and unbind nulls them in the
 * same order. It follows the same shape as the external holder's binding, with the switch and list
 * added.
 */
package com.jalvonia.ui.activity.taskManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.ghyeok.stickyswitch.widget.StickySwitch;

public class TaskEveryDetailActivity$InsideViewHolder_ViewBinding implements Unbinder {
  private TaskEveryDetailActivity.InsideViewHolder target;

  @UiThread
  public TaskEveryDetailActivity$InsideViewHolder_ViewBinding(TaskEveryDetailActivity.InsideViewHolder target, View source) {
    this.target = target;

    // The type and status ids match those of the external holder; each holder searches only its
    // own source view, so the shared ids resolve to that holder's views.
    target.typeFlowLayout = Utils.findRequiredViewAsType(source, R.id.type_flow_layout, "field 'typeFlowLayout'", TagFlowLayout.class);
    target.statusFlowLayout = Utils.findRequiredViewAsType(source, R.id.status_flow_layout, "field 'statusFlowLayout'", TagFlowLayout.class);
    target.msgDetailSwitch = Utils.findRequiredViewAsType(source, R.id.msg_detail_switch, "field 'msgDetailSwitch'", StickySwitch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEveryDetailActivity.InsideViewHolder target = this.target;
    // Throws on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeFlowLayout = null;
    target.statusFlowLayout = null;
    target.msgDetailSwitch = null;
    target.recyclerView = null;
  }
}
