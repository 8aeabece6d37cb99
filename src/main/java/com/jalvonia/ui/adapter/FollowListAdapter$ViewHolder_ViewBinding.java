/*
 * Binds a follow row's avatar, follow button, name and value text to the holder's fields, and
 * clears them on unbind. Each lookup throws if the row layout lacks the id or holds another view
 * type, and a second unbind throws too.
 */
package com.jalvonia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowListAdapter.ViewHolder target;

  @UiThread
  public FollowListAdapter$ViewHolder_ViewBinding(FollowListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The message text names the field only for the exception raised on a missing or mistyped
    // view.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", CircleImageView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.logoImg = null;
    target.followBtn = null;
    target.nameTv = null;
    target.valueTv = null;
  }
}
