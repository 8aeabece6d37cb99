/*
 * Collects a new address and sends it to User/UserAddress/Add. Tapping the city field opens a
 * DialogAddress whose selection fills the region text and the province, city and area ids. Tapping
 * the toolbar's right text checks the fields in order and calls toRequest, which builds the form
 * from the inputs and those ids. A successful reply posts update_addreslist on the event bus so
 * the address list reloads, then closes the progress dialog.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogAddress;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 
* @ClassName: AddressAddActivity
* @Description: 添加地址
*
 */
public class AddressAddActivity extends BaseActivity implements ICommonViewUi, OnAddressSelectedListener {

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
	@BindView(R.id.address_city_tv)
	TextView addressCityTv;
	@BindView(R.id.address_detail_tv)
	EditText addressDetailTv;
	@BindView(R.id.address_number_tv)
	EditText addressNumberTv;
	@BindView(R.id.address_people_tv)
	EditText addressPeopleTv;
	@BindView(R.id.address_tel_tv)
	EditText addressTelTv;

	DialogAddress dialog;

	ICommonRequestPresenter iCommonRequestPresenter;

	/**
	 * Set only in onAddressSelected and sent as provinceId and cityId in the add request.
	 */
	String provinceId;
	String catyId;
	/**
	 * Starts at "0", the same value onAddressSelected stores when no county is chosen.
	 */
	String areaId = "0";

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_addressadd;
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {

		setToolbarTitle("添加地址");
		setToolbarRightTv("完成");

		iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
	}

	@OnClick({ R.id.right_tv, R.id.address_city_tv })
	public void click(View v) {
		if (v.getId() == R.id.right_tv) {
			// Checks stop at the first empty field, so each tap shows at most one toast; the
			// region is checked before any typed field.
			if (StringHelper.isEmpty(addressCityTv)) {
				showToast("请选择地址");
			} else if (StringHelper.isEmpty(new EditText[]{addressDetailTv})) {
				showToast("请输入详细地址");
			} else if (StringHelper.isEmpty(new EditText[]{addressNumberTv})) {
				showToast("请输入地址邮编");
			} else if (StringHelper.isEmpty(new EditText[]{addressPeopleTv})) {
				showToast("请输入用户");
			} else if (StringHelper.isEmpty(new EditText[]{addressTelTv})) {
				showToast("请输入联系电话");
			} else {
				toRequest(ApiContants.EventTags.USERADDRESSADD);
			}
		} else if (v.getId() == R.id.address_city_tv) {
			// A new dialog is made on each tap; onAddressSelected dismisses it and drops the
			// reference.
			dialog = new DialogAddress(mContext);
			dialog.setOnAddressSelectedListener(AddressAddActivity.this);
			dialog.show();
		}
	}

	@Override
	public void toRequest(int eventTag) {
		if (eventTag == ApiContants.EventTags.USERADDRESSADD) {
			HashMap<String, String> map = new HashMap<>();
			// The phone field fills both mobile and phone, and isDefault is always sent as false.
			map.put("addressInfo", addressDetailTv.getText().toString());
			map.put("areaId", areaId);
			map.put("cityId", catyId);
			map.put("isDefault", "false");
			map.put("mobile", addressTelTv.getText().toString());
			map.put("name", addressPeopleTv.getText().toString());
			map.put("phone", addressTelTv.getText().toString());
			map.put("provinceId", provinceId);
			map.put("zipCode", addressNumberTv.getText().toString());
			iCommonRequestPresenter.request(eventTag, mContext, "User/UserAddress/Add", map);
		}
	}

	@Override
	public void getRequestData(int eventTag, String result) {
		if (eventTag == ApiContants.EventTags.USERADDRESSADD) {
			if (HttpStatusHelper.isSuccess(result)) {
				showToast("地址添加成功");
				// AddressActivity listens on the event bus and restarts its refresh on this tag.
				EventBus.getDefault().post(new PostResult("update_addreslist"));
				dimissProgressSuccess(true);
			} else {
				dimissProgressFail();
				showToast("地址添加失败");
			}
		}
	}

	@Override
	public void onRequestSuccessException(int eventTag, String msg) {
		dimissProgressFail();
	}

	@Override
	public void onRequestFailureException(int eventTag, String msg) {
		dimissProgressFail();
	}

	@Override
	public void isRequesting(int eventTag, boolean status) {
		// Progress is shown only when the add request starts; the reply and error callbacks close
		// it.
		if (status) {
			if (eventTag == ApiContants.EventTags.USERADDRESSADD) {
				showProgress();
			}
		}
	}

	@Override
	public void onAddressSelected(Province province, City city, County county, Street street) {

		// A missing city or county adds nothing to the text and "0" to its id; e.g. province 5 and
		// city 12 with no county give provinceId "5", catyId "12", areaId "0".
		addressCityTv.setText(province.name + (city != null ? city.name : "") + (county != null ? county.name : ""));
		provinceId = province.id + "";
		catyId = city != null ? city.id + "" : "0";
		areaId = county != null ? county.id + "" : "0";

		dialog.dismiss();
		dialog = null;
	}

}
