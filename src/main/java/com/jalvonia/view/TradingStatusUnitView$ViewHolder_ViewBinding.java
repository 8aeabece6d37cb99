/*
 * Fills the five annotated fields of TradingStatusUnitView.ViewHolder from a root view and clears
 * them in unbind. ButterKnife.bind finds this class by the holder's class name. unbind may run
 * only once.
 */
package com.jalvonia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class TradingStatusUnitView$ViewHolder_ViewBinding implements Unbinder {
  private TradingStatusUnitView.ViewHolder target;

  @UiThread
  public TradingStatusUnitView$ViewHolder_ViewBinding(TradingStatusUnitView.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id throws at once. unit and title must also be a LinearLayout and a TextView
    // respectively.
    target.one = Utils.findRequiredView(source, R.id.one, "field 'one'");
    target.round = Utils.findRequiredView(source, R.id.round, "field 'round'");
    target.two = Utils.findRequiredView(source, R.id.two, "field 'two'");
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before the fields are, which marks the binding as spent, so a repeat
    // call throws IllegalStateException.
    TradingStatusUnitView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one = null;
    target.round = null;
    target.two = null;
    target.unit = null;
    target.title = null;
  }
}
