/*
 * Binds the purchase list screen's toolbar, tab and pager views from the given root into
 * MyBuyListActivity's fields, and wires taps on both tab layouts through debounced listeners to
 * the activity's click method. unbind nulls all twelve fields, detaches both listeners, and throws
 * if called a second time.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class MyBuyListActivity_ViewBinding implements Unbinder {
  private MyBuyListActivity target;

  /**
   * Uncast tab layouts that hold the click listeners, kept so unbind can detach them.
   */
  private View tradingBuyLayoutView;
  private View tradingSellLayoutView;

  
  @UiThread
  public MyBuyListActivity_ViewBinding(MyBuyListActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBuyListActivity_ViewBinding(final MyBuyListActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.tradingBuyIcon = Utils.findRequiredViewAsType(source, R.id.trading_buy_icon, "field 'tradingBuyIcon'", ImageView.class);
    target.tradingBuyTv = Utils.findRequiredViewAsType(source, R.id.trading_buy_tv, "field 'tradingBuyTv'", TextView.class);
    // Found and cast in separate steps so the same View both fills the field and gets the
    // listener; both tab layouts share click, which branches on the view id.
    View view = Utils.findRequiredView(source, R.id.trading_buy_layout, "field 'tradingBuyLayout' and method 'click'");
    target.tradingBuyLayout = Utils.castView(view, R.id.trading_buy_layout, "field 'tradingBuyLayout'", RelativeLayout.class);
    tradingBuyLayoutView = view;
    // The debouncing listener ignores a rapid repeat tap, so click doesn't run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tradingSellIcon = Utils.findRequiredViewAsType(source, R.id.trading_sell_icon, "field 'tradingSellIcon'", ImageView.class);
    target.tradingSellTv = Utils.findRequiredViewAsType(source, R.id.trading_sell_tv, "field 'tradingSellTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trading_sell_layout, "field 'tradingSellLayout' and method 'click'");
    target.tradingSellLayout = Utils.castView(view, R.id.trading_sell_layout, "field 'tradingSellLayout'", RelativeLayout.class);
    tradingSellLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyListActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.tradingBuyIcon = null;
    target.tradingBuyTv = null;
    target.tradingBuyLayout = null;
    target.tradingSellIcon = null;
    target.tradingSellTv = null;
    target.tradingSellLayout = null;
    target.viewPager = null;

    // Detaching matters because each anonymous listener captures the activity and would keep it
    // reachable through the view.
    tradingBuyLayoutView.setOnClickListener(null);
    tradingBuyLayoutView = null;
    tradingSellLayoutView.setOnClickListener(null);
    tradingSellLayoutView = null;
  }
}
