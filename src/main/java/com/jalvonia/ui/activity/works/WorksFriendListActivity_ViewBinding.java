/*
 * Binds WorksFriendListActivity: the constructor fills seven view fields, sends debounced taps on
 * right_btn to searchbtn() and taps on add_btn to add(). add_btn has a listener but no field in
 * the activity, so view2131296286 is the only reference this binding keeps to it. unbind nulls the
 * fields and detaches both listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.jalvonia.R;

public class WorksFriendListActivity_ViewBinding implements Unbinder {
  private WorksFriendListActivity target;

  /**
   * The right_btn view, held for unbind.
   */
  private View view2131296922;

  /**
   * The add_btn view; the activity has no field for it, so this is the only place the binding
   * keeps it.
   */
  private View view2131296286;

  @UiThread
  public WorksFriendListActivity_ViewBinding(WorksFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksFriendListActivity_ViewBinding(final WorksFriendListActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // The quoted text names both the field and the method, so a failed lookup reports the handler
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'searchbtn'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchbtn();
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // The field named recyclerView is bound to the rv_list id, not to an id named recyclerView as
    // on other screens.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
    // Method-only binding: findRequiredView still throws if add_btn is absent, even though no
    // field is set.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'add'");
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.stickyLayout = null;

    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    // Both listeners captured target, so they are removed before the references are dropped.
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
  }
}
