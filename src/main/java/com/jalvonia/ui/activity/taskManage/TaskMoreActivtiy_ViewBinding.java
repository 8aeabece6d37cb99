/*
 * Looks up nine views of a TaskMoreActivtiy by resource id and assigns them to the activity's
 * fields, then clears those fields on unbind. It implements Butter Knife's Unbinder contract: the
 * constructor does every lookup once, and unbind may run only once after that.
 */
package com.jalvonia.ui.activity.taskManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class TaskMoreActivtiy_ViewBinding implements Unbinder {
  private TaskMoreActivtiy target;

  @UiThread
  public TaskMoreActivtiy_ViewBinding(TaskMoreActivtiy target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMoreActivtiy_ViewBinding(TaskMoreActivtiy target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, quoting the
    // field name in its message, so a layout that drops one of these ids fails at bind time.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.titRecyclerView = Utils.findRequiredViewAsType(source, R.id.tit_recyclerView, "field 'titRecyclerView'", RecyclerView.class);
    target.valueRecyclerView = Utils.findRequiredViewAsType(source, R.id.value_recyclerView, "field 'valueRecyclerView'", RecyclerView.class);
    target.titTwinklingRefresh = Utils.findRequiredViewAsType(source, R.id.tit_twinklingRefresh, "field 'titTwinklingRefresh'", TwinklingRefreshLayout.class);
    target.valueTwinklingRefresh = Utils.findRequiredViewAsType(source, R.id.value_twinklingRefresh, "field 'valueTwinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMoreActivtiy target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call reaches this check
    // and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views after teardown.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.titRecyclerView = null;
    target.valueRecyclerView = null;
    target.titTwinklingRefresh = null;
    target.valueTwinklingRefresh = null;
  }
}
