/*
 * Fills MarketSearchActivity's view fields from a root view and wires the screen button to the
 * activity's click method. On unbind it nulls the fields and detaches that listener. The button is
 * also kept in its own field, so unbind can remove the listener after the activity's fields are
 * cleared.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  /**
   * Held apart from target.screenBtn so the listener can still be removed in unbind after the
   * activity's field is nulled.
   */
  private View screenBtnView;

  @UiThread
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // Uses the activity's decor view as the default root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSearchActivity_ViewBinding(final MarketSearchActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    View view;
    // Looked up first as a plain View so the same instance serves both the field cast and the
    // listener; a view of the wrong type fails in castView with a message naming the field.
    view = Utils.findRequiredView(source, R.id.screen_btn, "field 'screenBtn' and method 'click'");
    target.screenBtn = Utils.castView(view, R.id.screen_btn, "field 'screenBtn'", ImageView.class);
    screenBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed, "field 'ed'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSearchActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.screenBtn = null;
    target.ed = null;

    // Removing the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    screenBtnView.setOnClickListener(null);
    screenBtnView = null;
  }
}
