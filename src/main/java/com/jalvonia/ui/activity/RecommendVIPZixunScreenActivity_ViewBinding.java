/*
 * Connects RecommendVIPZixunScreenActivity's view fields to views in its layout through Butter
 * Knife, and routes clicks on two of them to its click method; unbind reverses all of it. The
 * constructor fills ten target fields. It keeps the two clickable views in private fields so that
 * unbind can detach their listeners after the target's own fields are cleared. Binding must happen
 * before the target reads any of these fields, and unbind may run only once.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class RecommendVIPZixunScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private RecommendVIPZixunScreenActivity target;

  /**
   * The search submit view, kept so unbind can remove its listener after target.searchSubmitBtn
   * has been nulled.
   */
  private View view2131296973;

  private View view2131296897;

  @UiThread
  public RecommendVIPZixunScreenActivity_ViewBinding(RecommendVIPZixunScreenActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendVIPZixunScreenActivity_ViewBinding(final RecommendVIPZixunScreenActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root or the view has another
    // class, and the quoted text names the field in that error.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    // The view is fetched untyped and then cast because it serves both as the field and as the
    // listener holder. The search button and the reset text both pass the tapped view to
    // target.click.
    view = Utils.findRequiredView(source, R.id.search_submit_btn, "field 'searchSubmitBtn' and method 'click'");
    target.searchSubmitBtn = Utils.castView(view, R.id.search_submit_btn, "field 'searchSubmitBtn'", CardView.class);
    view2131296973 = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before calling click.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendVIPZixunScreenActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call hit the check above.
    this.target = null;

    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.rightBtn = null;
    target.backBtn = null;
    target.bottomLayout = null;
    target.listview = null;
    target.gridView = null;
    target.searchSubmitBtn = null;
    target.resetTv = null;

    // The anonymous listeners capture target as a final parameter, so detaching them drops their
    // hold on it.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
