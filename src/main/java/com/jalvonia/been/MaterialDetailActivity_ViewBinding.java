/*
 * Looks up each view of a MaterialDetailActivity layout by resource id, stores it in the matching
 * activity field, and sends clicks from six of those views to the activity's clickLogin or click
 * methods. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Views that get a click listener are also kept in this object's own
 * fields, so unbind can detach the listeners after the activity fields are nulled. Construct it
 * once on the UI thread, and call unbind at most once per instance.
 */
package com.jalvonia.been;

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

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind when the
 * views must be released.
 */
public class MaterialDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MaterialDetailActivity target;

  /**
   * Each of these six fields holds the same View that was cast into an activity field. It is kept
   * here because unbind nulls the activity's copy before it clears the listener.
   */
  private View followBtnView;

  private View callBtnView;

  private View fabuBtnView;

  private View handlerItemView;

  private View infoTvView;

  private View homeBtnView;

  @UiThread
  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set with
    // setContentView before this call, or the first lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialDetailActivity_ViewBinding(final MaterialDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException, with this description in the message, when the id
    // is missing or the view has another type. The first failure stops construction, and fields
    // assigned before it keep their views.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.followIcon = Utils.findRequiredViewAsType(source, R.id.follow_icon, "field 'followIcon'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    // Clickable views are first found as a plain View and then cast. The same reference then
    // serves the activity field, the listener and the saved field for unbind.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'clickLogin'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", LinearLayout.class);
    followBtnView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled. doClick passes the clicked view on, so the shared clickLogin handler gets the view
    // that fired among follow, call, fabu and home.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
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
    // handlerItem and infoTv go to click rather than clickLogin, so the activity handles them in a
    // separate method.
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
    // homeBtn is bound later in the sequence but shares clickLogin with the first three buttons.
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'clickLogin'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", ImageView.class);
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    // backBtn and handerLayout are bound without a listener, so this binding attaches no click
    // handling to them.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.handerLayout = Utils.findRequiredViewAsType(source, R.id.hander_layout, "field 'handerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling this.target first makes a second call find null and throw
    // IllegalStateException, rather than clearing twice.
    MaterialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so activity code
    // that runs after unbind sees null in these fields.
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

    // Each anonymous listener holds the activity, so a listener left attached keeps the activity
    // reachable from its view. Removal goes through the saved references because the activity
    // fields are already null.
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
