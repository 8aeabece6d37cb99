/*
 * Connects TradingDetailActivity's view fields to its layout and wires its click handlers. The
 * constructor looks up each view by id and assigns it to the matching target field. It also
 * attaches debouncing listeners that send right_btn, call_btn and join_btn taps to click, and
 * more_layout taps to show. The four clickable views are kept so that unbind, after clearing every
 * target field, can detach their listeners.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class TradingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private TradingDetailActivity target;
  @UiThread
  public TradingDetailActivity_ViewBinding(TradingDetailActivity target){
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296922;

  private View view2131296764;

  private View view2131296388;

  private View view2131296672;

  @UiThread
  public TradingDetailActivity_ViewBinding(final TradingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // description string names the field in the error.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Finds the view, casts it separately, and keeps the uncast reference for detaching the
    // listener later.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view2131296922 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tradingTitleTv = Utils.findRequiredViewAsType(source, R.id.trading_title_tv, "field 'tradingTitleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", TextView.class);
    target.pirce2Tv = Utils.findRequiredViewAsType(source, R.id.pirce2_tv, "field 'pirce2Tv'", TextView.class);
    target.arrayValueLayout = Utils.findRequiredViewAsType(source, R.id.array_value_layout, "field 'arrayValueLayout'", LinearLayout.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'moreIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'show'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The more row calls show with no argument, while the other listeners pass the tapped view
        // to click.
        target.show();
      }
    });
    target.fukuanValueLayout = Utils.findRequiredViewAsType(source, R.id.fukuan_value_layout, "field 'fukuanValueLayout'", LinearLayout.class);
    target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTv'", TextView.class);
    target.yanshouValueLayout = Utils.findRequiredViewAsType(source, R.id.yanshou_value_layout, "field 'yanshouValueLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'click'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_btn, "field 'joinBtn' and method 'click'");
    target.joinBtn = Utils.castView(view, R.id.join_btn, "field 'joinBtn'", TextView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so stale access yields null.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.icon = null;
    target.tradingTitleTv = null;
    target.dateTv = null;
    target.pirceTv = null;
    target.pirce2Tv = null;
    target.arrayValueLayout = null;
    target.moreTv = null;
    target.moreIcon = null;
    target.moreLayout = null;
    target.fukuanValueLayout = null;
    target.fileNameTv = null;
    target.yanshouValueLayout = null;
    target.callBtn = null;
    target.joinBtn = null;
    target.bottomLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
