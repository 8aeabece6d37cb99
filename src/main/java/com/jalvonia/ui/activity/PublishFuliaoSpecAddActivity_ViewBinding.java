/*
 * Binds PublishFuliaoSpecAddActivity's views to its fields and routes taps on right_tv and add_btn
 * to its click method, in the Butter Knife manner. The one-argument constructor searches the
 * window's decor view, while the two-argument one does the work against any root view. The two
 * clickable views are kept in fields so unbind can detach their listeners; unbind also nulls every
 * bound field and may succeed only once.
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

public class PublishFuliaoSpecAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PublishFuliaoSpecAddActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View rightTvView;

  private View addBtnView;

  @UiThread
  public PublishFuliaoSpecAddActivity_ViewBinding(PublishFuliaoSpecAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFuliaoSpecAddActivity_ViewBinding(final PublishFuliaoSpecAddActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or of the
    // wrong type, so the layout must supply every id bound here.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // right_tv is looked up once, cast for the field and also wired to click, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener filters rapid repeat taps before calling click, so one burst of taps
    // does not return the result or open the dialog twice.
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
    PublishFuliaoSpecAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Listeners are detached so the views no longer hold a reference to the activity through their
    // anonymous handlers.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
