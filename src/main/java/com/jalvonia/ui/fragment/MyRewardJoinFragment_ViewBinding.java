/*
 * Connects the layout's views to MyRewardJoinFragment fields and sends taps on both tab views to
 * its click method. The constructor finds each required view by id, casts it and assigns it. It
 * keeps the two clickable views in fields so that unbind can detach their listeners. unbind clears
 * every field and listener and may run only once.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class MyRewardJoinFragment_ViewBinding implements Unbinder {
  private MyRewardJoinFragment target;

  private View view2131296898;

  private View view2131296904;

  @UiThread
  public MyRewardJoinFragment_ViewBinding(final MyRewardJoinFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reward_all_tv, "field 'rewardAllTv' and method 'click'");
    target.rewardAllTv = Utils.castView(view, R.id.reward_all_tv, "field 'rewardAllTv'", TextView.class);
    view2131296898 = view;
    // Butter Knife's debouncing listener drops rapid repeated taps, so one quick double tap
    // switches the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_handle_tv, "field 'rewardHandleTv' and method 'click'");
    target.rewardHandleTv = Utils.castView(view, R.id.reward_handle_tv, "field 'rewardHandleTv'", TextView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyRewardJoinFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardAllTv = null;
    target.rewardHandleTv = null;
    target.line = null;
    target.titleLayout = null;
    target.viewPager = null;

    // The stored view references let the listeners be removed after the target's fields are
    // cleared.
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
  }
}
