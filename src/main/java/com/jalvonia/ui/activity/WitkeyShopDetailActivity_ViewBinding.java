/*
 * Finds the views of a WitkeyShopDetailActivity layout by id, stores them in the activity's fields
 * and attaches click listeners, and unbind later reverses all of it. Six of the views get a
 * DebouncingOnClickListener: four send clicks to the activity's clickLogin and two to its click.
 * Those six views are also kept in this object's own fields so that unbind can detach their
 * listeners. The constructor must run after the layout is in the window, and unbind may run only
 * once, because a second call throws.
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

public class WitkeyShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is what marks
   * the bindings as cleared.
   */
  private WitkeyShopDetailActivity target;

  /**
   * Each of these six fields holds a view that was given a click listener. unbind needs them to
   * call setOnClickListener(null).
   */
  private View view2131296573;

  private View view2131296388;

  private View view2131296545;

  private View view2131296618;

  private View view2131296654;

  private View view2131296624;

  @UiThread
  public WitkeyShopDetailActivity_ViewBinding(WitkeyShopDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WitkeyShopDetailActivity_ViewBinding(final WitkeyShopDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // The quoted text names the field in the exception thrown when the view is missing or has
    // another type.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.followIcon = Utils.findRequiredViewAsType(source, R.id.follow_icon, "field 'followIcon'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    // The lookup and the cast are split here so the same View can be stored in the field and also
    // given a listener. The description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'clickLogin'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", LinearLayout.class);
    view2131296573 = view;
    // The debouncing listener keeps a rapid second tap from running the handler twice. The target
    // receives the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    // callBtn, fabuBtn and homeBtn also route to clickLogin, so that method must tell the buttons
    // apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'clickLogin'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_btn, "field 'fabuBtn' and method 'clickLogin'");
    target.fabuBtn = Utils.castView(view, R.id.fabu_btn, "field 'fabuBtn'", TextView.class);
    view2131296545 = view;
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
    // handlerItem and infoTv route to click rather than clickLogin.
    view = Utils.findRequiredView(source, R.id.handler_item, "field 'handlerItem' and method 'click'");
    target.handlerItem = Utils.castView(view, R.id.handler_item, "field 'handlerItem'", RelativeLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv, "field 'infoTv' and method 'click'");
    target.infoTv = Utils.castView(view, R.id.info_tv, "field 'infoTv'", TextView.class);
    view2131296654 = view;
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
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'clickLogin'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    // backBtn is only stored in a field and gets no listener here.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.handerLayout = Utils.findRequiredViewAsType(source, R.id.hander_layout, "field 'handerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WitkeyShopDetailActivity target = this.target;
    // Reading target into a local and then nulling the field makes any later unbind call fail at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding on to its views after unbinding.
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

    // The listeners capture target, so they are detached before the view references are dropped.
    // Otherwise the views would keep the activity reachable.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
  }
}
