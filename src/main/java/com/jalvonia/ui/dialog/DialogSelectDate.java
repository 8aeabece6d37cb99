/*
 * Shows a bottom-sheet date picker and reports the chosen day as yyyy-MM-dd text through
 * IDateSelect when the clost_btn view is clicked. A day before today is refused with a toast, and
 * the dialog stays open.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalvonia.R;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.view.MDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogSelectDate extends Dialog {

    Context mContext;
    /**
     * Receives the picked day, called once per accepted click, right before dismiss.
     */
    IDateSelect iDateSelect;
    MDatePicker mDatePicker;
    public DialogSelectDate(@NonNull Context context, IDateSelect iDateSelect) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext=context;
        this.iDateSelect=iDateSelect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_selectdate,null);
        setContentView(view);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        mDatePicker=(MDatePicker)view.findViewById(R.id.datePicker);

        // clost_btn confirms rather than only closing: the handler checks the day and passes it
        // on. The check compares text, and since both sides use the zero-padded yyyy-MM-dd
        // pattern, text order matches day order, so compareTo below zero means an earlier day.
        view.findViewById(R.id.clost_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the day part is compared with today, so a day earlier than today
                // is refused. Only the day part is reported below.
                if (mDatePicker.getDate(new SimpleDateFormat("yyyy-MM-dd")).compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))<0){
                    Toast.makeText(mContext,"不可早于当前日期",Toast.LENGTH_SHORT).show();
                    return;
                }

                iDateSelect.onDateSelect(mDatePicker.getDate(new SimpleDateFormat("yyyy-MM-dd")));
                dismiss();
            }
        });

        }


    /**
     * Callback for the accepted day, given as yyyy-MM-dd text.
     */
    public interface IDateSelect{
        public void onDateSelect(String date);
    }

}
