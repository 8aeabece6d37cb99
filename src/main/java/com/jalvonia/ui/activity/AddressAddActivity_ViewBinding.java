/*
 * Connects AddressAddActivity's annotated fields to views found by id and routes taps on the right
 * text and the city field to its click method. The constructor finds each required view under the
 * given root and casts it to the field's type. unbind later clears those fields and removes the
 * two click listeners through the views kept in view2131296925 and view2131296298.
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

public class AddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already removed.
   */
  private AddressAddActivity target;

  private View view2131296925;

  private View view2131296298;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // This view needs both a field and a click handler, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131296925 = view;
    // DebouncingOnClickListener forwards taps to target.click, the same method that handles the
    // city field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address_city_tv, "field 'addressCityTv' and method 'click'");
    target.addressCityTv = Utils.castView(view, R.id.address_city_tv, "field 'addressCityTv'", TextView.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'addressDetailTv'", EditText.class);
    target.addressNumberTv = Utils.findRequiredViewAsType(source, R.id.address_number_tv, "field 'addressNumberTv'", EditText.class);
    target.addressPeopleTv = Utils.findRequiredViewAsType(source, R.id.address_people_tv, "field 'addressPeopleTv'", EditText.class);
    target.addressTelTv = Utils.findRequiredViewAsType(source, R.id.address_tel_tv, "field 'addressTelTv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.addressCityTv = null;
    target.addressDetailTv = null;
    target.addressNumberTv = null;
    target.addressPeopleTv = null;
    target.addressTelTv = null;

    // The listeners capture target, so removing them stops the views from calling the released
    // activity.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
