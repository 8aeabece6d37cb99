/*
 * Looks up each view of a purchase-list row by its resource id and stores it in the matching field
 * of a MyBuyListAdapter.ViewHolder, then clears those fields again on unbind. The constructor does
 * every lookup at once, so a missing id or a view of the wrong class fails when the holder is
 * built rather than later in onBindViewHolder. Calls must come in order: construct once, then
 * unbind at most once, because the first unbind drops the target reference.
 */
package com.jalvonia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class MyBuyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBuyListAdapter.ViewHolder target;

  @UiThread
  public MyBuyListAdapter$ViewHolder_ViewBinding(MyBuyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is absent from the
    // row or the view found is not of the requested class.
    target.buyNameTit = Utils.findRequiredViewAsType(source, R.id.buy_name_tit, "field 'buyNameTit'", TextView.class);
    target.buyNameTv = Utils.findRequiredViewAsType(source, R.id.buy_name_tv, "field 'buyNameTv'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.goodsImgLayout = Utils.findRequiredViewAsType(source, R.id.goods_img_layout, "field 'goodsImgLayout'", CardView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.buyDataTv = Utils.findRequiredViewAsType(source, R.id.buy_data_tv, "field 'buyDataTv'", TextView.class);
    target.buyJifenTv = Utils.findRequiredViewAsType(source, R.id.buy_jifen_tv, "field 'buyJifenTv'", TextView.class);
    target.buyJifenTit = Utils.findRequiredViewAsType(source, R.id.buy_jifen_tit, "field 'buyJifenTit'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyListAdapter.ViewHolder target = this.target;
    // A second unbind fails fast here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyNameTit = null;
    target.buyNameTv = null;
    target.goodsImg = null;
    target.vip = null;
    target.goodsImgLayout = null;
    target.goodsNameTv = null;
    target.buyDataTv = null;
    target.buyJifenTv = null;
    target.buyJifenTit = null;
    target.item = null;
  }
}
