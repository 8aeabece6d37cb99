/*
 * Shows a bottom sheet that lists MaterialCompangBean items, lets the user pick one and enter its
 * ratio, then hands the chosen bean to a PublishCompangListener. initUi adds one
 * LayoutDialogPublishListItem per list entry to itemLayout. Each item reports clicks back through
 * OnItemClick, which stores a copy of the picked bean and unselects the other items. The publish
 * button checks the ratio text against the room left by allCount, writes it into the stored bean,
 * calls the listener and dismisses.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.BaseBean;
import com.jalvonia.been.MaterialCompangBean;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.LayoutDialogPublishListItem;

import java.io.IOException;
import java.util.ArrayList;

/***
 * 选择成分并设置含量
 */
public class DialogPublishCompang extends Dialog implements LayoutDialogPublishListItem.ItemClick {

    Context mContext;
    ArrayList<MaterialCompangBean> mResultList;
    ViewHolder viewHolder;
    /**
     * Set by OnItemClick and null until an item is clicked; while it is null the publish button
     * does nothing.
     */
    MaterialCompangBean materialCompangBean;
    PublishCompangListener publishCompangListener;
    /**
     * The entered ratio may be at most 100 minus this value.
     */
    long allCount;

    public interface PublishCompangListener {
        void OnCompangListener(MaterialCompangBean materialCompangBean);
    }

    public DialogPublishCompang(Context context, ArrayList<MaterialCompangBean> mResultList, long allCount, PublishCompangListener publishCompangListener) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext = context;
        this.mResultList = mResultList;
        this.publishCompangListener = publishCompangListener;
        this.allCount = allCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_publishcompang, null);

        setContentView(view);

        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // This must come before initUi and the click listeners, which all reach the views through
        // viewHolder.
        viewHolder = new ViewHolder(view);

        initUi();

        //事件
        viewHolder.publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without a message when the ratio field is empty, or, in the check below,
                // when no item has been picked yet.
                if (StringHelper.isEmpty(new EditText[]{viewHolder.ratioEd})) {
                    return;
                }
                if (materialCompangBean == null) {
                    return;
                }
                try {
                    // Example with allCount 70: entering 40 gives 40 > 30 and shows the first
                    // toast, while 30 passes. Text such as "abc" makes Long.valueOf throw and
                    // shows the second toast instead.
                    Long ratio_long = Long.valueOf(viewHolder.ratioEd.getText().toString());
                    if (ratio_long > (100 - allCount)) {
                        Toast.makeText(mContext, "成分总和超过100% ，请修改", Toast.LENGTH_LONG).show();
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "成分含量格式不正确，请修改", Toast.LENGTH_LONG).show();
                    return;
                }

                // The ratio is stored as the typed text, on the bean that OnItemClick stored.
                materialCompangBean.setRatio(viewHolder.ratioEd.getText().toString());

                publishCompangListener.OnCompangListener(materialCompangBean);
                dismiss();
            }
        });

        viewHolder.clostBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //成分含量设置文字监听
        viewHolder.ratioEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initUi() {
        for (MaterialCompangBean materialCompangBean : mResultList) {
            // Each item starts unselected and gets this dialog as its click callback. Items are
            // added in list order, and OnItemClick relies on that order.
            LayoutDialogPublishListItem layoutDialogPublishListItem = new LayoutDialogPublishListItem(mContext, materialCompangBean, materialCompangBean.getComponentName(), false, this);
            viewHolder.itemLayout.addView(layoutDialogPublishListItem);
        }
    }

    @Override
    public void OnItemClick(BaseBean baseBean) {
        //深拷贝选中项，其余项取消选中
        try {
            // If the copy fails, the exception is only printed and the earlier stored bean,
            // possibly null, stays in place.
            this.materialCompangBean = (MaterialCompangBean) CommonHelper.deepCopy((MaterialCompangBean) baseBean);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        int postion = 0;
        // Walks the list and the itemLayout children in step, so child i must be the item built
        // from list entry i. The clicked entry is found by reference and left as it is.
        for (MaterialCompangBean materialCompangBean : mResultList) {
            if (materialCompangBean != baseBean) {
                LayoutDialogPublishListItem layoutDialogPublishListItem = (LayoutDialogPublishListItem) viewHolder.itemLayout.getChildAt(postion);
                layoutDialogPublishListItem.setSelect(false);
            }
            postion++;
        }
    }

    static class ViewHolder {
        @BindView(R.id.clost_btn)
        TextView clostBtn;
        @BindView(R.id.ratio_tit)
        TextView ratioTit;
        @BindView(R.id.ratio_ed)
        EditText ratioEd;
        @BindView(R.id.ratio_layout)
        LinearLayout ratioLayout;
        @BindView(R.id.compang_title)
        TextView compangTitle;
        @BindView(R.id.publish_btn)
        CardView publishBtn;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
