/*
 * Shows one field's options as a bottom sheet. It also holds the static helpers that the
 * multi-select and accessory sheets reuse: initSheet inflates and places the shared layout, addRow
 * appends a text row, and showSelect paints a row as selected or not. Options arrive as a list of
 * any bean type, and nameOf maps each one to its shown name by testing the known bean classes in
 * turn. A tap reports only the field type and row index, so the caller must look up the bean in
 * the same list it passed in.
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

import com.jalvonia.R;
import com.jalvonia.been.CostumeProductBean;
import com.jalvonia.been.CostumeRewardTypeBean;
import com.jalvonia.been.CostumeSizeBean;
import com.jalvonia.been.DesigerTypeBean;
import com.jalvonia.been.MateialGradeBean;
import com.jalvonia.been.MateialTypeBean;
import com.jalvonia.been.MaterialUsageBean;
import com.jalvonia.been.MaterialWeaveBean;

import java.util.List;

/**
 * Bottom sheet listing the options of one publish field. The row whose name equals the current
 * value starts selected; tapping a row reports (type, position) to the listener and closes.
 */
public class DialogPublishSingleSelectType extends Dialog {
    Context mContext;
    String title;
    /**
     * Beans of any type; elements that nameOf does not recognise are shown through their toString.
     */
    List<?> beans;
    String value;
    int type;
    ISingleSelectListener iSingleSelectListener;

    public interface ISingleSelectListener {
        void onSingleSelect(int type, int postion);
    }

    public DialogPublishSingleSelectType(Context context, String title, List<?> beans, String value, int type, ISingleSelectListener iSingleSelectListener) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext = context;
        this.title = title;
        this.beans = beans;
        this.value = value;
        this.type = type;
        this.iSingleSelectListener = iSingleSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout itemLayout = initSheet(this, mContext, title);
        for (int i = 0; i < beans.size(); i++) {
            String name = nameOf(beans.get(i));
            TextView row = addRow(mContext, itemLayout, name);
            // A null name never matches, so such rows start unselected. A null value leaves every
            // row unselected.
            showSelect(row, name != null && name.equals(value));
            // A final copy of i, needed because the anonymous listener can only capture final
            // locals.
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iSingleSelectListener.onSingleSelect(type, position);
                    dismiss();
                }
            });
        }
    }

    /**
     * Sets up the shared bottom sheet (dialog_publishselect) and returns its option list.
     */
    static LinearLayout initSheet(final Dialog dialog, Context context, String title) {
        View view = View.inflate(context, R.layout.dialog_publishselect, null);
        dialog.setContentView(view);
        // Full width, height wrapping the content, anchored to the bottom of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) view.findViewById(R.id.title_tv)).setText(title);
        // The close button dismisses whichever dialog was passed in, without notifying any
        // listener.
        view.findViewById(R.id.clost_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return (LinearLayout) view.findViewById(R.id.item_layout);
    }

    /**
     * Appends a full-width row with 14 dp padding converted to pixels (density 3.0 gives 42 px)
     * and 15 sp text. It returns the row so the caller can attach its own click handler.
     */
    static TextView addRow(Context context, LinearLayout layout, String name) {
        TextView row = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(15);
        row.setText(name);
        layout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Selected rows get color_ec9b00 text on color_efefef, others color_333333 text on white. This
     * runs once when the rows are built and again after clicks that change the selection.
     */
    static void showSelect(TextView row, boolean select) {
        row.setTextColor(row.getResources().getColor(select ? R.color.color_ec9b00 : R.color.color_333333));
        row.setBackgroundColor(row.getResources().getColor(select ? R.color.color_efefef : R.color.white));
    }

    /**
     * The shown name of an option bean of any of the publish fields.
     */
    private static String nameOf(Object bean) {
        // Classes are tested in a fixed order, and the first match decides which name getter is
        // used.
        if (bean instanceof MateialTypeBean) {
            return ((MateialTypeBean) bean).getTypeName();
        } else if (bean instanceof MateialGradeBean) {
            return ((MateialGradeBean) bean).getGradeName();
        } else if (bean instanceof MaterialWeaveBean) {
            return ((MaterialWeaveBean) bean).getWeaveName();
        } else if (bean instanceof MaterialUsageBean) {
            return ((MaterialUsageBean) bean).getUsageName();
        } else if (bean instanceof DesigerTypeBean) {
            return ((DesigerTypeBean) bean).getValue();
        } else if (bean instanceof CostumeProductBean) {
            return ((CostumeProductBean) bean).getName();
        } else if (bean instanceof CostumeRewardTypeBean) {
            return ((CostumeRewardTypeBean) bean).getRewardTypeName();
        } else if (bean instanceof CostumeSizeBean) {
            return ((CostumeSizeBean) bean).getSizeClassName();
        }
        // Fallback for any other type; a null bean gives the text "null".
        return String.valueOf(bean);
    }
}
