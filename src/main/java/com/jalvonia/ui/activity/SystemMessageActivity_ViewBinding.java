/*
 * Finds SystemMessageActivity's annotated views under a root view and stores them in its fields,
 * and unbind sets those fields back to null. No click handlers are attached, so unbind only clears
 * fields.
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

import io.ghyeok.stickyswitch.widget.StickySwitch;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // Binds against the window's decor view, so the activity's content view must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws here rather than
    // leaving a field null.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // All four switches are bound, including msgDetailSwitch and zhendongSwitch.
    target.msgSwitch = Utils.findRequiredViewAsType(source, R.id.msg_switch, "field 'msgSwitch'", StickySwitch.class);
    target.msgDetailSwitch = Utils.findRequiredViewAsType(source, R.id.msg_detail_switch, "field 'msgDetailSwitch'", StickySwitch.class);
    target.zhendongSwitch = Utils.findRequiredViewAsType(source, R.id.zhendong_switch, "field 'zhendongSwitch'", StickySwitch.class);
    target.shengyinSwitch = Utils.findRequiredViewAsType(source, R.id.shengyin_switch, "field 'shengyinSwitch'", StickySwitch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.msgSwitch = null;
    target.msgDetailSwitch = null;
    target.zhendongSwitch = null;
    target.shengyinSwitch = null;
  }
}
