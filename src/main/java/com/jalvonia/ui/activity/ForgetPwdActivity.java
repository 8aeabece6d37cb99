/*
 * Runs the reset-password screen, where the user enters a phone number, asks for an SMS
 * verification code and submits a new password. Taps arrive in click(), which checks the inputs
 * and passes one of two event tags to toRequest. toRequest builds the form map and hands it to the
 * presenter, which answers through getRequestData or one of the two exception callbacks. The isOk
 * flag is shared by the code button, those callbacks and the countdown handler, so only one code
 * request or countdown runs at a time.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.HashMap;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity implements ICommonViewUi{
	////页面内调的
	//toolbar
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
	//视图
	@BindView(R.id.login_name_icon)
	ImageView loginNameIcon;
	@BindView(R.id.login_user_ed)
	EditText loginUserEd;
	@BindView(R.id.login_code_icon)
	ImageView loginCodeIcon;
	@BindView(R.id.login_code)
	TextView loginCode;
	@BindView(R.id.login_code_ed)
	EditText loginCodeEd;
	@BindView(R.id.login_pwd_icon)
	ImageView loginPwdIcon;
	@BindView(R.id.login_pwd_look_icon)
	ImageView loginPwdLookIcon;
	@BindView(R.id.login_pwd_ed)
	EditText loginPwdEd;
	@BindView(R.id.login_btn)
	CardView loginBtn;

	////接口
	ICommonRequestPresenter iCommonRequestPresenter;
	/**
	 * True while the password field shows plain text; click flips it on each tap of the eye icon.
	 */
	boolean isSHow = false;
	/**
	 * True when a new verification code may be requested; false from the moment a request starts
	 * until it fails or the countdown ends.
	 */
	boolean isOk = true;

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_forgetpwd;
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {
		setToolbarTitle("重置密码");
		iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
	}

	@OnClick({R.id.login_code, R.id.login_btn, R.id.login_pwd_look_icon})
	public void click(View view) {
		//获取验证码
		if (view.getId() == R.id.login_code) {
			// Taps on the code button while a request or countdown is in progress are ignored, not
			// answered with a toast.
			if (isOk) {
				if (StringHelper.isEmpty(loginUserEd)) {
					showToast("请输入手机号码");
				} else if (!CommonHelper.isChinaPhoneLegal(loginUserEd.getText().toString())) {
					showToast("请输入正确的手机号码");
				} else {
					// Cleared before the request is sent so a second tap cannot send a duplicate;
					// failures in getRequestData or either exception callback set it back.
					isOk = false;
					toRequest(ApiContants.EventTags.FORGETCODE);
				}
			}
		} else if (view.getId() == R.id.login_btn) {//重置密码
			if (StringHelper.isEmpty(loginUserEd)) {
				showToast("请输入手机号码");
			} else if (!CommonHelper.isChinaPhoneLegal(loginUserEd.getText().toString())) {
				showToast("请输入正确的手机号码");
			} else if (StringHelper.isEmpty(loginCodeEd)) {
				showToast("请输入手机验证码");
			} else if (StringHelper.isEmpty(loginPwdEd)) {
				showToast("请输入新密码");
			} else if (loginPwdEd.getText().toString().length() < 6 || loginPwdEd.getText().toString().length() > 16) {
				showToast("密码长度不能小于6个或大于16个字符串");
			} else {
				toRequest(ApiContants.EventTags.FORGETPED);
			}
		} else if (view.getId() == R.id.login_pwd_look_icon) {//密码是否可见
			// If the password is currently visible, the icon and field switch back to masked dots;
			// otherwise they switch to plain text.
			if (isSHow) {
				loginPwdLookIcon.setImageResource(R.drawable.login_icon_hide);
				loginPwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else {
				loginPwdLookIcon.setImageResource(R.drawable.login_icon_display);
				loginPwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			// Puts the cursor after the last character, so typing continues at the end after the
			// display mode changes.
			loginPwdEd.setSelection(loginPwdEd.getText().toString().length());
			isSHow = !isSHow;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any queued countdown messages so the handler does not update loginCode after the
		// screen is destroyed.
		mCodeHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * A countdown in which each message's what value is the seconds left: 60 shows "60秒后重新获取",
	 * then 59 a second later, and so on down to 0, which restores the label and isOk.
	 */
	Handler mCodeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Also covers negative values, so any start value of 0 or less ends the countdown at
			// once.
			if (msg.what <= 0) {
				isOk = true;
				loginCode.setText("获取验证码");
			} else {
				loginCode.setText(msg.what + "秒后重新获取");
				mCodeHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
			}
		}
	};


	/*********************************************************************************************************************请求***********/

	@Override
	public void toRequest(int eventTag) {
		if (eventTag == ApiContants.EventTags.FORGETCODE) {//获取验证码
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("account", loginUserEd.getText().toString());
			// Only the phone number is sent when asking for a code.
			iCommonRequestPresenter.request(eventTag, mContext, "User/BindData/ForgetPasswordVerification", hashMap);
		} else if (eventTag == ApiContants.EventTags.FORGETPED) {//重置密码
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("account", loginUserEd.getText().toString());
			// The form has one password field, so the same text fills both the confirmation and
			// the new-password parameters.
			hashMap.put("affirmPassWord", loginPwdEd.getText().toString());
			hashMap.put("newPassWord", loginPwdEd.getText().toString());
			hashMap.put("verificationCode", loginCodeEd.getText().toString());
			iCommonRequestPresenter.request(eventTag, mContext, "User/BindData/ForgetPassWord", hashMap);
		}
	}

	@Override
	public void getRequestData(int eventTag, String result) {
		if (eventTag == ApiContants.EventTags.FORGETCODE) {
			if (HttpStatusHelper.isSuccess(result)) {
				dimissProgressSuccess();
				// Starts the 60-second countdown only when the server reports success.
				mCodeHandler.sendEmptyMessage(60);
			} else {
				// Lets the user retry at once after a rejected code request.
				isOk = true;
				dimissProgressFail();
				showToast(HttpStatusHelper.getStatusMsg(result));
			}
		} else if (eventTag == ApiContants.EventTags.FORGETPED) {
			if (HttpStatusHelper.isSuccess(result)) {
				showToast("密码修改成功");
				dimissProgressSuccess(true);
			} else {
				dimissProgressFail();
				showToast(HttpStatusHelper.getStatusMsg(result));
			}
		}
	}

	@Override
	public void onRequestSuccessException(int eventTag, String msg) {
		dimissProgressFail();
		showToast(HttpStatusHelper.getStatusMsg(msg));
		// Only code requests re-enable the code button; a failed reset request leaves isOk
		// unchanged.
		if (eventTag == ApiContants.EventTags.FORGETCODE) {
			isOk = true;
		}
	}

	@Override
	public void onRequestFailureException(int eventTag, String msg) {
		dimissProgressFail();
		// Unlike the success-exception path, no toast is shown here; the progress dialog is just
		// dismissed.
		if (eventTag == ApiContants.EventTags.FORGETCODE) {
			isOk = true;
		}
	}

	@Override
	public void isRequesting(int eventTag, boolean status) {
		// Only the start of a request is handled here; the result and exception callbacks dismiss
		// the progress dialog.
		if (status) {
			showProgress();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and attaches click() to the three annotated views of the
		// inflated layout.
		ButterKnife.bind(this);
	}
}
