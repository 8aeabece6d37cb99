/*
 * Finds the avatar, follow button, name and value views of a worker row and stores them in
 * WorkerListAdapter.ViewHolder. unbind nulls those four fields. The lookup runs once, from
 * ButterKnife.bind in the holder's constructor, before any bind. unbind can run once only; after
 * that the target is null and a repeat throws.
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

public class WorkerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Set to null by unbind to mark the binding as released.
   */
  private WorkerListAdapter.ViewHolder target;

  @UiThread
  public WorkerListAdapter$ViewHolder_ViewBinding(WorkerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView. A view of another class, or a missing id, throws here
    // with the field name.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", CircleImageView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.followBtn = null;
    target.nameTv = null;
    target.valueTv = null;
  }
}
