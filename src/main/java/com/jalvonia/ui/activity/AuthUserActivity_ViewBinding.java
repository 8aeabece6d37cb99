/*
 * Connects AuthUserActivity's view fields and click handling to an inflated layout, then undoes
 * that wiring on demand. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the activity. Five of the views also get a debounced click listener that
 * forwards to the activity's single click(View) method. Those five views are kept in this object
 * so unbind can later detach their listeners, after clearing every field it set on the activity.
 * An instance can be unbound only once.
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

public class AuthUserActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as already cleared.
   */
  private AuthUserActivity target;

  /**
   * Each of these five views is kept only so unbind can remove the listener installed on it.
   */
  private View rightTvView;

  private View firstCodeImgView;

  private View secondCodeImgView;

  private View threeCodeImgView;

  private View submitBtnView;

  @UiThread
  public AuthUserActivity_ViewBinding(AuthUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthUserActivity_ViewBinding(final AuthUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // description is used in that error message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // The view is found as a plain View first because it also receives the click listener below;
    // castView then checks the TextView type for the field.
    View view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // A debouncing listener drops any further click, on this or any other debounced view, until
    // the main thread has handled the first one. All five listeners call the same click(View),
    // which must tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.first_code_img, "field 'firstCodeImg' and method 'click'");
    target.firstCodeImg = Utils.castView(view, R.id.first_code_img, "field 'firstCodeImg'", ImageView.class);
    firstCodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_code_img, "field 'secondCodeImg' and method 'click'");
    target.secondCodeImg = Utils.castView(view, R.id.second_code_img, "field 'secondCodeImg'", ImageView.class);
    secondCodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_code_img, "field 'threeCodeImg' and method 'click'");
    target.threeCodeImg = Utils.castView(view, R.id.three_code_img, "field 'threeCodeImg'", ImageView.class);
    threeCodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'click'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", CardView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toastIcon = Utils.findRequiredViewAsType(source, R.id.toast_icon, "field 'toastIcon'", ImageView.class);
    target.toastStatusTv = Utils.findRequiredViewAsType(source, R.id.toast_status_tv, "field 'toastStatusTv'", TextView.class);
    target.toastInfoTv = Utils.findRequiredViewAsType(source, R.id.toast_info_tv, "field 'toastInfoTv'", TextView.class);
    target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'toastLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthUserActivity target = this.target;
    // A second call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.nameEd = null;
    target.codeEd = null;
    target.firstCodeImg = null;
    target.secondCodeImg = null;
    target.threeCodeImg = null;
    target.submitBtn = null;
    target.toastIcon = null;
    target.toastStatusTv = null;
    target.toastInfoTv = null;
    target.toastLayout = null;

    // Removing each listener drops the anonymous listener object that holds a reference to the
    // activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    firstCodeImgView.setOnClickListener(null);
    firstCodeImgView = null;
    secondCodeImgView.setOnClickListener(null);
    secondCodeImgView = null;
    threeCodeImgView.setOnClickListener(null);
    threeCodeImgView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
