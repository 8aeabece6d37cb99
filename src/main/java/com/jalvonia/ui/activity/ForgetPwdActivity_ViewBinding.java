/*
 * Links ForgetPwdActivity's annotated fields to views in its layout and routes taps on three of
 * them to its click method; unbind undoes both. The constructor looks up each view by id and casts
 * it to the field's type. For the code button, eye icon and reset button it also installs a
 * listener that forwards the tap to target.click. Those three views are kept in private fields so
 * unbind can detach their listeners later, and unbind may run only once per binding.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as released.
   */
  private ForgetPwdActivity target;

  /**
   * Views with installed listeners are kept here so unbind can remove those listeners without
   * another lookup.
   */
  private View view2131296705;

  private View view2131296711;

  private View view2131296704;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout or the view has
    // a different type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.loginNameIcon = Utils.findRequiredViewAsType(source, R.id.login_name_icon, "field 'loginNameIcon'", ImageView.class);
    target.loginUserEd = Utils.findRequiredViewAsType(source, R.id.login_user_ed, "field 'loginUserEd'", EditText.class);
    target.loginCodeIcon = Utils.findRequiredViewAsType(source, R.id.login_code_icon, "field 'loginCodeIcon'", ImageView.class);
    // A single lookup serves both the field assignment and the listener registration.
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'click'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    view2131296705 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loginCodeEd = Utils.findRequiredViewAsType(source, R.id.login_code_ed, "field 'loginCodeEd'", EditText.class);
    target.loginPwdIcon = Utils.findRequiredViewAsType(source, R.id.login_pwd_icon, "field 'loginPwdIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_pwd_look_icon, "field 'loginPwdLookIcon' and method 'click'");
    target.loginPwdLookIcon = Utils.castView(view, R.id.login_pwd_look_icon, "field 'loginPwdLookIcon'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loginPwdEd = Utils.findRequiredViewAsType(source, R.id.login_pwd_ed, "field 'loginPwdEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'click'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", CardView.class);
    view2131296704 = view;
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
    ForgetPwdActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.loginNameIcon = null;
    target.loginUserEd = null;
    target.loginCodeIcon = null;
    target.loginCode = null;
    target.loginCodeEd = null;
    target.loginPwdIcon = null;
    target.loginPwdLookIcon = null;
    target.loginPwdEd = null;
    target.loginBtn = null;

    // Removing each listener stops the view from holding the anonymous class, which refers back to
    // the activity.
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
