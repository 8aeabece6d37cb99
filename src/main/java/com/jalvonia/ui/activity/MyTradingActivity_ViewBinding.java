/*
 * Binds a MyTradingActivity's views into its fields, including the buy and sell icon and text
 * pairs and the view pager. Clicks on either the buy or the sell layout go to the single click
 * method, which receives the tapped view and uses it to tell the two apart. Lookups run against
 * the decor view unless a root is passed, so the layout must already be set. unbind clears every
 * field and both listeners and may run only once.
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

public class MyTradingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MyTradingActivity target;

  /**
   * The buy layout is kept only so unbind can remove its listener.
   */
  private View view2131297144;

  /**
   * The sell layout is kept for the same purpose.
   */
  private View view2131297156;

  @UiThread
  public MyTradingActivity_ViewBinding(MyTradingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTradingActivity_ViewBinding(final MyTradingActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.tradingBuyIcon = Utils.findRequiredViewAsType(source, R.id.trading_buy_icon, "field 'tradingBuyIcon'", ImageView.class);
    target.tradingBuyTv = Utils.findRequiredViewAsType(source, R.id.trading_buy_tv, "field 'tradingBuyTv'", TextView.class);
    // Fetched once as View so the same reference serves as the cast field and as the listener
    // host; a missing id throws rather than binding null.
    view = Utils.findRequiredView(source, R.id.trading_buy_layout, "field 'tradingBuyLayout' and method 'click'");
    target.tradingBuyLayout = Utils.castView(view, R.id.trading_buy_layout, "field 'tradingBuyLayout'", RelativeLayout.class);
    view2131297144 = view;
    // Debouncing suppresses a burst of repeated clicks, so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tradingSellIcon = Utils.findRequiredViewAsType(source, R.id.trading_sell_icon, "field 'tradingSellIcon'", ImageView.class);
    target.tradingSellTv = Utils.findRequiredViewAsType(source, R.id.trading_sell_tv, "field 'tradingSellTv'", TextView.class);
    // The sell layout follows the same find, cast, store and listen order as the buy layout.
    view = Utils.findRequiredView(source, R.id.trading_sell_layout, "field 'tradingSellLayout' and method 'click'");
    target.tradingSellLayout = Utils.castView(view, R.id.trading_sell_layout, "field 'tradingSellLayout'", RelativeLayout.class);
    view2131297156 = view;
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
    MyTradingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tradingBuyIcon = null;
    target.tradingBuyTv = null;
    target.tradingBuyLayout = null;
    target.tradingSellIcon = null;
    target.tradingSellTv = null;
    target.tradingSellLayout = null;
    target.viewPager = null;

    // The listeners are removed through the stored views, which were captured at bind time and so
    // do not depend on the target's fields nulled above.
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}
