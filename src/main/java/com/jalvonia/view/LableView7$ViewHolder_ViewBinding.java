/*
 * Looks up seven views of a goods row in a source view by id and writes them into the public
 * fields of a LableView7.ViewHolder. unbind clears them again. The constructor fills every field
 * at once. unbind drops the target before nulling each field, so a second unbind finds no target
 * and throws.
 */
package com.jalvonia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class LableView7$ViewHolder_ViewBinding implements Unbinder {
  private LableView7.ViewHolder target;
  
  @UiThread
  public LableView7$ViewHolder_ViewBinding(LableView7.ViewHolder target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // string names the field in that message.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.pirceTitle = Utils.findRequiredViewAsType(source, R.id.pirce_title, "field 'pirceTitle'", TextView.class);
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", TextView.class);
    target.pirceUpdateTitle = Utils.findRequiredViewAsType(source, R.id.pirce_update_title, "field 'pirceUpdateTitle'", TextView.class);
    target.pirceUpdateTv = Utils.findRequiredViewAsType(source, R.id.pirce_update_tv, "field 'pirceUpdateTv'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    LableView7.ViewHolder viewHolder = this.target;
    if (viewHolder == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    viewHolder.goodsImg = null;
    viewHolder.goodsNameTv = null;
    viewHolder.goodsNumberTv = null;
    viewHolder.pirceTitle = null;
    viewHolder.pirceTv = null;
    viewHolder.pirceUpdateTitle = null;
    viewHolder.pirceUpdateTv = null;
  }
}
