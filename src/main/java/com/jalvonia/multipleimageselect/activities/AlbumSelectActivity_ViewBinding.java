/*
 * Butterknife binding for AlbumSelectActivity. The constructor looks up the right_tv text and the
 * grid in the given root, which by default is the window's decor view, and routes right_tv clicks
 * to right(). unbind clears them and may run only once.
 */
package com.jalvonia.multipleimageselect.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class AlbumSelectActivity_ViewBinding implements Unbinder {
  private AlbumSelectActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View rightTvView;

  @UiThread
  public AlbumSelectActivity_ViewBinding(AlbumSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumSelectActivity_ViewBinding(final AlbumSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'right'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread's next
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumSelectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTv = null;
    target.recyclerView = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
