/*
 * Binds the chat screen's view pager and its chat and news buttons, and routes a tap on either
 * button to the fragment's click method with the tapped view. The two button views are also kept
 * here, so unbind() can remove their listeners as well as null the fragment's fields.
 */
package com.jalvonia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvonia.R;
import com.jalvonia.view.NoScrollViewpager;

public class HomeChatFragment_ViewBinding implements Unbinder {
  private HomeChatFragment target;

  /**
   * Kept only so unbind can detach the chat button's listener; the next field does the same for
   * the news button.
   */
  private View view2131296422;

  private View view2131296790;

  @UiThread
  public HomeChatFragment_ViewBinding(final HomeChatFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewpager.class);
    view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chatBtn' and method 'click'");
    target.chatBtn = Utils.castView(view, R.id.chat_btn, "field 'chatBtn'", RelativeLayout.class);
    view2131296422 = view;
    // Butter Knife's debouncing listener ignores further taps until the current one has been
    // handled and the main thread has moved on, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_btn, "field 'newsBtn' and method 'click'");
    target.newsBtn = Utils.castView(view, R.id.news_btn, "field 'newsBtn'", RelativeLayout.class);
    view2131296790 = view;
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
    HomeChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.chatBtn = null;
    target.newsBtn = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
