/*
 * Shows the tasks related to one design number. initViewsAndEvents reads the design number and an
 * external flag from the launching intent, and toRequest sends them as a GET to the related-task
 * list service through the shared presenter. The presenter calls back getRequestData, which parses
 * the JSON "content" array into a TaskDetailBean and hands it to initUI. initUI fills the header
 * text views and appends one TaskDetailIem row per task. A notice text view stays hidden unless
 * the response has no rows or fails to parse, and an info icon, shown only for external lookups,
 * opens an explanatory dialog.
 */
package com.jalvonia.ui.activity.taskManage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TaskDetailBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.view.TaskDetailIem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity implements ICommonViewUi {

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
    @BindView(R.id.task_name_tv)
    TextView taskNameTv;
    @BindView(R.id.task_theme_tv)
    TextView taskThemeTv;
    @BindView(R.id.task_series_tv)
    TextView taskSeriesTv;
    @BindView(R.id.task_class_tv)
    TextView taskClassTv;
    @BindView(R.id.task_parte_tv)
    TextView taskParteTv;
    @BindView(R.id.array_layout)
    LinearLayout arrayLayout;
    @BindView(R.id.toast_tv)
    TextView toastTv;
    @BindView(R.id.toast_icon)
    ImageView toastIcon;
    /**
     * Created in initViewsAndEvents with this activity as both context and callback target, so its
     * results come back through getRequestData and the other ICommonViewUi methods.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Read from the intent's "isExternal" boolean extra; it decides whether the info icon shows
     * and is also sent as the string "true" or "false" in the request.
     */
    boolean isExternal = false;
    /**
     * Design number taken from the intent's "data" extra and sent as the designNumber query
     * parameter.
     */
    String designNumber = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_taskdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("任务详情");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Both extras are read before toRequest so the request carries them; getExtras() is
        // dereferenced directly, so the launching intent has to carry a bundle.
        designNumber = getIntent().getExtras().getString("data");
        isExternal = getIntent().getExtras().getBoolean("isExternal");
        toRequest(ApiContants.EventTags.STYLERELEVANT);
        toastTv.setVisibility(View.GONE);
        if (isExternal) {
            toastIcon.setVisibility(View.VISIBLE);
        } else {
            toastIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the info icon; the dialog's single positive button only dismisses it.
     */
    @OnClick(R.id.toast_icon)
    public void toast() {
        new MaterialDialog.Builder(TaskDetailActivity.this).title("相关说明").content("红色文字标识代表超出计划完成时间")
                .positiveText("我知道了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Copies the parsed header fields into the five text views and appends a TaskDetailIem to
     * arrayLayout for each task. It never removes existing children, so each call adds more rows.
     * It does nothing while taskDetailBean is null.
     */
    private void initUI() {
        if (taskDetailBean != null) {
            taskNameTv.setText(taskDetailBean.getDesignNumber());
            taskThemeTv.setText(taskDetailBean.getTheme());
            taskSeriesTv.setText(taskDetailBean.getSeries());
            taskClassTv.setText(taskDetailBean.getCategoryName());
            taskParteTv.setText(taskDetailBean.getBandFillName());

            if (taskDetailBean.getTaskEveryDetailBeans() != null && taskDetailBean.getTaskEveryDetailBeans().size() != 0) {
                for (TaskDetailBean.TaskEveryDetailBean taskEveryDetailBean : taskDetailBean.getTaskEveryDetailBeans()) {
                    arrayLayout.addView(new TaskDetailIem(mContext, taskEveryDetailBean));
                }
            } else {
                toastTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Only the STYLERELEVANT tag issues a request; any other tag is ignored.
        if (eventTag == ApiContants.EventTags.STYLERELEVANT) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("designNumber", designNumber);
            // Concatenation turns the flag into "true" or "false" for the string-only parameter
            // map.
            hashMap.put("isExternal", isExternal + "");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/StyleRelevantTask/List", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.STYLERELEVANT) {
            try {
                // A missing "content" key or a non-JSON body throws JSONException here, and so
                // does getJSONObject(0) below when the array is empty; all three cases end in the
                // catch block, which shows the notice.
                JSONArray jsonArray = new JSONObject(result).getJSONArray("content");
                taskDetailBean = new TaskDetailBean();
                // Header fields come only from the first element; optString yields an empty string
                // for absent keys instead of throwing.
                taskDetailBean.setDesignNumber(jsonArray.getJSONObject(0).optString("designNumber"));
                taskDetailBean.setCategoryName(jsonArray.getJSONObject(0).optString("categoryName"));
                taskDetailBean.setTheme(jsonArray.getJSONObject(0).optString("theme"));
                taskDetailBean.setSeries(jsonArray.getJSONObject(0).optString("series"));
                taskDetailBean.setBandFillName(jsonArray.getJSONObject(0).optString("bandFillName"));
                List<TaskDetailBean.TaskEveryDetailBean> taskEveryDetailBeans = new ArrayList<>();
                // Every element, including the first, becomes a row: a content array of three
                // objects gives a header from object 0 and three rows.
                for (int pos = 0; pos < jsonArray.length(); pos++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(pos);
                    TaskDetailBean.TaskEveryDetailBean taskEveryDetailBean = new TaskDetailBean.TaskEveryDetailBean();
                    taskEveryDetailBean.setEndTime(jsonObject.optString("endTime"));
                    taskEveryDetailBean.setApprovalStatus(jsonObject.optString("approvalStatus"));
                    taskEveryDetailBean.setAuditStatus(jsonObject.optString("auditStatus"));
                    taskEveryDetailBean.setFirestSubmitDate(jsonObject.optString("firestSubmitDate"));
                    taskEveryDetailBean.setPersonChargeName(jsonObject.optString("personChargeName"));
                    taskEveryDetailBean.setTaskTypeName(jsonObject.optString("taskTypeName"));
                    taskEveryDetailBeans.add(taskEveryDetailBean);
                }
                taskDetailBean.setTaskEveryDetailBeans(taskEveryDetailBeans);
                // initUI runs only after the bean and its row list are fully built.
                initUI();
            } catch (JSONException e) {
                // Parse errors are logged, and the empty-list notice is shown.
                e.printStackTrace();
                toastTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Request errors and progress updates are ignored, so after a failure the screen keeps its
     * initial state: no header values set, no rows, notice hidden.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {

    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {

    }

    /**
     * Assigned in getRequestData; it stays null until a response parses, and initUI checks for
     * that.
     */
    TaskDetailBean taskDetailBean;

    /**
     * ButterKnife.bind(this) runs after super.onCreate. It looks the annotated views up in the
     * window's decor view and wires both the fields and the toast_icon click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
