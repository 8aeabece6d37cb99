/*
 * Shows a bottom-sheet list of the design types that the given designer bean enables: clothing
 * ("0"), technical ("1") and pattern ("2"), in that order. The row whose code equals the current
 * type is drawn in the accent color. Tapping a row posts a PostResult event named "DESIGNERTYPE"
 * on the default EventBus, carrying that row's code, and then closes the dialog. Rows are built in
 * onCreate, so the bean must be non-null when the dialog is first shown.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhoto;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.been.DesignerDetailInfoBean;
import com.jalvonia.utils.StringHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择设计类型
 */

public class DialogChooseDesignerType extends Dialog implements View.OnClickListener {
    Context mContext;
    TakePhoto mTakePhoto;
    LinearLayout layout;
    /**
     * The constructor replaces this default with its argument. The argument must not be null,
     * because onCreate calls equals on it.
     */
    String type = "";
    DesignerDetailInfoBean designerDetailInfoBean;

    public DialogChooseDesignerType(Context context, String type, DesignerDetailInfoBean designerDetailInfoBean) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
        setType(type);
        this.designerDetailInfoBean = designerDetailInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_choosedesignertype, null);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        layout = (LinearLayout) view.findViewById(R.id.layout);


        // A row is added only when StringHelper.isTrue accepts the matching flag on the bean. With
        // no flag accepted, the list stays empty.
        if (StringHelper.isTrue(designerDetailInfoBean.getiSClothing())) {
            View layout2 = View.inflate(mContext, R.layout.dialog_choosedesignertype_item, null);
            ((TextView) layout2.findViewById(R.id.tv)).setText("服装设计");
            if (type.equals("0")) {
                ((TextView) layout2.findViewById(R.id.tv)).setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }
            // The tag holds the code that onClick posts for this row.
            layout2.setTag("0");
            layout2.setOnClickListener(this);
            layout.addView(layout2);
        }
        if (StringHelper.isTrue(designerDetailInfoBean.getiSMaterial())) {
            View layout1 = View.inflate(mContext, R.layout.dialog_choosedesignertype_item, null);
            ((TextView) layout1.findViewById(R.id.tv)).setText("技术设计");
            if (type.equals("1")) {
                ((TextView) layout1.findViewById(R.id.tv)).setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }
            layout1.setTag("1");
            layout1.setOnClickListener(this);
            layout.addView(layout1);
        }
        if (StringHelper.isTrue(designerDetailInfoBean.getiSPattern())) {
            View layout3 = View.inflate(mContext, R.layout.dialog_choosedesignertype_item, null);
            ((TextView) layout3.findViewById(R.id.tv)).setText("图案设计");
            if (type.equals("2")) {
                ((TextView) layout3.findViewById(R.id.tv)).setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }
            layout3.setTag("2");
            layout3.setOnClickListener(this);
            layout.addView(layout3);
        }
    }

    /**
     * The type is only read while rows are built in onCreate, so changing it after the first show
     * does not recolor them.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The row's tag, one of the String codes "0", "1" or "2", becomes the event payload.
        EventBus.getDefault().post(new PostResult("DESIGNERTYPE", v.getTag()));
        dismiss();
    }

}
