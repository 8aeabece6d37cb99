/*
 * Lists inside task beans, one row per design number. Five task-type status codes are turned into
 * labels through the STATUS table and laid out over three lines. A tap passes the position to the
 * optional listener and then opens TaskDetailActivity with the design number under "data" and
 * "isExternal" set to false.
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
import com.jalvonia.been.TaskStyleSurveyBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.ui.activity.taskManage.TaskDetailActivity;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.StringHelper;

import java.util.List;

/**
 * Inside tasks of a control, one row per design number with the status of each task type. A tap
 * opens the task detail of that design number.
 */
public class TaskInsideAdapter extends BaseAdapter {
    /**
     * Status codes 0 to 6, in the order of the status filter of TaskEveryDetailActivity.
     */
    static final String[] STATUS = {"未开始", "进行中", "待审核", "审核驳回", "待审批", "审批驳回", "已完成"};
    Context mContext;
    List<TaskStyleSurveyBean> notes;
    IRecyclerItemClickListener listener;

    public TaskInsideAdapter(Context mContext, List<TaskStyleSurveyBean> notes, IRecyclerItemClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listener = listener;
    }

    /**
     * Text that is not a number becomes -1, so it reaches the "--" branch instead of being parsed.
     */
    static String status(String code) {
        int i = StringHelper.isNumber(code) ? StringHelper.toInt(code) : -1;
        // The bounds check keeps array access within the seven labels. For example, "4" gives 待审批,
        // "6" gives 已完成, and "7" gives "--".
        return i >= 0 && i < STATUS.length ? STATUS[i] : "--";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_two_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final TaskStyleSurveyBean bean = notes.get(position);
        viewHolder.nameTv.setText(bean.getDesignNumber());
        // The five task types always appear in this fixed order, two per line and the last one
        // alone. Each type goes through the same code-to-label lookup.
        viewHolder.valueTv.setText("款式设计: " + status(bean.get款式设计()) + "    材料采购: " + status(bean.get材料采购())
                + "\n纸样制作: " + status(bean.get纸样制作()) + "    样品制作: " + status(bean.get样品制作())
                + "\n成本核算: " + status(bean.get成本核算()));
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(position);
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", bean.getDesignNumber());
                // Setting false here is what makes the shared detail activity load the inside task
                // rather than the external one.
                bundle.putBoolean("isExternal", false);
                CommonHelper.goActivity(mContext, TaskDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
