/*
 * Wires DesignerListActivity's view fields to views found by ID in its layout, sends taps on four
 * of those views to the activity, and undoes all of it in unbind. The constructor finds each
 * required view under a root view, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind works once: it clears the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class DesignerListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private DesignerListActivity target;

  /**
   * Clickable views are held here so unbind can still reach them and remove their listeners after
   * the target's fields are nulled.
   */
  private View rightBtnView;
  private View fuzhuangItemView;
  private View cailiaoItemView;
  private View tuanItemView;

  @UiThread
  public DesignerListActivity_ViewBinding(DesignerListActivity target) {
    // Searches from the window's decor view, so every bound ID must sit somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerListActivity_ViewBinding(final DesignerListActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // The untyped view is looked up once and then cast, so the same reference serves both the
    // typed field and the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'search'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fuzhuang_item, "field 'fuzhuangItem' and method 'click'");
    target.fuzhuangItem = Utils.castView(view, R.id.fuzhuang_item, "field 'fuzhuangItem'", TextView.class);
    fuzhuangItemView = view;
    // The three item views share click(View), and the tapped view is passed in, since that is the
    // only clue to which item was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cailiao_item, "field 'cailiaoItem' and method 'click'");
    target.cailiaoItem = Utils.castView(view, R.id.cailiao_item, "field 'cailiaoItem'", TextView.class);
    cailiaoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuan_item, "field 'tuanItem' and method 'click'");
    target.tuanItem = Utils.castView(view, R.id.tuan_item, "field 'tuanItem'", TextView.class);
    tuanItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerListActivity target = this.target;
    // Guards against a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.fuzhuangItem = null;
    target.cailiaoItem = null;
    target.tuanItem = null;
    target.viewPager = null;

    // Removing the listeners drops the inner listener objects, and each of those holds a reference
    // to the activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    fuzhuangItemView.setOnClickListener(null);
    fuzhuangItemView = null;
    cailiaoItemView.setOnClickListener(null);
    cailiaoItemView = null;
    tuanItemView.setOnClickListener(null);
    tuanItemView = null;
  }
}
