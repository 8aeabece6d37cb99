/*
 * Connects an enterprise-info activity's fields to views found under a root view, and later clears
 * them. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each required view by ID, casts it to the field's type and stores it on the
 * target. The right text view also gets a debouncing click listener that forwards to the target's
 * click method, and this class keeps a reference to it so unbind can detach that listener. unbind
 * nulls every bound field and may run only once, because a second call throws.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class MyInfoEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyInfoEnterpriseActivity target;

  private View rightTvView;

  @UiThread
  public MyInfoEnterpriseActivity_ViewBinding(MyInfoEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoEnterpriseActivity_ViewBinding(final MyInfoEnterpriseActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // Looked up as a plain view first because it is needed both as the listener host and, after
    // the cast, as the field value.
    View view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.priseTypeEd = Utils.findRequiredViewAsType(source, R.id.prise_type_ed, "field 'priseTypeEd'", TextView.class);
    target.priseNameEd = Utils.findRequiredViewAsType(source, R.id.prise_name_ed, "field 'priseNameEd'", TextView.class);
    target.priseTelEd = Utils.findRequiredViewAsType(source, R.id.prise_tel_ed, "field 'priseTelEd'", TextView.class);
    target.priseRegEd = Utils.findRequiredViewAsType(source, R.id.prise_reg_ed, "field 'priseRegEd'", TextView.class);
    target.priseNemberEd = Utils.findRequiredViewAsType(source, R.id.prise_nember_ed, "field 'priseNemberEd'", TextView.class);
    target.priseBossEd = Utils.findRequiredViewAsType(source, R.id.prise_boss_ed, "field 'priseBossEd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoEnterpriseActivity target = this.target;
    // Guards against a second unbind, when the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.priseTypeEd = null;
    target.priseNameEd = null;
    target.priseTelEd = null;
    target.priseRegEd = null;
    target.priseNemberEd = null;
    target.priseBossEd = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
