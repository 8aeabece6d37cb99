/*
 * Binds the search screen's views by id into its fields and routes clicks on the search button and
 * the delete icon to its click method through debouncing listeners. The two clicked views are kept
 * so that unbind can detach their listeners; unbind clears every binding and may be called only
 * once.
 */
package com.jalvonia.ui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ImageMapDetailScreenActivity_ViewBinding implements Unbinder {
  private ImageMapDetailScreenActivity target;

  private View view2131296960;

  private View view2131296496;

  @UiThread
  public ImageMapDetailScreenActivity_ViewBinding(ImageMapDetailScreenActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageMapDetailScreenActivity_ViewBinding(final ImageMapDetailScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is not found under source.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.seacr_btn, "field 'seacrBtn' and method 'click'");
    target.seacrBtn = Utils.castView(view, R.id.seacr_btn, "field 'seacrBtn'", TextView.class);
    view2131296960 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.del_icon, "method 'click'");
    view2131296496 = view;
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
    ImageMapDetailScreenActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.seacrBtn = null;
    target.searchEd = null;
    target.idFlowlayout = null;

    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
