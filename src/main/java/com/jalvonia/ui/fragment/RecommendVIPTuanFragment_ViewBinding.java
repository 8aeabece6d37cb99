/*
 * Binds the views of a RecommendVIPTuanFragment layout onto the fragment's fields, wires four
 * clickable rows to the fragment's click method, and undoes all of it on unbind. The constructor
 * looks up every view in the given source view, keeps the four clickable rows in its own fields,
 * and attaches a debouncing listener to each. Unbind nulls the fragment's fields and detaches
 * those listeners. The constructor must run on the UI thread before any bound field is read, and
 * unbind may succeed only once.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class RecommendVIPTuanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private RecommendVIPTuanFragment target;

  /**
   * Holds the hot row so unbind can remove its click listener; the buy, date and sceen rows below
   * are kept the same way.
   */
  private View view2131296627;

  private View view2131296378;

  private View view2131296484;

  private View view2131296948;

  @UiThread
  public RecommendVIPTuanFragment_ViewBinding(final RecommendVIPTuanFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description string if the id is absent from the layout
    // or the view has the wrong type, so a layout edit that drops one of these ids breaks binding
    // at once instead of leaving a null field.
    target.hotIcon = Utils.findRequiredViewAsType(source, R.id.hot_icon, "field 'hotIcon'", ImageView.class);
    // The row is found once and used both as the hotItem field and as the click target, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.hot_item, "field 'hotItem' and method 'click'");
    target.hotItem = Utils.castView(view, R.id.hot_item, "field 'hotItem'", LinearLayout.class);
    view2131296627 = view;
    // The debouncing listener ignores clicks that arrive in quick succession; all four rows pass
    // the clicked view to the same click method, so that method has to tell the rows apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.butIcon = Utils.findRequiredViewAsType(source, R.id.but_icon, "field 'butIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buy_item, "field 'buyItem' and method 'click'");
    target.buyItem = Utils.castView(view, R.id.buy_item, "field 'buyItem'", LinearLayout.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'dateIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.date_item, "field 'dateItem' and method 'click'");
    target.dateItem = Utils.castView(view, R.id.date_item, "field 'dateItem'", LinearLayout.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sceenIcon = Utils.findRequiredViewAsType(source, R.id.sceen_icon, "field 'sceenIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sceen_item, "field 'sceenItem' and method 'click'");
    target.sceenItem = Utils.castView(view, R.id.sceen_item, "field 'sceenItem'", LinearLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sucaiLayout = Utils.findRequiredViewAsType(source, R.id.sucai_layout, "field 'sucaiLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.sceenTv = Utils.findRequiredViewAsType(source, R.id.sceen_tv, "field 'sceenTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendVIPTuanFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views after its layout is gone;
    // reading any of them afterwards yields null.
    target.hotIcon = null;
    target.hotItem = null;
    target.butIcon = null;
    target.buyItem = null;
    target.dateIcon = null;
    target.dateItem = null;
    target.sceenIcon = null;
    target.sceenItem = null;
    target.sucaiLayout = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.sceenTv = null;

    // Listeners are removed from the stored rows so the anonymous listeners, which reference the
    // fragment, no longer stay reachable through those views.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
