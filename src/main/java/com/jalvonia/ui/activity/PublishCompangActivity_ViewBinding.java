/*
 * Connects the component-list activity's fields to views found under a root view, and later clears
 * them. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each required view by ID, casts it and stores it on the target. The right
 * text view and the add button each get a debouncing listener that forwards taps to the target's
 * click method, and both views are kept so unbind can detach those listeners. unbind nulls every
 * bound field and throws if called a second time.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class PublishCompangActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private PublishCompangActivity target;

  private View rightTvView;

  private View addBtnView;

  @UiThread
  public PublishCompangActivity_ViewBinding(PublishCompangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCompangActivity_ViewBinding(final PublishCompangActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // The right text view and the add button both send taps to click, which tells them apart by
    // view ID.
    View view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'click'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", RelativeLayout.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCompangActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.addIcon = null;
    target.addTv = null;
    target.addBtn = null;
    target.valueLayout = null;

    // Both listeners are removed, so the views no longer hold the anonymous listeners that refer
    // to the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
