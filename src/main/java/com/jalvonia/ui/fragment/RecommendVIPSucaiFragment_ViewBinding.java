/*
 * Looks up each bound view of the Sucai fragment by id, casts it to its field type and stores it
 * on the fragment. It also wires the default, hot and filter views to the fragment's click method.
 * The constructor fills the fields once; unbind later sets them to null and detaches the
 * listeners, and may run only once.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class RecommendVIPSucaiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding that has already been released.
   */
  private RecommendVIPSucaiFragment target;

  /**
   * These three views are kept only so that unbind can remove the click listeners set on them.
   */
  private View morenView;
  private View hotItemView;
  private View sceenItemView;

  @UiThread
  public RecommendVIPSucaiFragment_ViewBinding(RecommendVIPSucaiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.moren, "field 'moren' and method 'click'");
    target.moren = Utils.castView(view, R.id.moren, "field 'moren'", LinearLayout.class);
    morenView = view;
    // The debouncing listener forwards to target.click and ignores taps that come too soon after
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.moTv = Utils.findRequiredViewAsType(source, R.id.mo_tv, "field 'moTv'", TextView.class);
    target.hotIcon = Utils.findRequiredViewAsType(source, R.id.hot_icon, "field 'hotIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hot_item, "field 'hotItem' and method 'click'");
    target.hotItem = Utils.castView(view, R.id.hot_item, "field 'hotItem'", LinearLayout.class);
    hotItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sceenIcon = Utils.findRequiredViewAsType(source, R.id.sceen_icon, "field 'sceenIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sceen_item, "field 'sceenItem' and method 'click'");
    target.sceenItem = Utils.castView(view, R.id.sceen_item, "field 'sceenItem'", LinearLayout.class);
    sceenItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sucaiLayout = Utils.findRequiredViewAsType(source, R.id.sucai_layout, "field 'sucaiLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.sceenTv = Utils.findRequiredViewAsType(source, R.id.sceen_tv, "field 'sceenTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendVIPSucaiFragment target = this.target;
    // A second call throws IllegalStateException instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so the check above catches any later call.
    this.target = null;

    target.moren = null;
    target.moTv = null;
    target.hotIcon = null;
    target.hotItem = null;
    target.sceenIcon = null;
    target.sceenItem = null;
    target.sucaiLayout = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.sceenTv = null;

    // Detaching the listeners drops their references to the fragment.
    morenView.setOnClickListener(null);
    morenView = null;
    hotItemView.setOnClickListener(null);
    hotItemView = null;
    sceenItemView.setOnClickListener(null);
    sceenItemView = null;
  }
}
