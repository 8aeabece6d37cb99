/*
 * Binds AuthCodActivity's fields to views in its layout and routes clicks on seven of them to
 * target.click. The constructor looks up each view by id, casts it to the field's type and assigns
 * it. The clickable views are also kept in this class's own fields, so unbind can detach their
 * listeners later. unbind nulls every bound activity field and listener and works once; a second
 * call throws. The single-argument constructor uses the window's decor view as the lookup root, so
 * the content view must already be set.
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

public class AuthCodActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AuthCodActivity target;

  /**
   * This field and the six like it below hold each clickable view only so unbind can remove its
   * listener; the activity's own fields are nulled separately.
   */
  private View rightTvView;

  private View submitBtnView;

  private View firstCodeImgView;

  private View secondCodeImgView;

  private View threeCodeImgView;

  private View fourCodeImgView;

  private View addressItemView;

  @UiThread
  public AuthCodActivity_ViewBinding(AuthCodActivity target) {
    // Looks views up across the whole window, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCodActivity_ViewBinding(final AuthCodActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // Shared scratch variable: a clickable view is fetched untyped first, so the same instance can
    // be cast into the field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. doClick forwards to
    // click, the single handler for all seven views, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'click'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", CardView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fields with no click handler are bound by type only and are not saved in this class.
    target.codNameEd = Utils.findRequiredViewAsType(source, R.id.cod_name_ed, "field 'codNameEd'", EditText.class);
    target.codCodeEd = Utils.findRequiredViewAsType(source, R.id.cod_code_ed, "field 'codCodeEd'", EditText.class);
    target.addressDetailEd = Utils.findRequiredViewAsType(source, R.id.address_detail_ed, "field 'addressDetailEd'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.four_code_img, "field 'fourCodeImg' and method 'click'");
    target.fourCodeImg = Utils.castView(view, R.id.four_code_img, "field 'fourCodeImg'", ImageView.class);
    fourCodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // The address row itself takes clicks, while addressTv above is bound without a listener.
    view = Utils.findRequiredView(source, R.id.address_item, "field 'addressItem' and method 'click'");
    target.addressItem = Utils.castView(view, R.id.address_item, "field 'addressItem'", RelativeLayout.class);
    addressItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The toast views are bound without listeners.
    target.toastIcon = Utils.findRequiredViewAsType(source, R.id.toast_icon, "field 'toastIcon'", ImageView.class);
    target.toastStatusTv = Utils.findRequiredViewAsType(source, R.id.toast_status_tv, "field 'toastStatusTv'", TextView.class);
    target.toastInfoTv = Utils.findRequiredViewAsType(source, R.id.toast_info_tv, "field 'toastInfoTv'", TextView.class);
    target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'toastLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCodActivity target = this.target;
    // A second unbind finds target already null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.submitBtn = null;
    target.codNameEd = null;
    target.codCodeEd = null;
    target.addressDetailEd = null;
    target.nameEd = null;
    target.codeEd = null;
    target.firstCodeImg = null;
    target.secondCodeImg = null;
    target.threeCodeImg = null;
    target.fourCodeImg = null;
    target.addressTv = null;
    target.addressItem = null;
    target.toastIcon = null;
    target.toastStatusTv = null;
    target.toastInfoTv = null;
    target.toastLayout = null;

    // Each saved clickable view loses its listener, whose anonymous class holds target, and then
    // the reference to it is dropped.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    firstCodeImgView.setOnClickListener(null);
    firstCodeImgView = null;
    secondCodeImgView.setOnClickListener(null);
    secondCodeImgView = null;
    threeCodeImgView.setOnClickListener(null);
    threeCodeImgView = null;
    fourCodeImgView.setOnClickListener(null);
    fourCodeImgView = null;
    addressItemView.setOnClickListener(null);
    addressItemView = null;
  }
}
