/*
 * Lets the user add a remark and submit a batch approval or rejection for the tasks whose ids
 * arrive in the intent. Tapping the agree button calls toRequest, which sends a JSON body with the
 * status, the remark text and the id list. On success it shows a toast, posts TASKWAIT_UPDATE so
 * TaskReleaseDetailActivity_ reloads its current page, and closes the progress through
 * dimissProgressSuccess. Failures show the server message and call dimissProgressFail.
 */
package com.jalvonia.ui.activity.taskManage;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class TaskReleaseRefuteActivity extends BaseActivity implements ICommonViewUi {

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
    @BindView(R.id.refute_ed)
    EditText refuteEd;
    @BindView(R.id.agree_tv)
    TextView agreeTv;

    ICommonRequestPresenter iCommonRequestPresenter;

    @Override
    protected boolean isBindEventBusHere() {
        // This screen only posts events through EventBus; it does not subscribe to them.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_taskreleaserefute;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订货会资料");

        iCommonRequestPresenter = new CommonRequestPresenterImpl(TaskReleaseRefuteActivity.this, this);
    }

    @OnClick(R.id.agree_tv)
    public void click() {
        toRequest(ApiContants.EventTags.TASKORDERBATCH);
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.TASKORDERBATCH) {

            HashMap<String, Object> hashMap = new HashMap<>();
            // The "isAgree" extra selects the status: "2" for approval, "3" for rejection.
            hashMap.put("approvalStatus", getIntent().getExtras().getBoolean("isAgree") ? "2" : "3");
            hashMap.put("approvalRemark", refuteEd.getText().toString());
            try {
                // The "data" extra is expected to be the array's contents without brackets, which
                // are added here, so "12,15" becomes the JSON array [12,15].
                JSONArray jsonArray=new JSONArray( "["+getIntent().getExtras().getString("data")+"]");
                hashMap.put("idList",jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            iCommonRequestPresenter.requestJson(eventTag, mContext, "developService/AuditApproval/Approval/Batch", hashMap);
        }

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.TASKORDERBATCH) {
            // The toast text follows the same "isAgree" extra that chose the status, so message
            // and submitted status always agree.
            if (getIntent().getExtras().getBoolean("isAgree")) {
                showToast("审批通过");
            } else {
                showToast("审批驳回成功");
            }
            EventBus.getDefault().post(new PostResult("TASKWAIT_UPDATE"));
            dimissProgressSuccess(true);

        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        showToast(msg);
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        showToast(msg);
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Only the start of a request is handled here; the progress is closed by the
        // dimissProgress calls in the success and failure callbacks.
        if (status) {
            showProgress();

        }
    }
}
