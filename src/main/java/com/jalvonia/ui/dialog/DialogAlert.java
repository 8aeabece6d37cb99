/*
 * A centred two-button alert dialog whose texts and callback are stored by chained setters and
 * applied once in onCreate. The setters must therefore be called before the first show, because
 * later calls change fields that are no longer read. With a callback set, a button press hands the
 * dialog to onCancel or onConfirm and leaves closing to the callback; without one, either button
 * simply dismisses it.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.listeners.IDialogCallBackListener;

/**
 * Centred question with a left (cancel) and a right (confirm) button, built in chain:
 * new DialogAlert(context).Title(..).LEFT(..).RIGHT(..).CallBack(..).show(). The callback decides
 * whether the dialog closes; without one, either button just closes it.
 */
public class DialogAlert extends Dialog {
    Context mContext;
    /**
     * The defaults are an empty title, 取消 on the left and 确定 on the right; each setter replaces
     * one of them.
     */
    String title = "";
    String left = "取消";
    String right = "确定";
    IDialogCallBackListener iDialogCallBackListener;

    public DialogAlert(Context context) {
        super(context, R.style.bottom_dialog);
        mContext = context;
    }

    /**
     * Returns this so that the calls can be chained. The value only reaches the view in onCreate.
     */
    public DialogAlert Title(String title) {
        this.title = title;
        return this;
    }

    public DialogAlert LEFT(String left) {
        this.left = left;
        return this;
    }

    public DialogAlert RIGHT(String right) {
        this.right = right;
        return this;
    }

    public DialogAlert CallBack(IDialogCallBackListener iDialogCallBackListener) {
        this.iDialogCallBackListener = iDialogCallBackListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_alert, null);
        setContentView(view);
        // The width is four fifths of the screen width; for example, a 1080 px screen gives 864
        // px. -2 is WRAP_CONTENT, so the height follows the content.
        getWindow().setLayout(mContext.getResources().getDisplayMetrics().widthPixels * 4 / 5, -2);
        getWindow().setGravity(Gravity.CENTER);
        ((TextView) view.findViewById(R.id.title_tv)).setText(title);
        TextView leftTv = (TextView) view.findViewById(R.id.left_tv);
        TextView rightTv = (TextView) view.findViewById(R.id.right_tv);
        leftTv.setText(left);
        rightTv.setText(right);
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a callback set, the dialog stays open unless the callback dismisses the
                // dialog it receives.
                if (iDialogCallBackListener != null) {
                    iDialogCallBackListener.onCancel(DialogAlert.this);
                } else {
                    dismiss();
                }
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button follows the same rule as the cancel button: the callback
                // decides, and without one the dialog just closes.
                if (iDialogCallBackListener != null) {
                    iDialogCallBackListener.onConfirm(DialogAlert.this);
                } else {
                    dismiss();
                }
            }
        });
    }
}
