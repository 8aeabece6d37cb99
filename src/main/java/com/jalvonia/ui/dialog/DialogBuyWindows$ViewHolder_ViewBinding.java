/*
 * Binds the six views of DialogBuyWindows.ViewHolder by resource id when constructed and clears
 * them on unbind. Each lookup is required and type-checked, so a layout that lacks one of these
 * ids, or holds another view type under it, fails at construction with a message naming the field.
 */
package com.jalvonia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class DialogBuyWindows$ViewHolder_ViewBinding implements Unbinder {
  private DialogBuyWindows.ViewHolder target;

  @UiThread
  public DialogBuyWindows$ViewHolder_ViewBinding(DialogBuyWindows.ViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.buyJifenTv = Utils.findRequiredViewAsType(source, R.id.buy_jifen_tv, "field 'buyJifenTv'", TextView.class);
    target.countJifenTv = Utils.findRequiredViewAsType(source, R.id.count_jifen_tv, "field 'countJifenTv'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBuyWindows.ViewHolder target = this.target;
    // Unbind works only once: the target reference is cleared first, so a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.toolbarLayout = null;
    target.buyJifenTv = null;
    target.countJifenTv = null;
    target.buyBtn = null;
  }
}
