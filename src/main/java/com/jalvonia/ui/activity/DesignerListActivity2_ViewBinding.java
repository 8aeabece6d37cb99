/*
 * Binds the toolbar views, the RecyclerView and the TwinklingRefreshLayout of
 * DesignerListActivity2 to its fields by id, following Butter Knife's Unbinder contract, and
 * attaches no click listeners. The one-argument constructor searches the window's decor view.
 * unbind clears target first so that a second call throws, then nulls the seven fields.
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
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class DesignerListActivity2_ViewBinding implements Unbinder {
  private DesignerListActivity2 target;

  @UiThread
  public DesignerListActivity2_ViewBinding(DesignerListActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerListActivity2_ViewBinding(DesignerListActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerListActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated unbind trips the guard above.
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
  }
}
