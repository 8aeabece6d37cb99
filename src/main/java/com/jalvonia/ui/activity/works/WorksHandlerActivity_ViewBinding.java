/*
 * Binds the views of a WorksHandlerActivity to its fields and wires its click handling. The
 * constructor looks up each required view by id under `source`, casts it and stores it in the
 * matching target field. Three of those views (`to_item`, `agree_no_btn`, `submit_tv`) also get
 * debounced click listeners that forward to `target.click`. `unbind` reverses the work: it clears
 * every field, detaches the three listeners and drops the target, so it can run successfully only
 * once per binding.
 */
package com.jalvonia.ui.activity.works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class WorksHandlerActivity_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; null afterwards marks the bindings as already cleared.
   */
  private WorksHandlerActivity target;

  /**
   * The clickable views are also kept here because `unbind` nulls the target fields first and
   * still needs these references to remove the listeners.
   */
  private View toItemView;
  private View agreeNoBtnView;
  private View submitTvView;

  @UiThread
  public WorksHandlerActivity_ViewBinding(WorksHandlerActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksHandlerActivity_ViewBinding(final WorksHandlerActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.toTitle = Utils.findRequiredViewAsType(source, R.id.to_title, "field 'toTitle'", TextView.class);
    target.toTv = Utils.findRequiredViewAsType(source, R.id.to_tv, "field 'toTv'", TextView.class);
    target.toIcon = Utils.findRequiredViewAsType(source, R.id.to_icon, "field 'toIcon'", ImageView.class);
    // Found and cast in two steps because the raw view is also needed to attach the listener and
    // to be kept for `unbind`.
    view = Utils.findRequiredView(source, R.id.to_item, "field 'toItem' and method 'click'");
    target.toItem = Utils.castView(view, R.id.to_item, "field 'toItem'", RelativeLayout.class);
    toItemView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself after
    // the first, so rapid double taps reach `click` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same `click(View)`, which must tell them apart by the
        // view it receives.
        target.click(p0);
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titEd = Utils.findRequiredViewAsType(source, R.id.tit_ed, "field 'titEd'", EditText.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'titleItem'", RelativeLayout.class);
    target.valueTitle = Utils.findRequiredViewAsType(source, R.id.value_title, "field 'valueTitle'", TextView.class);
    target.valueEd = Utils.findRequiredViewAsType(source, R.id.value_ed, "field 'valueEd'", EditText.class);
    target.agreeIcon = Utils.findRequiredViewAsType(source, R.id.agree_icon, "field 'agreeIcon'", ImageView.class);
    target.valueItem = Utils.findRequiredViewAsType(source, R.id.value_item, "field 'valueItem'", RelativeLayout.class);
    target.ioLayout = Utils.findRequiredViewAsType(source, R.id.io_layout, "field 'ioLayout'", LinearLayout.class);
    target.agreeNoTv = Utils.findRequiredViewAsType(source, R.id.agree_no_tv, "field 'agreeNoTv'", TextView.class);
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'fromTv'", TextView.class);
    target.agreeNoItem = Utils.findRequiredViewAsType(source, R.id.agree_no_item, "field 'agreeNoItem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.agree_no_btn, "field 'agreeNoBtn' and method 'click'");
    target.agreeNoBtn = Utils.castView(view, R.id.agree_no_btn, "field 'agreeNoBtn'", TextView.class);
    agreeNoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'click'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ioTitle = Utils.findRequiredViewAsType(source, R.id.io_title, "field 'ioTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksHandlerActivity target = this.target;
    // A second `unbind` reaches this check with a null target and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared; the local copy is used for the rest of
    // the method.
    this.target = null;

    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.toTitle = null;
    target.toTv = null;
    target.toIcon = null;
    target.toItem = null;
    target.titleTitle = null;
    target.titEd = null;
    target.titleItem = null;
    target.valueTitle = null;
    target.valueEd = null;
    target.agreeIcon = null;
    target.valueItem = null;
    target.ioLayout = null;
    target.agreeNoTv = null;
    target.fromTv = null;
    target.agreeNoItem = null;
    target.agreeNoBtn = null;
    target.submitTv = null;
    target.ioTitle = null;

    // Listeners are removed through the binding's own references, since the target fields were
    // already set to null above.
    toItemView.setOnClickListener(null);
    toItemView = null;
    agreeNoBtnView.setOnClickListener(null);
    agreeNoBtnView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
