/*
 * Binds the colour-quantity activity's annotated fields to views found by id in a source view. The
 * right text is wired to the activity's no-argument click(). unbind() nulls each field, detaches
 * that single listener, and throws if called twice.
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

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.jalvonia.R;

public class PublishFuliaoColorNumActivity_ViewBinding implements Unbinder {
  private PublishFuliaoColorNumActivity target;

  private View rightTvView;

  @UiThread
  public PublishFuliaoColorNumActivity_ViewBinding(PublishFuliaoColorNumActivity target) {
    // The decor view is the root, so ids resolve across the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFuliaoColorNumActivity_ViewBinding(final PublishFuliaoColorNumActivity target,
      View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // rightTvView keeps the view so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because click() takes no parameter.
        target.click();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // The rv_list id fills the field named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFuliaoColorNumActivity target = this.target;
    // target is nulled after this check, so it also records that unbinding happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.stickyLayout = null;

    // This is the only listener this binding installs, so it is the only one removed.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
