/*
 * Bottom-sheet dialog that builds two rows from one item layout, labelled gallery and camera and
 * tagged "0" and "1". onClick turns the tag into index 0 or 1 for the listener and then dismisses.
 * The rows are added in onCreate, so they appear only once the dialog is shown.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.listeners.IRecyclerItemClickListener;

//获取图片来源,图库或者拍照
public class DialogPhotoType extends Dialog implements View.OnClickListener {
    Context mContext;
    IRecyclerItemClickListener iRecyclerItemClickListener;
    LinearLayout layout;

    public DialogPhotoType(Context context, IRecyclerItemClickListener iRecyclerItemClickListener) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
        this.iRecyclerItemClickListener = iRecyclerItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_choosedesignertype, null);
        setContentView(view);
        // Full width, content height, placed at the bottom of the screen.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        layout = (LinearLayout) view.findViewById(R.id.layout);
        View every = View.inflate(mContext, R.layout.dialog_choosedesignertype_item, null);
        ((TextView) every.findViewById(R.id.tv)).setText("图库");
        // onClick reads this tag, not the row's position, to choose the index it reports.
        every.setTag("0");
        every.setOnClickListener(this);
        layout.addView(every);
        View every2 = View.inflate(mContext, R.layout.dialog_choosedesignertype_item, null);
        ((TextView) every2.findViewById(R.id.tv)).setText("拍照");
        every2.setTag("1");
        every2.setOnClickListener(this);
        layout.addView(every2);
    }

    @Override
    public void onClick(View v) {
        // A view whose tag is neither "0" nor "1" calls no listener but still dismisses the
        // dialog.
        if (v.getTag().toString().equals("0")) {
            iRecyclerItemClickListener.itemClick(0);
        } else if (v.getTag().toString().equals("1")) {
            iRecyclerItemClickListener.itemClick(1);
        }
        dismiss();
    }
}
