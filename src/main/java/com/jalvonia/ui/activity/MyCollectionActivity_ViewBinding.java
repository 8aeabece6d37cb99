/*
 * Binds MyCollectionActivity's toolbar, back button, pager and three clickable item layouts, each
 * with its own icon and label, and routes clicks on all three items to target.click(View). Each
 * item is stored in a target field and in a private field, so unbind() can still strip its
 * listener after the target's fields are set to null. All three listeners are debounced, so a
 * quick double tap reaches click() once.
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
import com.jalvonia.view.NoScrollViewpager;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Clickable item views, kept until unbind() removes their listeners.
   */
  private View view2131296446;

  private View view2131296461;

  private View view2131296453;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewpager.class);
    target.collectionIcon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field 'collectionIcon'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collectionTv'", TextView.class);
    // The same view object is cast into the target's RelativeLayout field and given the listener;
    // a different view type with this id makes the cast throw.
    view = Utils.findRequiredView(source, R.id.collection_item, "field 'collectionItem' and method 'click'");
    target.collectionItem = Utils.castView(view, R.id.collection_item, "field 'collectionItem'", RelativeLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three items call the same method with the clicked view, so click() must branch on
        // the view's id to know which item was tapped.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_tuan_item, "field 'collectionTuanItem' and method 'click'");
    target.collectionTuanItem = Utils.castView(view, R.id.collection_tuan_item, "field 'collectionTuanItem'", RelativeLayout.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The second item's icon and label are plain lookups with no listener.
    target.collectionTuanIcon = Utils.findRequiredViewAsType(source, R.id.collection_tuan_icon, "field 'collectionTuanIcon'", ImageView.class);
    target.collectionTuanTv = Utils.findRequiredViewAsType(source, R.id.collection_tuan_tv, "field 'collectionTuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_sucai_item, "field 'collectionSucaiItem' and method 'click'");
    target.collectionSucaiItem = Utils.castView(view, R.id.collection_sucai_item, "field 'collectionSucaiItem'", RelativeLayout.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.collectionSucaiIcon = Utils.findRequiredViewAsType(source, R.id.collection_sucai_icon, "field 'collectionSucaiIcon'", ImageView.class);
    target.collectionSucaiTv = Utils.findRequiredViewAsType(source, R.id.collection_sucai_tv, "field 'collectionSucaiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backBtn = null;
    target.viewPager = null;
    target.collectionIcon = null;
    target.collectionTv = null;
    target.collectionItem = null;
    target.collectionTuanItem = null;
    target.collectionTuanIcon = null;
    target.collectionTuanTv = null;
    target.collectionSucaiItem = null;
    target.collectionSucaiIcon = null;
    target.collectionSucaiTv = null;

    // The three listeners are removed in the order they were set, and the views are then dropped.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
