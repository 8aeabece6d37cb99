/*
 * Connects the views of a FactoryDetailActivity window to that activity's fields and click
 * handlers, and later disconnects them. The constructor looks up each view by resource id under a
 * source view, casts it to the field's type and stores it on the target. Six of those views also
 * get a debouncing click listener that forwards the clicked view to either clickLogin or click on
 * the target. References to those six views are kept here so that unbind can remove their
 * listeners. unbind may run only once: it clears the target's fields and the listeners, and a
 * second call throws.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class FactoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private FactoryDetailActivity target;

  /**
   * Only views that carry a click listener are kept here, so that unbind can detach the listener.
   * The other bound views need no reference in this class.
   */
  private View followBtnView;
  private View callBtnView;
  private View fabuBtnView;
  private View handlerItemView;
  private View infoTvView;
  private View homeBtnView;

  /**
   * The activity window's decor view is the search root, so every id below must exist somewhere in
   * the activity's whole window hierarchy.
   */
  @UiThread
  public FactoryDetailActivity_ViewBinding(FactoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryDetailActivity_ViewBinding(final FactoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.followIcon = Utils.findRequiredViewAsType(source, R.id.follow_icon, "field 'followIcon'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    // For clickable views the raw View is fetched first and then cast for the field. The same View
    // is kept and given the listener, and the description string names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'clickLogin'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", LinearLayout.class);
    followBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches clickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    // The follow, call, publish-named and home buttons all route to the same clickLogin, which
    // receives the clicked view and must tell them apart by it.
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'clickLogin'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", TextView.class);
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_btn, "field 'fabuBtn' and method 'clickLogin'");
    target.fabuBtn = Utils.castView(view, R.id.fabu_btn, "field 'fabuBtn'", TextView.class);
    fabuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.shopBossTv = Utils.findRequiredViewAsType(source, R.id.shop_boss_tv, "field 'shopBossTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.handlerTv = Utils.findRequiredViewAsType(source, R.id.handler_tv, "field 'handlerTv'", TextView.class);
    // handlerItem and infoTv go to click rather than clickLogin.
    view = Utils.findRequiredView(source, R.id.handler_item, "field 'handlerItem' and method 'click'");
    target.handlerItem = Utils.castView(view, R.id.handler_item, "field 'handlerItem'", RelativeLayout.class);
    handlerItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv, "field 'infoTv' and method 'click'");
    target.infoTv = Utils.castView(view, R.id.info_tv, "field 'infoTv'", TextView.class);
    infoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    // homeBtn also goes to clickLogin, while backBtn below is bound with no listener in this
    // class.
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'clickLogin'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", ImageView.class);
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.handerLayout = Utils.findRequiredViewAsType(source, R.id.hander_layout, "field 'handerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared. This lets the null check guard
    // against a second call while the local still serves for nulling the fields below.
    FactoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity no longer holds its views after unbind.
    target.bgImg = null;
    target.followIcon = null;
    target.followTv = null;
    target.followBtn = null;
    target.callBtn = null;
    target.fabuBtn = null;
    target.nameTv = null;
    target.shopBossTv = null;
    target.shopTv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.handlerTv = null;
    target.handlerItem = null;
    target.infoTv = null;
    target.line = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.homeBtn = null;
    target.backBtn = null;
    target.handerLayout = null;

    // Listeners are removed as well as dropped. Each anonymous listener captures the final target,
    // so leaving it on its view would keep the activity reachable from that view.
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    fabuBtnView.setOnClickListener(null);
    fabuBtnView = null;
    handlerItemView.setOnClickListener(null);
    handlerItemView = null;
    infoTvView.setOnClickListener(null);
    infoTvView = null;
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
  }
}
