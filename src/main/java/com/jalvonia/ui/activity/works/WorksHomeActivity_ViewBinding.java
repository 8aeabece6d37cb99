/*
 * Binds WorksHomeActivity's layout: ten views are looked up into the activity, and three of them
 * (right_tv, works_people_tv, works_list_tv) forward debounced taps to click(View), which receives
 * the tapped view to tell the three apart. The three views are also held here so unbind can remove
 * their listeners. unbind works once and throws if called again.
 */
package com.jalvonia.ui.activity.works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class WorksHomeActivity_ViewBinding implements Unbinder {
  private WorksHomeActivity target;

  /**
   * The right_tv view, kept for unbind.
   */
  private View view2131296925;

  /**
   * The works_people_tv view, kept for unbind.
   */
  private View view2131297246;

  /**
   * The works_list_tv view, kept for unbind.
   */
  private View view2131297226;

  @UiThread
  public WorksHomeActivity_ViewBinding(WorksHomeActivity target) {
    // Searches the whole decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksHomeActivity_ViewBinding(final WorksHomeActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // rightBtn is bound without a listener, while the rightTv next to it is clickable.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // castView checks the runtime class against LinearLayout, so the layout element and the field
    // type must change together.
    view = Utils.findRequiredView(source, R.id.works_people_tv, "field 'worksPeopleTv' and method 'click'");
    target.worksPeopleTv = Utils.castView(view, R.id.works_people_tv, "field 'worksPeopleTv'", LinearLayout.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.works_list_tv, "field 'worksListTv' and method 'click'");
    target.worksListTv = Utils.castView(view, R.id.works_list_tv, "field 'worksListTv'", LinearLayout.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each lookup searches source on its own, so headerLayout being bound last does not depend on
    // the earlier steps.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksHomeActivity target = this.target;
    // Fails on a second unbind; nulling target right after marks the bindings released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.toolbarLayout = null;
    target.worksPeopleTv = null;
    target.worksListTv = null;
    target.headerLayout = null;

    // Each listener captured target; removing them breaks the views' reference back to the
    // activity.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
  }
}
