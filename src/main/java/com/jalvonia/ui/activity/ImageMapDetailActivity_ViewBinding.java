/*
 * Butter Knife binding for ImageMapDetailActivity. It finds the toolbar, search, list, refresh and
 * empty-state views by id and stores them in the activity's fields. Taps on the more button and
 * the search text go to the activity's click method. unbind nulls every field, detaches both
 * listeners, and may run only once.
 */
package com.jalvonia.ui.activity;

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

public class ImageMapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which checks it to reject a second call.
   */
  private ImageMapDetailActivity target;

  private View moreBtnView;
  private View searchTvView;

  @UiThread
  public ImageMapDetailActivity_ViewBinding(ImageMapDetailActivity target) {
    // Uses the window decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageMapDetailActivity_ViewBinding(final ImageMapDetailActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'click'");
    target.moreBtn = Utils.castView(view, R.id.more_btn, "field 'moreBtn'", ImageView.class);
    moreBtnView = view;
    // Both clickable views call the same click method with the tapped view. The debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'click'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
    // A missing id or wrong view type throws here at bind time, with the quoted field name in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMapDetailActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.moreBtn = null;
    target.searchTv = null;
    target.projectTv = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;

    // Detaching the listeners drops their references to the activity.
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
