/*
 * Butter Knife view binding for TaskReleaseDetailActivity_, matching its six @BindView fields: the
 * constructor assigns the toolbar views and the paging list from the given root, and unbind sets
 * them back to null.
 */
package com.jalvonia.ui.activity.taskManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoRecyclerView;

public class TaskReleaseDetailActivity__ViewBinding implements Unbinder {
  private TaskReleaseDetailActivity_ target;

  @UiThread
  public TaskReleaseDetailActivity__ViewBinding(TaskReleaseDetailActivity_ target) {
    // Searches the decor view, so each of the six ids must exist somewhere in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReleaseDetailActivity__ViewBinding(TaskReleaseDetailActivity_ target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReleaseDetailActivity_ target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of running the
    // field resets a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
  }
}
