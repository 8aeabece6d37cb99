/*
 * Binds the views of ImageMapActivity's layout to its fields and sends clicks on the right button
 * to the activity's right() method. The constructor looks up each view by id under the given root.
 * unbind() clears every field and the click listener, and may run only once.
 */
package com.jalvonia.ui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.MCircleProgress;

public class ImageMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that to reject a second call.
   */
  private ImageMapActivity target;

  /**
   * Kept so unbind() can detach the listener from the same view it was set on.
   */
  private View rightBtnView;

  @UiThread
  public ImageMapActivity_ViewBinding(ImageMapActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageMapActivity_ViewBinding(final ImageMapActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // The required lookups throw an IllegalStateException naming the field when an id is absent,
    // so the layout must contain every id bound here.
    View view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'right'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnView = view;
    // The debouncing listener drops clicks that come too soon after one it has already handled, so
    // a double tap does not call right() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", MCircleProgress.class);
    target.userStorageTv = Utils.findRequiredViewAsType(source, R.id.user_storage_tv, "field 'userStorageTv'", TextView.class);
    target.otherStorageTv = Utils.findRequiredViewAsType(source, R.id.other_storage_tv, "field 'otherStorageTv'", TextView.class);
    target.totastTv = Utils.findRequiredViewAsType(source, R.id.totast_tv, "field 'totastTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.progress = null;
    target.userStorageTv = null;
    target.otherStorageTv = null;
    target.totastTv = null;
    target.recyclerView = null;

    // The stored view is needed here because target.rightBtn was already cleared above.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
