/*
 * Connects ImageMapTypeActivity's three cards to its fields and sends each card's click to cilck;
 * unbind undoes both. Views are looked up by id under the source view, so the activity's layout
 * must be in place before the constructor runs.
 */
package com.jalvonia.ui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class ImageMapTypeActivity_ViewBinding implements Unbinder {
  private ImageMapTypeActivity target;

  private View publicItemView;
  private View codItemView;
  private View userItemView;

  @UiThread
  public ImageMapTypeActivity_ViewBinding(ImageMapTypeActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageMapTypeActivity_ViewBinding(final ImageMapTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView throws
    // when the view is not a CardView.
    view = Utils.findRequiredView(source, R.id.public_item, "field 'publicItem' and method 'cilck'");
    target.publicItem = Utils.castView(view, R.id.public_item, "field 'publicItem'", CardView.class);
    publicItemView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cod_item, "field 'codItem' and method 'cilck'");
    target.codItem = Utils.castView(view, R.id.cod_item, "field 'codItem'", CardView.class);
    codItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_item, "field 'userItem' and method 'cilck'");
    target.userItem = Utils.castView(view, R.id.user_item, "field 'userItem'", CardView.class);
    userItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMapTypeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicItem = null;
    target.codItem = null;
    target.userItem = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    publicItemView.setOnClickListener(null);
    publicItemView = null;
    codItemView.setOnClickListener(null);
    codItemView = null;
    userItemView.setOnClickListener(null);
    userItemView = null;
  }
}
