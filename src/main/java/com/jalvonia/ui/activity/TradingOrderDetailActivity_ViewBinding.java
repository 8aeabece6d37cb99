/*
 * Wires TradingOrderDetailActivity's view fields to views in a layout and attaches click handlers,
 * then undoes both on unbind. The constructor looks up each id in the source view, casts it to the
 * field's declared widget type and stores it on the activity. Three of those views also get
 * debouncing click listeners that forward to the activity's call(View) or show() methods, and
 * those views are kept in fields of this binding so unbind can detach the listeners. unbind clears
 * the target reference first, then every view field, then the listeners, and may run only once per
 * binding.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class TradingOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, which uses that null to
   * detect a second unbind call.
   */
  private TradingOrderDetailActivity target;

  /**
   * View for R.id.call_buy, kept only so unbind can remove its click listener.
   */
  private View view2131296389;

  /**
   * View for R.id.sell_buy, kept for the same listener cleanup.
   */
  private View view2131296989;

  /**
   * View for R.id.more_layout, kept for the same listener cleanup.
   */
  private View view2131296764;

  /**
   * Binds against the activity's window decor view, so every id is searched across the whole
   * window; use only after the content view has been set, or the required lookups fail.
   */
  @UiThread
  public TradingOrderDetailActivity_ViewBinding(TradingOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent from source, or the view is not of the expected
   * class, the ButterKnife helpers throw IllegalStateException quoting the description string, so
   * the layout and these ids must stay in step.
   */
  @UiThread
  public TradingOrderDetailActivity_ViewBinding(final TradingOrderDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.ststusLayout = Utils.findRequiredViewAsType(source, R.id.ststus_layout, "field 'ststusLayout'", LinearLayout.class);
    target.buyShopTitle = Utils.findRequiredViewAsType(source, R.id.buy_shop_title, "field 'buyShopTitle'", TextView.class);
    target.buyShopTv = Utils.findRequiredViewAsType(source, R.id.buy_shop_tv, "field 'buyShopTv'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field, saved for
    // unbind and given a listener; the description names both field and method so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.call_buy, "field 'callBuy' and method 'call'");
    target.callBuy = Utils.castView(view, R.id.call_buy, "field 'callBuy'", ImageView.class);
    // Saved before the listener is attached; unbind calls setOnClickListener on this field, so it
    // must be non-null by then.
    view2131296389 = view;
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // being handled, so a double tap does not run call twice. The anonymous class captures target,
    // which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
    target.buyAddIcon = Utils.findRequiredViewAsType(source, R.id.buy_add_icon, "field 'buyAddIcon'", ImageView.class);
    target.buyNameTitle = Utils.findRequiredViewAsType(source, R.id.buy_name_title, "field 'buyNameTitle'", TextView.class);
    target.buyNameTv = Utils.findRequiredViewAsType(source, R.id.buy_name_tv, "field 'buyNameTv'", TextView.class);
    target.buyTelTitle = Utils.findRequiredViewAsType(source, R.id.buy_tel_title, "field 'buyTelTitle'", TextView.class);
    target.buyAddressTitle = Utils.findRequiredViewAsType(source, R.id.buy_address_title, "field 'buyAddressTitle'", TextView.class);
    target.buyAddressTv = Utils.findRequiredViewAsType(source, R.id.buy_address_tv, "field 'buyAddressTv'", TextView.class);
    target.buyInfoItem = Utils.findRequiredViewAsType(source, R.id.buy_info_item, "field 'buyInfoItem'", CardView.class);
    target.sellShopTitle = Utils.findRequiredViewAsType(source, R.id.sell_shop_title, "field 'sellShopTitle'", TextView.class);
    target.sellShopTv = Utils.findRequiredViewAsType(source, R.id.sell_shop_tv, "field 'sellShopTv'", TextView.class);
    // Same pattern as call_buy and it forwards to the same target.call, so call can only tell this
    // icon from the buyer icon by the View argument it receives.
    view = Utils.findRequiredView(source, R.id.sell_buy, "field 'sellBuy' and method 'call'");
    target.sellBuy = Utils.castView(view, R.id.sell_buy, "field 'sellBuy'", ImageView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.pirceTitle = Utils.findRequiredViewAsType(source, R.id.pirce_title, "field 'pirceTitle'", TextView.class);
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", TextView.class);
    target.pirceUpdateTitle = Utils.findRequiredViewAsType(source, R.id.pirce_update_title, "field 'pirceUpdateTitle'", TextView.class);
    target.pirceUpdateTv = Utils.findRequiredViewAsType(source, R.id.pirce_update_tv, "field 'pirceUpdateTv'", TextView.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'moreIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'show'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    view2131296764 = view;
    // Forwards to show() with no arguments, unlike the two contact icons, so the clicked view is
    // not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
    target.arrayValueLayout = Utils.findRequiredViewAsType(source, R.id.array_value_layout, "field 'arrayValueLayout'", LinearLayout.class);
    target.fukuanValueLayout = Utils.findRequiredViewAsType(source, R.id.fukuan_value_layout, "field 'fukuanValueLayout'", LinearLayout.class);
    target.yanshouValueLayout = Utils.findRequiredViewAsType(source, R.id.yanshou_value_layout, "field 'yanshouValueLayout'", LinearLayout.class);
    target.sellItem = Utils.findRequiredViewAsType(source, R.id.sell_item, "field 'sellItem'", LinearLayout.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTv'", TextView.class);
    target.emsIcon = Utils.findRequiredViewAsType(source, R.id.ems_icon, "field 'emsIcon'", ImageView.class);
    target.carIcon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'carIcon'", ImageView.class);
    target.emsNameTit = Utils.findRequiredViewAsType(source, R.id.ems_name_tit, "field 'emsNameTit'", TextView.class);
    target.emsNameTv = Utils.findRequiredViewAsType(source, R.id.ems_name_tv, "field 'emsNameTv'", TextView.class);
    target.emsTelTv = Utils.findRequiredViewAsType(source, R.id.ems_tel_tv, "field 'emsTelTv'", TextView.class);
    target.emsLayout = Utils.findRequiredViewAsType(source, R.id.ems_layout, "field 'emsLayout'", RelativeLayout.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'fileLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.xuxian = Utils.findRequiredView(source, R.id.xuxian, "field 'xuxian'");
    target.factPirceTitle = Utils.findRequiredViewAsType(source, R.id.fact_pirce_title, "field 'factPirceTitle'", TextView.class);
    target.factPirceTv = Utils.findRequiredViewAsType(source, R.id.fact_pirce_tv, "field 'factPirceTv'", TextView.class);
    target.pirceLayout = Utils.findRequiredViewAsType(source, R.id.pirce_layout, "field 'pirceLayout'", RelativeLayout.class);
    target.remakeTv = Utils.findRequiredViewAsType(source, R.id.remake_tv, "field 'remakeTv'", TextView.class);
    target.remakeLayout = Utils.findRequiredViewAsType(source, R.id.remake_layout, "field 'remakeLayout'", LinearLayout.class);
    target.orderCodeTit = Utils.findRequiredViewAsType(source, R.id.order_code_tit, "field 'orderCodeTit'", TextView.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    target.orderNumberCodeTit = Utils.findRequiredViewAsType(source, R.id.order_number_code_tit, "field 'orderNumberCodeTit'", TextView.class);
    target.orderNumberCodeTv = Utils.findRequiredViewAsType(source, R.id.order_number_code_tv, "field 'orderNumberCodeTv'", TextView.class);
    target.orderPayTit = Utils.findRequiredViewAsType(source, R.id.order_pay_tit, "field 'orderPayTit'", TextView.class);
    target.orderPayTv = Utils.findRequiredViewAsType(source, R.id.order_pay_tv, "field 'orderPayTv'", TextView.class);
    target.orderSendTit = Utils.findRequiredViewAsType(source, R.id.order_send_tit, "field 'orderSendTit'", TextView.class);
    target.orderSendTv = Utils.findRequiredViewAsType(source, R.id.order_send_tv, "field 'orderSendTv'", TextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollView, "field 'statusScrollView'", HorizontalScrollView.class);
    target.emsNoTitle = Utils.findRequiredViewAsType(source, R.id.ems_no_title, "field 'emsNoTitle'", TextView.class);
    target.emsInfoLayout = Utils.findRequiredViewAsType(source, R.id.ems_info_layout, "field 'emsInfoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing; callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulls every field the constructor set, in the same order; a field added to the constructor
    // needs a matching line here.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.ststusLayout = null;
    target.buyShopTitle = null;
    target.buyShopTv = null;
    target.callBuy = null;
    target.buyAddIcon = null;
    target.buyNameTitle = null;
    target.buyNameTv = null;
    target.buyTelTitle = null;
    target.buyAddressTitle = null;
    target.buyAddressTv = null;
    target.buyInfoItem = null;
    target.sellShopTitle = null;
    target.sellShopTv = null;
    target.sellBuy = null;
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.goodsNumberTv = null;
    target.pirceTitle = null;
    target.pirceTv = null;
    target.pirceUpdateTitle = null;
    target.pirceUpdateTv = null;
    target.moreIcon = null;
    target.moreLayout = null;
    target.arrayValueLayout = null;
    target.fukuanValueLayout = null;
    target.yanshouValueLayout = null;
    target.sellItem = null;
    target.moreTv = null;
    target.fileNameTv = null;
    target.emsIcon = null;
    target.carIcon = null;
    target.emsNameTit = null;
    target.emsNameTv = null;
    target.emsTelTv = null;
    target.emsLayout = null;
    target.goodsLayout = null;
    target.fileLayout = null;
    target.xuxian = null;
    target.factPirceTitle = null;
    target.factPirceTv = null;
    target.pirceLayout = null;
    target.remakeTv = null;
    target.remakeLayout = null;
    target.orderCodeTit = null;
    target.orderCodeTv = null;
    target.orderNumberCodeTit = null;
    target.orderNumberCodeTv = null;
    target.orderPayTit = null;
    target.orderPayTv = null;
    target.orderSendTit = null;
    target.orderSendTv = null;
    target.orderLayout = null;
    target.statusScrollView = null;
    target.emsNoTitle = null;
    target.emsInfoLayout = null;

    // Removing the listeners breaks the view, listener, activity chain created by the captured
    // target; the saved view fields are then dropped as well.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
