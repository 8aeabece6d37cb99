/*
 * Binds ImageMapImageDetailActivity's layout for ButterKnife. The constructor fills seven view
 * fields and routes taps on five image views (img, delBtn, setBtn, copyBtn, moveBtn) to the
 * activity's single click(View) handler. backBtn and idFlowlayout get fields only, with no
 * listener here. The five clickable views are held in this object so unbind can remove their
 * listeners before dropping the references.
 */
package com.jalvonia.ui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ImageMapImageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private ImageMapImageDetailActivity target;

  private View view2131296649;

  private View view2131296490;

  private View view2131296999;

  private View view2131296469;

  private View view2131296770;

  @UiThread
  public ImageMapImageDetailActivity_ViewBinding(ImageMapImageDetailActivity target) {
    // Searches the whole decor view, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageMapImageDetailActivity_ViewBinding(final ImageMapImageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // The TagFlowLayout is type-checked like the platform views; a different class under
    // id_flowlayout makes this throw.
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    // Same pattern for each clickable view: find it, cast it into the field, remember the raw
    // view, then attach a debounced listener that passes the tapped view to click so the activity
    // can switch on it.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'click'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'click'");
    target.delBtn = Utils.castView(view, R.id.del_btn, "field 'delBtn'", ImageView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_btn, "field 'setBtn' and method 'click'");
    target.setBtn = Utils.castView(view, R.id.set_btn, "field 'setBtn'", ImageView.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'click'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", ImageView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_btn, "field 'moveBtn' and method 'click'");
    target.moveBtn = Utils.castView(view, R.id.move_btn, "field 'moveBtn'", ImageView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMapImageDetailActivity target = this.target;
    // A second unbind throws; target is nulled before the field clears so the bindings count as
    // released from this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.idFlowlayout = null;
    target.img = null;
    target.delBtn = null;
    target.setBtn = null;
    target.copyBtn = null;
    target.moveBtn = null;

    // Each listener captured target, so detaching it drops the views' hold on the activity before
    // the references are nulled.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
