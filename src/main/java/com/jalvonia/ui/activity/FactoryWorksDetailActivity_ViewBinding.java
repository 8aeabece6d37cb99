/*
 * Finds the views of the factory works detail screen inside a source view, stores them into the
 * activity's fields, and attaches click listeners that call the activity's click or clickLogin
 * methods. The two-argument constructor does all the lookups. The one-argument constructor passes
 * the window's decor view as that source. Each view that gets a listener is also kept in a field
 * here so that unbind can remove the listener. unbind clears every field it set on the activity
 * and every listener, and a second call throws IllegalStateException.
 */
package com.jalvonia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.ViewPagerTabView;

public class FactoryWorksDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private FactoryWorksDetailActivity target;

  /**
   * This field and the four below keep the views that got a click listener, so unbind can detach
   * them; one of them, fabu_btn, has no field on the activity.
   */
  private View view2131297009;

  private View view2131296573;

  private View view2131296388;

  private View view2131296922;

  private View view2131296545;

  /**
   * Searches from the decor view, the root of the whole window, so every ID in the activity's
   * layout can be found once its content view has been set.
   */
  @UiThread
  public FactoryWorksDetailActivity_ViewBinding(FactoryWorksDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryWorksDetailActivity_ViewBinding(final FactoryWorksDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, and the description string names the field
    // and method in that error; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'click'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", LinearLayout.class);
    view2131297009 = view;
    // The debouncing listener drops a repeat click that arrives before the previous debounced
    // click has been handled, then forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.followIcon = Utils.findRequiredViewAsType(source, R.id.follow_icon, "field 'followIcon'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    // The follow, call, right and fabu buttons all go to clickLogin, which receives the clicked
    // view and so can tell them apart, for example by its ID.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'clickLogin'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", LinearLayout.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'clickLogin'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", LinearLayout.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.viewPagerTabView = Utils.findRequiredViewAsType(source, R.id.viewPagerTabView, "field 'viewPagerTabView'", ViewPagerTabView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'clickLogin'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
    // Only a listener is attached here; the activity keeps no field for this view, so this binding
    // holds the only reference used for cleanup.
    view = Utils.findRequiredView(source, R.id.fabu_btn, "method 'clickLogin'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryWorksDetailActivity target = this.target;
    // Guards against double unbinding; target is read into a local before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding.
    target.shopBtn = null;
    target.followIcon = null;
    target.followTv = null;
    target.followBtn = null;
    target.callBtn = null;
    target.bottomLayout = null;
    target.convenientBanner = null;
    target.layout = null;
    target.nameTv = null;
    target.collapsingToolbarLayout = null;
    target.viewPagerTabView = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.defaultIcon = null;
    target.defaultTitle = null;
    target.defaultBtn = null;
    target.backBtn = null;
    target.rightBtn = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference from the
    // view back to the activity.
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
