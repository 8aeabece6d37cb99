/*
 * Wires HomeRecommendDetailActivity's image and four text views to the views in its layout, and
 * clears them again. The one-argument constructor searches the activity's window decor view and
 * delegates to the two-argument one, which looks up each id and assigns the result to the matching
 * activity field. unbind may then run once, after which those fields are null.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class HomeRecommendDetailActivity_ViewBinding implements Unbinder {
  private HomeRecommendDetailActivity target;

  @UiThread
  public HomeRecommendDetailActivity_ViewBinding(HomeRecommendDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRecommendDetailActivity_ViewBinding(HomeRecommendDetailActivity target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tit = Utils.findRequiredViewAsType(source, R.id.tit, "field 'tit'", TextView.class);
    target.tit2 = Utils.findRequiredViewAsType(source, R.id.tit2, "field 'tit2'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendDetailActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tit = null;
    target.tit2 = null;
    target.btn1 = null;
    target.btn2 = null;
  }
}
