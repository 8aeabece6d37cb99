/*
 * Wires the activity's Butter Knife fields and click handlers to views found under a root view,
 * and undoes that wiring in unbind. Both clickable views, right_tv and add_btn, route to the
 * activity's click method, which tells them apart by view id. The binding keeps its own references
 * to these two views so that unbind can remove their listeners after clearing the fields.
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

public class PublishOrderNumAndColorActivity_ViewBinding implements Unbinder {
  private PublishOrderNumAndColorActivity target;

  private View rightTvView;
  private View addBtnView;

  @UiThread
  public PublishOrderNumAndColorActivity_ViewBinding(PublishOrderNumAndColorActivity target) {
    // Uses the window's decor view as the root, so every bound id is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishOrderNumAndColorActivity_ViewBinding(final PublishOrderNumAndColorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the layout must contain every bound view.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // right_tv serves both as the rightTv field and as a click source, so one lookup feeds the
    // cast, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener drops a click that follows another one too closely, so a quick
    // double tap does not run click twice.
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
    PublishOrderNumAndColorActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first.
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

    // Clearing the listeners drops the anonymous classes that hold the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
