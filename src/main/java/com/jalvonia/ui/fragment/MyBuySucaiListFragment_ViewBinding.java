/*
 * Binds MyBuySucaiListFragment's annotated fields to views found by id in the inflated layout. It
 * also wires the date text view's click to the fragment's click method. The constructor fills
 * every field, and unbind reverses this once by nulling the fields and removing the click
 * listener.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class MyBuySucaiListFragment_ViewBinding implements Unbinder {
  private MyBuySucaiListFragment target;

  private View dataTvView;

  @UiThread
  public MyBuySucaiListFragment_ViewBinding(final MyBuySucaiListFragment target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click binding. The view is kept in
    // dataTvView so unbind can detach its listener. A missing or wrongly typed view throws, with
    // the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.data_tv, "field 'dataTv' and method 'click'");
    target.dataTv = Utils.castView(view, R.id.data_tv, "field 'dataTv'", TextView.class);
    dataTvView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap does
    // not open the date dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.buyCountNumTv = Utils.findRequiredViewAsType(source, R.id.buy_count_num_tv, "field 'buyCountNumTv'", TextView.class);
    target.buyCountJifenTv = Utils.findRequiredViewAsType(source, R.id.buy_count_jifen_tv, "field 'buyCountJifenTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuySucaiListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTv = null;
    target.buyCountNumTv = null;
    target.buyCountJifenTv = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;

    // Removing the listener drops the anonymous listener's reference to the fragment before the
    // view reference is released.
    dataTvView.setOnClickListener(null);
    dataTvView = null;
  }
}
