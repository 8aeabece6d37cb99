/*
 * Binds MyInfoActivity's fields to views looked up by id and sends clicks on right_tv and
 * my_image_view to the activity's click method through debouncing listeners. unbind nulls every
 * bound field and removes the two listeners. It can run only once per binding.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from right_tv; the next field does the same
   * for my_image_view.
   */
  private View view2131296925;

  private View view2131296775;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131296925 = view;
    // Debouncing drops taps that arrive while an earlier click is still being handled, so a double
    // tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_image_view, "field 'myImageView' and method 'click'");
    target.myImageView = Utils.castView(view, R.id.my_image_view, "field 'myImageView'", CircleImageView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.infoArrayLayout = Utils.findRequiredViewAsType(source, R.id.info_array_layout, "field 'infoArrayLayout'", LinearLayout.class);
    target.nameRemakeEd = Utils.findRequiredViewAsType(source, R.id.name_remake_ed, "field 'nameRemakeEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.myImageView = null;
    target.nameEd = null;
    target.infoArrayLayout = null;
    target.nameRemakeEd = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous listeners.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
  }
}
