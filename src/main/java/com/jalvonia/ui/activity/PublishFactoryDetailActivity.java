/*
 * Edits the detail of a production demand: besides the texts and pictures it has two picker rows,
 * size standard and processes. Each row's option list is fetched from the server on first tap and
 * cached in a field. A tap with no cached list calls toRequest, and the answer arrives in
 * getRequestData, which parses the "content" list and opens the picker, so later taps open it at
 * once. The size picker is a separate screen whose choice returns through onActivityResult. The
 * process picker is a multi-choice dialog that writes into the bean directly.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.CostumeProcessBean;
import com.jalvonia.been.CostumeSizeBean;
import com.jalvonia.been.PublishFactoryDetailBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.view.PublishValueItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 详情参数 of a production demand: size standard, processes, main picture, description, reference
 * pictures and acceptance standard. Save hands the bean back as "data" with result code 105.
 */
public class PublishFactoryDetailActivity extends PublishPicturesActivity implements ICommonViewUi {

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
    @BindView(R.id.value_layout)
    LinearLayout valueLayout;
    @BindView(R.id.detail_ed)
    EditText detailEd;
    @BindView(R.id.yanshou_ed)
    EditText yanshouEd;

    /**
     * Holds every edit: the pickers write into it as soon as a choice is made, and save adds the
     * texts and pictures.
     */
    PublishFactoryDetailBean publishFactoryDetailBean;
    PublishValueItem sizeItem;
    PublishValueItem processItem;
    /**
     * Both option lists stay null until their first successful fetch; null is what makes a row tap
     * request the list instead of showing it.
     */
    ArrayList<CostumeSizeBean> costumeSizeBeans;
    ArrayList<CostumeProcessBean> costumeProcessBeans;
    ICommonRequestPresenter iCommonRequestPresenter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishfactorydetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("详情参数");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            publishFactoryDetailBean = (PublishFactoryDetailBean) getIntent().getExtras().getSerializable("data");
        } else {
            publishFactoryDetailBean = new PublishFactoryDetailBean();
        }
        // Runs after the bean is chosen, because the rows display the bean's current size and
        // processes.
        initValueLayout();
        detailEd.setText(publishFactoryDetailBean.getDetail());
        yanshouEd.setText(publishFactoryDetailBean.getYanshou());
        initPictures(publishFactoryDetailBean.getMainImg(), publishFactoryDetailBean.getModelList());
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishFactoryDetailBean.setDetail(detailEd.getText().toString());
                publishFactoryDetailBean.setYanshou(yanshouEd.getText().toString());
                publishFactoryDetailBean.setModelList(getPictures());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishFactoryDetailBean);
                CommonHelper.goResult(mContext, bundle, 105);
            }
        });
    }

    private void initValueLayout() {
        // A bean without a size shows an empty string rather than null.
        String size = publishFactoryDetailBean.getCostumeSizeBean() == null ? "" : publishFactoryDetailBean.getCostumeSizeBean().getSizeClassName();
        valueLayout.addView(sizeItem = new PublishValueItem(this, "尺码标准", size, "请选择"));
        valueLayout.addView(processItem = new PublishValueItem(this, "工艺", processNames(publishFactoryDetailBean.getCostumeProcessBeans()), "请选择"));
        sizeItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed fetch leaves the list null, so the next tap simply requests again.
                if (costumeSizeBeans == null) {
                    toRequest(ApiContants.EventTags.COSTUMESIZE);
                } else {
                    showSize();
                }
            }
        });
        processItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (costumeProcessBeans == null) {
                    toRequest(ApiContants.EventTags.COSTUMEPROCESS);
                } else {
                    showProcess();
                }
            }
        });
    }

    /**
     * Each name is followed by ';', e.g. processes A and B give "A;B;"; a null or empty list gives
     * "".
     */
    private String processNames(List<CostumeProcessBean> list) {
        String str = "";
        if (list != null) {
            for (CostumeProcessBean bean : list) {
                str += bean.getProcessName() + ";";
            }
        }
        return str;
    }

    /**
     * Sends the whole option list and the current choice; request code 100 is not checked on
     * return, only the size screen's result code.
     */
    private void showSize() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", costumeSizeBeans);
        bundle.putSerializable("value", publishFactoryDetailBean.getCostumeSizeBean());
        CommonHelper.goActivityForResult(mContext, PublishFactorySizeActivity.class, bundle, 100, false);
    }

    private void showProcess() {
        // Builds the dialog labels and the indexes to pre-check by matching the ids of the bean's
        // chosen processes against the fetched list, e.g. fetched [P1, P2, P3] with P3 chosen
        // pre-checks index 2.
        List<String> names = new ArrayList<>();
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < costumeProcessBeans.size(); i++) {
            names.add(costumeProcessBeans.get(i).getProcessName());
            if (publishFactoryDetailBean.getCostumeProcessBeans() != null) {
                for (CostumeProcessBean bean : publishFactoryDetailBean.getCostumeProcessBeans()) {
                    // Compared by id rather than by object, since the chosen beans arrive through
                    // a serialized intent extra and are distinct instances from the fetched ones.
                    if (bean.getProcessId().equals(costumeProcessBeans.get(i).getProcessId())) {
                        selects.add(i);
                    }
                }
            }
        }
        new MaterialDialog.Builder(mContext)
                .title("工艺")
                .items(names)
                .itemsCallbackMultiChoice(selects.toArray(new Integer[selects.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Replaces the bean's processes with exactly the checked entries, so
                        // checking none stores an empty list and the row shows "".
                        ArrayList<CostumeProcessBean> list = new ArrayList<>();
                        for (Integer i : which) {
                            list.add(costumeProcessBeans.get(i));
                        }
                        publishFactoryDetailBean.setCostumeProcessBeans(list);
                        processItem.value(processNames(list));
                        return true;
                    }
                })
                .positiveText("确定")
                .show();
    }

    /**
     * Only the two picker tags are handled; each is a GET with no parameters to its list endpoint.
     */
    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.COSTUMESIZE) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "costume/size/all", new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.COSTUMEPROCESS) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "costume/Process/all", new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.COSTUMESIZE) {
            // The parsed list is cached before the picker opens, so this showSize and every later
            // tap read the same entries.
            costumeSizeBeans = (ArrayList<CostumeSizeBean>) new JsonHelper<>(CostumeSizeBean.class).getDatas(result, "content");
            showSize();
        } else if (eventTag == ApiContants.EventTags.COSTUMEPROCESS) {
            costumeProcessBeans = (ArrayList<CostumeProcessBean>) new JsonHelper<>(CostumeProcessBean.class).getDatas(result, "content");
            showProcess();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        if (status) {
            showProgress();
        } else {
            dimissProgress();
        }
    }

    @Override
    void setMainImg(String path) {
        publishFactoryDetailBean.setMainImg(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the size screen's result code is read here; the super call before it lets the base
        // class take picture results. A null size clears the row's value.
        if (resultCode == PublishFactorySizeActivity.SIZE_CODE && data != null && data.getExtras() != null) {
            CostumeSizeBean costumeSizeBean = (CostumeSizeBean) data.getExtras().getSerializable("data");
            publishFactoryDetailBean.setCostumeSizeBean(costumeSizeBean);
            sizeItem.value(costumeSizeBean == null ? "" : costumeSizeBean.getSizeClassName());
        }
    }
}
