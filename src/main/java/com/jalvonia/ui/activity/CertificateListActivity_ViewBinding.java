/*
 * Connects CertificateListActivity's annotated fields to its toolbar views, the pager and the
 * counter, and sends clicks on the toolbar's right text to click, which opens the add screen. The
 * one-argument constructor searches the activity window's decor view. unbind clears all seven
 * fields and the one listener, and throws IllegalStateException if called twice.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class CertificateListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which marks the binding as cleared.
   */
  private CertificateListActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field is nulled.
   */
  private View rightTvView;

  @UiThread
  public CertificateListActivity_ViewBinding(CertificateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateListActivity_ViewBinding(final CertificateListActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // Found and cast in two steps so that the plain View can also receive the listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener collapses taps landing in the same frame into a single call to
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // The view must be a NoScrollViewpager, otherwise the lookup throws with this description.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.certificateCountTv = Utils.findRequiredViewAsType(source, R.id.certificate_count_tv, "field 'certificateCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its layout's views.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.viewPager = null;
    target.certificateCountTv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
