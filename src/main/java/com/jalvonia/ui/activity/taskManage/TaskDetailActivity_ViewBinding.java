/*
 * Connects TaskDetailActivity's annotated view fields and its toast() click handler to the views
 * in its layout, and releases them again. The constructor looks each view up by id in a source
 * view and fails if any is missing or of the wrong type. It keeps the clickable toast_icon in its
 * own field so unbind can detach that listener. unbind may run once: it clears the target
 * reference first, so a second call throws.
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

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TaskDetailActivity target;

  /**
   * Same view as target.toastIcon, kept here because unbind nulls the activity's field before it
   * removes the listener.
   */
  private View view2131297132;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Searches the activity's whole window, so the layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.taskThemeTv = Utils.findRequiredViewAsType(source, R.id.task_theme_tv, "field 'taskThemeTv'", TextView.class);
    target.taskSeriesTv = Utils.findRequiredViewAsType(source, R.id.task_series_tv, "field 'taskSeriesTv'", TextView.class);
    target.taskClassTv = Utils.findRequiredViewAsType(source, R.id.task_class_tv, "field 'taskClassTv'", TextView.class);
    target.taskParteTv = Utils.findRequiredViewAsType(source, R.id.task_parte_tv, "field 'taskParteTv'", TextView.class);
    target.arrayLayout = Utils.findRequiredViewAsType(source, R.id.array_layout, "field 'arrayLayout'", LinearLayout.class);
    target.toastTv = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'toastTv'", TextView.class);
    // Fetched untyped first so the same view can be both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.toast_icon, "field 'toastIcon' and method 'toast'");
    target.toastIcon = Utils.castView(view, R.id.toast_icon, "field 'toastIcon'", ImageView.class);
    view2131297132 = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // rapid taps do not each open a dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toast();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbind.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.taskNameTv = null;
    target.taskThemeTv = null;
    target.taskSeriesTv = null;
    target.taskClassTv = null;
    target.taskParteTv = null;
    target.arrayLayout = null;
    target.toastTv = null;
    target.toastIcon = null;

    // Removing the listener drops its captured reference to the activity.
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
  }
}
