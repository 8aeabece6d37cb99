/*
 * Shows the about screen: BaseActivity is given activity_about as its layout, onCreate binds the
 * annotated views, and initViewsAndEvents sets the toolbar title and writes the text returned by
 * CommonHelper.getLocalVersionName into versionTv.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.utils.CommonHelper;

/**
 * 
* @ClassName: AboutActivity
* @Description: 关于我们
*
 */
public class AboutActivity extends BaseActivity {

	@BindView(R.id.back_btn)
	ImageView backBtn;
	@BindView(R.id.right_btn)
	ImageView rightBtn;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.right_tv)
	TextView rightTv;
	@BindView(R.id.toolbar_layout)
	RelativeLayout toolbarLayout;
	@BindView(R.id.www_tv)
	TextView wwwTv;
	@BindView(R.id.cod_title)
	TextView codTitle;
	@BindView(R.id.cod_tv)
	TextView codTv;
	@BindView(R.id.address_title)
	TextView addressTitle;
	@BindView(R.id.address_tv)
	TextView addressTv;
	@BindView(R.id.version_tv)
	TextView versionTv;

	/**
	 * Returning false keeps this screen off the event bus; it neither posts nor handles events.
	 */
	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_about;
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {
		setToolbarTitle("关于我们");

		versionTv.setText(CommonHelper.getLocalVersionName(mContext));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields to this activity's views; until this runs those fields are
		// null.
		ButterKnife.bind(this);
	}

}
