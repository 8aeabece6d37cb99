/*
 * Binds PublishInviterListActivity's recycler view and side bar and sends taps on right_tv to its
 * searchbtn method. Only the clickable view is kept beyond the constructor, so unbind can detach
 * its listener after clearing the two fields; a second unbind throws.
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

public class PublishInviterListActivity_ViewBinding implements Unbinder {
  private PublishInviterListActivity target;

  private View rightTvView;

  @UiThread
  public PublishInviterListActivity_ViewBinding(PublishInviterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishInviterListActivity_ViewBinding(final PublishInviterListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    // right_tv has no field in the activity and is looked up only to attach the click handler, yet
    // the layout must still contain it or the lookup throws.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'searchbtn'");
    rightTvView = view;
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
    PublishInviterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
