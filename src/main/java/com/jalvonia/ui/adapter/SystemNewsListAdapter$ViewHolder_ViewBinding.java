/*
 * Finds each view of a system-notice row by its resource id and stores it in the matching field of
 * a SystemNewsListAdapter.ViewHolder. unbind later sets those fields back to null. The constructor
 * runs once for each holder, from ButterKnife.bind in the holder's constructor, so every field is
 * set before the adapter reads it. unbind works only once: a second call finds the target already
 * null and throws.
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

public class SystemNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which marks the binding as released.
   */
  private SystemNewsListAdapter.ViewHolder target;

  @UiThread
  public SystemNewsListAdapter$ViewHolder_ViewBinding(SystemNewsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type, so a layout change fails here rather than as a later null view.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
    target.readStatusIcon = Utils.findRequiredViewAsType(source, R.id.read_status_icon, "field 'readStatusIcon'", ImageView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are, so a repeated unbind fails fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dataTv = null;
    target.valueTv = null;
    target.readStatusIcon = null;
    target.deleteIcon = null;
    target.viewContent = null;
  }
}
