/*
 * Shows the platform service agreement: it sets the toolbar title and makes the agreement TextView
 * scroll its own text.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;

/**
 * description: 平台服务协议Activity
 */
public class XieyiActivity extends BaseActivity {
  @BindView(R.id.xieyi)
  TextView xieyi;
  @BindView(R.id.back_btn)
  ImageView backBtn;
  @BindView(R.id.right_btn)
  ImageView rightBtn;
  @BindView(R.id.right_tv)
  TextView rightTv;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.toolbar_layout)
  RelativeLayout toolbarLayout;

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_xieyi;
  }

  @Override
  protected void initViewsAndEvents(Bundle savedInstanceState) {
    setToolbarTitle("云丝尚平台服务协议");
    // ScrollingMovementMethod lets the TextView scroll its text by touch when the text is taller
    // than the view.
    xieyi.setMovementMethod(ScrollingMovementMethod.getInstance());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind looks the views up in the activity's window, so the lookups succeed only if
    // the layout is already set when super.onCreate returns.
    ButterKnife.bind(this);
  }
}
