/*
 * Binds DesignerWorksDetailActivity's view fields to views in its layout and attaches debounced
 * click handlers to five views. The constructor looks up each ID under a root view, casts it and
 * stores it on the activity. Every clickable view is also kept in this object so unbind can remove
 * its listener. Only the shop button calls click(View); the follow, call, right and fabu buttons
 * all call clickLogin(View) with the tapped view. unbind nulls the target reference first, then
 * every field, then detaches the listeners, and a second call throws IllegalStateException.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.ViewPagerTabView;

public class DesignerWorksDetailActivity_ViewBinding implements Unbinder {
  private DesignerWorksDetailActivity target;

  /**
   * One saved reference for each view that gets a listener; fabuBtnView is the only one with no
   * matching field on the activity.
   */
  private View shopBtnView;
  private View followBtnView;
  private View callBtnView;
  private View rightBtnView;
  private View fabuBtnView;

  @UiThread
  public DesignerWorksDetailActivity_ViewBinding(DesignerWorksDetailActivity target) {
    // Falls back to the window's decor view as the search root when no explicit view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerWorksDetailActivity_ViewBinding(final DesignerWorksDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method so that a lookup failure message
    // says what needed this ID.
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'click'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", LinearLayout.class);
    shopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.followIcon = Utils.findRequiredViewAsType(source, R.id.follow_icon, "field 'followIcon'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    // Follow and call share clickLogin with the right and fabu buttons, and the tapped view is
    // passed through as the only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'clickLogin'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", LinearLayout.class);
    followBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'clickLogin'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", LinearLayout.class);
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Each of these IDs is required: if any one is missing from the layout, findRequiredViewAsType
    // throws while binding instead of leaving the field null.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.viewPagerTabView = Utils.findRequiredViewAsType(source, R.id.viewPagerTabView, "field 'viewPagerTabView'", ViewPagerTabView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Same two-step pattern as the other clickable views: one lookup feeds both the typed field
    // and the saved reference used for the listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'clickLogin'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    target.arrayImgLayout = Utils.findRequiredViewAsType(source, R.id.array_img_layout, "field 'arrayImgLayout'", LinearLayout.class);
    target.arrayImgScrollview = Utils.findRequiredViewAsType(source, R.id.array_img_scrollview, "field 'arrayImgScrollview'", HorizontalScrollView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This view gets a click handler but no field, so the description names only the method and
    // the view is kept only in fabuBtnView.
    view = Utils.findRequiredView(source, R.id.fabu_btn, "method 'clickLogin'");
    fabuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerWorksDetailActivity target = this.target;
    // Reading the target into a local and nulling this.target up front is what makes any later
    // unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to views of a layout that is being
    // torn down.
    target.shopBtn = null;
    target.followIcon = null;
    target.followTv = null;
    target.followBtn = null;
    target.callBtn = null;
    target.bottomLayout = null;
    target.convenientBanner = null;
    target.layout = null;
    target.nameTv = null;
    target.collapsingToolbarLayout = null;
    target.viewPagerTabView = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.backBtn = null;
    target.rightBtn = null;
    target.bigImg = null;
    target.arrayImgLayout = null;
    target.arrayImgScrollview = null;
    target.otherLayout = null;
    target.titleTv = null;
    target.toolbar = null;

    // Listeners are detached after the fields are cleared, using the saved references, because the
    // activity's fields are already null by then.
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    fabuBtnView.setOnClickListener(null);
    fabuBtnView = null;
  }
}
