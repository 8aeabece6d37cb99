/*
 * Binds the size-standard activity's annotated fields to views found by id in a source view. Both
 * the right text and the item row are wired to the activity's click(View). unbind() nulls every
 * field, detaches both listeners, and throws if called a second time. The activity's click
 * dispatch relies on these two listeners forwarding the clicked view unchanged.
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

public class PublishFactorySizeActivity_ViewBinding implements Unbinder {
  private PublishFactorySizeActivity target;

  private View rightTvView;
  private View itemView;

  @UiThread
  public PublishFactorySizeActivity_ViewBinding(PublishFactorySizeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFactorySizeActivity_ViewBinding(final PublishFactorySizeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type, so the
    // layout must contain each of these ids.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // The view is kept in rightTvView so unbind() can remove the listener it installs here.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to click, which
    // branches on its id.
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
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.sizetitleTv = Utils.findRequiredViewAsType(source, R.id.sizetitle_tv, "field 'sizetitleTv'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
    // Same pattern as right_tv: item both fills the field and opens the size-standard dialog
    // through click.
    view = Utils.findRequiredView(source, R.id.item, "field 'item' and method 'click'");
    target.item = Utils.castView(view, R.id.item, "field 'item'", RelativeLayout.class);
    itemView = view;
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
    PublishFactorySizeActivity target = this.target;
    // target doubles as the bound flag: nulling it makes any later unbind() throw.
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
    target.sizetitleTv = null;
    target.icon = null;
    target.valueTv = null;
    target.item = null;

    // Listeners are removed after the fields are cleared, using the separately kept view
    // references.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
