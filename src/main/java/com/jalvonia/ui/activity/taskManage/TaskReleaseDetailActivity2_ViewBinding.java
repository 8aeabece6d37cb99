/*
 * Connects TaskReleaseDetailActivity2's view fields to its layout. The constructor finds each view
 * by id, checks its type and assigns it to the matching field, and unbind sets each of those
 * fields back to null. The binding holds the activity in target between the two calls, and unbind
 * may run only once.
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
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.view.MyScrollView;

public class TaskReleaseDetailActivity2_ViewBinding implements Unbinder {
  private TaskReleaseDetailActivity2 target;

  @UiThread
  public TaskReleaseDetailActivity2_ViewBinding(TaskReleaseDetailActivity2 target) {
    // Binding to the activity alone searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReleaseDetailActivity2_ViewBinding(TaskReleaseDetailActivity2 target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, so a layout that drops one of these ids breaks binding at once.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.auditingValueTv = Utils.findRequiredViewAsType(source, R.id.auditing_value_tv, "field 'auditingValueTv'", TextView.class);
    target.auditingNameTv = Utils.findRequiredViewAsType(source, R.id.auditing_name_tv, "field 'auditingNameTv'", TextView.class);
    target.auditingDateTv = Utils.findRequiredViewAsType(source, R.id.auditing_date_tv, "field 'auditingDateTv'", TextView.class);
    target.auditingLayout = Utils.findRequiredViewAsType(source, R.id.auditing_layout, "field 'auditingLayout'", LinearLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.themeLayout = Utils.findRequiredViewAsType(source, R.id.theme_layout, "field 'themeLayout'", LinearLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReleaseDetailActivity2 target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the views; the activity must not use
    // them after unbind.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.myScrollView = null;
    target.twinklingRefresh = null;
    target.auditingValueTv = null;
    target.auditingNameTv = null;
    target.auditingDateTv = null;
    target.auditingLayout = null;
    target.convenientBanner = null;
    target.themeLayout = null;
    target.detailLayout = null;
  }
}
