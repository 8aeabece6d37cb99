/*
 * Binds the nine annotated fields of TaskDetailIem.ViewHolder to child views under a root and
 * clears them again. ButterKnife.bind locates this class from the holder's class name and runs the
 * constructor. unbind may be called once; a second call throws.
 */
package com.jalvonia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class TaskDetailIem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private TaskDetailIem.ViewHolder target;

  @UiThread
  public TaskDetailIem$ViewHolder_ViewBinding(TaskDetailIem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source. The AsType variants also throw when the
    // view has another class, so the layout must provide every id with these types.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.workerTv = Utils.findRequiredViewAsType(source, R.id.worker_tv, "field 'workerTv'", TextView.class);
    target.overDateTv = Utils.findRequiredViewAsType(source, R.id.over_date_tv, "field 'overDateTv'", TextView.class);
    target.firstDateTv = Utils.findRequiredViewAsType(source, R.id.first_date_tv, "field 'firstDateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusLayou = Utils.findRequiredViewAsType(source, R.id.status_layou, "field 'statusLayou'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken into a local and the field is nulled before the views are cleared. This
    // marks the binding as spent, so a second call reaches the IllegalStateException.
    TaskDetailIem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.cardView = null;
    target.line = null;
    target.taskNameTv = null;
    target.workerTv = null;
    target.overDateTv = null;
    target.firstDateTv = null;
    target.statusTv = null;
    target.statusLayou = null;
  }
}
