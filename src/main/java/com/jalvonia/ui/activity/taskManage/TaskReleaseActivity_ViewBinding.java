/*
 * Finds the views of a TaskReleaseActivity by resource id, assigns them to its fields and wires
 * five click targets to its right, all and handle methods. Views that carry click listeners are
 * also kept in this class's fields so unbind can detach the listeners after clearing the
 * activity's references; unbind may run only once after construction.
 */
package com.jalvonia.ui.activity.taskManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class TaskReleaseActivity_ViewBinding implements Unbinder {
  private TaskReleaseActivity target;

  private View rightTvView;
  private View allIconView;
  private View allTextView;
  private View rebutTvView;
  private View agreeTvView;

  @UiThread
  public TaskReleaseActivity_ViewBinding(TaskReleaseActivity target) {
    // Uses the window's decor view as the root, so ids are searched through the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReleaseActivity_ViewBinding(final TaskReleaseActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    View view;
    // The view is looked up once, cast for the field, kept for unbind and given its listener; the
    // lookup throws if the id is missing, quoting both the field and the method in its message.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'right'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until its
    // posted re-enable runs, so a quick double tap calls right() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.arrayTitleLayout = Utils.findRequiredViewAsType(source, R.id.array_title_layout, "field 'arrayTitleLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", HorizontalScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    // all_icon and all_text both call all(), so tapping either one toggles select-all once.
    view = Utils.findRequiredView(source, R.id.all_icon, "field 'allIcon' and method 'all'");
    target.allIcon = Utils.castView(view, R.id.all_icon, "field 'allIcon'", ImageView.class);
    allIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_text, "field 'allText' and method 'all'");
    target.allText = Utils.castView(view, R.id.all_text, "field 'allText'", TextView.class);
    allTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
    view = Utils.findRequiredView(source, R.id.rebut_tv, "field 'rebutTv' and method 'handle'");
    target.rebutTv = Utils.castView(view, R.id.rebut_tv, "field 'rebutTv'", TextView.class);
    rebutTvView = view;
    // handle receives the clicked view, whose id tells the rebut button from the agree button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'handle'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handle(p0);
      }
    });
    target.bottmLayout = Utils.findRequiredViewAsType(source, R.id.bottm_layout, "field 'bottmLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReleaseActivity target = this.target;
    // target is cleared before anything else, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.arrayTitleLayout = null;
    target.layout = null;
    target.title = null;
    target.allIcon = null;
    target.allText = null;
    target.rebutTv = null;
    target.agreeTv = null;
    target.bottmLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through the final
    // target parameter, and nulling the kept views releases them.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    allIconView.setOnClickListener(null);
    allIconView = null;
    allTextView.setOnClickListener(null);
    allTextView = null;
    rebutTvView.setOnClickListener(null);
    rebutTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
  }
}
