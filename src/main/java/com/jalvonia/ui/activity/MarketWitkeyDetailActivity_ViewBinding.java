/*
 * Connects MarketWitkeyDetailActivity to the views in its layout, and later disconnects it. The
 * constructor looks up each required view by id under a source view, casts it and writes it into
 * the activity's fields. For six clickable views it also installs a listener that forwards to the
 * activity's clickLogin. It keeps the activity and those six views in fields so that unbind,
 * called at most once after construction, can null every activity field and detach every listener.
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
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.SquareLayout;

public class MarketWitkeyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled by unbind, so a null here marks
   * a binding that has already been cleared.
   */
  private MarketWitkeyDetailActivity target;

  /**
   * The six views that received click listeners are held only so unbind can remove those
   * listeners; views without listeners are not kept.
   */
  private View shopBtnView;
  private View callBtnView;
  private View fabuBtnView;
  private View fuwuView;
  private View pingjiaView;
  private View rightBtnView;

  @UiThread
  public MarketWitkeyDetailActivity_ViewBinding(MarketWitkeyDetailActivity target) {
    // Convenience form for an activity: the window's decor view is the root, so every id is
    // searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWitkeyDetailActivity_ViewBinding(final MarketWitkeyDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view has another type.
    // The quoted text names the field in that error message.
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", ImageView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    // Clickable views are found first as a plain View and then cast, so the same instance is both
    // stored on the activity and kept locally for listener removal. The description names the
    // field and clickLogin for error reporting.
    View view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'clickLogin'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", LinearLayout.class);
    shopBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched. It passes the clicked view on, so clickLogin can tell the six clickable views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.callIcon = Utils.findRequiredViewAsType(source, R.id.call_icon, "field 'callIcon'", ImageView.class);
    target.callTv = Utils.findRequiredViewAsType(source, R.id.call_tv, "field 'callTv'", TextView.class);
    // Same pattern as the shop button: look up, cast to LinearLayout, keep the view, and forward
    // clicks to clickLogin.
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'clickLogin'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", LinearLayout.class);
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
    // fuwu and pingjia are RelativeLayouts used as clickable rows, and both route to the same
    // clickLogin handler as the buttons.
    view = Utils.findRequiredView(source, R.id.fuwu, "field 'fuwu' and method 'clickLogin'");
    target.fuwu = Utils.castView(view, R.id.fuwu, "field 'fuwu'", RelativeLayout.class);
    fuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia, "field 'pingjia' and method 'clickLogin'");
    target.pingjia = Utils.castView(view, R.id.pingjia, "field 'pingjia'", RelativeLayout.class);
    pingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // rightBtn gets a click listener, while backBtn above and collectBtn below are only bound as
    // fields.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'clickLogin'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.collectBtn = Utils.findRequiredViewAsType(source, R.id.collect_btn, "field 'collectBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketWitkeyDetailActivity target = this.target;
    // A second call to unbind fails fast here instead of working on fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding releases its own reference first, so any repeat call is caught by the check
    // above.
    this.target = null;

    // Nulling every bound field stops the activity from keeping these views reachable after
    // unbinding. Activity code that reads these fields afterwards will see null.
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
    target.fuwu = null;
    target.pingjia = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.backBtn = null;
    target.rightBtn = null;
    target.collectBtn = null;

    // Each anonymous listener captures the activity, so the listeners are removed before the
    // stored views are released.
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    fabuBtnView.setOnClickListener(null);
    fabuBtnView = null;
    fuwuView.setOnClickListener(null);
    fuwuView = null;
    pingjiaView.setOnClickListener(null);
    pingjiaView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
