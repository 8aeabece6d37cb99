/*
 * Binds MaterialListActivity's back button, title, toolbar, list, right-hand text and refresh
 * layout to its fields, and routes clicks on the right-hand button to target.search(). The
 * constructor finds every view once, and a missing required view throws there. unbind() nulls the
 * target's fields, then detaches and drops the one listener it attached.
 */
package com.jalvonia.ui.activity;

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

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class MaterialListActivity_ViewBinding implements Unbinder {
  private MaterialListActivity target;

  /**
   * The right button, kept apart from target.rightBtn so its listener can be removed in unbind().
   */
  private View view2131296922;

  @UiThread
  public MaterialListActivity_ViewBinding(MaterialListActivity target) {
    // Uses the decor view as the search root, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialListActivity_ViewBinding(final MaterialListActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into target.rightBtn and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'search'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view2131296922 = view;
    // Debounced: taps that arrive before the main thread re-enables clicks are ignored, so a
    // double tap runs search() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialListActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.rightTv = null;
    target.rightBtn = null;
    target.twinklingRefresh = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
