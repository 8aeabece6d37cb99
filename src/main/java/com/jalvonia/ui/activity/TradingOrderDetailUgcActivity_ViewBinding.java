/*
 * Wires a TradingOrderDetailUgcActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields and makes taps on the call area run the activity's call
 * method. unbind later reverses all of it. The binding keeps the activity and the call view
 * between the two steps, so unbind must run once, after construction.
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

import com.jalvonia.R;

public class TradingOrderDetailUgcActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is how a second unbind call is caught.
   */
  private TradingOrderDetailUgcActivity target;

  private View callLayoutView;

  @UiThread
  public TradingOrderDetailUgcActivity_ViewBinding(TradingOrderDetailUgcActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingOrderDetailUgcActivity_ViewBinding(final TradingOrderDetailUgcActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.goodsArrayLayou = Utils.findRequiredViewAsType(source, R.id.goods_array_layou, "field 'goodsArrayLayou'", LinearLayout.class);
    target.pirceUpdateTv = Utils.findRequiredViewAsType(source, R.id.pirce_update_tv, "field 'pirceUpdateTv'", TextView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.factPirceTitle = Utils.findRequiredViewAsType(source, R.id.fact_pirce_title, "field 'factPirceTitle'", TextView.class);
    target.factPirceTv = Utils.findRequiredViewAsType(source, R.id.fact_pirce_tv, "field 'factPirceTv'", TextView.class);
    target.pirceLayout = Utils.findRequiredViewAsType(source, R.id.pirce_layout, "field 'pirceLayout'", RelativeLayout.class);
    target.sellBuyTit = Utils.findRequiredViewAsType(source, R.id.sell_buy_tit, "field 'sellBuyTit'", TextView.class);
    target.sellBuyTv = Utils.findRequiredViewAsType(source, R.id.sell_buy_tv, "field 'sellBuyTv'", TextView.class);
    // The call area is found once as a plain View so the same instance serves as both the
    // callLayout field and the click source kept for unbind.
    View view = Utils.findRequiredView(source, R.id.call_layout, "field 'callLayout' and method 'call'");
    target.callLayout = Utils.castView(view, R.id.call_layout, "field 'callLayout'", RelativeLayout.class);
    callLayoutView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // it; rapid repeated taps are filtered before call runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.sellItem = Utils.findRequiredViewAsType(source, R.id.sell_item, "field 'sellItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a repeat call hits the check and throws instead of
    // clearing twice.
    TradingOrderDetailUgcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.goodsArrayLayou = null;
    target.pirceUpdateTv = null;
    target.goodsLayout = null;
    target.factPirceTitle = null;
    target.factPirceTv = null;
    target.pirceLayout = null;
    target.sellBuyTit = null;
    target.sellBuyTv = null;
    target.callLayout = null;
    target.sellItem = null;

    // Detaching the listener drops the view's path back to the activity through the captured
    // target.
    callLayoutView.setOnClickListener(null);
    callLayoutView = null;
  }
}
