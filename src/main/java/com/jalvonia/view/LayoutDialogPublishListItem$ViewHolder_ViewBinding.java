/*
 * Finds the name text, check icon and clickable row of a dialog list item by id and stores them in
 * the holder's fields. unbind drops the target and nulls the three fields, and throws if it is
 * called twice.
 */
package com.jalvonia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class LayoutDialogPublishListItem$ViewHolder_ViewBinding implements Unbinder {
  private LayoutDialogPublishListItem.ViewHolder target;
  
  @UiThread
  public LayoutDialogPublishListItem$ViewHolder_ViewBinding(LayoutDialogPublishListItem.ViewHolder target, View source) {
    this.target = target;
    target.unitNameTv = Utils.findRequiredViewAsType(source, R.id.unit_name_tv, "field 'unitNameTv'", TextView.class);
    target.gouIcon = Utils.findRequiredViewAsType(source, R.id.gou_icon, "field 'gouIcon'", ImageView.class);
    // The row container is looked up as a RelativeLayout, and a view of another class under this
    // id makes the lookup throw.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    LayoutDialogPublishListItem.ViewHolder viewHolder = this.target;
    if (viewHolder == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    viewHolder.unitNameTv = null;
    viewHolder.gouIcon = null;
    viewHolder.item = null;
  }
}
