/*
 * Lists external task beans as two-line rows, with the design number above and the audit and
 * approval codes shown as labels below. A tap first passes the position to the optional listener,
 * then opens TaskDetailActivity itself. The design number goes under "data" and "isExternal" is
 * set to true, so callers do not need to navigate on their own.
 */
package com.jalvonia.ui.adapter.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.TaskStyleSurveyExternalBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.ui.activity.taskManage.TaskDetailActivity;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;
import com.jalvonia.utils.CommonHelper;

import java.util.List;

/**
 * External tasks of a control with their audit and approval state. A tap opens the external task
 * detail of that design number.
 */
public class TaskExternalAdapter extends BaseAdapter {
    Context mContext;
    List<TaskStyleSurveyExternalBean> notes;
    IRecyclerItemClickListener listener;

    public TaskExternalAdapter(Context mContext, List<TaskStyleSurveyExternalBean> notes, IRecyclerItemClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listener = listener;
    }

    /**
     * Same codes as the approval state of a task step (TaskDetailIem).
     */
    static String status(String code) {
        // The code is compared through the constant's equals, so a null code falls through to "--"
        // without an exception. For example, "2" gives 通过, "3" gives 驳回, and "5" or an empty code
        // gives "--".
        return "0".equals(code) ? "待审核审批" : "1".equals(code) ? "不审核审批" : "2".equals(code) ? "通过" : "3".equals(code) ? "驳回" : "--";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_two_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final TaskStyleSurveyExternalBean bean = notes.get(position);
        viewHolder.nameTv.setText(bean.getDesignNumber());
        // With an audit code of "2" and an approval code of "3", the second line reads "审核: 通过
        // 审批: 驳回".
        viewHolder.valueTv.setText("审核: " + status(bean.getAuditStatus()) + "    审批: " + status(bean.getApprovalStatus()));
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and is told before the detail screen starts. Navigation
                // happens whether or not a listener is set.
                if (listener != null) {
                    listener.itemClick(position);
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", bean.getDesignNumber());
                bundle.putBoolean("isExternal", true);
                // The same detail activity and "data" key are used as in TaskInsideAdapter; only
                // the "isExternal" flag tells the two apart.
                CommonHelper.goActivity(mContext, TaskDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
