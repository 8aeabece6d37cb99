/*
 * Binds the release activity's toolbar, text box and submit button to its fields, and sends clicks
 * on the submit button to the activity's click method. The submit view is also kept in its own
 * field, so unbind can detach the listener after the target's fields have been cleared. The
 * listener is a DebouncingOnClickListener, which drops extra clicks fired in quick succession. A
 * second unbind throws.
 */
package com.jalvonia.ui.activity.works;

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

public class WorksNoticeReleaseActivity_ViewBinding implements Unbinder {
  private WorksNoticeReleaseActivity target;

  /**
   * Kept apart from target.submitTv so the listener can be removed after the target reference is
   * dropped.
   */
  private View submitView;

  @UiThread
  public WorksNoticeReleaseActivity_ViewBinding(WorksNoticeReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksNoticeReleaseActivity_ViewBinding(final WorksNoticeReleaseActivity target,
      View source) {
    this.target = target;

    // Reused for the one lookup that both fills a field and takes a click listener.
    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.valueEd = Utils.findRequiredViewAsType(source, R.id.value_ed, "field 'valueEd'", EditText.class);
    // Looked up untyped and then cast, because the same view is needed as a plain View to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'click'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured final target lets the listener call into the activity without going through
        // this.target.
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksNoticeReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.valueEd = null;
    target.submitTv = null;

    // Detaching the listener stops the button from calling into the activity after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
