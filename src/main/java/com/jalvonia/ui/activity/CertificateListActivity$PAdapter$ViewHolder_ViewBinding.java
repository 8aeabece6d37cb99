/*
 * Connects the five views of one certificate page to the fields of
 * CertificateListActivity.PAdapter.ViewHolder. ViewHolder's constructor triggers this binding
 * through ButterKnife.bind for each page that instantiateItem inflates. unbind sets the fields
 * back to null and throws IllegalStateException if called a second time.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CertificateListActivity$PAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is what lets a repeated call be
   * detected.
   */
  private CertificateListActivity.PAdapter.ViewHolder target;

  @UiThread
  public CertificateListActivity$PAdapter$ViewHolder_ViewBinding(CertificateListActivity.PAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with its description if the page layout lacks the id or the view has
    // another type.
    target.certificateNameTv = Utils.findRequiredViewAsType(source, R.id.certificate_name_tv, "field 'certificateNameTv'", TextView.class);
    target.certificateTextTv = Utils.findRequiredViewAsType(source, R.id.certificate_text_tv, "field 'certificateTextTv'", TextView.class);
    target.certificateDateTv = Utils.findRequiredViewAsType(source, R.id.certificate_date_tv, "field 'certificateDateTv'", TextView.class);
    target.certificateRemakeTv = Utils.findRequiredViewAsType(source, R.id.certificate_remake_tv, "field 'certificateRemakeTv'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateListActivity.PAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the page's views.
    target.certificateNameTv = null;
    target.certificateTextTv = null;
    target.certificateDateTv = null;
    target.certificateRemakeTv = null;
    target.logoImg = null;
  }
}
