/*
 * Fills DialogGuideActivity's three view fields from its layout and clears them again in unbind.
 * No listeners are attached, so unbind only has to null fields. The one-argument constructor
 * searches from the activity window's decor view, and any missing ID throws while binding.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class DialogGuideActivity_ViewBinding implements Unbinder {
  private DialogGuideActivity target;

  @UiThread
  public DialogGuideActivity_ViewBinding(DialogGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogGuideActivity_ViewBinding(DialogGuideActivity target, View source) {
    this.target = target;

    // Fields are assigned directly on the target, so they must not be private on
    // DialogGuideActivity.
    target.markeLine = Utils.findRequiredViewAsType(source, R.id.marke_line, "field 'markeLine'", ImageView.class);
    target.marketTv = Utils.findRequiredViewAsType(source, R.id.market_tv, "field 'marketTv'", TextView.class);
    target.markeLayout = Utils.findRequiredViewAsType(source, R.id.marke_layout, "field 'markeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGuideActivity target = this.target;
    // After the first unbind, target is null, so a repeated call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.markeLine = null;
    target.marketTv = null;
    target.markeLayout = null;
  }
}
