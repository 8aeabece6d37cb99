/*
 * Binds TaskMainActivity's annotated fields to the views with matching ids under a root view, and
 * routes taps on the detail text and the more icon to the activity's click method. Every lookup is
 * required and fails when its id is absent, so binding must happen after the layout is set. unbind
 * reverses the binding by nulling each field and detaching both click listeners, and it may run
 * only once.
 */
package com.jalvonia.ui.activity.taskManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.BarPercentView;

public class TaskMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TaskMainActivity target;

  /**
   * These two references are kept only so unbind can remove the click listeners from the two
   * clickable views.
   */
  private View taskOneDetailTvView;
  private View moreIconView;

  @UiThread
  public TaskMainActivity_ViewBinding(TaskMainActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMainActivity_ViewBinding(final TaskMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the field's declared type; the quoted description names the field in
    // the error raised when the view is missing or has another type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'taskTitleTv'", TextView.class);
    target.finishTv = Utils.findRequiredViewAsType(source, R.id.finish_tv, "field 'finishTv'", TextView.class);
    target.overflowTv = Utils.findRequiredViewAsType(source, R.id.overflow_tv, "field 'overflowTv'", TextView.class);
    target.allPercentView = Utils.findRequiredViewAsType(source, R.id.all_percent_view, "field 'allPercentView'", BarPercentView.class);
    target.taskCountNumTv = Utils.findRequiredViewAsType(source, R.id.task_count_num_tv, "field 'taskCountNumTv'", TextView.class);
    target.taskOverflowFinishNumTv = Utils.findRequiredViewAsType(source, R.id.task_overflow_finish_num_tv, "field 'taskOverflowFinishNumTv'", TextView.class);
    target.taskOverflowNumTv = Utils.findRequiredViewAsType(source, R.id.task_overflow_num_tv, "field 'taskOverflowNumTv'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.taskNoStartNumTv = Utils.findRequiredViewAsType(source, R.id.task_no_start_num_tv, "field 'taskNoStartNumTv'", TextView.class);
    target.taskIngNumTv = Utils.findRequiredViewAsType(source, R.id.task_ing_num_tv, "field 'taskIngNumTv'", TextView.class);
    target.taskFinishNumTv = Utils.findRequiredViewAsType(source, R.id.task_finish_num_tv, "field 'taskFinishNumTv'", TextView.class);
    target.taskOneDetailIcon = Utils.findRequiredViewAsType(source, R.id.task_one_detail_icon, "field 'taskOneDetailIcon'", ImageView.class);
    // The detail text is looked up once and then cast separately, so the same view serves both as
    // the field and as the click source.
    view = Utils.findRequiredView(source, R.id.task_one_detail_tv, "field 'taskOneDetailTv' and method 'click'");
    target.taskOneDetailTv = Utils.castView(view, R.id.task_one_detail_tv, "field 'taskOneDetailTv'", TextView.class);
    taskOneDetailTvView = view;
    // The debouncing listener ignores rapid repeated taps. doClick forwards the tapped view so
    // that click can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.taskMoreLayout = Utils.findRequiredViewAsType(source, R.id.task_more_layout, "field 'taskMoreLayout'", LinearLayout.class);
    target.taskDatumLayout = Utils.findRequiredViewAsType(source, R.id.task_datum_layout, "field 'taskDatumLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_icon, "field 'moreIcon' and method 'click'");
    // moreIcon is declared as a plain View, so no cast is needed.
    target.moreIcon = view;
    moreIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMainActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.taskTitleTv = null;
    target.finishTv = null;
    target.overflowTv = null;
    target.allPercentView = null;
    target.taskCountNumTv = null;
    target.taskOverflowFinishNumTv = null;
    target.taskOverflowNumTv = null;
    target.layout1 = null;
    target.taskNoStartNumTv = null;
    target.taskIngNumTv = null;
    target.taskFinishNumTv = null;
    target.taskOneDetailIcon = null;
    target.taskOneDetailTv = null;
    target.taskMoreLayout = null;
    target.taskDatumLayout = null;
    target.moreIcon = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity.
    taskOneDetailTvView.setOnClickListener(null);
    taskOneDetailTvView = null;
    moreIconView.setOnClickListener(null);
    moreIconView = null;
  }
}
