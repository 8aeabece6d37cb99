/*
 * Connects each field of TaskDatumView.ViewHolder to a child view under a root, and later releases
 * those references. ButterKnife.bind(holder, view) finds this class from the holder's class name
 * and runs its constructor, which looks up every id under the given root. unbind may run only
 * once. After it runs, all eleven view fields of the holder are null again.
 */
package com.jalvonia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class TaskDatumView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private TaskDatumView.ViewHolder target;

  @UiThread
  public TaskDatumView$ViewHolder_ViewBinding(TaskDatumView.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or if the view has a
    // different class. The layout must therefore contain all eleven ids with matching types. The
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.goLayout = Utils.findRequiredViewAsType(source, R.id.go_layout, "field 'goLayout'", RelativeLayout.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
    // finishView only has to exist. It is kept as a plain View, so no type check is made.
    target.finishView = Utils.findRequiredView(source, R.id.finish_view, "field 'finishView'");
    target.finishTv = Utils.findRequiredViewAsType(source, R.id.finish_tv, "field 'finishTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.radioTv = Utils.findRequiredViewAsType(source, R.id.radio_tv, "field 'radioTv'", TextView.class);
    target.radioLayout = Utils.findRequiredViewAsType(source, R.id.radio_layout, "field 'radioLayout'", RelativeLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", RelativeLayout.class);
    target.cycleTv = Utils.findRequiredViewAsType(source, R.id.cycle_tv, "field 'cycleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are, so a repeat
    // call fails with IllegalStateException.
    TaskDatumView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.goLayout = null;
    target.roundProgressBar = null;
    target.finishView = null;
    target.finishTv = null;
    target.countTv = null;
    target.radioTv = null;
    target.radioLayout = null;
    target.statusTv = null;
    target.statusLayout = null;
    target.cycleTv = null;
  }
}
