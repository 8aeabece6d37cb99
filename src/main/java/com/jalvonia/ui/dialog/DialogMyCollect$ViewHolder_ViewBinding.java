/*
 * Connects DialogMyCollect's ViewHolder to the collection-folder layout. The constructor looks up
 * the add-folder label and row, the RecyclerView and the TwinklingRefreshLayout by id in source.
 * Each must exist and is cast to its field type. unbind nulls all four.
 */
package com.jalvonia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class DialogMyCollect$ViewHolder_ViewBinding implements Unbinder {
  private DialogMyCollect.ViewHolder target;

  @UiThread
  public DialogMyCollect$ViewHolder_ViewBinding(DialogMyCollect.ViewHolder target, View source) {
    this.target = target;

    target.addCollectTv = Utils.findRequiredViewAsType(source, R.id.add_collect_tv, "field 'addCollectTv'", TextView.class);
    target.addCollectItem = Utils.findRequiredViewAsType(source, R.id.add_collect_item, "field 'addCollectItem'", LinearLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    // DialogMyCollect's init uses twinklingRefresh right after binding, so a layout without this
    // id fails as soon as the dialog is constructed.
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMyCollect.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCollectTv = null;
    target.addCollectItem = null;
    target.recylerView = null;
    target.twinklingRefresh = null;
  }
}
