/*
 * Looks up the material works detail screen's views by resource id, stores them in the activity's
 * fields, and attaches debounced click listeners that forward taps to the activity's clickLogin or
 * click methods. The constructor does all binding in one pass, and unbind reverses it: it nulls
 * every field the constructor set, detaches all five listeners, and marks the binding as used so
 * it can't be unbound again. The five View fields hold the clickable views only so that unbind can
 * reach them, including fabu_btn, which has no matching field on the activity.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.SquareLayout;
import com.jalvonia.view.ViewPagerTabView;

public class MaterialWorksDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MaterialWorksDetailActivity target;

  /**
   * Uncast clickable views kept only so unbind can remove their listeners; without them the
   * listeners would still point at the activity after unbind.
   */
  private View rightBtnView;
  private View shopBtnView;
  private View followBtnView;
  private View callBtnView;
  private View fabuBtnView;
  
  @UiThread
  public MaterialWorksDetailActivity_ViewBinding(MaterialWorksDetailActivity target) {
    // Searches from the window's decor view, so ids are looked up across the whole activity
    // layout; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialWorksDetailActivity_ViewBinding(final MaterialWorksDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    target.squareLayout = Utils.findRequiredViewAsType(source, R.id.squareLayout, "field 'squareLayout'", SquareLayout.class);
    target.arrayImgLayout = Utils.findRequiredViewAsType(source, R.id.array_img_layout, "field 'arrayImgLayout'", LinearLayout.class);
    target.orizontalScrollView = Utils.findRequiredViewAsType(source, R.id.orizontalScrollView, "field 'orizontalScrollView'", HorizontalScrollView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Clickable views are found and cast in two steps so the uncast View can be stored for unbind
    // and given a listener; the description names both the field and the method for error
    // messages.
    View view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'clickLogin'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap doesn't call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.handerLayout = Utils.findRequiredViewAsType(source, R.id.hander_layout, "field 'handerLayout'", FrameLayout.class);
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
    // follow_btn, call_btn, right_btn and fabu_btn all route to clickLogin, which receives the
    // tapped view as p0 to tell them apart.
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
    target.viewPagerTabView = Utils.findRequiredViewAsType(source, R.id.viewPagerTabView, "field 'viewPagerTabView'", ViewPagerTabView.class);
    // fabu_btn is bound only for its click: no activity field receives it, and fabuBtnView is the
    // only reference used to unhook it.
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
    MaterialWorksDetailActivity target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is already marked as used when the remaining lines
    // run.
    this.target = null;

    target.bigImg = null;
    target.squareLayout = null;
    target.arrayImgLayout = null;
    target.orizontalScrollView = null;
    target.nameTv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.backBtn = null;
    target.rightBtn = null;
    target.handerLayout = null;
    target.shopBtn = null;
    target.followIcon = null;
    target.followTv = null;
    target.followBtn = null;
    target.callBtn = null;
    target.bottomLayout = null;
    target.viewPagerTabView = null;

    // Listeners are removed as well as dropped, because each anonymous listener captures target
    // and would keep the activity reachable through its view.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    fabuBtnView.setOnClickListener(null);
    fabuBtnView = null;
  }
}
