/*
 * Binds LoginActivity's logo, user and password fields, their icons and the login card, and wires
 * five clickable views: forgot-password to forget(), the login card to login(), one view found by
 * a raw numeric id to xieyi(), and the cancel and register texts both to click(View). Each
 * clickable view is also held in its own private field so unbind() can remove its listener after
 * the target's fields are nulled. Every listener is debounced, so a double tap calls a handler
 * only once.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Listener-carrying views, kept here until unbind() detaches and drops them.
   */
  private View view2131296582;

  private View view2131296704;

  private View view2131297255;

  private View view2131296407;

  private View view2131296886;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.loginUserEd = Utils.findRequiredViewAsType(source, R.id.login_user_ed, "field 'loginUserEd'", EditText.class);
    target.loginPwdEd = Utils.findRequiredViewAsType(source, R.id.login_pwd_ed, "field 'loginPwdEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'forgetPwdBtn' and method 'forget'");
    target.forgetPwdBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'forgetPwdBtn'", TextView.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
    // The login view is cast to CardView, so the layout must use a card with this id or the
    // constructor throws.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", CardView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.loginNameIcon = Utils.findRequiredViewAsType(source, R.id.login_name_icon, "field 'loginNameIcon'", ImageView.class);
    target.loginPwdIcon = Utils.findRequiredViewAsType(source, R.id.login_pwd_icon, "field 'loginPwdIcon'", ImageView.class);
    // This view has no field on the target; it is bound only to carry the xieyi() handler, and it
    // is found by a numeric id rather than an R.id name.
    view = Utils.findRequiredView(source, 2131297255, "method 'xieyi'");
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'click'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so click() can tell cancel_tv from reg_tv by its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_tv, "method 'click'");
    view2131296886 = view;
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
    LoginActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.loginUserEd = null;
    target.loginPwdEd = null;
    target.forgetPwdBtn = null;
    target.loginBtn = null;
    target.loginNameIcon = null;
    target.loginPwdIcon = null;

    // Each of the five listeners set in the constructor is removed here, in the order they were
    // attached.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
