/*
 * Looks up the date dialog's three text views and three wheel views by id inside a source view and
 * stores them on a DialogChooseDate.ViewHolder, and unbind releases them again.
 * Utils.findRequiredViewAsType fails when an id is missing or the view has another type, so the
 * layout must contain all six views.
 */
package com.jalvonia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.WheelView;

public class DialogChooseDate$ViewHolder_ViewBinding implements Unbinder {
  private DialogChooseDate.ViewHolder target;

  @UiThread
  public DialogChooseDate$ViewHolder_ViewBinding(DialogChooseDate.ViewHolder target, View source) {
    this.target = target;

    target.selectCancelTv = Utils.findRequiredViewAsType(source, R.id.select_cancel_tv, "field 'selectCancelTv'", TextView.class);
    target.selectEnterTv = Utils.findRequiredViewAsType(source, R.id.select_enter_tv, "field 'selectEnterTv'", TextView.class);
    target.selectTitleTv = Utils.findRequiredViewAsType(source, R.id.select_title_tv, "field 'selectTitleTv'", TextView.class);
    target.selectYearEt = Utils.findRequiredViewAsType(source, R.id.select_year_et, "field 'selectYearEt'", WheelView.class);
    target.selectMonthEt = Utils.findRequiredViewAsType(source, R.id.select_month_et, "field 'selectMonthEt'", WheelView.class);
    target.selectDayEt = Utils.findRequiredViewAsType(source, R.id.select_day_et, "field 'selectDayEt'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChooseDate.ViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared before the six fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCancelTv = null;
    target.selectEnterTv = null;
    target.selectTitleTv = null;
    target.selectYearEt = null;
    target.selectMonthEt = null;
    target.selectDayEt = null;
  }
}
