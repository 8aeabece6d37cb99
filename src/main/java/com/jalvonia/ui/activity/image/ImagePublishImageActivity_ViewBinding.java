/*
 * Binds the gallery screen's toolbar, grid, refresh layout and empty-state views to fields of an
 * ImagePublishImageActivity, and sends clicks on search_tv to its click(View) method. Each lookup
 * requires the view to exist and to match its field's type. unbind() nulls every bound field,
 * removes the one click listener it installed, and throws if it runs twice.
 */
package com.jalvonia.ui.activity.image;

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

public class ImagePublishImageActivity_ViewBinding implements Unbinder {
  private ImagePublishImageActivity target;

  private View view2131296974;

  @UiThread
  public ImagePublishImageActivity_ViewBinding(ImagePublishImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePublishImageActivity_ViewBinding(final ImagePublishImageActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", ImageView.class);
    // search_tv is looked up once and serves as the field, the listener's host and the view kept
    // for unbind().
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'click'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that click() can branch on its id.
        target.click(p0);
      }
    });
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePublishImageActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind() fails here instead of
    // touching the activity.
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

    // search_tv is the only view given a listener in the constructor, so it is the only one
    // cleared.
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
  }
}
