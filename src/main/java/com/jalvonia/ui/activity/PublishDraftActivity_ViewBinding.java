/*
 * Binds PublishDraftActivity's toolbar, list, refresh layout and empty-state views, and routes
 * taps on right_tv to the activity's click method. The right_tv view is found once and used both
 * as the rightTv field and as the click source. A reference to it is kept so unbind can remove the
 * listener after nulling the activity's fields.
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

public class PublishDraftActivity_ViewBinding implements Unbinder {
  private PublishDraftActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity's own rightTv field is
   * nulled before that happens.
   */
  private View rightTvView;

  @UiThread
  public PublishDraftActivity_ViewBinding(PublishDraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDraftActivity_ViewBinding(final PublishDraftActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // Found untyped first because the same view is both cast into the field and given the
    // listener; the description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // Butterknife's debouncing listener ignores further clicks until it is re-enabled by a message
    // posted to the main thread, so a quick double tap does not toggle delete mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDraftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;

    // Removing the listener drops the view's reference to the activity that the listener holds
    // through the captured target.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
