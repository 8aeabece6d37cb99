/*
 * Binds the icon, name and date views of one collection row to the fields of
 * MyCollectionTuanAdapter.ViewHolder, looking each up by id in the row view. unbind clears the
 * stored target first, so it works only once and a second call throws.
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

public class MyCollectionTuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionTuanAdapter.ViewHolder target;

  @UiThread
  public MyCollectionTuanAdapter$ViewHolder_ViewBinding(MyCollectionTuanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view class. The quoted field name
    // appears in that error.
    target.collectionIconImg = Utils.findRequiredViewAsType(source, R.id.collection_icon_img, "field 'collectionIconImg'", ImageView.class);
    target.collectionNameTv = Utils.findRequiredViewAsType(source, R.id.collection_name_tv, "field 'collectionNameTv'", TextView.class);
    target.collectionDateTv = Utils.findRequiredViewAsType(source, R.id.collection_date_tv, "field 'collectionDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionTuanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionIconImg = null;
    target.collectionNameTv = null;
    target.collectionDateTv = null;
  }
}
