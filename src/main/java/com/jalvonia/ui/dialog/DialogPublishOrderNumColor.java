/*
 * Shows a bottom-sheet dialog that lists MateialOrderNumBean items and lets the user pick one,
 * type a color and an order count, then passes a filled copy of the picked item back through
 * IDialogChooseBean. onCreate inflates the layout, binds the ViewHolder, fills itemLayout with one
 * LayoutDialogPublishListItem per list entry via initUi, and wires the buttons. Each item click
 * lands in OnItemClick, which stores a deep copy in mateialOrderNumBean and deselects the other
 * rows. The publish button reads that copy, so nothing is sent until an item has been picked.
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
import com.jalvonia.been.MateialOrderNumBean;
import com.jalvonia.listeners.IDialogChooseBean;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.ToastHelper;
import com.jalvonia.view.LayoutDialogPublishListItem;

import java.io.IOException;
import java.util.ArrayList;

public class DialogPublishOrderNumColor extends Dialog implements LayoutDialogPublishListItem.ItemClick{

    Context mContext;
    ViewHolder viewHolder;
    /**
     * Row order in itemLayout follows this list, and OnItemClick relies on that to map an entry to
     * its child index.
     */
    ArrayList<MateialOrderNumBean> mResultList;
    /**
     * Deep copy of the last picked item, null until a row is clicked; this copy is edited and sent
     * on publish, so the list entries themselves are left unchanged.
     */
    MateialOrderNumBean mateialOrderNumBean;
    IDialogChooseBean iDialogChooseBean;

    public DialogPublishOrderNumColor(Context context, ArrayList<MateialOrderNumBean> list, IDialogChooseBean iDialogChooseBean) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext=context;
        this.mResultList=list;
        this.iDialogChooseBean=iDialogChooseBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view= View.inflate(mContext, R.layout.dialog_ordernumcolor, null);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);


        // The holder must be bound before initUi and the listeners below, which all read its
        // fields.
        viewHolder =new ViewHolder(view);


        initUi();

        viewHolder.publishBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (StringHelper.isEmpty(viewHolder.colorEd)){
                    ToastHelper.showToast(mContext,"颜色不能够为空");
                    return;
                }

                // The count must parse to at least 1, so text like 0 or -3 fails; text that does
                // not parse yields -1 from parseIntOr and fails too.
                if (StringHelper.isEmpty(viewHolder.numEd)||StringHelper.parseIntOr(viewHolder.numEd.getText().toString(), -1)<1){
                    ToastHelper.showToast(mContext,"订单数量不能为空或0");
                    return;
                }

                // Without a picked item the click does nothing and the dialog stays open.
                if (mateialOrderNumBean !=null) {
                    mateialOrderNumBean.setColocStr(viewHolder.colorEd.getText().toString());
                    // Passing the text through Integer.parseInt normalizes it, so an entry like
                    // 007 is stored as 7.
                    mateialOrderNumBean.setNum(""+Integer.parseInt(viewHolder.numEd.getText().toString()));
                    iDialogChooseBean.onChooseBean(mateialOrderNumBean);
                    dismiss();
                }

            }
        });

        viewHolder.clostBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        viewHolder.addOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringHelper.isEmpty(viewHolder.numEd.getText().toString())){
                    viewHolder.numEd.setText("1");
                }else{
                    // Text that does not parse yields -1 and the click is ignored; otherwise 4
                    // becomes 5, while empty text was set to 1 above.
                    int temp=StringHelper.parseIntOr(viewHolder.numEd.getText().toString(), -1);
                    if (temp<0) return;
                    viewHolder.numEd.setText((temp+1)+"");
                }

                viewHolder.numEd.setSelection(viewHolder.numEd.getText().toString().length());

            }
        });

        viewHolder.minusOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringHelper.isEmpty(viewHolder.numEd.getText().toString())){
                    viewHolder.numEd.setText("0");
                }else{
                    int temp=StringHelper.parseIntOr(viewHolder.numEd.getText().toString(), -1);
                    if (temp<0) return;
                    temp=temp-1;
                    // The count never goes below 0: 1 becomes 0, 0 stays 0, and empty text is set
                    // to 0.
                    viewHolder.numEd.setText(temp<0?"0":temp+"");
                }
                viewHolder.numEd.setSelection(viewHolder.numEd.getText().toString().length());
            }
        });




    }

    private void initUi(){
        for (MateialOrderNumBean mateialOrderNumBean : mResultList) {
            viewHolder.itemLayout.addView(new LayoutDialogPublishListItem(mContext,mateialOrderNumBean,mateialOrderNumBean.getUnitName(),false,this));
        }
    }

    @Override
    public void OnItemClick(BaseBean result) {
        try {
            // If the copy fails the exception is only printed, and the previously picked copy, or
            // null, stays in place.
            mateialOrderNumBean=CommonHelper.deepCopy((MateialOrderNumBean)result);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        int postion=0;
        // Walks the list and the itemLayout children in step; each row whose entry is not the
        // clicked one by reference is deselected, and the clicked row is left as it is.
        for (MateialOrderNumBean resultBean : mResultList) {
            if (resultBean!=(MateialOrderNumBean)result){
                ((LayoutDialogPublishListItem)viewHolder.itemLayout.getChildAt(postion)).setSelect(false);
            }
            postion++;
        }

    }



    /**
     * ButterKnife fills these fields from the dialog layout through
     * DialogPublishOrderNumColor$ViewHolder_ViewBinding.
     */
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
