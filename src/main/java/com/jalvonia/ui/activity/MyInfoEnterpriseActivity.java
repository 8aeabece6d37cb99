/*
 * Shows a read-only summary of the user's enterprise certification. On open it sends a GET to
 * "user/EnterpriseAuth" with the ENTERPRISE tag; the reply's "content" is parsed into
 * MyInfoEnterPriseBean and copied into the text views by initPriseUi. toRequest also builds a post
 * to the same path under ENTERPRISEPOST from the displayed texts, and getRequestData reports that
 * post's outcome with a toast. Both tags share the progress handling in isRequesting and the
 * exception callbacks.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MyInfoEnterPriseBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.HashMap;

public class MyInfoEnterpriseActivity extends BaseActivity implements ICommonViewUi {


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


    @BindView(R.id.prise_type_ed)
    TextView priseTypeEd;
    @BindView(R.id.prise_name_ed)
    TextView priseNameEd;
    @BindView(R.id.prise_boss_ed)
    TextView priseBossEd;
    @BindView(R.id.prise_tel_ed)
    TextView priseTelEd;
    @BindView(R.id.prise_nember_ed)
    TextView priseNemberEd;
    @BindView(R.id.prise_reg_ed)
    TextView priseRegEd;


    ICommonRequestPresenter iCommonRequestPresenter;
    MyInfoEnterPriseBean enterPriseBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myinfoenterprise;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("企业信息");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The fetch starts as soon as the views are bound, so the fields stay as the layout
        // defines them until the reply arrives.
        toRequest(ApiContants.EventTags.ENTERPRISE);
    }


    @OnClick({R.id.right_tv})
    public void click(View view) {
        if (view.getId() == R.id.right_tv) {

        }

    }

    /**
     * Does nothing when the bean is null, for example before the reply arrives. The type field
     * always shows the fixed label "内资企业" whatever the data says.
     */
    public void initPriseUi() {
        if (enterPriseBean != null) {
            priseTypeEd.setText("内资企业");
            priseNameEd.setText(enterPriseBean.getCompany());
            priseBossEd.setText(enterPriseBean.getLegalPersonName());
            priseTelEd.setText(enterPriseBean.getMobile());
            priseNemberEd.setText(enterPriseBean.getOrganizationCode());
            priseRegEd.setText(enterPriseBean.getOrganizationCode());
        }
    }


    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.ENTERPRISE) {
            // The GET carries no parameters.
            iCommonRequestPresenter.requestGet(eventTag, this, "user/EnterpriseAuth", new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.ENTERPRISEPOST) {
            // The post takes company, organization code and legal person from whatever the text
            // views currently show.
            final HashMap<String, String> map = new HashMap<>();
            map.put("company", priseNameEd.getText().toString());
            map.put("organizationCode", priseNemberEd.getText().toString());
            map.put("legalPersonName", priseBossEd.getText().toString());
            map.put("address", "广州");
            map.put("cardPic", "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1519717573&di=9c7e93c1d01de0a8de7274e0f54b571a&src=http://pic.58pic.com/58pic/14/14/90/01s58PICkrJ_1024.jpg");
            map.put("careCorrectImg", "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1519717573&di=9c7e93c1d01de0a8de7274e0f54b571a&src=http://pic.58pic.com/58pic/14/14/90/01s58PICkrJ_1024.jpg");
            map.put("careFrontImg", "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1519717573&di=9c7e93c1d01de0a8de7274e0f54b571a&src=http://pic.58pic.com/58pic/14/14/90/01s58PICkrJ_1024.jpg");
            map.put("legalPersonCard","ssss");
            iCommonRequestPresenter.request(eventTag, this, "user/EnterpriseAuth", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // The fetch reply goes straight to parsing without a HttpStatusHelper success check; the
        // progress indicator is closed as successful before parsing.
        if (eventTag == ApiContants.EventTags.ENTERPRISE) {//获取认证信息

            dimissProgressSuccess();
            enterPriseBean = new JsonHelper<MyInfoEnterPriseBean>(MyInfoEnterPriseBean.class).getData(result, "content");
            initPriseUi();

        } else if (eventTag == ApiContants.EventTags.ENTERPRISEPOST) {//认证
            // Only the post is checked for success; on failure the server's error message is
            // shown.
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("提交成功");
                dimissProgressSuccess();
            } else {
                showToast(HttpStatusHelper.getErrorMsg(result));
                dimissProgressFail();
            }
        }
    }


    /**
     * Exceptions for either tag close the progress display in its failed state.
     */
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
        // A true status only shows progress; closing it is left to the result and exception
        // callbacks.
        if (status) {
            showProgress();
        }
    }
}
