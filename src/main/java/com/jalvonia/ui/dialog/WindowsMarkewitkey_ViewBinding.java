/*
 * Binds twelve views of a WindowsMarkewitkey layout into its fields, in four groups of text, icon
 * and container layout. The constructor looks each view up by id in the given root view, and
 * unbind nulls every field so the instance drops its view references; unbind may run only once per
 * binding.
 */
package com.jalvonia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class WindowsMarkewitkey_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private WindowsMarkewitkey target;

  @UiThread
  public WindowsMarkewitkey_ViewBinding(WindowsMarkewitkey target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view is not of the requested class, so a layout change surfaces here rather than as a later
    // null pointer.
    target.sheyingTv = Utils.findRequiredViewAsType(source, R.id.sheying_tv, "field 'sheyingTv'", TextView.class);
    target.sheyingIcon = Utils.findRequiredViewAsType(source, R.id.sheying_icon, "field 'sheyingIcon'", ImageView.class);
    target.sheying = Utils.findRequiredViewAsType(source, R.id.sheying, "field 'sheying'", RelativeLayout.class);
    target.moteTv = Utils.findRequiredViewAsType(source, R.id.mote_tv, "field 'moteTv'", TextView.class);
    target.moteIcon = Utils.findRequiredViewAsType(source, R.id.mote_icon, "field 'moteIcon'", ImageView.class);
    target.mote = Utils.findRequiredViewAsType(source, R.id.mote, "field 'mote'", RelativeLayout.class);
    target.wenanTv = Utils.findRequiredViewAsType(source, R.id.wenan_tv, "field 'wenanTv'", TextView.class);
    target.wenanIcon = Utils.findRequiredViewAsType(source, R.id.wenan_icon, "field 'wenanIcon'", ImageView.class);
    target.wenan = Utils.findRequiredViewAsType(source, R.id.wenan, "field 'wenan'", RelativeLayout.class);
    target.meigongTv = Utils.findRequiredViewAsType(source, R.id.meigong_tv, "field 'meigongTv'", TextView.class);
    target.meigongIcon = Utils.findRequiredViewAsType(source, R.id.meigong_icon, "field 'meigongIcon'", ImageView.class);
    target.meigong = Utils.findRequiredViewAsType(source, R.id.meigong, "field 'meigong'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindowsMarkewitkey target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the target object outlives its
    // layout.
    target.sheyingTv = null;
    target.sheyingIcon = null;
    target.sheying = null;
    target.moteTv = null;
    target.moteIcon = null;
    target.mote = null;
    target.wenanTv = null;
    target.wenanIcon = null;
    target.wenan = null;
    target.meigongTv = null;
    target.meigongIcon = null;
    target.meigong = null;
  }
}
