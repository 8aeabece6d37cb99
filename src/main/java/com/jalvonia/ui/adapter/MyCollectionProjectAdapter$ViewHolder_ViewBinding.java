/*
 * Binds the four views of one collection row to the fields of
 * MyCollectionProjectAdapter.ViewHolder by looking each up by id inside the row view, and unbind
 * clears them again. The constructor fills all four fields at once. After that, unbind may be
 * called only once.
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

public class MyCollectionProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionProjectAdapter.ViewHolder target;

  @UiThread
  public MyCollectionProjectAdapter$ViewHolder_ViewBinding(MyCollectionProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class. The
    // quoted field name is used in that error message.
    target.collectionIconImg = Utils.findRequiredViewAsType(source, R.id.collection_icon_img, "field 'collectionIconImg'", ImageView.class);
    target.collectionNameTv = Utils.findRequiredViewAsType(source, R.id.collection_name_tv, "field 'collectionNameTv'", TextView.class);
    target.collectionDateTv = Utils.findRequiredViewAsType(source, R.id.collection_date_tv, "field 'collectionDateTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionProjectAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields are nulled, so a second call to unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionIconImg = null;
    target.collectionNameTv = null;
    target.collectionDateTv = null;
    target.checkbox = null;
  }
}
