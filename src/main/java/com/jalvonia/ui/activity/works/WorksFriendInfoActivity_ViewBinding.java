/*
 * Connects a WorksFriendInfoActivity to its layout: the constructor looks up every annotated view
 * by id and stores it in the activity's fields, and the call_item and fa_item rows get listeners
 * that forward to the activity's click method. unbind undoes this once, nulling every field and
 * detaching both listeners; a second call throws because target is already null.
 */
package com.jalvonia.ui.activity.works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorksFriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private WorksFriendInfoActivity target;

  /**
   * Kept only so unbind can remove the listener from the call_item row.
   */
  private View view2131296391;

  /**
   * Kept only so unbind can remove the listener from the fa_item row.
   */
  private View view2131296544;

  @UiThread
  public WorksFriendInfoActivity_ViewBinding(WorksFriendInfoActivity target) {
    // Searches from the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksFriendInfoActivity_ViewBinding(final WorksFriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is missing or the
    // view has a different type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // right_tv is bound here without a listener, since click handles only call_item and fa_item.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.iconLogo = Utils.findRequiredViewAsType(source, R.id.icon_logo, "field 'iconLogo'", CircleImageView.class);
    // The three conter views are stored as plain View, so no type check is made on them.
    target.classConter = Utils.findRequiredView(source, R.id.class_conter, "field 'classConter'");
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.worksConter = Utils.findRequiredView(source, R.id.works_conter, "field 'worksConter'");
    target.worksTv = Utils.findRequiredViewAsType(source, R.id.works_tv, "field 'worksTv'", TextView.class);
    target.powerConter = Utils.findRequiredView(source, R.id.power_conter, "field 'powerConter'");
    target.powerTv = Utils.findRequiredViewAsType(source, R.id.power_tv, "field 'powerTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Found as a plain View first because the same view is cast into the field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.call_item, "field 'callItem' and method 'click'");
    target.callItem = Utils.castView(view, R.id.call_item, "field 'callItem'", LinearLayout.class);
    view2131296391 = view;
    // Debouncing drops rapid repeat taps, so one tap opens a single chat screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fa_item, "field 'faItem' and method 'click'");
    target.faItem = Utils.castView(view, R.id.fa_item, "field 'faItem'", LinearLayout.class);
    view2131296544 = view;
    // The send row gets the same forwarding to click; the activity tells the two rows apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksFriendInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.iconLogo = null;
    target.classConter = null;
    target.classTv = null;
    target.worksConter = null;
    target.worksTv = null;
    target.powerConter = null;
    target.powerTv = null;
    target.nameTv = null;
    target.callItem = null;
    target.faItem = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // nulled just above.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
