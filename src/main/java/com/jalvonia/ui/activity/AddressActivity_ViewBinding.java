/*
 * Butterknife binding for AddressActivity. It fills eight view fields, including a recycler list
 * and the TwinklingRefreshLayout with id refreshLayout. Clicks on both the right text and the
 * handler button go to the single method click, which tells them apart by the view it receives.
 * unbind clears the fields, detaches both listeners and throws on a second call.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * The right_tv view, kept so unbind can remove its listener.
   */
  private View view2131296925;

  /**
   * The handler_btn view, kept for the same reason.
   */
  private View view2131296606;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Found once as a plain View, so the same instance fills rightTv and takes the listener. The
    // cast fails if the view isn't a TextView.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131296925 = view;
    // Repeat taps that arrive before the main thread's next pass are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.handler_btn, "field 'handlerBtn' and method 'click'");
    target.handlerBtn = Utils.castView(view, R.id.handler_btn, "field 'handlerBtn'", TextView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Here the field and id names differ: twinklingRefresh is the view with id refreshLayout.
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbarLayout = null;
    target.handlerBtn = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;

    // Removing the listeners drops the views' references to the activity, which the listeners hold
    // through target.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
