/*
 * Builds a two-column bottom sheet. The shared option list holds material type rows, and the
 * sub_layout column, made visible here, holds accessory type rows. Tapping a type row only moves
 * the highlight and remembers its name in typeValue; nothing is reported yet. Tapping an accessory
 * row reports the remembered type name with that accessory's name and dismisses the sheet. The
 * incoming typeValue and fuliaoValue decide which rows start highlighted.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.MateialFuliaoTypeBean;
import com.jalvonia.been.MateialTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for the accessory type: material types on the left, accessory types on the right.
 * Picking an accessory type reports both names and closes.
 */
public class DialogPublishSingleSelectFuliaoType extends Dialog {
    Context mContext;
    String title;
    List<MateialTypeBean> typeBeans;
    String typeValue;
    List<MateialFuliaoTypeBean> fuliaoBeans;
    String fuliaoValue;
    ISingleSelectListener iSingleSelectListener;
    /**
     * All type rows, kept so that a click can clear the highlight on every other row. The single
     * choice is tracked by row identity, not by name.
     */
    List<TextView> typeRows = new ArrayList<>();

    public interface ISingleSelectListener {
        void onSingleFuliaoSelect(String selectStr, String selectFuliaoStr);
    }

    public DialogPublishSingleSelectFuliaoType(Context context, String title, List<MateialTypeBean> typeBeans, String typeValue,
                                               List<MateialFuliaoTypeBean> fuliaoBeans, String fuliaoValue, ISingleSelectListener iSingleSelectListener) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext = context;
        this.title = title;
        this.typeBeans = typeBeans;
        this.typeValue = typeValue;
        this.fuliaoBeans = fuliaoBeans;
        this.fuliaoValue = fuliaoValue;
        this.iSingleSelectListener = iSingleSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout itemLayout = DialogPublishSingleSelectType.initSheet(this, mContext, title);
        findViewById(R.id.sub_scroll).setVisibility(View.VISIBLE);
        LinearLayout subLayout = findViewById(R.id.sub_layout);
        // With no current type, the first type is preselected, so an accessory picked straight
        // away still comes with a type. An empty type list leaves typeValue blank.
        if (typeValue == null || typeValue.length() == 0) {
            typeValue = typeBeans.isEmpty() ? "" : typeBeans.get(0).getTypeName();
        }
        for (MateialTypeBean bean : typeBeans) {
            final TextView row = DialogPublishSingleSelectType.addRow(mContext, itemLayout, bean.getTypeName());
            typeRows.add(row);
            DialogPublishSingleSelectType.showSelect(row, bean.getTypeName().equals(typeValue));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's shown text is the bean's type name set by addRow, so this stores
                    // that name.
                    typeValue = row.getText().toString();
                    for (TextView typeRow : typeRows) {
                        DialogPublishSingleSelectType.showSelect(typeRow, typeRow == row);
                    }
                }
            });
        }
        for (final MateialFuliaoTypeBean bean : fuliaoBeans) {
            TextView row = DialogPublishSingleSelectType.addRow(mContext, subLayout, bean.getName());
            // If no accessory name equals fuliaoValue, no accessory row starts highlighted.
            DialogPublishSingleSelectType.showSelect(row, bean.getName().equals(fuliaoValue));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the type highlighted at this moment, which is the preselected one if
                    // the user never touched the left column.
                    iSingleSelectListener.onSingleFuliaoSelect(typeValue, bean.getName());
                    dismiss();
                }
            });
        }
    }
}
