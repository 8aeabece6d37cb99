/*
 * Shows a bottom-sheet dialog listing PublishFuliaoSpecBean items; the user picks one and types a
 * spec value, and a filled copy of the picked item is passed back through IDialogChooseBean.
 * onCreate inflates the layout, binds the ViewHolder, adds one LayoutDialogPublishListItem per
 * list entry in initUi, and wires the buttons. OnItemClick keeps a deep copy of the clicked item
 * and deselects the other rows, and the publish button sends that copy.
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
import com.jalvonia.been.PublishFuliaoSpecBean;
import com.jalvonia.listeners.IDialogChooseBean;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.LayoutDialogPublishListItem;

import java.io.IOException;
import java.util.ArrayList;

public class DialogPublishSpec extends Dialog implements LayoutDialogPublishListItem.ItemClick{

    ViewHolder viewHolder;
    Context mContext;
    ArrayList<PublishFuliaoSpecBean> mResultList;
    /**
     * Deep copy of the picked item, null until a row is clicked; it is the object edited on
     * publish, so the list entries stay unchanged.
     */
    PublishFuliaoSpecBean publishFuliaoSpecBean;
    IDialogChooseBean iDialogChooseBean;

    public DialogPublishSpec(Context context, ArrayList<PublishFuliaoSpecBean> list, IDialogChooseBean iDialogChooseBean) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext=context;
        this.mResultList=list;
        this.iDialogChooseBean=iDialogChooseBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view= View.inflate(mContext, R.layout.dialog_spec, null);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);


        viewHolder =new ViewHolder(view);


        initUi();

        viewHolder.publishBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty spec text makes the click do nothing, and no message is shown.
                if (StringHelper.isEmpty(viewHolder.specEd)){
                    return;
                }

                // Nothing is sent and the dialog stays open until an item has been picked.
                if (publishFuliaoSpecBean !=null) {
                    publishFuliaoSpecBean.setSpecValue(viewHolder.specEd.getText().toString());
                    iDialogChooseBean.onChooseBean(publishFuliaoSpecBean);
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




    }

    private void initUi(){
        for (PublishFuliaoSpecBean publishFuliaoSpecBean : mResultList) {
            // Children are added in list order, so child index i matches mResultList entry i.
            viewHolder.itemLayout.addView(new LayoutDialogPublishListItem(mContext,publishFuliaoSpecBean,publishFuliaoSpecBean.getUnitName(),false,this));
        }
    }

    @Override
    public void OnItemClick(BaseBean result) {
        try {
            // On a failed copy the error is only printed, and the earlier copy, or null, is kept.
            publishFuliaoSpecBean=CommonHelper.deepCopy((PublishFuliaoSpecBean)result);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        int postion=0;
        // postion tracks the child index for each entry; rows whose entry is not the clicked one
        // by reference are deselected.
        for (PublishFuliaoSpecBean specBean : mResultList) {
            if (specBean!=(PublishFuliaoSpecBean)result){
                ((LayoutDialogPublishListItem)viewHolder.itemLayout.getChildAt(postion)).setSelect(false);
            }
            postion++;
        }

    }



    /**
     * ButterKnife fills these fields through DialogPublishSpec$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.clost_btn)
        TextView clostBtn;
        @BindView(R.id.spec_ed)
        EditText specEd;
        @BindView(R.id.spec_layout)
        LinearLayout specLayout;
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
