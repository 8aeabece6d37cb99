/*
 * Binds the add-tag screen's views to fields of an ImagePublishAddTagActivity and sends clicks on
 * the right_tv text view to the activity's right() method. The one-argument constructor searches
 * the window's decor view. The two-argument one looks up each required view by id and casts it to
 * its field's type. unbind() clears the target's fields and detaches the click listener, and it
 * works only once per binding.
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

public class ImagePublishAddTagActivity_ViewBinding implements Unbinder {
  private ImagePublishAddTagActivity target;

  private View view2131296925;

  @UiThread
  public ImagePublishAddTagActivity_ViewBinding(ImagePublishAddTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePublishAddTagActivity_ViewBinding(final ImagePublishAddTagActivity target,
      View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // The view is fetched once, assigned to rightTv and also kept in a field, so unbind() can
    // later remove the listener set here.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'right'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131296925 = view;
    // A debouncing listener forwards clicks to right(), so presses in quick succession are not
    // each delivered.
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
    ImagePublishAddTagActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.tagEd = null;
    target.idFlowlayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
