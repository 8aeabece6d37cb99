/*
 * Binds the views of ImageMapAddTagActivity's layout, including the tag input and the tag flow
 * layout, to that activity's fields, and sends clicks on the right text view to its right()
 * method. The constructor resolves every view by id under the given root. unbind() clears them and
 * the listener, and a second call throws.
 */
package com.jalvonia.ui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ImageMapAddTagActivity_ViewBinding implements Unbinder {
  private ImageMapAddTagActivity target;

  private View rightTvView;

  @UiThread
  public ImageMapAddTagActivity_ViewBinding(ImageMapAddTagActivity target) {
    // Searches the whole activity window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageMapAddTagActivity_ViewBinding(final ImageMapAddTagActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // Looked up as a plain view first, so the same instance is cast into the field and also gets
    // the debounced listener that calls right().
    View view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'right'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.tagEd = Utils.findRequiredViewAsType(source, R.id.tag_ed, "field 'tagEd'", EditText.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMapAddTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used, so a later unbind() call fails.
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.tagEd = null;
    target.idFlowlayout = null;

    // Uses the stored view because target.rightTv is already null at this point.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
