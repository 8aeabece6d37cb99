/*
 * A RelativeLayout that inflates a fixed layout into itself and shows a finished/total pair as a
 * progress ring, two labelled numbers and a percentage. The constructor calls init, which attaches
 * the layout and binds a ViewHolder to it. setValue, color and setListener all go through
 * viewHolder, so they depend on init having run. Values arrive as strings: StringHelper.toFloat
 * converts them for the ring and the percentage, while the two labels show the strings as given.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.LableBean;
import com.jalvonia.utils.StringHelper;

public class TaskDatumView extends RelativeLayout{
    Context mContext;
    ViewHolder viewHolder;
    LableBean lableBean;
    public TaskDatumView(Context context) {
        super(context);
        this.init(context);
    }

    /**
     * Because inflate is called with this as root, the layout's views are added as children of
     * this view and the returned view is this view itself. The ViewHolder therefore searches this
     * view's own tree.
     */
    public void init(Context context){
        this.mContext = context;
        this.lableBean = lableBean;
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.
                inflate(R.layout.view_taskdatum, this);

        viewHolder = new ViewHolder(view);

    }
    /**
     * Holds the child views found by id. ButterKnife.bind fills the annotated fields, which is why
     * they are package-private rather than private.
     */
    static class ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.go_layout)
        RelativeLayout goLayout;
        @BindView(R.id.roundProgressBar)
        RoundProgressBar roundProgressBar;
        @BindView(R.id.finish_view)
        View finishView;
        @BindView(R.id.finish_tv)
        TextView finishTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.radio_tv)
        TextView radioTv;
        @BindView(R.id.radio_layout)
        RelativeLayout radioLayout;

        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.status_layout)
        RelativeLayout statusLayout;
        @BindView(R.id.cycle_tv)
        TextView cycleTv;

        /**
         * The root the holder was bound to, which is this TaskDatumView. setListener puts the
         * click listener here, so a tap anywhere on the view fires it.
         */
        View view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

    /**
     * The percentage is finish*100/total. For example, total "8" and finish "3" give 37.5, which
     * FloatToTwo formats before "%" is appended. A total of 0 short-circuits to 0f, so the float
     * division never yields NaN or Infinity.
     */
    public void setValue(String total, String finish){
        viewHolder.roundProgressBar.setProgress(StringHelper.toFloat(total),StringHelper.toFloat(finish));
        viewHolder.finishTv.setText("完成:"+finish);
        viewHolder.countTv.setText("总数:"+total);
        viewHolder.radioTv.setText(StringHelper.FloatToTwo((StringHelper.toFloat(total)==0 ? 0f : StringHelper.toFloat(finish)*100/StringHelper.toFloat(total)))+"%");

    }
    /**
     * The same color goes to the ring and to finishView, so the two always match.
     */
    public void color(int color){
        viewHolder.roundProgressBar.setColor(color);
        viewHolder.finishView.setBackgroundColor(color);

    }

    public void setListener(OnClickListener onClickListener){
        viewHolder.view.setOnClickListener(onClickListener);
    }
}
