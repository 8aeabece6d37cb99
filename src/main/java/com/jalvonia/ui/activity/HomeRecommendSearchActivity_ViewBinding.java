/*
 * Connects HomeRecommendSearchActivity's fields to its layout views and routes clicks on right_tv
 * and del_btn to the activity's click method. The constructor looks up each view in the decor view
 * or in a given root. It keeps the two clickable views in fields of its own, so unbind can detach
 * their listeners after nulling the activity's fields. unbind is valid only once.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeRecommendSearchActivity_ViewBinding implements Unbinder {
  private HomeRecommendSearchActivity target;

  /**
   * Held apart from the activity's fields so their listeners can still be removed after those
   * fields are cleared in unbind.
   */
  private View rightTvView;

  private View delBtnView;

  @UiThread
  public HomeRecommendSearchActivity_ViewBinding(HomeRecommendSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRecommendSearchActivity_ViewBinding(final HomeRecommendSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, then passes the view to
    // click, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", EditText.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'click'");
    target.delBtn = Utils.castView(view, R.id.del_btn, "field 'delBtn'", ImageView.class);
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.delBtn = null;
    target.idFlowlayout = null;

    // Detaching the listeners stops a later click from calling click on an activity whose view
    // fields are now null.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
  }
}
