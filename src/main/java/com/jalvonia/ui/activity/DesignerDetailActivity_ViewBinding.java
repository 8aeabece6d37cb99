/*
 * Binds the views of a DesignerDetailActivity layout to the activity's fields by id and wires
 * their click handlers, following Butter Knife's Unbinder contract. The constructor looks up each
 * view inside a source view (by default the window's decor view), casts it to the field's type and
 * stores it on the target. Six of those views also get a DebouncingOnClickListener: four forward
 * to clickLogin and two forward to click on the activity. Those six views are also kept in private
 * fields so unbind can detach their listeners. unbind may run once; afterwards the activity's
 * bound fields are null and a second call throws.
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

public class DesignerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private DesignerDetailActivity target;

  /**
   * Clickable views kept apart from the activity's typed fields so unbind can still reach them to
   * clear their listeners after the activity fields are nulled.
   */
  private View followBtnView;
  private View callBtnView;
  private View fabuBtnView;
  private View handlerItemView;
  private View infoTvView;
  private View homeBtnView;

  @UiThread
  public DesignerDetailActivity_ViewBinding(DesignerDetailActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole window; the
    // layout must already be in the window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerDetailActivity_ViewBinding(final DesignerDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found once, then cast into the typed field
    // and also kept for listener removal.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted string names the field in that error message.
    target.followIcon = Utils.findRequiredViewAsType(source, R.id.follow_icon, "field 'followIcon'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'clickLogin'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", LinearLayout.class);
    followBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // clickLogin once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    // callBtn, fabuBtn and homeBtn share clickLogin with followBtn, so that method can tell them
    // apart only by the view it is passed.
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
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.shopBossTv = Utils.findRequiredViewAsType(source, R.id.shop_boss_tv, "field 'shopBossTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.handlerTv = Utils.findRequiredViewAsType(source, R.id.handler_tv, "field 'handlerTv'", TextView.class);
    target.handerIcon = Utils.findRequiredViewAsType(source, R.id.hander_icon, "field 'handerIcon'", ImageView.class);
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
    // The cast checks only that the found view is an instance of NoScrollViewpager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'clickLogin'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", ImageView.class);
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    // backBtn is bound as a field only; no listener is attached to it here.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.handerLayout = Utils.findRequiredViewAsType(source, R.id.hander_layout, "field 'handerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerDetailActivity target = this.target;
    // A repeated call fails fast instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Dropping these references lets the layout be released; any use of these activity fields
    // after unbind hits a null.
    target.followIcon = null;
    target.followTv = null;
    target.followBtn = null;
    target.callBtn = null;
    target.fabuBtn = null;
    target.bgImg = null;
    target.nameTv = null;
    target.shopBossTv = null;
    target.shopTv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.handlerTv = null;
    target.handerIcon = null;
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

    // Each listener holds the activity through the captured target, so listeners are removed
    // before the view references are dropped.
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
