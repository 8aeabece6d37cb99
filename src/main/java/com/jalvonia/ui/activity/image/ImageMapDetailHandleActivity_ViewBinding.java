/*
 * Connects ImageMapDetailHandleActivity to its layout through ButterKnife. The constructor looks
 * up sixteen views by id and stores them in the activity's fields. Four of them (allItem, toTv,
 * coryTv, delTv) get debounced listeners that all forward to the activity's click(View). Those
 * four views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind nulls every bound field, and a second call throws.
 */
package com.jalvonia.ui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ImageMapDetailHandleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the bindings as already
   * released.
   */
  private ImageMapDetailHandleActivity target;

  /**
   * Holds the all_item view only so unbind can remove the click listener attached to it.
   */
  private View view2131296323;

  private View view2131297094;

  private View view2131296476;

  private View view2131296502;

  @UiThread
  public ImageMapDetailHandleActivity_ViewBinding(ImageMapDetailHandleActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageMapDetailHandleActivity_ViewBinding(final ImageMapDetailHandleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // stated class; the quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.allIcon = Utils.findRequiredViewAsType(source, R.id.all_icon, "field 'allIcon'", ImageView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    // Lookup and cast are split here because the same view is assigned to a field, given a
    // listener and remembered in view2131296323 for unbind.
    view = Utils.findRequiredView(source, R.id.all_item, "field 'allItem' and method 'click'");
    target.allItem = Utils.castView(view, R.id.all_item, "field 'allItem'", LinearLayout.class);
    view2131296323 = view;
    // The debouncing listener keeps a quick burst of taps from all reaching click; all four
    // clickable views share click(View), which receives the tapped view so the activity can tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_tv, "field 'toTv' and method 'click'");
    target.toTv = Utils.castView(view, R.id.to_tv, "field 'toTv'", TextView.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cory_tv, "field 'coryTv' and method 'click'");
    target.coryTv = Utils.castView(view, R.id.cory_tv, "field 'coryTv'", TextView.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'click'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMapDetailHandleActivity target = this.target;
    // Guards against a second unbind; because target is nulled right after this check, any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.backBtn = null;
    target.moreBtn = null;
    target.toolbar = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.allIcon = null;
    target.allTv = null;
    target.allItem = null;
    target.toTv = null;
    target.coryTv = null;
    target.delTv = null;
    target.searchTv = null;
    target.bottomLayout = null;

    // Each anonymous listener captured target, so removing them cuts the link from these views
    // back to the activity.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
