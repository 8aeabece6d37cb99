/*
 * Binds the views of MarketWorksDetailActivity's layout into the activity's fields, wires five
 * clickable views to its clickLogin handler, and undoes all of it in unbind. The constructor looks
 * up each required view by resource id in the source view and casts it to the field's type. A
 * missing id or a wrong type makes the Butterknife lookup throw, with the quoted field description
 * in the message. The views that get click listeners are also kept in this object's own fields, so
 * unbind can detach those listeners after the activity's fields are cleared. unbind may run only
 * once per binding.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalvonia.R;
import com.jalvonia.view.MyWebView;
import com.jalvonia.view.SquareLayout;

public class MarketWorksDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as already cleared.
   */
  private MarketWorksDetailActivity target;

  /**
   * References to the five views that get listeners, kept only so unbind can remove each listener.
   * The activity's own fields cannot be used for this because unbind nulls them first.
   */
  private View shopBtnView;
  private View callBtnView;
  private View fabuBtnView;
  private View rightBtnView;
  private View collectBtnView;

  @UiThread
  public MarketWorksDetailActivity_ViewBinding(MarketWorksDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWorksDetailActivity_ViewBinding(final MarketWorksDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found once as a plain
    // View, then cast for the field and given a listener.
    View view;
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", ImageView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'clickLogin'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", LinearLayout.class);
    shopBtnView = view;
    // The debouncing wrapper passes the clicked view through, so all five buttons reach the same
    // clickLogin handler, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.callIcon = Utils.findRequiredViewAsType(source, R.id.call_icon, "field 'callIcon'", ImageView.class);
    target.callTv = Utils.findRequiredViewAsType(source, R.id.call_tv, "field 'callTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'clickLogin'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", LinearLayout.class);
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    // Unlike the shop and call buttons, this one is bound as a TextView, so the layout's fabu_btn
    // must be a TextView or the cast throws.
    view = Utils.findRequiredView(source, R.id.fabu_btn, "field 'fabuBtn' and method 'clickLogin'");
    target.fabuBtn = Utils.castView(view, R.id.fabu_btn, "field 'fabuBtn'", TextView.class);
    fabuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", SquareLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.numTit = Utils.findRequiredViewAsType(source, R.id.num_tit, "field 'numTit'", TextView.class);
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hotTv'", TextView.class);
    target.hotTit = Utils.findRequiredViewAsType(source, R.id.hot_tit, "field 'hotTit'", TextView.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", RelativeLayout.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", ImageView.class);
    target.zhuanIcon = Utils.findRequiredViewAsType(source, R.id.zhuan_icon, "field 'zhuanIcon'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // rightBtn and collectBtn are ImageViews, yet they share the same clickLogin handler as the
    // bottom buttons.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'clickLogin'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.collect_btn, "field 'collectBtn' and method 'clickLogin'");
    target.collectBtn = Utils.castView(view, R.id.collect_btn, "field 'collectBtn'", ImageView.class);
    collectBtnView = view;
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
    // The target is copied to a local and the field is nulled before clearing, so a second unbind
    // call hits the null check and throws instead of clearing twice.
    MarketWorksDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, so activity code that runs after unbind must not touch these
    // views.
    target.shopIcon = null;
    target.shopTv = null;
    target.shopBtn = null;
    target.callIcon = null;
    target.callTv = null;
    target.callBtn = null;
    target.fabuBtn = null;
    target.bottomLayout = null;
    target.convenientBanner = null;
    target.layout = null;
    target.nameTv = null;
    target.pirceTv = null;
    target.numTv = null;
    target.numTit = null;
    target.hotTv = null;
    target.hotTit = null;
    target.valueLayout = null;
    target.shareIcon = null;
    target.zhuanIcon = null;
    target.titleTv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.coordinatorLayout = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.backBtn = null;
    target.rightBtn = null;
    target.webview = null;
    target.collectBtn = null;

    // Listeners are detached through the saved views because the activity fields above are already
    // null; this drops each listener's reference to the activity.
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    fabuBtnView.setOnClickListener(null);
    fabuBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
  }
}
