/*
 * Edits the detail of a design demand. The bean passed in under "data", or a new one, fills the
 * description and acceptance fields, and through the base class it also fills the main and
 * reference pictures. Save copies the two texts and the current reference pictures into that same
 * bean before returning it. The main picture needs no copy, because setMainImg writes it into the
 * bean as soon as it is picked.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.PublishDesigerDetailBean;
import com.jalvonia.utils.CommonHelper;

/**
 * 详情参数 of a design demand: main picture, description, reference pictures and acceptance
 * standard. Save hands the bean back as "data" with result code 105; the pictures are uploaded
 * when the demand is published.
 */
public class PublishDesigerDetailActivity extends PublishPicturesActivity {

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
    @BindView(R.id.save_btn)
    CardView saveBtn;
    @BindView(R.id.detail_ed)
    EditText detailEd;
    @BindView(R.id.yanshou_ed)
    EditText yanshouEd;

    /**
     * Created in initViewsAndEvents before any listener or setMainImg can touch it; the instance
     * read from the intent is edited in place.
     */
    PublishDesigerDetailBean publishDesigerDetailBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishdesigerdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("详情参数");
        // Both checks matter: with no extras at all, or with extras but no "data", the screen
        // starts from an empty bean.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            publishDesigerDetailBean = (PublishDesigerDetailBean) getIntent().getExtras().getSerializable("data");
        } else {
            publishDesigerDetailBean = new PublishDesigerDetailBean();
        }
        detailEd.setText(publishDesigerDetailBean.getDetail());
        yanshouEd.setText(publishDesigerDetailBean.getYanshou());
        // Must come after the bean is set, since it reads the bean's main picture and reference
        // list.
        initPictures(publishDesigerDetailBean.getMainImg(), publishDesigerDetailBean.getModelList());
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishDesigerDetailBean.setDetail(detailEd.getText().toString());
                publishDesigerDetailBean.setYanshou(yanshouEd.getText().toString());
                // getPictures leaves out the grid's add tile, so only real pictures are stored in
                // the bean.
                publishDesigerDetailBean.setModelList(getPictures());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishDesigerDetailBean);
                CommonHelper.goResult(mContext, bundle, 105);
            }
        });
    }

    @Override
    void setMainImg(String path) {
        publishDesigerDetailBean.setMainImg(path);
    }
}
