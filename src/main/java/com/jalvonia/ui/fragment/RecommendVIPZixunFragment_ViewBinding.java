/*
 * Binds the views of a RecommendVIPZixunFragment layout onto its fields, wires the sceen row to
 * the fragment's no-argument click method, and reverses both on unbind. It follows a find, cast,
 * listen, then clear pattern: the one clickable row is also kept in a field so that unbind can
 * detach its listener.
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

public class RecommendVIPZixunFragment_ViewBinding implements Unbinder {
  private RecommendVIPZixunFragment target;

  private View view2131296948;

  @UiThread
  public RecommendVIPZixunFragment_ViewBinding(final RecommendVIPZixunFragment target,
      View source) {
    this.target = target;

    View view;
    target.sceenIcon = Utils.findRequiredViewAsType(source, R.id.sceen_icon, "field 'sceenIcon'", ImageView.class);
    // Found as a plain view first so the same instance becomes both the sceenItem field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.sceen_item, "field 'sceenItem' and method 'click'");
    target.sceenItem = Utils.castView(view, R.id.sceen_item, "field 'sceenItem'", LinearLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's click takes no arguments; the
        // debouncing listener still filters taps that arrive in quick succession.
        target.click();
      }
    });
    target.sucaiLayout = Utils.findRequiredViewAsType(source, R.id.sucai_layout, "field 'sucaiLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    // The id screen_tv is spelled differently from the sceen_ ids above; it must match the layout
    // exactly or the required lookup fails.
    target.screenTv = Utils.findRequiredViewAsType(source, R.id.screen_tv, "field 'screenTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendVIPZixunFragment target = this.target;
    // A second unbind throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceenIcon = null;
    target.sceenItem = null;
    target.sucaiLayout = null;
    target.recyclerView = null;
    target.twinklingRefresh = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.screenTv = null;

    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
