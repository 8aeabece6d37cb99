/*
 * Binds the list activity's recycler view and side bar and routes clicks on right_tv to searchbtn.
 * It keeps that view so unbind can remove its listener after clearing the fields.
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

public class PublishTargetListActivity_ViewBinding implements Unbinder {
  private PublishTargetListActivity target;

  private View rightTvView;

  @UiThread
  public PublishTargetListActivity_ViewBinding(PublishTargetListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTargetListActivity_ViewBinding(final PublishTargetListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    // right_tv is looked up only for its click, so the activity gets no field for it here.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'searchbtn'");
    rightTvView = view;
    // The debouncing listener ignores a click that follows another one too closely, so a quick
    // double tap calls searchbtn once.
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
    PublishTargetListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
