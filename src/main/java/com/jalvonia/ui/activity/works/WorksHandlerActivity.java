/*
 * Shows a work approval request in one of four modes chosen by the "status" extra. With status 0
 * the user picks an approver through WorksFriendListActivity under request code FRIEND, types a
 * title and content, and publishes. Any other status loads the task whose id is in "data" and
 * shows it read-only: status 1 offers approve and reject, status 2 also shows the reviewer, and
 * status 3 also shows the rejection reason. initUi sets the layout for the mode at start, and
 * initDateUi fills the fields once the detail reply arrives. A successful publish or review posts
 * a "WORKSUPDATE" event and calls dimissProgressSuccess(true).
 */
package com.jalvonia.ui.activity.works;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.WorksFriendChildBean;
import com.jalvonia.been.WorksTaskDetailBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WorksHandlerActivity extends BaseActivity implements ICommonViewUi {
    /**
     * Request code for opening the colleague picker; onActivityResult matches on it.
     */
    public static final int FRIEND = 100;
    /**
     * Intent extra key for the mode: 0 creates, 1 reviews, 2 shows an approved label with the
     * reviewer, and 3 shows the reviewer and rejection reason.
     */
    public static final String STATUS = "status";

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.to_title)
    TextView toTitle;
    @BindView(R.id.to_tv)
    TextView toTv;
    @BindView(R.id.to_icon)
    ImageView toIcon;
    @BindView(R.id.to_item)
    RelativeLayout toItem;
    @BindView(R.id.value_title)
    TextView valueTitle;
    @BindView(R.id.value_ed)
    EditText valueEd;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.agree_icon)
    ImageView agreeIcon;
    @BindView(R.id.value_item)
    RelativeLayout valueItem;
    @BindView(R.id.agree_no_btn)
    TextView agreeNoBtn;
    @BindView(R.id.agree_no_item)
    RelativeLayout agreeNoItem;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.io_layout)
    LinearLayout ioLayout;
    @BindView(R.id.title_item)
    RelativeLayout titleItem;
    @BindView(R.id.tit_ed)
    EditText titEd;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.from_tv)
    TextView fromTv;
    @BindView(R.id.agree_no_tv)
    TextView agreeNoTv;
    @BindView(R.id.io_title)
    TextView ioTitle;


    WorksTaskDetailBean worksTaskDetailBean;
    /**
     * Chosen approver in create mode, set from the intent extra or from the picker result.
     */
    WorksFriendChildBean worksFriendChildBean;
    ICommonRequestPresenter iCommonRequestPresenter;

    int status = 0;
    /**
     * Selects approvalResults "2" when true or "3" when false in the review request.
     */
    boolean isAgree = false;

    /**
     * Rejection reason typed in the dialog; it is sent only when isAgree is false.
     */
    String agreeStr = "";
    /**
     * Task id from the "data" extra, used in the detail and review URLs; it is only set when
     * status is not 0.
     */
    String taskId;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_workshandlerelease;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("申请");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this,this);


        // getExtras() must be non-null here, so every caller has to pass at least the STATUS
        // extra.
        status = getIntent().getExtras().getInt(STATUS);

        if(status != 0){
            // In the viewing and review modes, "data" holds the task id as a string.
            taskId = getIntent().getExtras().getString("data");
            toRequest(ApiContants.EventTags.COMPANYTASKDETAIL);
        }
        else {
            // In create mode, "data" may preselect the approver as a serialized member.
            if(getIntent().getExtras().containsKey("data")){
                worksFriendChildBean = (WorksFriendChildBean) getIntent().getExtras().getSerializable("data");

                toTv.setText(worksFriendChildBean.getUserName() + ";");
            }
        }

        initUi();
    }

    @OnClick({R.id.to_item, R.id.submit_tv,R.id.agree_no_btn})
    public void click(View view){
        if(view.getId() == R.id.to_item){
            // Only create mode lets the approver be changed. The picker gets a "data" extra so
            // that it returns the pick instead of opening details.
            if(status == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "");
                CommonHelper.goActivityForResult(mContext, WorksFriendListActivity.class, bundle, FRIEND, false);
            }
        }else if(view.getId() == R.id.submit_tv){
            if(status == 0){
                // Checks run in order and stop at the first failure: an approver, a non-empty
                // title of at most 15 chars, and non-empty content of at most 100. Only when all
                // pass is the task posted; length() counts UTF-16 chars, so 15 Chinese characters
                // fit.
                if(worksFriendChildBean == null){
                    showToast("请选择审核人");
                }
                else if(StringHelper.isEmpty(titEd)) {
                    showToast("请填写主题");
                }
                else if(titEd.getText().toString().length() > 15) {
                    showToast("主题长度不能超过15个中文");
                }
                else if(StringHelper.isEmpty(valueEd)) {
                    showToast("请填写内容");
                }
                else if(valueEd.getText().toString().length() > 100) {
                    showToast("填写内容不能超过100个中文");
                }
                else {
                    toRequest(ApiContants.EventTags.COMPANYTASK);
                }
            }
            else if(status == 1){
                // Only the approve button sets isAgree to true. The reject dialog clears it and
                // sends whatever reason was typed, an empty one included.
                isAgree = true;
                toRequest(ApiContants.EventTags.COMPANYTASKHANDLER);
            }
        }
        else if(view.getId() == R.id.agree_no_btn){
            // Rejecting is only offered in review mode.
            if(status == 1) {
                new MaterialDialog.Builder(this)
                        .title("驳回理由")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.cancel();
                            }
                        })
                        .input("请填写驳回理由", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                agreeStr = input.toString();
                                isAgree = false;
                                toRequest(ApiContants.EventTags.COMPANYTASKHANDLER);
                            }
                        }).show();
            }
        }
    }

    private void initUi(){
        if(status == 0){
            // Create mode hides the approval widgets, makes both text fields editable and shows
            // the icon for picking an approver.
            agreeIcon.setVisibility(View.GONE);
            agreeNoItem.setVisibility(View.GONE);
            agreeNoBtn.setVisibility(View.GONE);

            submitTv.setText("发布");

            toIcon.setVisibility(View.VISIBLE);

            titEd.setFocusableInTouchMode(true);
            titEd.setFocusable(true);
            // valueEd requests focus after this, so focus ends on the content field.
            titEd.requestFocus();

            valueEd.setFocusableInTouchMode(true);
            valueEd.setFocusable(true);
            valueEd.requestFocus();

            toTv.setTextColor(getResources().getColor(R.color.color_4d7ad7));
            toTitle.setText("发给 : ");
        }
        else if(status == 1){
            // Review mode locks both fields and turns the two buttons into approve and reject.
            agreeIcon.setVisibility(View.GONE);
            agreeNoItem.setVisibility(View.GONE);
            agreeNoBtn.setVisibility(View.VISIBLE);

            agreeNoBtn.setText("驳回");

            titEd.setFocusable(false);
            titEd.setFocusableInTouchMode(false);
            valueEd.setFocusable(false);
            valueEd.setFocusableInTouchMode(false);

            submitTv.setText("通过");

            toIcon.setVisibility(View.GONE);

            toTv.setTextColor(getResources().getColor(R.color.color_333333));
            toTitle.setText("申请人 : ");
        }
        else if(status == 2){
            // Status 2 locks the fields, hides every action, and shows the reviewer row with a
            // fixed approved label.
            agreeIcon.setVisibility(View.VISIBLE);
            agreeNoItem.setVisibility(View.VISIBLE);
            ioLayout.setVisibility(View.VISIBLE);
            ioTitle.setText("审核人");
            agreeNoTv.setVisibility(View.VISIBLE);
            agreeNoTv.setText("同意");
            agreeNoBtn.setVisibility(View.GONE);

            submitTv.setVisibility(View.GONE);
            toIcon.setVisibility(View.GONE);

            titEd.setFocusable(false);
            titEd.setFocusableInTouchMode(false);
            valueEd.setFocusable(false);
            valueEd.setFocusableInTouchMode(false);

            toTv.setTextColor(getResources().getColor(R.color.color_333333));
            toTitle.setText("申请人 : ");
        }else if(status == 3){
            // Status 3 locks the fields and hides every action; initDateUi later fills the reason
            // row with the rejection reason.
            agreeIcon.setVisibility(View.GONE);
            agreeNoItem.setVisibility(View.VISIBLE);
            agreeNoBtn.setVisibility(View.GONE);

            submitTv.setVisibility(View.GONE);
            toIcon.setVisibility(View.GONE);

            titEd.setFocusable(false);
            titEd.setFocusableInTouchMode(false);
            valueEd.setFocusable(false);
            valueEd.setFocusableInTouchMode(false);

            toTv.setTextColor(getResources().getColor(R.color.color_333333));
            toTitle.setText("申请人 : ");
        }
    }

    private void initDateUi(){
        // Runs only after the detail reply, so worksTaskDetailBean is set. The title, content and
        // applicant are filled in every mode, and modes 2 and 3 add the reviewer name.
        toTv.setText(worksTaskDetailBean.getCreateUserName());
        titEd.setText(worksTaskDetailBean.getTitle());
        valueEd.setText(worksTaskDetailBean.getContent());

        if(status == 3){
            agreeNoTv.setText(worksTaskDetailBean.getRejectionReason());
            fromTv.setText(worksTaskDetailBean.getModifyUserName());
        }
        else if(status == 2){
            fromTv.setText(worksTaskDetailBean.getModifyUserName());
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.COMPANYTASK) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("approvalUserId", worksFriendChildBean.getUserId());
            hashMap.put("content",valueEd.getText().toString());
            hashMap.put("title",titEd.getText().toString());

            iCommonRequestPresenter.request(eventTag, mContext, "workbench/company/task", hashMap);
        }else if (eventTag == ApiContants.EventTags.COMPANYTASKDETAIL) {
            // The detail is fetched with GET on the task-id URL, with no parameters.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "workbench/company/task/" + taskId, new HashMap<>());
        }else if (eventTag == ApiContants.EventTags.COMPANYTASKHANDLER) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Approving sends approvalResults "2" with an empty rejectionReason, while rejecting
            // with "x" typed sends "3" and "x". The body goes by PUT to the same URL as the detail
            // fetch.
            hashMap.put("approvalResults", isAgree ? "2" : "3");
            hashMap.put("id", taskId);
            hashMap.put("rejectionReason", isAgree ? "" : agreeStr);

            iCommonRequestPresenter.put(eventTag, mContext, "workbench/company/task/" + taskId,hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.COMPANYTASK) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("发布审核成功");
                EventBus.getDefault().post(new PostResult("WORKSUPDATE"));
                dimissProgressSuccess(true);
            } else {
                showToast("发布审核失败");
                dimissProgressFail();
            }
        }else if (eventTag == ApiContants.EventTags.COMPANYTASKDETAIL) {
            // Parse the bean before initDateUi, which reads its fields.
            worksTaskDetailBean = new JsonHelper<>(WorksTaskDetailBean.class).getData(result,"content");
            dimissProgressSuccess();
            initDateUi();
        }
        else if (eventTag == ApiContants.EventTags.COMPANYTASKHANDLER) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("审核成功");
                EventBus.getDefault().post(new PostResult("WORKSUPDATE"));
                dimissProgressSuccess(true);
            } else {
                showToast("审核失败");
                dimissProgressFail();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Any error closes the dialog as failed; only a publish error also shows a toast.
        dimissProgressFail();

        if (eventTag == ApiContants.EventTags.COMPANYTASK) {
            showToast("发布审核失败");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Same handling as onRequestSuccessException.
        dimissProgressFail();

        if (eventTag == ApiContants.EventTags.COMPANYTASK) {
            showToast("发布审核失败");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // The dialog is shown only when one of the three task requests starts; closing it is left
        // to the result and error handlers.
        if (status) {
            if (eventTag == ApiContants.EventTags.COMPANYTASK
                    || eventTag == ApiContants.EventTags.COMPANYTASKDETAIL
                    || eventTag == ApiContants.EventTags.COMPANYTASKHANDLER) {
                showProgress();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick from the FRIEND request replaces the approver; a cancelled picker
        // leaves the previous one in place.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == FRIEND) {
                worksFriendChildBean = (WorksFriendChildBean) data.getExtras().getSerializable("data");

                // The trailing semicolon matches the format used when the approver comes from the
                // intent.
                toTv.setText(worksFriendChildBean.getUserName() + ";");
            }
        }
    }
}
