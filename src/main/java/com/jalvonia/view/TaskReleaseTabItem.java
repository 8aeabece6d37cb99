/*
 * A text tab built in code with 12dp padding, centred 14sp text and match-parent height inside a
 * horizontal LinearLayout. Taps go through click, which only forwards the bean to the listener.
 * The colour changes only when the owner calls setSelect, so the tab starts unselected.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.TaskReleaseTabBean;

/**
 * A tab of the task release screen; a tap hands its bean to the listener, which selects it.
 */
public class TaskReleaseTabItem extends TextView {
    TaskReleaseTabBean bean;
    ITaskReleaseItemListener listener;

    public interface ITaskReleaseItemListener {
        void onTaskReleaseItemListener(TaskReleaseTabBean bean);
    }

    public TaskReleaseTabItem(Context context, TaskReleaseTabBean bean, ITaskReleaseItemListener listener) {
        super(context);
        this.bean = bean;
        this.listener = listener;
        // 12 dp converted to pixels with the display density; for example, density 3 gives 36px on
        // each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setText(bean.getName());
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
            }
        });
        setSelect(false);
    }

    /**
     * Calling this from code runs the same listener path as a tap.
     */
    public void click() {
        listener.onTaskReleaseItemListener(bean);
    }

    public void setSelect(boolean select) {
        setTextColor(getResources().getColor(select ? R.color.color_ec9b00 : R.color.color_333333));
    }
}
