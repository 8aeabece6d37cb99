/*
 * Connects TaskReleaseRefuteActivity to its layout: seven views are looked up into the activity's
 * fields, and only agree_tv gets a listener, which calls the activity's no-argument click(). The
 * agree view is kept here so unbind can detach that listener after nulling the fields.
 */
package com.jalvonia.ui.activity.taskManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class TaskReleaseRefuteActivity_ViewBinding implements Unbinder {
  private TaskReleaseRefuteActivity target;

  /**
   * The only clickable view in this binding, held so unbind can clear its listener.
   */
  private View view2131296304;

  @UiThread
  public TaskReleaseRefuteActivity_ViewBinding(TaskReleaseRefuteActivity target) {
    // The decor view is the search root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReleaseRefuteActivity_ViewBinding(final TaskReleaseRefuteActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // refuteEd is bound as an EditText without any listener.
    target.refuteEd = Utils.findRequiredViewAsType(source, R.id.refute_ed, "field 'refuteEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'click'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click takes no argument, so the tapped view is not forwarded; with one clickable view
        // there is nothing to tell apart.
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReleaseRefuteActivity target = this.target;
    // Guards against unbinding twice; target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.refuteEd = null;
    target.agreeTv = null;

    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
