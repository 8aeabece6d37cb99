/*
 * Connects a HomeFirstFragment to its inflated view tree: the constructor looks up each required
 * child of source by id, casts it into the matching field of target, and attaches debounced click
 * listeners that forward to target's find, item or tuijian methods. Every view that receives a
 * listener is also kept in a private field so that unbind can later detach it. unbind reverses the
 * work in one pass, nulling the target's view fields and clearing each listener, and can succeed
 * only once per binding.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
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

public class HomeFirstFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HomeFirstFragment target;

  /**
   * These twelve fields each keep one view that got a click listener so unbind can remove it;
   * views bound only into target's fields are not kept here.
   */
  private View view2131296557;

  private View view2131296560;

  private View view2131296558;

  private View view2131296561;

  private View view2131297268;

  private View view2131297175;

  private View view2131296676;

  private View view2131297266;

  private View view2131297177;

  private View view2131296674;

  private View view2131296268;

  private View view2131296593;

  /**
   * Must run on the UI thread; an id missing from source makes the Utils lookup throw instead of
   * leaving a field null, and the quoted string is the description used in that error.
   */
  @UiThread
  public HomeFirstFragment_ViewBinding(final HomeFirstFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a target field and a listener.
    View view;
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    // The four find_* rows, the VIP view and go_vip_btn all route to target.find, so find has to
    // tell them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.find_cailiao_item, "field 'findCailiaoItem' and method 'find'");
    target.findCailiaoItem = Utils.castView(view, R.id.find_cailiao_item, "field 'findCailiaoItem'", LinearLayout.class);
    view2131296557 = view;
    // DebouncingOnClickListener ignores clicks arriving before the main thread has re-enabled it
    // after the previous one, so a fast double tap reaches find only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.find(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_sheji_item, "field 'findShejiItem' and method 'find'");
    target.findShejiItem = Utils.castView(view, R.id.find_sheji_item, "field 'findShejiItem'", LinearLayout.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.find(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_gongchang_item, "field 'findGongchangItem' and method 'find'");
    target.findGongchangItem = Utils.castView(view, R.id.find_gongchang_item, "field 'findGongchangItem'", LinearLayout.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.find(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_xuqiu_item, "field 'findXuqiuItem' and method 'find'");
    target.findXuqiuItem = Utils.castView(view, R.id.find_xuqiu_item, "field 'findXuqiuItem'", LinearLayout.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.find(p0);
      }
    });
    target.findLayout = Utils.findRequiredViewAsType(source, R.id.find_layout, "field 'findLayout'", CardView.class);
    // These three rows share target.item, which likewise receives the clicked view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.zixun_tuku_item, "field 'zixunTukuItem' and method 'item'");
    target.zixunTukuItem = Utils.castView(view, R.id.zixun_tuku_item, "field 'zixunTukuItem'", RelativeLayout.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuan_hua_item, "field 'tuanHuaItem' and method 'item'");
    target.tuanHuaItem = Utils.castView(view, R.id.tuan_hua_item, "field 'tuanHuaItem'", RelativeLayout.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuanshi_su_item, "field 'kuanshiSuItem' and method 'item'");
    target.kuanshiSuItem = Utils.castView(view, R.id.kuanshi_su_item, "field 'kuanshiSuItem'", RelativeLayout.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item(p0);
      }
    });
    target.tukuLayout = Utils.findRequiredViewAsType(source, R.id.tuku_layout, "field 'tukuLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.zixunTv = Utils.findRequiredViewAsType(source, R.id.zixun_tv, "field 'zixunTv'", TextView.class);
    target.zixunIcon = Utils.findRequiredViewAsType(source, R.id.zixun_icon, "field 'zixunIcon'", ImageView.class);
    // The zixun, tuan and kuanshi items share target.tuijian; each item's text and icon views are
    // bound just before it as plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.zixun_item, "field 'zixunItem' and method 'tuijian'");
    target.zixunItem = Utils.castView(view, R.id.zixun_item, "field 'zixunItem'", LinearLayout.class);
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuijian(p0);
      }
    });
    target.tuanTv = Utils.findRequiredViewAsType(source, R.id.tuan_tv, "field 'tuanTv'", TextView.class);
    target.tuanIcon = Utils.findRequiredViewAsType(source, R.id.tuan_icon, "field 'tuanIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tuan_item, "field 'tuanItem' and method 'tuijian'");
    target.tuanItem = Utils.castView(view, R.id.tuan_item, "field 'tuanItem'", LinearLayout.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuijian(p0);
      }
    });
    target.kuanshiTv = Utils.findRequiredViewAsType(source, R.id.kuanshi_tv, "field 'kuanshiTv'", TextView.class);
    target.kuanshiIcon = Utils.findRequiredViewAsType(source, R.id.kuanshi_icon, "field 'kuanshiIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kuanshi_item, "field 'kuanshiItem' and method 'tuijian'");
    target.kuanshiItem = Utils.castView(view, R.id.kuanshi_item, "field 'kuanshiItem'", LinearLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuijian(p0);
      }
    });
    // Plain lookups with no listener, so none of these views needs an entry among the kept view
    // fields.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.dianLayout = Utils.findRequiredViewAsType(source, R.id.dian_layout, "field 'dianLayout'", LinearLayout.class);
    // Bound only for its click: HomeFirstFragment gets no field for this view or for go_vip_btn,
    // so unbind clears just their listeners.
    view = Utils.findRequiredView(source, R.id.VIP, "method 'find'");
    view2131296268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.find(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_vip_btn, "method 'find'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.find(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any other work, so a later call hits the check above even if this one
    // fails partway.
    this.target = null;

    // Nulls all 26 view fields assigned in the constructor, so the fragment no longer holds its
    // views after unbinding.
    target.bannerLayout = null;
    target.findCailiaoItem = null;
    target.findShejiItem = null;
    target.findGongchangItem = null;
    target.findXuqiuItem = null;
    target.findLayout = null;
    target.zixunTukuItem = null;
    target.tuanHuaItem = null;
    target.kuanshiSuItem = null;
    target.tukuLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.zixunTv = null;
    target.zixunIcon = null;
    target.zixunItem = null;
    target.tuanTv = null;
    target.tuanIcon = null;
    target.tuanItem = null;
    target.kuanshiTv = null;
    target.kuanshiIcon = null;
    target.kuanshiItem = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.banner = null;
    target.dianLayout = null;

    // Removing each listener drops the anonymous listener's reference to target; each of the
    // twelve kept views is cleared once, in the constructor's order.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296268.setOnClickListener(null);
    view2131296268 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
