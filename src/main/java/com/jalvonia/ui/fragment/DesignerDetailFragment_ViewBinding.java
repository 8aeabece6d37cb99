/*
 * Binds the designer detail fragment's layout and twinklingRefresh views from the inflated source
 * view, and clears them again on unbind. Construction must happen on the UI thread after
 * inflation. A missing id or a view of another type fails at once with an exception that names the
 * field.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

public class DesignerDetailFragment_ViewBinding implements Unbinder {
  private DesignerDetailFragment target;

  @UiThread
  public DesignerDetailFragment_ViewBinding(DesignerDetailFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerDetailFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.twinklingRefresh = null;
  }
}
