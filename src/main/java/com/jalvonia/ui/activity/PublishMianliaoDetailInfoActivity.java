/*
 * Edits the detail of a fabric or accessory demand. The bean from "data", or a new one, fills the
 * size range, performance, remark, description and acceptance fields, two picker rows and, through
 * the base class, the pictures. The process row fetches its options from the server once, caches
 * them and opens a single-choice dialog. The composition row opens PublishCompangActivity with the
 * current composition and takes the edited list back in onActivityResult. Pickers write into the
 * bean as soon as a choice is made; save copies the typed texts and the reference pictures and
 * returns the bean.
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
import com.jalvonia.been.MaterialCompangBean;
import com.jalvonia.been.MaterialProcessBean;
import com.jalvonia.been.PublishMainliaoDetailInfoBean;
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
 * 详情参数 of a fabric ("type" 0) or accessory (1) demand: process, composition, size range,
 * performance, pattern remark, main picture, description, reference pictures and acceptance
 * standard. Save hands the bean back as "data" with result code 105.
 */
public class PublishMianliaoDetailInfoActivity extends PublishPicturesActivity implements ICommonViewUi {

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
    @BindView(R.id.maxed)
    EditText maxed;
    @BindView(R.id.dian)
    TextView dian;
    @BindView(R.id.mined)
    EditText mined;
    @BindView(R.id.spec_layout)
    RelativeLayout specLayout;
    @BindView(R.id.performance_ed)
    EditText performanceEd;
    @BindView(R.id.remake_ed)
    EditText remakeEd;
    @BindView(R.id.detail_ed)
    EditText detailEd;
    @BindView(R.id.yanshou_ed)
    EditText yanshouEd;

    /**
     * Edited in place from its creation in initViewsAndEvents until save returns it.
     */
    PublishMainliaoDetailInfoBean publishMainliaoDetailInfoBean;
    PublishValueItem processItem;
    PublishValueItem compangItem;
    /**
     * Null until the process list is fetched; null makes a row tap request the list instead of
     * opening the dialog, and a failed request leaves it null so the next tap retries.
     */
    ArrayList<MaterialProcessBean> materialProcessBeans;
    ICommonRequestPresenter iCommonRequestPresenter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishmianliaodetailinfo;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("详情参数");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            publishMainliaoDetailInfoBean = (PublishMainliaoDetailInfoBean) getIntent().getExtras().getSerializable("data");
        } else {
            publishMainliaoDetailInfoBean = new PublishMainliaoDetailInfoBean();
        }
        // Must follow the bean's creation, as the rows show its current process and composition.
        initValueLayout();
        // mined and maxed hold the lower and upper ends of the size range as the text the user
        // typed.
        mined.setText(publishMainliaoDetailInfoBean.getStandardMin());
        maxed.setText(publishMainliaoDetailInfoBean.getStandardMax());
        performanceEd.setText(publishMainliaoDetailInfoBean.getPerformance());
        remakeEd.setText(publishMainliaoDetailInfoBean.getRemake());
        detailEd.setText(publishMainliaoDetailInfoBean.getDetail());
        yanshouEd.setText(publishMainliaoDetailInfoBean.getYanshou());
        initPictures(publishMainliaoDetailInfoBean.getMainImg(), publishMainliaoDetailInfoBean.getModelList());
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishMainliaoDetailInfoBean.setStandardMin(mined.getText().toString());
                publishMainliaoDetailInfoBean.setStandardMax(maxed.getText().toString());
                publishMainliaoDetailInfoBean.setPerformance(performanceEd.getText().toString());
                publishMainliaoDetailInfoBean.setRemake(remakeEd.getText().toString());
                publishMainliaoDetailInfoBean.setDetail(detailEd.getText().toString());
                publishMainliaoDetailInfoBean.setYanshou(yanshouEd.getText().toString());
                publishMainliaoDetailInfoBean.setModelList(getPictures());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishMainliaoDetailInfoBean);
                CommonHelper.goResult(mContext, bundle, 105);
            }
        });
    }

    private void initValueLayout() {
        // A bean with no process shows an empty string rather than null.
        String process = publishMainliaoDetailInfoBean.getProcess() == null ? "" : publishMainliaoDetailInfoBean.getProcess().getProcessName();
        valueLayout.addView(processItem = new PublishValueItem(this, "工艺", process, "请选择"));
        valueLayout.addView(compangItem = new PublishValueItem(this, "成分", compangNames(publishMainliaoDetailInfoBean.getComposition()), "请选择"));
        processItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialProcessBeans == null) {
                    toRequest(ApiContants.EventTags.MATERIALPROCESS);
                } else {
                    showProcess();
                }
            }
        });
        compangItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // With no composition the bundle goes out without "data", so the composition
                // screen receives nothing to start from.
                if (publishMainliaoDetailInfoBean.getComposition() != null) {
                    bundle.putSerializable("data", publishMainliaoDetailInfoBean.getComposition());
                }
                // Request code 100 is not read on return; onActivityResult picks out this screen's
                // answer by PublishCompangActivity.RESULTCODE alone.
                CommonHelper.goActivityForResult(mContext, PublishCompangActivity.class, bundle, 100, false);
            }
        });
    }

    /**
     * Each entry is name, ratio and "%;", e.g. cotton with ratio 80 and polyester with ratio 20
     * give "cotton80%;polyester20%;"; a null list gives "".
     */
    private String compangNames(List<MaterialCompangBean> list) {
        String str = "";
        if (list != null) {
            for (MaterialCompangBean bean : list) {
                str += bean.getComponentName() + bean.getRatio() + "%;";
            }
        }
        return str;
    }

    private void showProcess() {
        List<String> names = new ArrayList<>();
        // Starts at -1, which pre-selects nothing; otherwise it becomes the index of the fetched
        // process whose id equals the bean's, the last match winning.
        int select = -1;
        for (int i = 0; i < materialProcessBeans.size(); i++) {
            names.add(materialProcessBeans.get(i).getProcessName());
            if (publishMainliaoDetailInfoBean.getProcess() != null
                    && publishMainliaoDetailInfoBean.getProcess().getProcessId().equals(materialProcessBeans.get(i).getProcessId())) {
                select = i;
            }
        }
        new MaterialDialog.Builder(mContext)
                .title("工艺")
                .items(names)
                .itemsCallbackSingleChoice(select, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // A negative index means no item was chosen, so the bean keeps its earlier
                        // process.
                        if (which >= 0) {
                            publishMainliaoDetailInfoBean.setProcess(materialProcessBeans.get(which));
                            processItem.value(materialProcessBeans.get(which).getProcessName());
                        }
                        return true;
                    }
                })
                .positiveText("确定")
                .show();
    }

    /**
     * Only the process list comes from the server; the composition is edited on its own screen.
     */
    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.MATERIALPROCESS) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/process", new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // The list is cached before the dialog opens, so this showProcess and later taps read the
        // same entries.
        if (eventTag == ApiContants.EventTags.MATERIALPROCESS) {
            materialProcessBeans = (ArrayList<MaterialProcessBean>) new JsonHelper<>(MaterialProcessBean.class).getDatas(result, "content");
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
        publishMainliaoDetailInfoBean.setMainImg(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the composition screen's result is read; the super call first lets the base class
        // take picture results. The returned list replaces the bean's composition whole, and a
        // null list clears the row.
        if (resultCode == PublishCompangActivity.RESULTCODE && data != null && data.getExtras() != null) {
            ArrayList<MaterialCompangBean> composition = (ArrayList<MaterialCompangBean>) data.getExtras().getSerializable("data");
            publishMainliaoDetailInfoBean.setComposition(composition);
            compangItem.value(compangNames(composition));
        }
    }
}
