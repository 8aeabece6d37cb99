/*
 * Binds the recycler view and side bar of a WorkerListActivity layout to its fields, and sends
 * clicks on right_btn to searchbtn through a debouncing listener. unbind clears both fields,
 * detaches that listener and marks the binding as used. A second unbind throws.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.WaveSideBar;

public class WorkerListActivity_ViewBinding implements Unbinder {
  private WorkerListActivity target;

  private View view2131296922;

  @UiThread
  public WorkerListActivity_ViewBinding(WorkerListActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerListActivity_ViewBinding(final WorkerListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    // right_btn gets only a click handler and is not stored in an activity field. It is kept here
    // in view2131296922 so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'searchbtn'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;

    // The listener captures target, so it is removed so the view no longer keeps the activity
    // reachable.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
