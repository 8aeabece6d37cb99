/*
 * Binds WebViewActivity's web view, toolbar parts and progress bar, and sends back-button taps to
 * onclcikBack without passing the view. unbind clears the seven fields, then detaches the back
 * button's listener.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The back button, kept so unbind can remove its listener.
   */
  private View view2131296341;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as root, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The description names onclcikBack because a missing id here breaks both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onclcikBack'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onclcikBack takes no argument, so the tapped view is discarded.
        target.onclcikBack();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // The field progressBar maps to the browser_progress_bar id; the names differ, so look for
    // that id in the layout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.browser_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Throws if already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.backBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightBtn = null;
    target.toolbarLayout = null;
    target.progressBar = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
