/*
 * Binds the activity's view fields to their layout views, wires four clickable views to the
 * activity's click method, and clears all of it again on unbind. The one-argument constructor
 * looks views up from the window's decor view, and each required lookup throws if the id is
 * missing or the view has the wrong type. The clickable views are also kept in fields of their own
 * so that unbind can detach their listeners.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class MyCollectionProjectActivity_ViewBinding implements Unbinder {
  private MyCollectionProjectActivity target;

  /**
   * Each of these four is held only so unbind can remove the click listener set on it.
   */
  private View rightTvView;
  private View yidongTvView;
  private View cancelTvView;
  private View allCheckboxItemView;

  @UiThread
  public MyCollectionProjectActivity_ViewBinding(MyCollectionProjectActivity target) {
    // Binding against the decor view means the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionProjectActivity_ViewBinding(final MyCollectionProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // findRequiredView followed by castView is used here because the raw view is needed both for
    // the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables after the first one,
    // so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.collectionHandleLayout = Utils.findRequiredViewAsType(source, R.id.collection_handle_layout, "field 'collectionHandleLayout'", RelativeLayout.class);
    target.allCheckbox = Utils.findRequiredViewAsType(source, R.id.all_checkbox, "field 'allCheckbox'", ImageView.class);
    target.allCheckboxTv = Utils.findRequiredViewAsType(source, R.id.all_checkbox_tv, "field 'allCheckboxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yidong_tv, "field 'yidongTv' and method 'click'");
    target.yidongTv = Utils.castView(view, R.id.yidong_tv, "field 'yidongTv'", TextView.class);
    yidongTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'click'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_checkbox_item, "field 'allCheckboxItem' and method 'click'");
    target.allCheckboxItem = Utils.castView(view, R.id.all_checkbox_item, "field 'allCheckboxItem'", RelativeLayout.class);
    allCheckboxItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionProjectActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.collectionHandleLayout = null;
    target.allCheckbox = null;
    target.allCheckboxTv = null;
    target.yidongTv = null;
    target.cancelTv = null;
    target.allCheckboxItem = null;

    // Removing the listeners means the views no longer reach back into the activity through click.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    yidongTvView.setOnClickListener(null);
    yidongTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    allCheckboxItemView.setOnClickListener(null);
    allCheckboxItemView = null;
  }
}
