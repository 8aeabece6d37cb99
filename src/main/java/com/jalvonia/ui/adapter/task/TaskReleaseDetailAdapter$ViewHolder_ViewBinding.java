/*
 * Connects a ViewHolder's view fields to the views inside its inflated row layout, and later
 * releases them. The constructor looks up each view by resource id and assigns it to the holder.
 * unbind clears the same fields so the holder no longer refers to the row's views. unbind works
 * only once per binding, because the first call clears the stored target.
 */
package com.jalvonia.ui.adapter.task;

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

public class TaskReleaseDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; it becomes null once unbind has run, which is how a second unbind call
   * is detected.
   */
  private TaskReleaseDetailAdapter.ViewHolder target;

  @UiThread
  public TaskReleaseDetailAdapter$ViewHolder_ViewBinding(TaskReleaseDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has a different class, so a layout mismatch shows up here instead of as a later null.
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
    // The field is copied to a local before it is cleared, so the holder's fields can still be
    // reset below.
    TaskReleaseDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added there needs a matching line
    // here.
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
