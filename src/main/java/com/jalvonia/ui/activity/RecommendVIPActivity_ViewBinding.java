/*
 * Binds the views of RecommendVIPActivity by looking up each id under a source view, and sends
 * clicks on seven of them to the activity's click(View) through debouncing listeners. The views
 * that take clicks are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's fields are nulled. Construct it on the UI thread once the activity's layout
 * is in place, and call unbind at most once: a second call throws IllegalStateException.
 */
package com.jalvonia.ui.activity;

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

public class RecommendVIPActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private RecommendVIPActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views to remove their
   * listeners after it nulls those fields.
   */
  private View rightTvView;
  private View titleTvView;
  private View zixunLayoutView;
  private View tuanLayoutView;
  private View kuanshiLayoutView;
  private View searchSubmitBtnView;
  private View resetTvView;

  @UiThread
  public RecommendVIPActivity_ViewBinding(RecommendVIPActivity target) {
    // Uses the window's decor view as the search root, so every id is found anywhere in the
    // activity's window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendVIPActivity_ViewBinding(final RecommendVIPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // A view that also takes clicks is looked up once as a plain View and then cast, so the same
    // instance goes into the activity field and into rightTvView.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, so a quick
    // double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same click(View), so the activity must tell the sources
        // apart by the view's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'click'");
    target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.zixunIcon = Utils.findRequiredViewAsType(source, R.id.zixun_icon, "field 'zixunIcon'", ImageView.class);
    target.zixunTv = Utils.findRequiredViewAsType(source, R.id.zixun_tv, "field 'zixunTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zixun_layout, "field 'zixunLayout' and method 'click'");
    target.zixunLayout = Utils.castView(view, R.id.zixun_layout, "field 'zixunLayout'", RelativeLayout.class);
    zixunLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tuanIcon = Utils.findRequiredViewAsType(source, R.id.tuan_icon, "field 'tuanIcon'", ImageView.class);
    target.tuanTv = Utils.findRequiredViewAsType(source, R.id.tuan_tv, "field 'tuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuan_layout, "field 'tuanLayout' and method 'click'");
    target.tuanLayout = Utils.castView(view, R.id.tuan_layout, "field 'tuanLayout'", RelativeLayout.class);
    tuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.kuanshiIcon = Utils.findRequiredViewAsType(source, R.id.kuanshi_icon, "field 'kuanshiIcon'", ImageView.class);
    target.kuanshiTv = Utils.findRequiredViewAsType(source, R.id.kuanshi_tv, "field 'kuanshiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kuanshi_layout, "field 'kuanshiLayout' and method 'click'");
    target.kuanshiLayout = Utils.castView(view, R.id.kuanshi_layout, "field 'kuanshiLayout'", RelativeLayout.class);
    kuanshiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The cast is checked against NoScrollViewpager, so the layout must use that exact class for
    // view_pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    view = Utils.findRequiredView(source, R.id.search_submit_btn, "field 'searchSubmitBtn' and method 'click'");
    target.searchSubmitBtn = Utils.castView(view, R.id.search_submit_btn, "field 'searchSubmitBtn'", CardView.class);
    searchSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'click'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // specLayout and drawerLayout are bound as fields only and get no click listener.
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendVIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    // Nulls each bound field so the activity no longer points at views from this layout.
    target.backBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.zixunIcon = null;
    target.zixunTv = null;
    target.zixunLayout = null;
    target.tuanIcon = null;
    target.tuanTv = null;
    target.tuanLayout = null;
    target.kuanshiIcon = null;
    target.kuanshiTv = null;
    target.kuanshiLayout = null;
    target.viewPager = null;
    target.searchSubmitBtn = null;
    target.resetTv = null;
    target.specLayout = null;
    target.drawerLayout = null;

    // Each listener holds the captured target, so it is removed to stop these views from keeping
    // the activity reachable.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    zixunLayoutView.setOnClickListener(null);
    zixunLayoutView = null;
    tuanLayoutView.setOnClickListener(null);
    tuanLayoutView = null;
    kuanshiLayoutView.setOnClickListener(null);
    kuanshiLayoutView = null;
    searchSubmitBtnView.setOnClickListener(null);
    searchSubmitBtnView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
  }
}
