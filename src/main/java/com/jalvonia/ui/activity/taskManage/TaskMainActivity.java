/*
 * Shows a task-control summary for one control. On start it fetches the first control, then loads
 * progress rows, order-data progress and task counts for that control's id, and fills the layout
 * from each response. The id is kept in controlId, which toRequest uses to build the three survey
 * URLs and which the click handlers pass on, so each path that changes it sets it before issuing
 * requests. Choosing another control happens in TaskMoreActivtiy, which is opened for a result;
 * its reply resets every counter and appended view and reruns the three requests. Network work
 * goes through a CommonRequestPresenterImpl, which calls back into getRequestData, isRequesting
 * and the two exception methods.
 */
package com.jalvonia.ui.activity.taskManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TaskMainProgressBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.BarPercentView;
import com.jalvonia.view.TaskDatumView;
import com.jalvonia.view.TaskProgressView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务管控
 */

public class TaskMainActivity extends BaseActivity implements ICommonViewUi {
    /**
     * Used as the request code when opening TaskMoreActivtiy and also as the result code expected
     * back. TaskMoreActivtiy passes this same constant to CommonHelper.goResult, so the check in
     * onActivityResult passes only for that screen's reply.
     */
    public static final int RECODEMORE = 1000;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.task_title_tv)
    TextView taskTitleTv;
    @BindView(R.id.finish_tv)
    TextView finishTv;
    @BindView(R.id.overflow_tv)
    TextView overflowTv;
    @BindView(R.id.all_percent_view)
    BarPercentView allPercentView;
    @BindView(R.id.task_count_num_tv)
    TextView taskCountNumTv;
    @BindView(R.id.task_overflow_finish_num_tv)
    TextView taskOverflowFinishNumTv;
    @BindView(R.id.task_overflow_num_tv)
    TextView taskOverflowNumTv;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.task_no_start_num_tv)
    TextView taskNoStartNumTv;
    @BindView(R.id.task_ing_num_tv)
    TextView taskIngNumTv;
    @BindView(R.id.task_finish_num_tv)
    TextView taskFinishNumTv;
    @BindView(R.id.task_one_detail_icon)
    ImageView taskOneDetailIcon;
    @BindView(R.id.task_one_detail_tv)
    TextView taskOneDetailTv;
    @BindView(R.id.task_more_layout)
    LinearLayout taskMoreLayout;
    @BindView(R.id.task_datum_layout)
    LinearLayout taskDatumLayout;
    @BindView(R.id.more_icon)
    View moreIcon;

    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Id of the control whose data is shown; it is appended to the three survey URLs and passed to
     * the detail screens. It starts as "504" and is replaced by the first quarter's controlId from
     * the first-one response, or by the id returned from TaskMoreActivtiy.
     */
    String controlId = "504";
    /**
     * Replaced wholesale by each progress-Gantt response and cleared when another control is
     * chosen.
     */
    ArrayList<TaskMainProgressBean> taskMainProgressBeans = new ArrayList<>();
    /**
     * orderHuoView holds the most recent order-data view; a new one is created and appended for
     * each order-progress response.
     */
    TaskDatumView taskDatumView2,orderHuoView;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_taskmain;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The activity serves as both the view and the callback target, so every response and
        // error for the requests below returns through the ICommonViewUi methods of this class.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        setToolbarTitle("开发概况");
        // The empty placeholder shown next stays up until the first-one response is parsed
        // successfully; if parsing throws, it remains and no survey data is loaded.
        toRequest(ApiContants.EventTags.TASKONE);
        showDefault(R.drawable.pic_empty_guankong, "暂无管控内容");
    }

    /**
     * Both actions use controlId as it stands, so tapping the detail text before the first
     * response passes the initial value.
     */
    @OnClick({R.id.task_one_detail_tv, R.id.more_icon})
    public void click(View view) {
        if (view.getId() == R.id.task_one_detail_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("data", controlId);
            CommonHelper.goActivity(mContext, TaskEveryDetailActivity.class, bundle);
        } else if (view.getId() == R.id.more_icon) {
            Bundle bundle = new Bundle();
            CommonHelper.goActivityForResult(mContext, TaskMoreActivtiy.class, bundle, RECODEMORE, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply that carries RECODEMORE as its result code resets the screen; any other
        // result code leaves the current control displayed.
        if (requestCode == RECODEMORE && resultCode == RECODEMORE) {
            // Clearing is required because the response handlers append with addView; without it
            // the new control's progress rows and order view would stack under the old ones.
            taskMainProgressBeans.clear();
            taskMoreLayout.removeAllViews();
            taskDatumLayout.removeAllViews();
            taskCountNumTv.setText("0");
            taskOverflowFinishNumTv.setText("0");
            taskOverflowNumTv.setText("0");
            taskNoStartNumTv.setText("0");
            taskIngNumTv.setText("0");
            taskFinishNumTv.setText("0");
            allPercentView.setPercentage(0);
            finishTv.setText("完成率0%");
            overflowTv.setText("超期率0%");
            // Expects non-null data with "id" and "title" extras, which TaskMoreActivtiy's control
            // tap supplies. controlId must be assigned before the requests because toRequest
            // builds their URLs from it.
            controlId = data.getExtras().getString("id");
            taskTitleTv.setText(data.getExtras().getString("title"));
            toRequest(ApiContants.EventTags.TASKPROGRESSGANTT);
            toRequest(ApiContants.EventTags.TASKORDERPROGRESS);
            toRequest(ApiContants.EventTags.TASKCOUNT);
        }
    }

    /**
     * Maps each event tag to a GET path, and unknown tags do nothing. The survey paths end with
     * the current controlId, e.g. "504" gives developService/Survey/Count/504.
     */
    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.TASKONE) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/Control/FirstOne", new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.TASKPROGRESSGANTT) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/Survey/ProgressGantt/" + controlId, new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.TASKORDERPROGRESS) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/Survey/OrderDataProgress/" + controlId, new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.TASKCOUNT) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/Survey/Count/" + controlId, new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.TASKONE) {
            dimissProgressSuccess();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Takes the controlId of the first entry in content.quarterList. An empty list or
                // a missing key throws JSONException, which is only printed, so the three requests
                // below are never sent.
                controlId = jsonObject.getJSONObject("content").getJSONArray("quarterList").getJSONObject(0).getString("controlId");
                taskTitleTv.setText(jsonObject.getJSONObject("content").getString("brandName") + jsonObject.getJSONObject("content").getString("name"));
                // The three requests are issued back to back, and each handler below fills only
                // its own area, so their responses may arrive in any order.
                toRequest(ApiContants.EventTags.TASKPROGRESSGANTT);
                toRequest(ApiContants.EventTags.TASKORDERPROGRESS);
                toRequest(ApiContants.EventTags.TASKCOUNT);
                dimissDefault();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (eventTag == ApiContants.EventTags.TASKPROGRESSGANTT) {
            dimissProgressSuccess();
            // Each bean parsed from the "content" array becomes one TaskProgressView appended to
            // taskMoreLayout.
            taskMainProgressBeans = (ArrayList<TaskMainProgressBean>) new JsonHelper<TaskMainProgressBean>(TaskMainProgressBean.class).getDatas(result, "content");
            for (TaskMainProgressBean bean : taskMainProgressBeans) {
                taskMoreLayout.addView(new TaskProgressView(mContext, bean));
            }
        } else if (eventTag == ApiContants.EventTags.TASKORDERPROGRESS) {
            dimissProgressSuccess();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The view is added before its values are set. The total uses optString, so a
                // missing total gives an empty string, while a missing finished count throws and
                // leaves the view added without values.
                taskDatumLayout.addView(orderHuoView = new TaskDatumView(mContext));
                orderHuoView.color(getResources().getColor(R.color.color_5b57ed));
                orderHuoView.setValue(jsonObject.getJSONObject("content").optString("orderDataTaskCount"), jsonObject.getJSONObject("content").getString("orderDataFinishedTaskCount"));
                // The tap reads controlId at tap time, so it follows any later change of control.
                orderHuoView.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", controlId);
                        CommonHelper.goActivity(mContext, TaskReleaseActivity.class, bundle);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (eventTag == ApiContants.EventTags.TASKCOUNT) {
            dimissProgressSuccess();
            try {
                JSONObject jsonObject = new JSONObject(result);
                taskCountNumTv.setText(jsonObject.getJSONObject("content").getString("totalTaskCount"));
                taskOverflowFinishNumTv.setText(jsonObject.getJSONObject("content").getString("delayFinishedTaskCount"));
                taskOverflowNumTv.setText(jsonObject.getJSONObject("content").getString("delayTaskCount"));
                taskNoStartNumTv.setText(jsonObject.getJSONObject("content").getString("notBeginTaskCount"));
                taskIngNumTv.setText(jsonObject.getJSONObject("content").getString("runningTaskCount"));
                taskFinishNumTv.setText(jsonObject.getJSONObject("content").getString("finishedTaskCount"));
                // Computed as finished * 100 / total in float arithmetic because the numerator is
                // a float; e.g. 3 finished of 12 gives 300 / 12 = 25.0, shown through FloatToTwo.
                // When both counts are 0, 0/0 yields NaN, which is reset to 0.
                float percentFinish = (StringHelper.toFloat(jsonObject.getJSONObject("content").getString("finishedTaskCount")) * 100) / (StringHelper.toInt(jsonObject.getJSONObject("content").getString("totalTaskCount")));
                if (Float.isNaN(percentFinish)) {
                    percentFinish = 0;
                }
                allPercentView.setPercentage(percentFinish);
                finishTv.setText("完成率" + StringHelper.FloatToTwo(percentFinish) + "%");
                // The overdue rate divides delayTaskCount by the same total; e.g. 2 delayed of 8
                // gives 25.0.
                float percentOverflow = (StringHelper.toFloat(jsonObject.getJSONObject("content").getString("delayTaskCount")) * 100) / (StringHelper.toInt(jsonObject.getJSONObject("content").getString("totalTaskCount")));
                if (Float.isNaN(percentOverflow)) {
                    percentOverflow = 0;
                }
                overflowTv.setText("超期率" + StringHelper.FloatToTwo(percentOverflow) + "%");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both exception callbacks dismiss the progress indicator in its failure state and toast
        // the message, and they keep whatever earlier responses already filled in.
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Only the start of a request is handled here; the indicator is dismissed by the branches
        // of getRequestData or by the exception callbacks.
        if (status) {
            showProgress();
        }
    }


}
