/*
 * Shows a bottom sheet in which the user picks one PublishFactoryUnitNumBean from a list and sets
 * an order count, then passes the bean to an IDialogChooseBean. initUi adds one list item per
 * bean, and OnItemClick keeps a copy of the clicked bean and unselects the other items. Plus and
 * minus buttons step the number in numEd. The publish button needs a picked unit and a count that
 * is neither empty nor "0"; it then writes the count into the kept bean, reports it and dismisses.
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
import com.jalvonia.been.BaseBean;
import com.jalvonia.been.PublishFactoryUnitNumBean;
import com.jalvonia.listeners.IDialogChooseBean;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.ToastHelper;
import com.jalvonia.view.LayoutDialogPublishListItem;

import java.io.IOException;
import java.util.ArrayList;

/***
 * 工厂下单 选择单位并设置数量
 */
public class DialogPublishFactoryNum extends Dialog implements LayoutDialogPublishListItem.ItemClick {

    Context mContext;
    ArrayList<PublishFactoryUnitNumBean> mResultList;
    ViewHolder viewHolder;
    /**
     * Set by OnItemClick; while it is null the publish button does nothing.
     */
    PublishFactoryUnitNumBean publishFactoryUnitNumBean;
    IDialogChooseBean iDialogChooseBean;

    public DialogPublishFactoryNum(Context context, ArrayList<PublishFactoryUnitNumBean> mResultList, IDialogChooseBean iDialogChooseBean) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext = context;
        this.mResultList = mResultList;
        this.iDialogChooseBean = iDialogChooseBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_factorynum, null);

        setContentView(view);

        // Full width, content height and bottom gravity make the dialog appear as a sheet along
        // the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // Created before initUi and the click listeners, since they all reach the views through
        // it.
        viewHolder = new ViewHolder(view);

        initUi();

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
                // An empty field starts the count at 1. Otherwise text that is not an int is left
                // unchanged; for example, "4" becomes "5".
                if (StringHelper.isEmpty(viewHolder.numEd.getText().toString())) {
                    viewHolder.numEd.setText("1");
                } else {
                    int num = StringHelper.parseIntOr(viewHolder.numEd.getText().toString(), -1);
                    if (num < 0) return;
                    num++;
                    viewHolder.numEd.setText("" + num);
                }
                // Moves the cursor behind the new text; this step is skipped when the early return
                // above fires.
                viewHolder.numEd.setSelection(viewHolder.numEd.getText().toString().length());
            }
        });
        //减一
        viewHolder.minusOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never writes a value below 0. Empty becomes "0" and "3" becomes "2",
                // while "0" would give -1, which is written as "0". Text read as a negative
                // number, or not read as an int at all, is left unchanged.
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

        //事件
        viewHolder.publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked unit the click is ignored and no message is shown.
                if (publishFactoryUnitNumBean == null) {
                    return;
                }
                if (StringHelper.isEmpty(new EditText[]{viewHolder.numEd})) {
                    ToastHelper.showToast(mContext, "订单数量不能为空");
                    return;
                }

                // Compares the raw text with "0"; the text itself is then stored unparsed by
                // setNum.
                if (viewHolder.numEd.getText().toString().equals("0")) {
                    ToastHelper.showToast(mContext, "订单数量不能为0");
                    return;
                }

                publishFactoryUnitNumBean.setNum(viewHolder.numEd.getText().toString());
                iDialogChooseBean.onChooseBean(publishFactoryUnitNumBean);
                dismiss();
            }
        });
    }

    private void initUi() {
        for (PublishFactoryUnitNumBean publishFactoryUnitNumBean : mResultList) {
            // Items start unselected and get this dialog as their click callback. They are added
            // in list order, matching the child indexes used by OnItemClick.
            LayoutDialogPublishListItem layoutDialogPublishListItem = new LayoutDialogPublishListItem(mContext, publishFactoryUnitNumBean, publishFactoryUnitNumBean.getUnitName(), false, this);
            viewHolder.itemLayout.addView(layoutDialogPublishListItem);
        }
    }

    @Override
    public void OnItemClick(BaseBean baseBean) {
        //深拷贝选中项，其余项取消选中
        try {
            // On a failed copy the error is only printed, and the earlier bean, or null, remains
            // stored.
            this.publishFactoryUnitNumBean = (PublishFactoryUnitNumBean) CommonHelper.deepCopy((PublishFactoryUnitNumBean) baseBean);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        int postion = 0;
        // Child postion of itemLayout is taken to be the item for list entry postion. Every entry
        // other than the clicked one, compared by reference, is set unselected.
        for (PublishFactoryUnitNumBean publishFactoryUnitNumBean : mResultList) {
            if (publishFactoryUnitNumBean != baseBean) {
                LayoutDialogPublishListItem layoutDialogPublishListItem = (LayoutDialogPublishListItem) viewHolder.itemLayout.getChildAt(postion);
                layoutDialogPublishListItem.setSelect(false);
            }
            postion++;
        }
    }

    static class ViewHolder {
        @BindView(R.id.clost_btn)
        TextView clostBtn;
        @BindView(R.id.minus_one)
        TextView minusOne;
        @BindView(R.id.add_one)
        TextView addOne;
        @BindView(R.id.num_ed)
        EditText numEd;
        @BindView(R.id.num_layout)
        LinearLayout numLayout;
        @BindView(R.id.unit_title)
        TextView unitTitle;
        @BindView(R.id.publish_btn)
        CardView publishBtn;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
