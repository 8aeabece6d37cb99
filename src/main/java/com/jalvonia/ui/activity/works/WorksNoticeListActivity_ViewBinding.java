/*
 * Binds the notice list activity's toolbar, list, pull-to-refresh layout and empty-state views to
 * its fields by resource id, and clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be in the window when it
 * runs. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view has
 * another type. unbind may run only once: it nulls the target first, so a second call throws.
 */
package com.jalvonia.ui.activity.works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class WorksNoticeListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private WorksNoticeListActivity target;

  @UiThread
  public WorksNoticeListActivity_ViewBinding(WorksNoticeListActivity target) {
    // The decor view contains the whole window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksNoticeListActivity_ViewBinding(WorksNoticeListActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the view is missing or of
    // the wrong type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksNoticeListActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an activity that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the guard above.
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
  }
}
