/*
 * Binds the six views of MarketWitkeyDetailFragment: the constructor looks up each required id in
 * the source view and stores it in the target's field, and unbind clears the same fields so the
 * views can be released.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class MarketWitkeyDetailFragment_ViewBinding implements Unbinder {
  private MarketWitkeyDetailFragment target;

  @UiThread
  public MarketWitkeyDetailFragment_ViewBinding(MarketWitkeyDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has another view
    // type, so a layout without any one of these ids fails at once.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.linianTv = Utils.findRequiredViewAsType(source, R.id.linian_tv, "field 'linianTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketWitkeyDetailFragment target = this.target;
    // A second unbind throws rather than passing silently, since target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.addressTv = null;
    target.timeTv = null;
    target.dateTv = null;
    target.styleTv = null;
    target.linianTv = null;
  }
}
