/*
 * Looks up the views of a MarketWorksAvtivity layout by resource id, stores them in the activity's
 * fields, and sends clicks on seven of them to the activity's click(View). The constructor fills
 * everything in one pass on the UI thread. unbind() reverses it: it nulls the activity's fields,
 * then detaches the seven listeners through the views kept here. unbind() may be called only once
 * per binding; a second call throws.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class MarketWorksAvtivity_ViewBinding implements Unbinder {
  private MarketWorksAvtivity target;

  /**
   * Each of these View fields holds one clickable view. unbind() can then remove its listener
   * after the target's matching field has already been nulled.
   */
  private View searchBtnView;

  private View hotItemView;

  private View pirceItemView;

  private View dateItemView;

  private View screenBtnView;

  private View searchSubmitBtnView;

  private View typeBtnView;

  /**
   * Searches from the window's decor view. The activity's content view must already be set, or the
   * required lookups below throw because the ids are not found.
   */
  @UiThread
  public MarketWorksAvtivity_ViewBinding(MarketWorksAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": a missing id or a view of the wrong class throws, and the quoted
   * description names the field in that error. Listeners capture target, so each click goes to the
   * same activity instance that was passed in.
   */
  @UiThread
  public MarketWorksAvtivity_ViewBinding(final MarketWorksAvtivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // The view is fetched as a plain View and cast in a separate step. The same reference can then
    // be stored for unbind() and given the listener, and the description string covers both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'click'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    searchBtnView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled. The clicked view is passed on so that one click method can serve all seven
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.hotIcon = Utils.findRequiredViewAsType(source, R.id.hot_icon, "field 'hotIcon'", ImageView.class);
    // Same pattern as the search button: keep the view, cast it into the field, and route its
    // clicks to click(View).
    view = Utils.findRequiredView(source, R.id.hot_item, "field 'hotItem' and method 'click'");
    target.hotItem = Utils.castView(view, R.id.hot_item, "field 'hotItem'", LinearLayout.class);
    hotItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.pirceIcon = Utils.findRequiredViewAsType(source, R.id.pirce_icon, "field 'pirceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pirce_item, "field 'pirceItem' and method 'click'");
    target.pirceItem = Utils.castView(view, R.id.pirce_item, "field 'pirceItem'", LinearLayout.class);
    pirceItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'dateIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.date_item, "field 'dateItem' and method 'click'");
    target.dateItem = Utils.castView(view, R.id.date_item, "field 'dateItem'", LinearLayout.class);
    dateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_btn, "field 'screenBtn' and method 'click'");
    target.screenBtn = Utils.castView(view, R.id.screen_btn, "field 'screenBtn'", ImageView.class);
    screenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views are only stored, with no listener. They have no entry in the View fields above,
    // and unbind() only nulls them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    // The submit button is cast to CardView. Its id must point to a CardView in the layout, or the
    // cast throws here.
    view = Utils.findRequiredView(source, R.id.search_submit_btn, "field 'searchSubmitBtn' and method 'click'");
    target.searchSubmitBtn = Utils.castView(view, R.id.search_submit_btn, "field 'searchSubmitBtn'", CardView.class);
    searchSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.parentGridView = Utils.findRequiredViewAsType(source, R.id.parent_gridView, "field 'parentGridView'", NoGridView.class);
    target.childGridView = Utils.findRequiredViewAsType(source, R.id.child_gridView, "field 'childGridView'", NoGridView.class);
    // The last clickable view; it brings the count of listeners that unbind() must detach to
    // seven.
    view = Utils.findRequiredView(source, R.id.type_btn, "field 'typeBtn' and method 'click'");
    target.typeBtn = Utils.castView(view, R.id.type_btn, "field 'typeBtn'", ImageView.class);
    typeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Reads target and clears this.target before doing any other work. A repeated call then reaches
   * the "already cleared" check instead of running the cleanup twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MarketWorksAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity no longer holds its views through
    // these references.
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
    target.searchSubmitBtn = null;
    target.specLayout = null;
    target.drawerLayout = null;
    target.parentGridView = null;
    target.childGridView = null;
    target.typeBtn = null;

    // Removing the listeners drops the anonymous objects that capture target, so the views stop
    // referencing the activity through them. Each view field is nulled after its listener is
    // detached.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    hotItemView.setOnClickListener(null);
    hotItemView = null;
    pirceItemView.setOnClickListener(null);
    pirceItemView = null;
    dateItemView.setOnClickListener(null);
    dateItemView = null;
    screenBtnView.setOnClickListener(null);
    screenBtnView = null;
    searchSubmitBtnView.setOnClickListener(null);
    searchSubmitBtnView = null;
    typeBtnView.setOnClickListener(null);
    typeBtnView = null;
  }
}
