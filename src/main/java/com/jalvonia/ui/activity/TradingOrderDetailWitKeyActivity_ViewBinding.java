/*
 * Connects a TradingOrderDetailWitKeyActivity to its views. The constructor finds each view by id,
 * casts it into the matching activity field and makes taps on the call area invoke the activity's
 * call method. unbind clears those fields and the listener. The activity has no field for the call
 * area; the binding keeps that view only so it can detach the listener later.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class TradingOrderDetailWitKeyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null state is what makes a second unbind
   * fail.
   */
  private TradingOrderDetailWitKeyActivity target;

  private View callLayoutView;

  @UiThread
  public TradingOrderDetailWitKeyActivity_ViewBinding(TradingOrderDetailWitKeyActivity target) {
    // Uses the window's decor view as the search root, so the content layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingOrderDetailWitKeyActivity_ViewBinding(final TradingOrderDetailWitKeyActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted name
    // appears in that error message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.ststusLayout = Utils.findRequiredViewAsType(source, R.id.ststus_layout, "field 'ststusLayout'", LinearLayout.class);
    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollView, "field 'statusScrollView'", HorizontalScrollView.class);
    target.emsIcon = Utils.findRequiredViewAsType(source, R.id.ems_icon, "field 'emsIcon'", ImageView.class);
    target.carIcon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'carIcon'", ImageView.class);
    target.emsNoTitle = Utils.findRequiredViewAsType(source, R.id.ems_no_title, "field 'emsNoTitle'", TextView.class);
    target.emsNameTit = Utils.findRequiredViewAsType(source, R.id.ems_name_tit, "field 'emsNameTit'", TextView.class);
    target.emsNameTv = Utils.findRequiredViewAsType(source, R.id.ems_name_tv, "field 'emsNameTv'", TextView.class);
    target.emsTelTv = Utils.findRequiredViewAsType(source, R.id.ems_tel_tv, "field 'emsTelTv'", TextView.class);
    target.emsInfoLayout = Utils.findRequiredViewAsType(source, R.id.ems_info_layout, "field 'emsInfoLayout'", RelativeLayout.class);
    target.emsLayout = Utils.findRequiredViewAsType(source, R.id.ems_layout, "field 'emsLayout'", RelativeLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.pirceTitle = Utils.findRequiredViewAsType(source, R.id.pirce_title, "field 'pirceTitle'", TextView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.pirceUpdateTv = Utils.findRequiredViewAsType(source, R.id.pirce_update_tv, "field 'pirceUpdateTv'", TextView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.factPirceTitle = Utils.findRequiredViewAsType(source, R.id.fact_pirce_title, "field 'factPirceTitle'", TextView.class);
    target.factPirceTv = Utils.findRequiredViewAsType(source, R.id.fact_pirce_tv, "field 'factPirceTv'", TextView.class);
    target.pirceLayout = Utils.findRequiredViewAsType(source, R.id.pirce_layout, "field 'pirceLayout'", RelativeLayout.class);
    target.sellBuyTit = Utils.findRequiredViewAsType(source, R.id.sell_buy_tit, "field 'sellBuyTit'", TextView.class);
    target.sellBuyTv = Utils.findRequiredViewAsType(source, R.id.sell_buy_tv, "field 'sellBuyTv'", TextView.class);
    target.orderAddressTv = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'orderAddressTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.orderRemakeIcon = Utils.findRequiredViewAsType(source, R.id.order_remake_icon, "field 'orderRemakeIcon'", ImageView.class);
    target.orderRemakeTv = Utils.findRequiredViewAsType(source, R.id.order_remake_tv, "field 'orderRemakeTv'", TextView.class);
    target.orderRemakeLayout = Utils.findRequiredViewAsType(source, R.id.order_remake_layout, "field 'orderRemakeLayout'", RelativeLayout.class);
    target.sellItem = Utils.findRequiredViewAsType(source, R.id.sell_item, "field 'sellItem'", LinearLayout.class);
    // Looked up as a plain View with no cast, since only its click is used. The description names
    // the method, so a missing id points at call.
    View view = Utils.findRequiredView(source, R.id.call_layout, "method 'call'");
    callLayoutView = view;
    // The anonymous listener captures target, and rapid repeated taps are filtered before call
    // runs. call itself does nothing until the order detail has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before anything else makes a second unbind throw rather than
    // repeat the work.
    TradingOrderDetailWitKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views once unbound; reading any of them
    // afterwards yields null.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.ststusLayout = null;
    target.statusScrollView = null;
    target.emsIcon = null;
    target.carIcon = null;
    target.emsNoTitle = null;
    target.emsNameTit = null;
    target.emsNameTv = null;
    target.emsTelTv = null;
    target.emsInfoLayout = null;
    target.emsLayout = null;
    target.goodsImg = null;
    target.pirceTitle = null;
    target.goodsNameTv = null;
    target.pirceUpdateTv = null;
    target.goodsLayout = null;
    target.factPirceTitle = null;
    target.factPirceTv = null;
    target.pirceLayout = null;
    target.sellBuyTit = null;
    target.sellBuyTv = null;
    target.orderAddressTv = null;
    target.orderTypeTv = null;
    target.orderRemakeIcon = null;
    target.orderRemakeTv = null;
    target.orderRemakeLayout = null;
    target.sellItem = null;

    // Removing the listener releases, from the view, the activity that the listener captured.
    callLayoutView.setOnClickListener(null);
    callLayoutView = null;
  }
}
