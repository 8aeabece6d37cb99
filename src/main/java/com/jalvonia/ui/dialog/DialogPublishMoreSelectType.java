/*
 * Shows checkable texture options in a bottom sheet built with the static helpers of
 * DialogPublishSingleSelectType. Each tap flips the select flag on the caller's own bean. Before
 * turning an option on, the handler counts the selected beans and refuses with a toast once max
 * are already on. Turning an option off is always allowed. After each toggle the row is repainted
 * and the listener gets the field type and row index, and the sheet stays open for more picks.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.MaterialTexttureBean;
import com.jalvonia.utils.ToastHelper;

import java.util.List;

/**
 * Bottom sheet for a field with several picks. A tap flips the option's select flag (at most max
 * of them) and reports (type, position); the caller rebuilds its value from the flags.
 */
public class DialogPublishMoreSelectType extends Dialog {
    Context mContext;
    String title;
    /**
     * The caller's list; clicks change the flags on its beans in place.
     */
    List<MaterialTexttureBean> beans;
    int max;
    int type;
    IMoreSelectListener iMoreSelectListener;

    public interface IMoreSelectListener {
        void onMoreSelect(int type, int postion);
    }

    public DialogPublishMoreSelectType(Context context, String title, List<MaterialTexttureBean> beans, int max, String value, int type, IMoreSelectListener iMoreSelectListener) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext = context;
        this.title = title;
        this.beans = beans;
        this.max = max;
        this.type = type;
        this.iMoreSelectListener = iMoreSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout itemLayout = DialogPublishSingleSelectType.initSheet(this, mContext, title);
        for (int i = 0; i < beans.size(); i++) {
            final MaterialTexttureBean bean = beans.get(i);
            final TextView row = DialogPublishSingleSelectType.addRow(mContext, itemLayout, bean.getTextureName());
            DialogPublishSingleSelectType.showSelect(row, bean.isSelect());
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with max 3 and three beans selected, tapping an unselected row only
                    // shows the limit toast. Tapping a selected row still goes through and drops
                    // the count to 2.
                    if (!bean.isSelect() && selectCount() >= max) {
                        ToastHelper.showToast(mContext, "最多选择" + max + "项");
                        return;
                    }
                    bean.setSelect(!bean.isSelect());
                    DialogPublishSingleSelectType.showSelect(row, bean.isSelect());
                    iMoreSelectListener.onMoreSelect(type, position);
                }
            });
        }
    }

    /**
     * Recounts the flags on each click instead of keeping a counter, so the limit check always
     * uses the beans' current flags.
     */
    private int selectCount() {
        int count = 0;
        for (MaterialTexttureBean bean : beans) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }
}
