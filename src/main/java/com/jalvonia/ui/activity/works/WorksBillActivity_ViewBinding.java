/*
 * Connects a WorksBillActivity to its layout: the constructor finds each annotated view by id,
 * stores it in the activity's fields and routes clicks on right_tv, handler_item and my_tv to the
 * activity's click method. unbind reverses that work once, clearing the fields and removing the
 * listeners.
 */
package com.jalvonia.ui.activity.works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class WorksBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already released.
   */
  private WorksBillActivity target;

  /**
   * Kept only so unbind can remove the right_tv click listener after the activity's fields are
   * cleared.
   */
  private View view2131296925;

  /**
   * Holds the handler_item view for the same reason.
   */
  private View view2131296618;

  /**
   * Holds the my_tv view for the same reason.
   */
  private View view2131296776;

  @UiThread
  public WorksBillActivity_ViewBinding(WorksBillActivity target) {
    // Searches the window's decor view, so any id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksBillActivity_ViewBinding(final WorksBillActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: it fails with an exception naming the field if the id is missing or the
    // view is not of the given type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    // Found as a plain View first because it is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131296925 = view;
    // A debouncing listener drops rapid repeat clicks, so one tap on publish starts the handler
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.handlerTv = Utils.findRequiredViewAsType(source, R.id.handler_tv, "field 'handlerTv'", TextView.class);
    // The click target for the first tab is its container handler_item, not the handler_tv label,
    // matching the id checked in the activity's click.
    view = Utils.findRequiredView(source, R.id.handler_item, "field 'handlerItem' and method 'click'");
    target.handlerItem = Utils.castView(view, R.id.handler_item, "field 'handlerItem'", RelativeLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv, "field 'myTv' and method 'click'");
    target.myTv = Utils.castView(view, R.id.my_tv, "field 'myTv'", TextView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksBillActivity target = this.target;
    // A second call throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.handlerTv = null;
    target.handlerItem = null;
    target.myTv = null;
    target.line = null;
    target.header = null;
    target.viewPager = null;

    // Uses its own copies of the clicked views because the activity's fields were set to null just
    // above.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
  }
}
