/*
 * Fills the six view fields of the address dialog's holder by id under a root view and clears them
 * again on unbind. The constructor looks up each id with its expected type and stores it on the
 * target. unbind nulls the same six fields and can run only once.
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

public class DialogChooseAddress$ViewHolder_ViewBinding implements Unbinder {
  private DialogChooseAddress.ViewHolder target;

  @UiThread
  public DialogChooseAddress$ViewHolder_ViewBinding(DialogChooseAddress.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent under source or the
    // view is not of the given class. The layout therefore must hold all six ids with these view
    // types.
    target.selectCancelTv = Utils.findRequiredViewAsType(source, R.id.select_cancel_tv, "field 'selectCancelTv'", TextView.class);
    target.selectEnterTv = Utils.findRequiredViewAsType(source, R.id.select_enter_tv, "field 'selectEnterTv'", TextView.class);
    target.selectTitleTv = Utils.findRequiredViewAsType(source, R.id.select_title_tv, "field 'selectTitleTv'", TextView.class);
    target.selectProvinceEt = Utils.findRequiredViewAsType(source, R.id.select_province_et, "field 'selectProvinceEt'", WheelView.class);
    target.selectCityEt = Utils.findRequiredViewAsType(source, R.id.select_city_et, "field 'selectCityEt'", WheelView.class);
    target.selectAreaEt = Utils.findRequiredViewAsType(source, R.id.select_area_et, "field 'selectAreaEt'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChooseAddress.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCancelTv = null;
    target.selectEnterTv = null;
    target.selectTitleTv = null;
    target.selectProvinceEt = null;
    target.selectCityEt = null;
    target.selectAreaEt = null;
  }
}
