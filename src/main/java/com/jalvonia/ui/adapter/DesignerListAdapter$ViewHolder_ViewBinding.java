/*
 * Binds one designer row's avatar, name, style text, product container and whole-row layout to the
 * view holder's fields, and clears them on unbind. It runs from ButterKnife.bind in the holder's
 * constructor with the inflated row as the source. Calling unbind a second time throws.
 */
package com.jalvonia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DesignerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DesignerListAdapter.ViewHolder target;

  @UiThread
  public DesignerListAdapter$ViewHolder_ViewBinding(DesignerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id, so both row layouts the adapter can inflate must
    // define all five ids with these view types.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind is caught by the check above.
    this.target = null;

    target.logoImg = null;
    target.nameTv = null;
    target.valueTv = null;
    target.layoutItem = null;
    target.item = null;
  }
}
