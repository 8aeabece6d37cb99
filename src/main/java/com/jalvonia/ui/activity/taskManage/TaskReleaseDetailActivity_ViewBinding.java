/*
 * Butter Knife view binding for TaskReleaseDetailActivity: the constructor looks up eleven views
 * by resource id under a root view and assigns them to the activity's fields, and unbind clears
 * those fields again. It must be constructed after the activity's layout is set, and unbind may be
 * called only once per instance.
 */
package com.jalvonia.ui.activity.taskManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalvonia.R;
import com.jalvonia.view.MyScrollView2;

public class TaskReleaseDetailActivity_ViewBinding implements Unbinder {
  private TaskReleaseDetailActivity target;

  @UiThread
  public TaskReleaseDetailActivity_ViewBinding(TaskReleaseDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReleaseDetailActivity_ViewBinding(TaskReleaseDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of a different class, fails with an
    // exception naming the field given in the description string.
    target.auditingValueTv = Utils.findRequiredViewAsType(source, R.id.auditing_value_tv, "field 'auditingValueTv'", TextView.class);
    target.auditingNameTv = Utils.findRequiredViewAsType(source, R.id.auditing_name_tv, "field 'auditingNameTv'", TextView.class);
    target.auditingDateTv = Utils.findRequiredViewAsType(source, R.id.auditing_date_tv, "field 'auditingDateTv'", TextView.class);
    target.auditingLayout = Utils.findRequiredViewAsType(source, R.id.auditing_layout, "field 'auditingLayout'", LinearLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.themeLayout = Utils.findRequiredViewAsType(source, R.id.theme_layout, "field 'themeLayout'", LinearLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.agreeTv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    target.noAgreeTv = Utils.findRequiredViewAsType(source, R.id.no_agree_tv, "field 'noAgreeTv'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView2.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReleaseDetailActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views so they are not used after
    // unbinding.
    target.auditingValueTv = null;
    target.auditingNameTv = null;
    target.auditingDateTv = null;
    target.auditingLayout = null;
    target.convenientBanner = null;
    target.themeLayout = null;
    target.detailLayout = null;
    target.agreeTv = null;
    target.noAgreeTv = null;
    target.myScrollView = null;
    target.item = null;
  }
}
