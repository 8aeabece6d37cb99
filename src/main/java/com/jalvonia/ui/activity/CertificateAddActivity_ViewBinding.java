/*
 * Connects CertificateAddActivity's annotated view fields to views in its layout and routes clicks
 * on the finish text, the image row and the date row to its click method. The one-argument
 * constructor searches the activity window's decor view; the two-argument one searches any given
 * root view. unbind drops every view reference and click listener, and it can run only once: a
 * second call throws IllegalStateException.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CertificateAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private CertificateAddActivity target;

  /**
   * The three clickable views are kept separately so that unbind can still remove their listeners
   * after the activity's fields are cleared.
   */
  private View rightTvView;

  private View certificateImgItemView;

  private View certificateDateItemView;

  @UiThread
  public CertificateAddActivity_ViewBinding(CertificateAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateAddActivity_ViewBinding(final CertificateAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the view is missing or has a different type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // Clickable views are found first and cast in a second step, so that the same View object can
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // ButterKnife's debouncing listener ignores further clicks until the UI thread re-enables it.
    // Two taps landing in the same frame therefore call click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.certificateImg = Utils.findRequiredViewAsType(source, R.id.certificate_img, "field 'certificateImg'", CircleImageView.class);
    target.certificateNameEd = Utils.findRequiredViewAsType(source, R.id.certificate_name_ed, "field 'certificateNameEd'", EditText.class);
    target.certificateUnitEd = Utils.findRequiredViewAsType(source, R.id.certificate_unit_ed, "field 'certificateUnitEd'", EditText.class);
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'dateIcon'", ImageView.class);
    target.certificateDateTv = Utils.findRequiredViewAsType(source, R.id.certificate_date_tv, "field 'certificateDateTv'", TextView.class);
    // Same find, cast and listener pattern as the finish text, for the image row that opens the
    // photo dialog.
    view = Utils.findRequiredView(source, R.id.certificate_img_item, "field 'certificateImgItem' and method 'click'");
    target.certificateImgItem = Utils.castView(view, R.id.certificate_img_item, "field 'certificateImgItem'", RelativeLayout.class);
    certificateImgItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same pattern again, for the date row that opens the date dialog.
    view = Utils.findRequiredView(source, R.id.certificate_date_item, "field 'certificateDateItem' and method 'click'");
    target.certificateDateItem = Utils.castView(view, R.id.certificate_date_item, "field 'certificateDateItem'", RelativeLayout.class);
    certificateDateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.certificateRemakeEd = Utils.findRequiredViewAsType(source, R.id.certificate_remake_ed, "field 'certificateRemakeEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateAddActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views from its old layout.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.icon = null;
    target.certificateImg = null;
    target.certificateNameEd = null;
    target.certificateUnitEd = null;
    target.dateIcon = null;
    target.certificateDateTv = null;
    target.certificateImgItem = null;
    target.certificateDateItem = null;
    target.certificateRemakeEd = null;

    // Listeners are removed before the view references are dropped, so no click reaches the
    // activity after unbinding.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    certificateImgItemView.setOnClickListener(null);
    certificateImgItemView = null;
    certificateDateItemView.setOnClickListener(null);
    certificateDateItemView = null;
  }
}
