/*
 * Connects TradingActivity's thirteen view fields to its window's layout and routes clicks on
 * seven of them to its single click method. Each clickable view is also held in a private field so
 * unbind can remove its listener after the target fields have been nulled. The back button, pager,
 * drawer, spec layout, search text and title layout are bound without listeners.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class TradingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; this also guards against unbinding twice.
   */
  private TradingActivity target;

  /**
   * This and the six fields below hold the clickable views, in the order they are bound, for
   * listener removal in unbind.
   */
  private View view2131296737;

  private View view2131296509;

  private View view2131296548;

  private View view2131296954;

  private View view2131296963;

  private View view2131296545;

  private View view2131296968;

  @UiThread
  public TradingActivity_ViewBinding(TradingActivity target) {
    // Roots the lookups at the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingActivity_ViewBinding(final TradingActivity target, View source) {
    this.target = target;

    View view;
    // Bound without a listener, so taps on it reach nothing through this class.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Fetched untyped, then cast, because the view is needed both as the field and for its
    // listener; the error text names the field and click.
    view = Utils.findRequiredView(source, R.id.material_tv, "field 'materialTv' and method 'click'");
    target.materialTv = Utils.castView(view, R.id.material_tv, "field 'materialTv'", TextView.class);
    view2131296737 = view;
    // Every listener passes the tapped view to target.click, so that one method serves all seven
    // views and can only tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.designer_tv, "field 'designerTv' and method 'click'");
    target.designerTv = Utils.castView(view, R.id.designer_tv, "field 'designerTv'", TextView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.factory_tv, "field 'factoryTv' and method 'click'");
    target.factoryTv = Utils.castView(view, R.id.factory_tv, "field 'factoryTv'", TextView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_tv, "field 'screenTv' and method 'click'");
    target.screenTv = Utils.castView(view, R.id.screen_tv, "field 'screenTv'", TextView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'click'");
    // The search button is a CardView; castView throws if the layout puts another class at this
    // id.
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", CardView.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The pager must be a NoScrollViewpager in the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewpager.class);
    view = Utils.findRequiredView(source, R.id.fabu_btn, "field 'fabuBtn' and method 'click'");
    target.fabuBtn = Utils.castView(view, R.id.fabu_btn, "field 'fabuBtn'", ImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A required lookup, so this activity's layout must contain a DrawerLayout at this id.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    // searchTv above gets only a field; the search item is the view that forwards taps to click.
    view = Utils.findRequiredView(source, R.id.search_item, "field 'searchItem' and method 'click'");
    target.searchItem = Utils.castView(view, R.id.search_item, "field 'searchItem'", LinearLayout.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingActivity target = this.target;
    // A second call throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.materialTv = null;
    target.designerTv = null;
    target.factoryTv = null;
    target.screenTv = null;
    target.searchBtn = null;
    target.viewPager = null;
    target.fabuBtn = null;
    target.drawerLayout = null;
    target.specLayout = null;
    target.searchTv = null;
    target.searchItem = null;
    target.titleLayout = null;

    // The private fields are used here because target's copies were nulled above. Each listener
    // captures target, so dropping them releases it.
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
  }
}
