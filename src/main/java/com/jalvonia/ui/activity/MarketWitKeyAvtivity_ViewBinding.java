/*
 * Wires MarketWitKeyAvtivity's view fields to views found by id in a source view. Ten of those
 * views also get a debounced click listener that forwards to the activity's click(View) method.
 * The constructor looks up every view and assigns it to the target's fields, and keeps the ten
 * clickable views here so unbind can detach their listeners. unbind may run once after
 * construction: it nulls the target's fields, clears the listeners and drops the stored views, and
 * a second call throws.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.view.NoGridView;

/**
 * Holds the activity from construction until unbind; a null target marks the binding as already
 * cleared.
 */
public class MarketWitKeyAvtivity_ViewBinding implements Unbinder {
  private MarketWitKeyAvtivity target;

  /**
   * Kept only so unbind can remove the click listener; each refers to the same view instance that
   * was cast into the activity's field.
   */
  private View searchBtnView;
  private View titleTvView;
  private View hotItemView;
  private View pirceItemView;
  private View dateItemView;
  private View screenBtnView;
  private View titleIconView;
  private View typeBtnView;
  private View resetBtnView;
  private View submitBtnView;

  @UiThread
  public MarketWitKeyAvtivity_ViewBinding(MarketWitKeyAvtivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window,
    // including the drawer panel, can be found; the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWitKeyAvtivity_ViewBinding(final MarketWitKeyAvtivity target, View source) {
    // Every lookup is required: a missing id or a view of the wrong class makes ButterKnife throw
    // an IllegalStateException quoting the field description string, so the layout must contain
    // every id listed here.
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped so the same instance can
    // be cast into the activity field and also stored for unbind.
    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'click'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    searchBtnView = view;
    // The debouncing listener drops rapid repeat clicks; every wired view forwards to the same
    // target.click, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'click'");
    target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.hotIcon = Utils.findRequiredViewAsType(source, R.id.hot_icon, "field 'hotIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hot_item, "field 'hotItem' and method 'click'");
    target.hotItem = Utils.castView(view, R.id.hot_item, "field 'hotItem'", LinearLayout.class);
    hotItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.pirceIcon = Utils.findRequiredViewAsType(source, R.id.pirce_icon, "field 'pirceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pirce_item, "field 'pirceItem' and method 'click'");
    target.pirceItem = Utils.castView(view, R.id.pirce_item, "field 'pirceItem'", LinearLayout.class);
    pirceItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'dateIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.date_item, "field 'dateItem' and method 'click'");
    target.dateItem = Utils.castView(view, R.id.date_item, "field 'dateItem'", LinearLayout.class);
    dateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_btn, "field 'screenBtn' and method 'click'");
    target.screenBtn = Utils.castView(view, R.id.screen_btn, "field 'screenBtn'", ImageView.class);
    screenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Views without listeners are bound with a single typed lookup and need no stored reference
    // here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    // The price range inputs and the province, city and area text and grid views are bound as
    // fields only; no listeners are attached to them by this class.
    target.pirceMinEd = Utils.findRequiredViewAsType(source, R.id.pirce_min_ed, "field 'pirceMinEd'", EditText.class);
    target.pirceMaxEd = Utils.findRequiredViewAsType(source, R.id.pirce_max_ed, "field 'pirceMaxEd'", EditText.class);
    target.provinceTv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'provinceTv'", TextView.class);
    target.provinceGridView = Utils.findRequiredViewAsType(source, R.id.province_gridView, "field 'provinceGridView'", NoGridView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityGridView = Utils.findRequiredViewAsType(source, R.id.city_gridView, "field 'cityGridView'", NoGridView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.areaGridView = Utils.findRequiredViewAsType(source, R.id.area_gridView, "field 'areaGridView'", NoGridView.class);
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'click'");
    target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    titleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_btn, "field 'typeBtn' and method 'click'");
    target.typeBtn = Utils.castView(view, R.id.type_btn, "field 'typeBtn'", ImageView.class);
    typeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'click'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'click'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // searchSubmitBtn is bound without a listener, so clicks on it are not routed to click by this
    // class.
    target.searchSubmitBtn = Utils.findRequiredViewAsType(source, R.id.search_submit_btn, "field 'searchSubmitBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first means a second unbind hits the null
    // check and throws instead of touching the activity again.
    MarketWitKeyAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same order, so the activity keeps no view
    // references after unbind.
    target.backBtn = null;
    target.rightBtn = null;
    target.searchBtn = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.hotIcon = null;
    target.hotItem = null;
    target.pirceIcon = null;
    target.pirceItem = null;
    target.dateIcon = null;
    target.dateItem = null;
    target.screenBtn = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.pirceMinEd = null;
    target.pirceMaxEd = null;
    target.provinceTv = null;
    target.provinceGridView = null;
    target.cityTv = null;
    target.cityGridView = null;
    target.areaTv = null;
    target.areaGridView = null;
    target.specLayout = null;
    target.drawerLayout = null;
    target.titleIcon = null;
    target.typeBtn = null;
    target.resetBtn = null;
    target.submitBtn = null;
    target.searchSubmitBtn = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the stored
    // view reference is released right after.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    hotItemView.setOnClickListener(null);
    hotItemView = null;
    pirceItemView.setOnClickListener(null);
    pirceItemView = null;
    dateItemView.setOnClickListener(null);
    dateItemView = null;
    screenBtnView.setOnClickListener(null);
    screenBtnView = null;
    titleIconView.setOnClickListener(null);
    titleIconView = null;
    typeBtnView.setOnClickListener(null);
    typeBtnView = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
