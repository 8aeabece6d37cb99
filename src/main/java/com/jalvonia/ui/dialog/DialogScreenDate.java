/*
 * Shows two MDatePicker views in a bottom sheet. On confirm, it formats each picker's date with a
 * new yyyy-MM-dd SimpleDateFormat, passes both strings to the listener and closes. Cancel
 * dismisses without any callback.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.view.MDatePicker;

import java.text.SimpleDateFormat;

/**
 * Bottom sheet for a date range: a start and an end date, reported as yyyy-MM-dd on confirm.
 */
public class DialogScreenDate extends Dialog {
    Context mContext;
    IDataSelectDatesListener iDataSelectDatesListener;

    public interface IDataSelectDatesListener {
        void onDataSelectDatesListener(String start, String end);
    }

    public DialogScreenDate(Context context, IDataSelectDatesListener iDataSelectDatesListener) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext = context;
        this.iDataSelectDatesListener = iDataSelectDatesListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_screendate, null);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        final MDatePicker startPicker = (MDatePicker) view.findViewById(R.id.start_picker);
        final MDatePicker endPicker = (MDatePicker) view.findViewById(R.id.end_picker);
        view.findViewById(R.id.left_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh format on each click. Month and day come out zero-padded to two digits,
                // with a four-digit year.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Both dates are passed on exactly as the pickers hold them; nothing here compares
                // the start with the end.
                iDataSelectDatesListener.onDataSelectDatesListener(startPicker.getDate(format), endPicker.getDate(format));
                dismiss();
            }
        });
    }
}
