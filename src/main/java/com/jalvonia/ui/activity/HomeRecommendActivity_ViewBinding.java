/*
 * Wires the views of a layout into the fields of a HomeRecommendActivity and connects nine
 * clickable views to its single click(View) handler. Construction looks up each view by id in a
 * root view, casts it to the field's declared type and assigns it. Views that also take clicks get
 * a debouncing listener, and the same view is kept in a field of this class. unbind may run only
 * once; afterwards the activity's view fields are null and the kept views no longer hold listeners
 * that reference the activity.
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

public class HomeRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private HomeRecommendActivity target;

  /**
   * Kept clickable views, one for each view that gets a listener. They are held only so unbind can
   * remove those listeners. Each is assigned right after its activity field in the constructor;
   * this one holds the R.id.right_btn view.
   */
  private View view2131296922;

  private View view2131297174;

  private View view2131297168;

  private View view2131297171;

  private View view2131297055;

  private View view2131297053;

  private View view2131296973;

  private View view2131296897;

  private View view2131296963;

  /**
   * Binds against the activity's window decor view, so every id below is searched in the whole
   * window content. The content view must already be set, because the required lookups below throw
   * when an id is absent.
   */
  @UiThread
  public HomeRecommendActivity_ViewBinding(HomeRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException that names the quoted field when the id
   * is missing from source. The cast throws when the found view has another type. A layout change
   * that removes or retypes one of these views therefore fails here at bind time rather than
   * later.
   */
  @UiThread
  public HomeRecommendActivity_ViewBinding(final HomeRecommendActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the views that need both a field assignment and a listener.
    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // For click views the lookup and the cast are split so the same View instance can be stored
    // for unbind and also given a listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view2131296922 = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind clears the listener. DebouncingOnClickListener drops a click that arrives before the
    // re-enable step posted by an earlier debounced click has run on the main thread; otherwise it
    // forwards the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same click method with the tapped
        // view, so the handler gets the view itself rather than a separate callback per button.
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.tuanHotIcon = Utils.findRequiredViewAsType(source, R.id.tuan_hot_icon, "field 'tuanHotIcon'", ImageView.class);
    // The filter items are wired the same way as the right button: first the activity field, then
    // the kept view, then a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tuan_hot_item, "field 'tuanHotItem' and method 'click'");
    target.tuanHotItem = Utils.castView(view, R.id.tuan_hot_item, "field 'tuanHotItem'", LinearLayout.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tuanBuyNumIcon = Utils.findRequiredViewAsType(source, R.id.tuan_buy_num_icon, "field 'tuanBuyNumIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tuan_buy_num_item, "field 'tuanBuyNumItem' and method 'click'");
    target.tuanBuyNumItem = Utils.castView(view, R.id.tuan_buy_num_item, "field 'tuanBuyNumItem'", LinearLayout.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tuanDateIcon = Utils.findRequiredViewAsType(source, R.id.tuan_date_icon, "field 'tuanDateIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tuan_date_item, "field 'tuanDateItem' and method 'click'");
    target.tuanDateItem = Utils.castView(view, R.id.tuan_date_item, "field 'tuanDateItem'", LinearLayout.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tuanLayout = Utils.findRequiredViewAsType(source, R.id.tuan_layout, "field 'tuanLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sucai_mo_item, "field 'sucaiMoItem' and method 'click'");
    target.sucaiMoItem = Utils.castView(view, R.id.sucai_mo_item, "field 'sucaiMoItem'", LinearLayout.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sucaiHotIcon = Utils.findRequiredViewAsType(source, R.id.sucai_hot_icon, "field 'sucaiHotIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sucai_hot_item, "field 'sucaiHotItem' and method 'click'");
    target.sucaiHotItem = Utils.castView(view, R.id.sucai_hot_item, "field 'sucaiHotItem'", LinearLayout.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sucaiLayout = Utils.findRequiredViewAsType(source, R.id.sucai_layout, "field 'sucaiLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_submit_btn, "field 'searchSubmitBtn' and method 'click'");
    // The submit button is bound as a CardView, so its layout element must be a CardView or a
    // subclass for the cast to succeed.
    target.searchSubmitBtn = Utils.castView(view, R.id.search_submit_btn, "field 'searchSubmitBtn'", CardView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'click'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
    // The drawer and the remaining containers are bound without listeners; on this screen only the
    // nine kept views react to clicks.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'click'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.screenTopLayout = Utils.findRequiredViewAsType(source, R.id.screen_top_layout, "field 'screenTopLayout'", RelativeLayout.class);
    target.sucaiMoTv = Utils.findRequiredViewAsType(source, R.id.sucai_mo_tv, "field 'sucaiMoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendActivity target = this.target;
    // target is nulled on the next line, so a repeated call throws here instead of dereferencing
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected while the activity object lives on.
    // Any later use of one of these fields then fails at once with a NullPointerException.
    target.backBtn = null;
    target.rightBtn = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.tuanHotIcon = null;
    target.tuanHotItem = null;
    target.tuanBuyNumIcon = null;
    target.tuanBuyNumItem = null;
    target.tuanDateIcon = null;
    target.tuanDateItem = null;
    target.tuanLayout = null;
    target.sucaiMoItem = null;
    target.sucaiHotIcon = null;
    target.sucaiHotItem = null;
    target.sucaiLayout = null;
    target.searchSubmitBtn = null;
    target.resetTv = null;
    target.specLayout = null;
    target.drawerLayout = null;
    target.searchBtn = null;
    target.screenTopLayout = null;
    target.sucaiMoTv = null;

    // Removing each listener breaks the reference from the view to the activity held by the
    // captured target. Each field is nulled only after its listener is removed, so this binding
    // holds no views once unbind ends.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
  }
}
