/*
 * Butterknife binding for AboutActivity. The constructor fills eleven view fields by id: the
 * toolbar's back and right buttons, title, right text and layout, and the remaining text views
 * down to the version label. The lookup runs in the given root, which by default is the window's
 * decor view. No click handlers are set, and unbind sets every field back to null.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails at bind time with
    // the field name in the message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.wwwTv = Utils.findRequiredViewAsType(source, R.id.www_tv, "field 'wwwTv'", TextView.class);
    target.codTitle = Utils.findRequiredViewAsType(source, R.id.cod_title, "field 'codTitle'", TextView.class);
    target.codTv = Utils.findRequiredViewAsType(source, R.id.cod_tv, "field 'codTv'", TextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbarLayout = null;
    target.wwwTv = null;
    target.codTitle = null;
    target.codTv = null;
    target.addressTitle = null;
    target.addressTv = null;
    target.versionTv = null;
  }
}
