/*
 * Resolves the four child views of a collection row by resource id into a
 * MyCollectionAdapter.ViewHolder and sets them back to null on unbind. Each lookup is required, so
 * a missing id or a view of the wrong class fails while the holder is being built.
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

public class MyCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.ViewHolder target;

  @UiThread
  public MyCollectionAdapter$ViewHolder_ViewBinding(MyCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.collectionIconImg = Utils.findRequiredViewAsType(source, R.id.collection_icon_img, "field 'collectionIconImg'", ImageView.class);
    target.collectionNameTv = Utils.findRequiredViewAsType(source, R.id.collection_name_tv, "field 'collectionNameTv'", TextView.class);
    target.collectionNumTv = Utils.findRequiredViewAsType(source, R.id.collection_num_tv, "field 'collectionNumTv'", TextView.class);
    // The field keeps its underscored name edit_tv, and that is the name the error message
    // reports.
    target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionIconImg = null;
    target.collectionNameTv = null;
    target.collectionNumTv = null;
    target.edit_tv = null;
  }
}
