/*
 * Connects the views of a reward-join list row to the fields of RewardJoinListAdapter.ViewHolder
 * and later disconnects them. The constructor looks up every view by id inside the row and stores
 * it in the holder. unbind sets each of those fields back to null, so the holder no longer refers
 * to the views.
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

public class RewardJoinListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private RewardJoinListAdapter.ViewHolder target;

  @UiThread
  public RewardJoinListAdapter$ViewHolder_ViewBinding(RewardJoinListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error if the id is missing from the row or the view has a
    // different type; the quoted field name is used in that error.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.rewardCallImg = Utils.findRequiredViewAsType(source, R.id.reward_call_img, "field 'rewardCallImg'", ImageView.class);
    target.rewardShoperTv = Utils.findRequiredViewAsType(source, R.id.reward_shoper_tv, "field 'rewardShoperTv'", TextView.class);
    target.rewardOverdateTv = Utils.findRequiredViewAsType(source, R.id.reward_overdate_tv, "field 'rewardOverdateTv'", TextView.class);
    target.rewardGoodsImg = Utils.findRequiredViewAsType(source, R.id.reward_goods_img, "field 'rewardGoodsImg'", ImageView.class);
    target.rewardPirceTv = Utils.findRequiredViewAsType(source, R.id.reward_pirce_tv, "field 'rewardPirceTv'", TextView.class);
    target.rewardGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.reward_goods_name_tv, "field 'rewardGoodsNameTv'", TextView.class);
    target.rewardNumberTv = Utils.findRequiredViewAsType(source, R.id.reward_number_tv, "field 'rewardNumberTv'", TextView.class);
    target.rewardDateTv = Utils.findRequiredViewAsType(source, R.id.reward_date_tv, "field 'rewardDateTv'", TextView.class);
    target.rewardDelBtn = Utils.findRequiredViewAsType(source, R.id.reward_del_btn, "field 'rewardDelBtn'", TextView.class);
    // line is only needed as a plain View, so no type is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardJoinListAdapter.ViewHolder target = this.target;
    // Reading target and then nulling it makes unbind work only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list needs a
    // matching line in the other.
    target.itemLayout = null;
    target.rewardCallImg = null;
    target.rewardShoperTv = null;
    target.rewardOverdateTv = null;
    target.rewardGoodsImg = null;
    target.rewardPirceTv = null;
    target.rewardGoodsNameTv = null;
    target.rewardNumberTv = null;
    target.rewardDateTv = null;
    target.rewardDelBtn = null;
    target.line = null;
  }
}
