/*
 * Binds a MyRewardActivity's views into its fields and sends clicks on the join and send text
 * views to its click method. The constructor looks the views up in the decor view or in the root
 * it is given, so the layout must already be set. unbind may run only once and clears the fields
 * and both click listeners.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class MyRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private MyRewardActivity target;

  /**
   * The join view is kept only so unbind can detach its listener.
   */
  private View view2131296906;

  /**
   * The send view is kept for the same reason.
   */
  private View view2131296915;

  @UiThread
  public MyRewardActivity_ViewBinding(MyRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRewardActivity_ViewBinding(final MyRewardActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Fetched as a plain View so one reference can be cast into the field and also given the
    // listener; a missing id throws instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.reward_join_tv, "field 'rewardJoinTv' and method 'click'");
    target.rewardJoinTv = Utils.castView(view, R.id.reward_join_tv, "field 'rewardJoinTv'", TextView.class);
    view2131296906 = view;
    // Debouncing keeps a rapid double tap from reaching click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_send_tv, "field 'rewardSendTv' and method 'click'");
    target.rewardSendTv = Utils.castView(view, R.id.reward_send_tv, "field 'rewardSendTv'", TextView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rewardJoinTv = null;
    target.rewardSendTv = null;
    target.titleLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reach it after unbind.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
  }
}
