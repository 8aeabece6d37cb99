/*
 * Connects ShopUserInfoActivity's bound fields to views found by id and sends clicks on follow_btn
 * and call_btn to clickLogin. unbind undoes this: it nulls every bound field, removes both click
 * listeners and clears the target, so a second call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.ViewPagerTabView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopUserInfoActivity_ViewBinding implements Unbinder {
  private ShopUserInfoActivity target;

  /**
   * These two fields keep the clickable views so that unbind can still detach their listeners
   * after the activity's own fields are nulled.
   */
  private View view2131296573;

  private View view2131296388;

  @UiThread
  public ShopUserInfoActivity_ViewBinding(ShopUserInfoActivity target) {
    // With only the activity given, views are searched in its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopUserInfoActivity_ViewBinding(final ShopUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
    target.followerTv = Utils.findRequiredViewAsType(source, R.id.follower_tv, "field 'followerTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Found and cast in two steps because the same view is also kept for listener removal; the
    // description names both the field and clickLogin.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'clickLogin'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", ImageView.class);
    view2131296573 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap does
    // not send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'clickLogin'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", ImageView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.viewPagerTabView = Utils.findRequiredViewAsType(source, R.id.viewPagerTabView, "field 'viewPagerTabView'", ViewPagerTabView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.handerLayout = Utils.findRequiredViewAsType(source, R.id.hander_layout, "field 'handerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopUserInfoActivity target = this.target;
    // Guards against unbinding twice, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.logoImg = null;
    target.nameTv = null;
    target.valueTv = null;
    target.followerTv = null;
    target.layout = null;
    target.followBtn = null;
    target.callBtn = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.viewPagerTabView = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.backBtn = null;
    target.handerLayout = null;

    // Uses the saved views, because target.followBtn and target.callBtn are already null at this
    // point.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
