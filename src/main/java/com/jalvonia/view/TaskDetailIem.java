/*
 * A RelativeLayout that shows one task detail record: task type name, person in charge, end date,
 * first submit date and an approval status label. The record is passed to the constructor and
 * stored before init runs. init inflates the layout and fills every text from the record in one
 * pass, and nothing here changes the texts afterwards. Dates go through
 * DateHelper.UTCStringtODefaultStringDay, and the status is a fixed label chosen from a string
 * code.
 */
package com.jalvonia.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.LableBean;
import com.jalvonia.been.TaskDetailBean;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.StringHelper;

public class TaskDetailIem  extends RelativeLayout{
    Context mContext;
    ViewHolder viewHolder;
    LableBean lableBean;

    TaskDetailBean.TaskEveryDetailBean taskEveryDetailBean;

    /**
     * The bean must be assigned before init and must be non-null, because init reads its getters
     * immediately.
     */
    public TaskDetailIem(Context context, TaskDetailBean.TaskEveryDetailBean taskEveryDetailBean) {
        super(context);
        this.taskEveryDetailBean = taskEveryDetailBean;
        this.init(context);
    }

    public void init(Context context){
        this.mContext = context;
        this.lableBean = lableBean;

        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root adds the layout as children of this view, so the ViewHolder
        // binds against this view's tree.
        View view = inflater.
                inflate(R.layout.layout_taskdetail_item, this);

        viewHolder = new ViewHolder(view);
        viewHolder.taskNameTv.setText(taskEveryDetailBean.getTaskTypeName());
        viewHolder.workerTv.setText(taskEveryDetailBean.getPersonChargeName());
        viewHolder.overDateTv.setText(DateHelper.UTCStringtODefaultStringDay(taskEveryDetailBean.getEndTime()));
        // An empty first submit date, as judged by StringHelper.isEmpty, shows "--" instead of
        // being passed to the date converter.
        viewHolder.firstDateTv.setText(StringHelper.isEmpty(taskEveryDetailBean.getFirestSubmitDate())?"--":DateHelper.UTCStringtODefaultStringDay(taskEveryDetailBean.getFirestSubmitDate()));
        // The codes "0" to "3" each map to one fixed label. Any other code leaves statusTv with
        // the text it got from the layout. Because equals is called on the returned status, the
        // status must not be null.
        if (taskEveryDetailBean.getApprovalStatus().equals("0")){
            viewHolder.statusTv.setText("待审核审批");
        }else if (taskEveryDetailBean.getApprovalStatus().equals("1")){
            viewHolder.statusTv.setText("不审核审批");
        }else if (taskEveryDetailBean.getApprovalStatus().equals("2")){
            viewHolder.statusTv.setText("通过");
        }else if (taskEveryDetailBean.getApprovalStatus().equals("3")){
            viewHolder.statusTv.setText("驳回");
        }


    }
    /**
     * Filled by ButterKnife.bind in its constructor. Unlike TaskDatumView's holder, it keeps no
     * reference to the root; its view field is the child whose id is view.
     */
    static class ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.task_name_tv)
        TextView taskNameTv;
        @BindView(R.id.worker_tv)
        TextView workerTv;
        @BindView(R.id.over_date_tv)
        TextView overDateTv;
        @BindView(R.id.first_date_tv)
        TextView firstDateTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.status_layou)
        RelativeLayout statusLayou;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
