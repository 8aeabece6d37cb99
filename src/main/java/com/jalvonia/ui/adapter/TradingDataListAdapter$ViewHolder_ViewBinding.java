/*
 * Finds each view of a trading-order row by its resource id and assigns it to a
 * TradingDataListAdapter.ViewHolder, with typed lookups for the LinearLayout, the CardView, the
 * text views and the images. unbind nulls the same ten fields and the stored target. Binding
 * happens once, in the holder's constructor, before onBindViewHolder touches any field. A second
 * unbind throws because the target is already gone.
 */
package com.jalvonia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class TradingDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. null after unbind, which is how a repeated unbind is detected.
   */
  private TradingDataListAdapter.ViewHolder target;

  @UiThread
  public TradingDataListAdapter$ViewHolder_ViewBinding(TradingDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws here with the field
    // name. The layout and the holder's field types must therefore agree.
    target.tradingCallImg = Utils.findRequiredViewAsType(source, R.id.trading_call_img, "field 'tradingCallImg'", ImageView.class);
    target.tradingShoperTv = Utils.findRequiredViewAsType(source, R.id.trading_shoper_tv, "field 'tradingShoperTv'", TextView.class);
    target.tradingCallLayout = Utils.findRequiredViewAsType(source, R.id.trading_call_layout, "field 'tradingCallLayout'", LinearLayout.class);
    target.tradingStatusTv = Utils.findRequiredViewAsType(source, R.id.trading_status_tv, "field 'tradingStatusTv'", TextView.class);
    target.tradingGoodsImg = Utils.findRequiredViewAsType(source, R.id.trading_goods_img, "field 'tradingGoodsImg'", ImageView.class);
    target.tradingGoodsLayout = Utils.findRequiredViewAsType(source, R.id.trading_goods_layout, "field 'tradingGoodsLayout'", CardView.class);
    target.tradingPirceTv = Utils.findRequiredViewAsType(source, R.id.trading_pirce_tv, "field 'tradingPirceTv'", TextView.class);
    target.tradingGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.trading_goods_name_tv, "field 'tradingGoodsNameTv'", TextView.class);
    target.tradingGoodsPirceTv = Utils.findRequiredViewAsType(source, R.id.trading_goods_pirce_tv, "field 'tradingGoodsPirceTv'", TextView.class);
    target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDataListAdapter.ViewHolder target = this.target;
    // Fails instead of silently clearing an already-cleared holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released even if the holder outlives its row.
    target.tradingCallImg = null;
    target.tradingShoperTv = null;
    target.tradingCallLayout = null;
    target.tradingStatusTv = null;
    target.tradingGoodsImg = null;
    target.tradingGoodsLayout = null;
    target.tradingPirceTv = null;
    target.tradingGoodsNameTv = null;
    target.tradingGoodsPirceTv = null;
    target.lookTv = null;
  }
}
