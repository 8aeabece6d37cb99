/*
 * Fills a HomeMarketFragment's view fields from its inflated layout and sends clicks on four item
 * views to the fragment's click method, then undoes both in unbind. The constructor looks up every
 * view by id, and ButterKnife's Utils calls throw if a required view is missing or has the wrong
 * type, so a layout change fails at binding time. The four clickable views are also kept in this
 * binding's own fields, because unbind nulls the fragment's fields first and still needs these
 * views to detach their listeners. unbind may run once per binding; a second call throws.
 */
package com.jalvonia.ui.fragment;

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
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.view.MyScrollView;
import com.jalvonia.view.NoGridView;

public class HomeMarketFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private HomeMarketFragment target;

  /**
   * Held here rather than read back from the fragment so unbind can still reach the view after
   * target.shejiItem is nulled.
   */
  private View shejiItemView;

  private View fuzhuangItemView;

  private View cailiaoItemView;

  private View tradingItemView;

  @UiThread
  public HomeMarketFragment_ViewBinding(final HomeMarketFragment target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // The description string only feeds ButterKnife's error message, naming both the field and the
    // click method that need this view.
    view = Utils.findRequiredView(source, R.id.sheji_item, "field 'shejiItem' and method 'click'");
    target.shejiItem = Utils.castView(view, R.id.sheji_item, "field 'shejiItem'", LinearLayout.class);
    shejiItemView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been released on the main thread, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the four items calls the same target.click, which must tell them apart by p0's
        // id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhuang_item, "field 'fuzhuangItem' and method 'click'");
    target.fuzhuangItem = Utils.castView(view, R.id.fuzhuang_item, "field 'fuzhuangItem'", LinearLayout.class);
    fuzhuangItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cailiao_item, "field 'cailiaoItem' and method 'click'");
    target.cailiaoItem = Utils.castView(view, R.id.cailiao_item, "field 'cailiaoItem'", LinearLayout.class);
    cailiaoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views are bound by type only, with no listener, so unbind has nothing extra to release
    // for them.
    target.arrayLayout = Utils.findRequiredViewAsType(source, R.id.array_layout, "field 'arrayLayout'", LinearLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.trading_item, "field 'tradingItem' and method 'click'");
    target.tradingItem = Utils.castView(view, R.id.trading_item, "field 'tradingItem'", LinearLayout.class);
    tradingItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.ugcGridView = Utils.findRequiredViewAsType(source, R.id.ugc_gridView, "field 'ugcGridView'", NoGridView.class);
    target.wikeGridView = Utils.findRequiredViewAsType(source, R.id.wike_gridView, "field 'wikeGridView'", NoGridView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMarketFragment target = this.target;
    // Reads target into a local before the check so the instance field can be cleared while the
    // fragment's fields are still reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.shejiItem = null;
    target.fuzhuangItem = null;
    target.cailiaoItem = null;
    target.arrayLayout = null;
    target.myScrollView = null;
    target.twinklingRefresh = null;
    target.tradingItem = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.ugcGridView = null;
    target.wikeGridView = null;
    target.convenientBanner = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the binding no longer keeps the fragment alive.
    shejiItemView.setOnClickListener(null);
    shejiItemView = null;
    fuzhuangItemView.setOnClickListener(null);
    fuzhuangItemView = null;
    cailiaoItemView.setOnClickListener(null);
    cailiaoItemView = null;
    tradingItemView.setOnClickListener(null);
    tradingItemView = null;
  }
}
