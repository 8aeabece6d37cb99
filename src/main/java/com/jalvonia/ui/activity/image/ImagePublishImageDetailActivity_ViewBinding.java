/*
 * Binds the image detail screen's back and settings buttons, its image view and its tag flow
 * layout to fields of an ImagePublishImageDetailActivity. Both set_btn and img forward clicks to
 * the same click(View) method, which branches on the view id. unbind() nulls the fields, removes
 * both listeners, and throws if it is called a second time.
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

public class ImagePublishImageDetailActivity_ViewBinding implements Unbinder {
  private ImagePublishImageDetailActivity target;

  private View view2131296999;

  private View view2131296649;

  @UiThread
  public ImagePublishImageDetailActivity_ViewBinding(ImagePublishImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePublishImageDetailActivity_ViewBinding(final ImagePublishImageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Each clickable view is kept in its own field so that unbind() can detach exactly the
    // listeners set here.
    view = Utils.findRequiredView(source, R.id.set_btn, "field 'setBtn' and method 'click'");
    target.setBtn = Utils.castView(view, R.id.set_btn, "field 'setBtn'", ImageView.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The local view is reused for img once set_btn's reference has been saved in its field.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'click'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, and the activity tells them apart by p0's id.
        target.click(p0);
      }
    });
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePublishImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind() fail fast at the check above.
    this.target = null;

    target.backBtn = null;
    target.setBtn = null;
    target.img = null;
    target.idFlowlayout = null;

    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
