/*
 * Connects RegActivity's annotated fields to views found by id under a root view. It also routes
 * clicks on the password eye icon, the code button and the register button to RegActivity.click.
 * The constructor does the lookups and listener setup, and unbind reverses them by clearing the
 * fields and listeners and dropping the target; unbind may be called only once.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class RegActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. unbind sets it to null, which is how a second
   * call is detected.
   */
  private RegActivity target;

  /**
   * The three clickable views are kept here because unbind must remove their listeners after the
   * activity's fields have been cleared.
   */
  private View view2131296711;

  private View view2131296705;

  private View view2131296704;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the tree or the view has a different
    // type. The quoted text names the field in that error.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.userNameEd = Utils.findRequiredViewAsType(source, R.id.user_name_ed, "field 'userNameEd'", EditText.class);
    target.userPhoneEd = Utils.findRequiredViewAsType(source, R.id.user_phone_ed, "field 'userPhoneEd'", EditText.class);
    target.loginPwdEd = Utils.findRequiredViewAsType(source, R.id.login_pwd_ed, "field 'loginPwdEd'", EditText.class);
    // Each clickable view is found first as a plain View, then cast, then given a
    // DebouncingOnClickListener. That listener ignores clicks that follow too closely after one it
    // has just passed on, so a quick double tap calls click once.
    view = Utils.findRequiredView(source, R.id.login_pwd_look_icon, "field 'loginPwdLookIcon' and method 'click'");
    target.loginPwdLookIcon = Utils.castView(view, R.id.login_pwd_look_icon, "field 'loginPwdLookIcon'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loginCodeEd = Utils.findRequiredViewAsType(source, R.id.login_code_ed, "field 'loginCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'click'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'click'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", CardView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tit = Utils.findRequiredViewAsType(source, R.id.tit, "field 'tit'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.tit2 = Utils.findRequiredViewAsType(source, R.id.tit2, "field 'tit2'", TextView.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // A second unbind call finds target null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.userNameEd = null;
    target.userPhoneEd = null;
    target.loginPwdEd = null;
    target.loginPwdLookIcon = null;
    target.loginCodeEd = null;
    target.loginCode = null;
    target.loginBtn = null;
    target.tit = null;
    target.loginTv = null;
    target.tit2 = null;
    target.xieyiTv = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
