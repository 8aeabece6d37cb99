/*
 * Connects TaskEveryDetailActivity's annotated fields to its layout views and routes five
 * clickable views to two handlers, then undoes all of it in unbind. The inside and external text
 * views both call tit(View), and the more icon, search card and reset text call click(View). Each
 * call passes the clicked view, so one handler can branch on which view was pressed. Every lookup
 * is required, so a missing id or a mismatched class, such as a drawerLayout that is not a
 * DrawerLayout, fails during construction. Each listener view is also kept in a private field so
 * unbind can detach it after the activity's fields are nulled.
 */
package com.jalvonia.ui.activity.taskManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class TaskEveryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; cleared at the start of unbind so a second call throws IllegalStateException.
   */
  private TaskEveryDetailActivity target;

  /**
   * These five fields each hold one view that received a click listener, in the order inside_tv,
   * external_tv, more_icon, search_btn, reset_tv; unbind uses them to remove the listeners.
   */
  private View view2131296658;

  private View view2131296543;

  private View view2131296763;

  private View view2131296963;

  private View view2131296897;

  @UiThread
  public TaskEveryDetailActivity_ViewBinding(TaskEveryDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskEveryDetailActivity_ViewBinding(final TaskEveryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // inside_tv and external_tv share tit(p0); the handler receives the exact view tapped, which
    // is the only way it can tell the two apart.
    view = Utils.findRequiredView(source, R.id.inside_tv, "field 'insideTv' and method 'tit'");
    target.insideTv = Utils.castView(view, R.id.inside_tv, "field 'insideTv'", TextView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.external_tv, "field 'externalTv' and method 'tit'");
    target.externalTv = Utils.castView(view, R.id.external_tv, "field 'externalTv'", TextView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tit(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_icon, "field 'moreIcon' and method 'click'");
    target.moreIcon = Utils.castView(view, R.id.more_icon, "field 'moreIcon'", ImageView.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The cast succeeds only if the layout's view_pager element is the NoScrollViewpager class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    // search_btn is a CardView rather than a button, yet it still routes to click like more_icon
    // and reset_tv.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'click'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", CardView.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'click'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEveryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; the listeners are reached through the
    // private view fields, which stay set until their own lines below.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.insideTv = null;
    target.externalTv = null;
    target.line = null;
    target.moreIcon = null;
    target.viewPager = null;
    target.searchBtn = null;
    target.resetTv = null;
    target.specLayout = null;
    target.drawerLayout = null;

    // Detaching each listener removes the anonymous listener's captured reference to the activity.
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
