/*
 * Butter Knife binding for the pattern detail activity. The constructor looks up each required
 * view by id, casts it into the activity's fields, and wires the collect, buy and chat views to
 * the activity's click method. Each clickable view is also kept in its own field, so unbind can
 * detach its listener later. unbind clears every field and may run only once.
 */
package com.jalvonia.ui.activity;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalvonia.R;

public class HomeRecommendTuanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its already-cleared marker.
   */
  private HomeRecommendTuanDetailActivity target;

  private View rightBtnView;
  private View buyBtnView;
  private View callIconView;

  @UiThread
  public HomeRecommendTuanDetailActivity_ViewBinding(HomeRecommendTuanDetailActivity target) {
    // Binding from the activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRecommendTuanDetailActivity_ViewBinding(final HomeRecommendTuanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, with the quoted description, if the layout lacks this id or the view has another
    // type. A layout change therefore fails at bind time, not later.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnView = view;
    // The debouncing listener drops rapid repeat taps. All three clickable views call the same
    // click method with the tapped view, and click branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'click'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.jifenTit = Utils.findRequiredViewAsType(source, R.id.jifen_tit, "field 'jifenTit'", TextView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_icon, "field 'callIcon' and method 'click'");
    target.callIcon = Utils.castView(view, R.id.call_icon, "field 'callIcon'", ImageView.class);
    callIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendTuanDetailActivity target = this.target;
    // A second unbind throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.buyBtn = null;
    target.convenientBanner = null;
    target.goodsNameTv = null;
    target.jifenTit = null;
    target.jifenTv = null;
    target.callIcon = null;
    target.valueLayout = null;
    target.vip = null;

    // Removing the listeners means these views no longer reach the activity through them.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    callIconView.setOnClickListener(null);
    callIconView = null;
  }
}
