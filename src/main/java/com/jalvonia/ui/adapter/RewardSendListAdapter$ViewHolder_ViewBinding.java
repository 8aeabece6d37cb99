/*
 * Looks up each view of a reward-send list row by id and stores it in the matching
 * RewardSendListAdapter.ViewHolder field, and unbind releases them again. The constructor is
 * marked to run on the UI thread, and unbind can be called only once.
 */
package com.jalvonia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class RewardSendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind clears it.
   */
  private RewardSendListAdapter.ViewHolder target;

  @UiThread
  public RewardSendListAdapter$ViewHolder_ViewBinding(RewardSendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if the row has no view with this id or the view is not of the given class.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.rewardOverdateTv = Utils.findRequiredViewAsType(source, R.id.reward_overdate_tv, "field 'rewardOverdateTv'", TextView.class);
    target.rewardJoinNumberTv = Utils.findRequiredViewAsType(source, R.id.reward_join_number_tv, "field 'rewardJoinNumberTv'", TextView.class);
    target.rewardGoodsImg = Utils.findRequiredViewAsType(source, R.id.reward_goods_img, "field 'rewardGoodsImg'", ImageView.class);
    target.rewardPirceTv = Utils.findRequiredViewAsType(source, R.id.reward_pirce_tv, "field 'rewardPirceTv'", TextView.class);
    target.rewardGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.reward_goods_name_tv, "field 'rewardGoodsNameTv'", TextView.class);
    target.rewardNumberTv = Utils.findRequiredViewAsType(source, R.id.reward_number_tv, "field 'rewardNumberTv'", TextView.class);
    target.rewardDateTv = Utils.findRequiredViewAsType(source, R.id.reward_date_tv, "field 'rewardDateTv'", TextView.class);
    target.rewardDelBtn = Utils.findRequiredViewAsType(source, R.id.reward_del_btn, "field 'rewardDelBtn'", TextView.class);
    // Kept as a plain View, so only its presence is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardSendListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so both lists must change together.
    target.itemLayout = null;
    target.rewardOverdateTv = null;
    target.rewardJoinNumberTv = null;
    target.rewardGoodsImg = null;
    target.rewardPirceTv = null;
    target.rewardGoodsNameTv = null;
    target.rewardNumberTv = null;
    target.rewardDateTv = null;
    target.rewardDelBtn = null;
    target.line = null;
  }
}
