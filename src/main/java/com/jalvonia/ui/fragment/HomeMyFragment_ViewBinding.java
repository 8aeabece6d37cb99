/*
 * Fills a HomeMyFragment's view fields from an inflated layout and sends clicks on nine views to
 * the fragment's one click(View) method. The constructor finds each view in source and casts it to
 * its field type. For each clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind reverses both steps: it clears the fragment's fields and
 * detaches every listener. The constructor must run once, after the layout exists. unbind may run
 * only once afterwards, because a second call throws.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeMyFragment target;

  /**
   * Holds the view that was given a click listener, so unbind can remove that listener later. Each
   * of the view fields below plays the same role for one of the other clickable views.
   */
  private View view2131296341;

  private View view2131296922;

  private View view2131296653;

  private View view2131296875;

  private View view2131296908;

  private View view2131296515;

  private View view2131296870;

  private View view2131296805;

  private View view2131296591;

  @UiThread
  public HomeMyFragment_ViewBinding(final HomeMyFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View so the same object can be cast into the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'click'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296341 = view;
    // Every listener forwards the clicked view to target.click, so click must tell the views apart
    // by the View it receives. The debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that only display content or hold layout get no listener and no private view field;
    // only the fragment's field is set.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.userLogoImg = Utils.findRequiredViewAsType(source, R.id.user_logo_img, "field 'userLogoImg'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userGradeImg = Utils.findRequiredViewAsType(source, R.id.user_grade_img, "field 'userGradeImg'", ImageView.class);
    target.userIntroducedTv = Utils.findRequiredViewAsType(source, R.id.user_introduced_tv, "field 'userIntroducedTv'", TextView.class);
    target.userIconLayout = Utils.findRequiredViewAsType(source, R.id.user_icon_layout, "field 'userIconLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.info_item, "field 'infoItem' and method 'click'");
    target.infoItem = Utils.castView(view, R.id.info_item, "field 'infoItem'", RelativeLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ransactionIcon = Utils.findRequiredViewAsType(source, R.id.ransaction_icon, "field 'ransactionIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ransaction_layout, "field 'ransactionLayout' and method 'click'");
    target.ransactionLayout = Utils.castView(view, R.id.ransaction_layout, "field 'ransactionLayout'", RelativeLayout.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rewardIcon = Utils.findRequiredViewAsType(source, R.id.reward_icon, "field 'rewardIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reward_layout, "field 'rewardLayout' and method 'click'");
    target.rewardLayout = Utils.castView(view, R.id.reward_layout, "field 'rewardLayout'", RelativeLayout.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.draftIcon = Utils.findRequiredViewAsType(source, R.id.draft_icon, "field 'draftIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.draft_layout, "field 'draftLayout' and method 'click'");
    target.draftLayout = Utils.castView(view, R.id.draft_layout, "field 'draftLayout'", RelativeLayout.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publishBtn' and method 'click'");
    target.publishBtn = Utils.castView(view, R.id.publish_btn, "field 'publishBtn'", CardView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // open_vip and go_kefu_btn receive a click listener but no fragment field, so unbind only
    // detaches their listeners.
    view = Utils.findRequiredView(source, R.id.open_vip, "method 'click'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_kefu_btn, "method 'click'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared. The binding therefore already
    // counts as unbound while the rest of the method clears the fragment's views.
    HomeMyFragment target = this.target;
    // A second call stops here, before it can touch view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references means the fragment no longer holds its views once they
    // are discarded, even if the fragment itself lives on.
    target.backBtn = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.titleTv = null;
    target.toolbarLayout = null;
    target.userLogoImg = null;
    target.userNameTv = null;
    target.userGradeImg = null;
    target.userIntroducedTv = null;
    target.userIconLayout = null;
    target.infoItem = null;
    target.ransactionIcon = null;
    target.ransactionLayout = null;
    target.rewardIcon = null;
    target.rewardLayout = null;
    target.draftIcon = null;
    target.draftLayout = null;
    target.otherLayout = null;
    target.twinklingRefresh = null;
    target.publishBtn = null;

    // Listeners are detached before the fields are dropped, so the views stop holding anonymous
    // listeners that reference the fragment.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
