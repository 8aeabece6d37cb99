/*
 * Wires the detail activity's fields to views found under a root view, and routes taps on the
 * collect, buy and chat views to its click method. Each lookup requires the view to exist and have
 * the stated type, and otherwise fails with the quoted field description. unbind reverses this: it
 * nulls every bound field and removes the three click listeners, and it may run only once per
 * binding.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeRecommendSucaiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeRecommendSucaiDetailActivity target;

  /**
   * Kept only so that unbind can detach the listeners on these three views.
   */
  private View rightBtnView;
  private View buyBtnView;
  private View callIconView;

  @UiThread
  public HomeRecommendSucaiDetailActivity_ViewBinding(HomeRecommendSucaiDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRecommendSucaiDetailActivity_ViewBinding(final HomeRecommendSucaiDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Fetched as a plain View first so it can get a listener, then cast to ImageView for the
    // field.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnView = view;
    // The debouncing listener guards against repeated quick taps, then passes the tapped view to
    // click, which tells the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'click'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.jifenTit = Utils.findRequiredViewAsType(source, R.id.jifen_tit, "field 'jifenTit'", TextView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_icon, "field 'callIcon' and method 'click'");
    target.callIcon = Utils.castView(view, R.id.call_icon, "field 'callIcon'", ImageView.class);
    callIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
    target.tit = Utils.findRequiredViewAsType(source, R.id.tit, "field 'tit'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.ziyin = Utils.findRequiredViewAsType(source, R.id.ziyin, "field 'ziyin'", TextView.class);
    target.mianfei = Utils.findRequiredViewAsType(source, R.id.mianfei, "field 'mianfei'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendSucaiDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.buyBtn = null;
    target.convenientBanner = null;
    target.goodsNameTv = null;
    target.jifenTit = null;
    target.jifenTv = null;
    target.callIcon = null;
    target.valueLayout = null;
    target.tit = null;
    target.layout = null;
    target.idFlowlayout = null;
    target.webView = null;
    target.ziyin = null;
    target.mianfei = null;
    target.vip = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    callIconView.setOnClickListener(null);
    callIconView = null;
  }
}
