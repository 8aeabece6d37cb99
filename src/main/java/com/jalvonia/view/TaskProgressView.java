/*
 * A card built from one TaskMainProgressBean. It shows the title, the person in charge (blank when
 * null), start and end dates formatted by DateHelper, a finished/total count label, and a bar set
 * to the finished percentage.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.TaskMainProgressBean;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.StringHelper;

/**
 * Progress card of one task type on the task overview: who is in charge, the period and the
 * finished share of its tasks.
 */
public class TaskProgressView extends LinearLayout {

    public TaskProgressView(Context context, TaskMainProgressBean bean) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_taskprogress, this);
        ((TextView) findViewById(R.id.title_tv)).setText(bean.getTaskTypeName());
        ((TextView) findViewById(R.id.charge_tv)).setText("负责人:" + (bean.getPersonChargeName() == null ? "" : bean.getPersonChargeName()));
        ((TextView) findViewById(R.id.time_tv)).setText(DateHelper.UTCStringtODefaultStringDay(bean.getStartTime())
                + " - " + DateHelper.UTCStringtODefaultStringDay(bean.getEndTime()));
        float total = StringHelper.toFloat(bean.getTotalCount());
        float finish = StringHelper.toFloat(bean.getTotalFinishCount());
        ((TextView) findViewById(R.id.count_tv)).setText("完成:" + bean.getTotalFinishCount() + "/" + bean.getTotalCount());
        ((BarPercentView) findViewById(R.id.percent_view)).setPercentage(total > 0 ? finish * 100 / total : 0);
    }
}
