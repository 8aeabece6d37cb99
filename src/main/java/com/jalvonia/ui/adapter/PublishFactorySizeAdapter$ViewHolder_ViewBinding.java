/*
 * Binds the title, minus, plus, count field and count layout views of one size row to the fields
 * of PublishFactorySizeAdapter.ViewHolder, looking each up by id in the row view. unbind nulls the
 * stored target before clearing the five fields. A second call therefore throws.
 */
package com.jalvonia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvonia.R;

public class PublishFactorySizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishFactorySizeAdapter.ViewHolder target;

  @UiThread
  public PublishFactorySizeAdapter$ViewHolder_ViewBinding(PublishFactorySizeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or of another
    // class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.minusOne = Utils.findRequiredViewAsType(source, R.id.minus_one, "field 'minusOne'", TextView.class);
    target.addOne = Utils.findRequiredViewAsType(source, R.id.add_one, "field 'addOne'", TextView.class);
    target.numEd = Utils.findRequiredViewAsType(source, R.id.num_ed, "field 'numEd'", EditText.class);
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'numLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFactorySizeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.minusOne = null;
    target.addOne = null;
    target.numEd = null;
    target.numLayout = null;
  }
}
