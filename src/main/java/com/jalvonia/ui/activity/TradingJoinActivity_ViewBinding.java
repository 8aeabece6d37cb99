/*
 * Wires TradingJoinActivity's annotated view fields to the views in its layout, and sends taps on
 * the join and file buttons to its click method. unbind undoes both steps.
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

public class TradingJoinActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private TradingJoinActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131296672;

  private View view2131296550;

  @UiThread
  public TradingJoinActivity_ViewBinding(TradingJoinActivity target) {
    // Uses the window's decor view as the root, so it only finds views after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingJoinActivity_ViewBinding(final TradingJoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
    // class, so layout changes must keep each of these ids.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.join_btn, "field 'joinBtn' and method 'click'");
    target.joinBtn = Utils.castView(view, R.id.join_btn, "field 'joinBtn'", TextView.class);
    view2131296672 = view;
    // The debouncing listener drops repeat taps that come too close together, so one burst runs
    // click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tradingTitleTv = Utils.findRequiredViewAsType(source, R.id.trading_title_tv, "field 'tradingTitleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", TextView.class);
    target.pirce2Tv = Utils.findRequiredViewAsType(source, R.id.pirce2_tv, "field 'pirce2Tv'", TextView.class);
    target.pirceTit = Utils.findRequiredViewAsType(source, R.id.pirce_tit, "field 'pirceTit'", TextView.class);
    target.pirceEd = Utils.findRequiredViewAsType(source, R.id.pirce_ed, "field 'pirceEd'", EditText.class);
    target.remakeEd = Utils.findRequiredViewAsType(source, R.id.remake_ed, "field 'remakeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.file_btn, "field 'fileBtn' and method 'click'");
    target.fileBtn = Utils.castView(view, R.id.file_btn, "field 'fileBtn'", TextView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingJoinActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.joinBtn = null;
    target.icon = null;
    target.tradingTitleTv = null;
    target.dateTv = null;
    target.pirceTv = null;
    target.pirce2Tv = null;
    target.pirceTit = null;
    target.pirceEd = null;
    target.remakeEd = null;
    target.fileBtn = null;
    target.fileName = null;

    // Clearing the listeners stops both views from holding a reference to the activity after
    // unbind.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
