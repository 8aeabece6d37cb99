/*
 * Lets the user build a list of order rows, each a PublishNumAndColorItem view in valueLayout, and
 * hands the rows' beans back as a result. Rows can arrive pre-filled from the "value" extra. More
 * are added one at a time through DialogPublishOrderNumColor, which gets the "data" extra list as
 * its choices and calls back onChooseBean. Each row removes itself through onDelItem. Pressing the
 * toolbar's right text collects the bean of every row, in on-screen order, under "data" and
 * finishes through CommonHelper.goResult with RESULTCODE.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.been.MateialOrderNumBean;
import com.jalvonia.listeners.IDialogChooseBean;
import com.jalvonia.ui.dialog.DialogPublishOrderNumColor;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.view.PublishNumAndColorItem;

import java.util.ArrayList;

public class PublishOrderNumAndColorActivity extends BaseActivity implements IDialogChooseBean, PublishNumAndColorItem.OnDelItemListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.add_icon)
    ImageView addIcon;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.add_btn)
    RelativeLayout addBtn;
    @BindView(R.id.value_layout)
    LinearLayout valueLayout;

    public static final int RESULTCODE = 101;
    /**
     * Filled once from the "data" extra and passed to each add dialog; the returned result is
     * built from the rows, not from this list.
     */
    ArrayList<MateialOrderNumBean> mResultList = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishordernumcolor;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订单数量/颜色");
        setToolbarRightTv(" 确定");
        setToolbarRightTvColor(R.color.color_ec9b00);
        initData();
    }

    private void initData() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data"))
            mResultList.addAll((ArrayList< MateialOrderNumBean>) getIntent().getExtras().getSerializable("data"));
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("value"))
            for (int i = 0; i < ((ArrayList< MateialOrderNumBean>) getIntent().getExtras().getSerializable("value")).size(); i++) {
                valueLayout.addView(new PublishNumAndColorItem(mContext, ((ArrayList< MateialOrderNumBean>) getIntent().getExtras().getSerializable("value")).get(i), i, this));
            }
    }

    @Override
    public void onReturnBack(boolean doright) {
        // Passes true to the base class whatever value of doright it receives.
        super.onReturnBack(true);
    }

    @OnClick({R.id.add_btn, R.id.right_tv})
    public void click(View view) {
        if (view.getId() == R.id.add_btn) {
            new DialogPublishOrderNumColor(mContext, mResultList, this).show();
        } else if (view.getId() == R.id.right_tv) {
            Bundle bundle = new Bundle();
            ArrayList<MateialOrderNumBean> result = new ArrayList<>();
            // Every child of valueLayout must be a PublishNumAndColorItem, since each one is cast
            // before its bean is read.
            for (int i = 0; i < valueLayout.getChildCount(); i++) {
                PublishNumAndColorItem publishNumAndColorItem = (PublishNumAndColorItem) valueLayout.getChildAt(i);
                result.add(publishNumAndColorItem.getMateialOrderNumBean());
            }
            bundle.putSerializable("data", result);
            CommonHelper.goResult(mContext, bundle, RESULTCODE);
        }
    }

    @Override
    public void onDelItem(int i) {
        // The number received is used directly as a child index of valueLayout.
        valueLayout.removeViewAt(i);
    }


    @Override
    public void onChooseBean(Object data) {
        MateialOrderNumBean mateialOrderNumBean = (MateialOrderNumBean) data;
        // An empty layout starts numbering at 0; otherwise a last row with pos 2 makes the new row
        // 3.
        if (valueLayout.getChildCount() == 0) {
            valueLayout.addView(new PublishNumAndColorItem(mContext, mateialOrderNumBean, 0, this));
        } else {
            // the new item is numbered after the last one in the list
            int pos = ((PublishNumAndColorItem) valueLayout.getChildAt(valueLayout.getChildCount() - 1)).getPos();
            valueLayout.addView(new PublishNumAndColorItem(mContext, mateialOrderNumBean, pos + 1, this));
        }
    }
}
