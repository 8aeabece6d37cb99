/*
 * Shows a bottom sheet with a free-text color and a count, and on publish hands a
 * PublishFuliaoSpecBean.ColorNumBean holding both to an IDialogChooseBean. Plus and minus buttons
 * adjust the count text. The publish button rejects an empty color and a count that is empty or
 * below 1; it then fills the bean, reports it and dismisses.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.PublishFuliaoSpecBean;
import com.jalvonia.listeners.IDialogChooseBean;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.ToastHelper;

/**
 * 辅料设置 颜色及数量
 */
public class DialogPublishFuliaoColorNum extends Dialog {

    Context mContext;
    ViewHolder viewHolder;
    /**
     * Created on the first successful publish and then reused, so publishing again from the same
     * dialog instance reports the same object with new values.
     */
    PublishFuliaoSpecBean.ColorNumBean colorNumBean;
    IDialogChooseBean iDialogChooseBean;

    public DialogPublishFuliaoColorNum(Context context, IDialogChooseBean iDialogChooseBean) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext = context;
        this.iDialogChooseBean = iDialogChooseBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_fuliaocolornum, null);

        setContentView(view);

        // Full width and content height at bottom gravity let the dialog sit as a sheet at the
        // bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // The click listeners below read every view through viewHolder, so it is set first.
        viewHolder = new ViewHolder(view);


        //事件
        viewHolder.publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The color only needs to be non-empty; any text is accepted.
                if (StringHelper.isEmpty(new EditText[]{viewHolder.colorEd})) {
                    ToastHelper.showToast(mContext, "颜色不能够为空");
                    return;
                }
                // An empty count gets the same toast as a count below 1.
                if (StringHelper.isEmpty(new EditText[]{viewHolder.numEd})) {
                    ToastHelper.showToast(mContext, "订单数量不能为空或0");
                    return;
                }
                // Text that cannot be read as an int counts as -1 and is rejected here.
                if (StringHelper.parseIntOr(viewHolder.numEd.getText().toString(), -1) < 1) {
                    ToastHelper.showToast(mContext, "订单数量不能为空或0");
                    return;
                }

                if (colorNumBean == null) {
                    colorNumBean = new PublishFuliaoSpecBean.ColorNumBean();
                }
                colorNumBean.setColorStr(viewHolder.colorEd.getText().toString());
                // Parsing and rebuilding the text normalizes it, so "007" is stored as "7".
                colorNumBean.setNum(Integer.parseInt(viewHolder.numEd.getText().toString()) + "");

                iDialogChooseBean.onChooseBean(colorNumBean);

                dismiss();
            }
        });

        viewHolder.clostBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //加一
        viewHolder.addOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty starts at "1" and "4" becomes "5". Text that parses below 0, or not at
                // all, is left unchanged and the cursor is not moved.
                if (StringHelper.isEmpty(viewHolder.numEd.getText().toString())) {
                    viewHolder.numEd.setText("1");
                } else {
                    int num = StringHelper.parseIntOr(viewHolder.numEd.getText().toString(), -1);
                    if (num < 0) return;
                    num++;
                    viewHolder.numEd.setText("" + num);
                }
                // Puts the cursor after the last character of the new text.
                viewHolder.numEd.setSelection(viewHolder.numEd.getText().toString().length());
            }
        });
        //减一
        viewHolder.minusOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty becomes "0" and "2" becomes "1". From "0" the result -1 is written as "0",
                // so the field never goes negative through this button.
                if (StringHelper.isEmpty(viewHolder.numEd.getText().toString())) {
                    viewHolder.numEd.setText("0");
                } else {
                    int num = StringHelper.parseIntOr(viewHolder.numEd.getText().toString(), -1);
                    if (num < 0) return;
                    num--;
                    viewHolder.numEd.setText(((num < 0) ? "0" : (num + "")));
                }
                viewHolder.numEd.setSelection(viewHolder.numEd.getText().toString().length());
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.clost_btn)
        TextView clostBtn;
        @BindView(R.id.color_ed)
        EditText colorEd;
        @BindView(R.id.color_layout)
        LinearLayout colorLayout;
        @BindView(R.id.minus_one)
        TextView minusOne;
        @BindView(R.id.add_one)
        TextView addOne;
        @BindView(R.id.num_ed)
        EditText numEd;
        @BindView(R.id.num_layout)
        LinearLayout numLayout;
        @BindView(R.id.publish_btn)
        CardView publishBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
