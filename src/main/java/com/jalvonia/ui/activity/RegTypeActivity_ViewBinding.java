/*
 * Connects RegTypeActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the two type cards to RegTypeActivity.click. The constructor does all lookups and
 * listener setup. unbind clears the fields and listeners, and it can run only once because it
 * nulls the target it checks.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class RegTypeActivity_ViewBinding implements Unbinder {
  private RegTypeActivity target;

  /**
   * Kept so unbind can remove the card listeners after the activity's fields are nulled.
   */
  private View view2131297206;

  private View view2131296438;

  @UiThread
  public RegTypeActivity_ViewBinding(RegTypeActivity target) {
    // Searches the decor view, the root of the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegTypeActivity_ViewBinding(final RegTypeActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    // Each card is found as a plain View, cast to CardView and given a debouncing listener. A
    // rapid double tap on a card therefore calls click, and so opens RegActivity, only once.
    view = Utils.findRequiredView(source, R.id.user_item, "field 'userItem' and method 'click'");
    target.userItem = Utils.castView(view, R.id.user_item, "field 'userItem'", CardView.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.codIcon = Utils.findRequiredViewAsType(source, R.id.cod_icon, "field 'codIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cod_item, "field 'codItem' and method 'click'");
    target.codItem = Utils.castView(view, R.id.cod_item, "field 'codItem'", CardView.class);
    view2131296438 = view;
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
    RegTypeActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.userIcon = null;
    target.userItem = null;
    target.codIcon = null;
    target.codItem = null;

    // Clearing the listeners stops the cards from keeping the activity reachable through the
    // anonymous listeners.
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
  }
}
