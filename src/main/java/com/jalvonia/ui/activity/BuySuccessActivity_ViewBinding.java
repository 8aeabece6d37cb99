/*
 * Binds BuySuccessActivity's six view fields from the layout and routes clicks on look_tv to the
 * activity's look method through a debounced listener. unbind clears those fields and the
 * listener, and works only once.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class BuySuccessActivity_ViewBinding implements Unbinder {
  private BuySuccessActivity target;

  /**
   * look_tv has no field on the activity, so this reference is the only one unbind can use to
   * detach the listener.
   */
  private View lookTvView;

  @UiThread
  public BuySuccessActivity_ViewBinding(BuySuccessActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySuccessActivity_ViewBinding(final BuySuccessActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.buyJifenTv = Utils.findRequiredViewAsType(source, R.id.buy_jifen_tv, "field 'buyJifenTv'", TextView.class);
    // Any required view missing from source makes these lookups throw, naming the field or method
    // in the message.
    View view = Utils.findRequiredView(source, R.id.look_tv, "method 'look'");
    lookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySuccessActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.buyJifenTv = null;

    // Detaching the listener releases the anonymous listener object that holds the activity.
    lookTvView.setOnClickListener(null);
    lookTvView = null;
  }
}
