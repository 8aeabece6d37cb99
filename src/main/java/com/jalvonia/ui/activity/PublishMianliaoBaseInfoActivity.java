/*
 * Builds a form of fabric base attributes inside arrayLayout, pre-fills it from a serialized
 * PublishMianliaoBaseInfoBean passed under "data", and returns the edited bean under "data" with
 * BASEINFOCODE once the save checks pass. The intent extra "type" picks the rows: 0 adds width and
 * weight editors and marks weave and texture as required, and 1 adds weave and texture without
 * that mark. Weave, usage and texture option lists load lazily. The first tap sends a GET through
 * the presenter, getRequestData stores the parsed list and replays the tap, and later taps open
 * the single- or multi-select dialog directly. Dialog choices come back through onSingleSelect and
 * onMoreSelect, which keep the chosen beans in fields that saveData copies into the result bean.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MaterialTexttureBean;
import com.jalvonia.been.MaterialUsageBean;
import com.jalvonia.been.MaterialWeaveBean;
import com.jalvonia.been.PublishMianliaoBaseInfoBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogPublishMoreSelectType;
import com.jalvonia.ui.dialog.DialogPublishSingleSelectType;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.PublishValueItem;
import com.jalvonia.view.im.LableBaseInfoEdit;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 需求填写基本信息
 */
public class PublishMianliaoBaseInfoActivity extends BaseActivity implements ICommonViewUi, DialogPublishSingleSelectType.ISingleSelectListener, DialogPublishMoreSelectType.IMoreSelectListener {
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
    @BindView(R.id.array_layout)
    LinearLayout arrayLayout;
    @BindView(R.id.save_btn)
    CardView saveBtn;

    /**
     * Width and weight editors are created only when "type" is 0 and otherwise stay null, which is
     * why saveData null-checks them before validating.
     */
    LableBaseInfoEdit fukuanItem;
    LableBaseInfoEdit kgItem;
    LableBaseInfoEdit heightItem;
    LableBaseInfoEdit shrinkageItem;
    /**
     * Rows that open the selection dialogs; weave and texture rows are created only for "type" 0
     * or 1.
     */
    PublishValueItem weavetem;
    PublishValueItem textureItem;
    PublishValueItem usageIdsItem;
    /**
     * Result code handed to CommonHelper.goResult together with the result bundle.
     */
    public static final int BASEINFOCODE = 104;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Option lists from the server; null means not loaded yet, and that is what makes a row tap
     * send the request instead of opening a dialog.
     */
    ArrayList<MaterialWeaveBean> materialWeaveBeans;
    ArrayList<MaterialTexttureBean> materialTexttureBeans;
    ArrayList<MaterialUsageBean> materialUsageBeans;
    PublishMianliaoBaseInfoBean publishMianliaoBaseInfoBean;
    /**
     * Current weave and usage choices, taken from the incoming bean or from onSingleSelect;
     * saveData writes them only when non-null.
     */
    MaterialWeaveBean materialWeaveBean;
    MaterialUsageBean materialUsageBean;
    /**
     * Currently chosen textures; initData replaces this list with the incoming bean's list, and
     * onMoreSelect rebuilds it from the options' select flags.
     */
    ArrayList<MaterialTexttureBean> selectMaterialTexttureBeans = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishmianliaobaseinfo;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("需求基本信息");
        // The presenter must exist before any row tap can call toRequest, and initData must follow
        // initUi because it writes into the item views that initUi creates.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        initUi();
        initData();
    }

    private void initUi() {
        // The shrinkage editor is always added first and accepts decimal input.
        arrayLayout.addView(shrinkageItem = new LableBaseInfoEdit(mContext, "%", "缩水率(必填)"));
        shrinkageItem.getValueEd().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        shrinkageItem.getValueEd().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A leading "." gets a "0" prefixed, so ".5" becomes "0.5". Other text is parsed as a
            // whole Long and clamped, so "150" becomes "100". Empty text or decimal text such as
            // "2.5" fails Long.valueOf, and the swallowed exception leaves it unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.toString().startsWith(".")) {
                        shrinkageItem.setValue("0" + s.toString());
                    } else {
                        Long value = Long.valueOf(shrinkageItem.getValueEd().getText().toString());
                        if (value > 100) {
                            shrinkageItem.getValueEd().setText("100");
                        } else if (value < 0) {
                            shrinkageItem.getValueEd().setText("0");
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        // For "type" 0, width in mm and weight in g are added as integer-only editors.
        if (getIntent().getExtras().getInt("type") == 0) {
            arrayLayout.addView(fukuanItem = new LableBaseInfoEdit(mContext, "mm", "幅宽(必填)"));
            arrayLayout.addView(kgItem = new LableBaseInfoEdit(mContext, "g", "克重(必填)"));
            fukuanItem.getValueEd().setInputType(InputType.TYPE_CLASS_NUMBER);
            kgItem.getValueEd().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Thickness is always shown and carries no required mark.
        arrayLayout.addView(heightItem = new LableBaseInfoEdit(mContext, "mm", "厚度"));
        heightItem.getValueEd().setInputType(InputType.TYPE_CLASS_NUMBER);
        // The fourth argument "必填" shows the required mark on the weave and texture rows for
        // "type" 0.
        if (getIntent().getExtras().getInt("type") == 0) {
            arrayLayout.addView(weavetem = new PublishValueItem(this, "织法", "", "必填"));
            arrayLayout.addView(textureItem = new PublishValueItem(this, "质感", "", "必填"));
        } else if (getIntent().getExtras().getInt("type") == 1) {
            arrayLayout.addView(weavetem = new PublishValueItem(this, "织法", "", ""));
            arrayLayout.addView(textureItem = new PublishValueItem(this, "质感", "", ""));
        }
        // The usage row is always present and optional.
        arrayLayout.addView(usageIdsItem = new PublishValueItem(this, "适用品类", "", ""));
        initClick();
    }

    private void initClick() {
        weavetem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lazy load: with no list yet, the request is sent, and getRequestData later calls
                // performClick so that this listener runs again and opens the dialog.
                if (materialWeaveBeans == null) {
                    toRequest(ApiContants.EventTags.MATERIALWEAVE);
                } else {
                    new DialogPublishSingleSelectType(mContext, "织法", materialWeaveBeans, weavetem.getValue(), 2, PublishMianliaoBaseInfoActivity.this).show();
                }
            }
        });
        usageIdsItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialUsageBeans == null) {
                    toRequest(ApiContants.EventTags.MATERIALUSAGE);
                } else {
                    new DialogPublishSingleSelectType(mContext, "适用品类", materialUsageBeans, usageIdsItem.getValue(), 3, PublishMianliaoBaseInfoActivity.this).show();
                }
            }
        });
        textureItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialTexttureBeans == null) {
                    toRequest(ApiContants.EventTags.MaterialTexture);
                } else {
                    // The texture dialog gets the full option list, whose select flags carry the
                    // current choice, and reports back as type 4.
                    new DialogPublishMoreSelectType(mContext, "质感", materialTexttureBeans, 5, textureItem.getValue(), 4, PublishMianliaoBaseInfoActivity.this).show();
                }
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        // Each tag maps to one GET path with empty params; any other tag sends nothing.
        if (eventTag == ApiContants.EventTags.MATERIALWEAVE) {
            HashMap<String, String> params = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/weave", params);
        } else if (eventTag == ApiContants.EventTags.MATERIALUSAGE) {
            HashMap<String, String> params = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/usage", params);
        } else if (eventTag == ApiContants.EventTags.MaterialTexture) {
            HashMap<String, String> params = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/texture", params);
        }

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // Parses the "content" array of the response, then replays the row click so the now-loaded
        // list opens its dialog.
        if (eventTag == ApiContants.EventTags.MATERIALWEAVE) {
            materialWeaveBeans = (ArrayList<MaterialWeaveBean>) new JsonHelper<MaterialWeaveBean>(MaterialWeaveBean.class).getDatas(result, "content");
            weavetem.performClick();
        } else if (eventTag == ApiContants.EventTags.MATERIALUSAGE) {
            materialUsageBeans = (ArrayList<MaterialUsageBean>) new JsonHelper<MaterialUsageBean>(MaterialUsageBean.class).getDatas(result, "content");
            usageIdsItem.performClick();
        } else if (eventTag == ApiContants.EventTags.MaterialTexture) {
            materialTexttureBeans = (ArrayList<MaterialTexttureBean>) new JsonHelper<MaterialTexttureBean>(MaterialTexttureBean.class).getDatas(result, "content");
            // Marks options whose textureId matches an already chosen texture, for example one
            // restored from the incoming bean, so that the dialog opens with them ticked. Every
            // option is compared with every chosen entry.
            if (selectMaterialTexttureBeans != null && selectMaterialTexttureBeans.size() > 0) {
                for (MaterialTexttureBean materialTexttureBean : materialTexttureBeans) {
                    for (MaterialTexttureBean materialTexttureBean1 : selectMaterialTexttureBeans) {
                        if (materialTexttureBean.getTextureId().equals(materialTexttureBean1.getTextureId())) {
                            materialTexttureBean.setSelect(true);
                        }
                    }
                }
            }
            textureItem.performClick();
        }
    }

    /**
     * Errors are ignored, so the option list stays null and the next tap retries the request.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String result) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {

    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        if (isRequesting) {
            showProgress();
        } else {
            dimissProgress();
        }
    }

    /**
     * Type 2 is the weave dialog and 3 the usage dialog, as set in initClick; postion indexes the
     * list that the dialog was given.
     */
    @Override
    public void onSingleSelect(int type, int postion) {
        if (type == 2) {
            weavetem.value(materialWeaveBeans.get(postion).getWeaveName());
            materialWeaveBean = materialWeaveBeans.get(postion);
        } else if (type == 3) {
            usageIdsItem.value(materialUsageBeans.get(postion).getUsageName());
            materialUsageBean = materialUsageBeans.get(postion);
        }
    }

    @Override
    public void onMoreSelect(int type, int postion) {
        // Reads each option's select flag rather than postion, so the chosen set is exactly the
        // flagged options. Names are joined with a trailing ";", so flagged A and B give "A;B;".
        if (type == 4) {
            selectMaterialTexttureBeans.clear();
            String names = "";
            for (MaterialTexttureBean materialTexttureBean : materialTexttureBeans) {
                if (materialTexttureBean.isSelect()) {
                    selectMaterialTexttureBeans.add(materialTexttureBean);
                    names = names + materialTexttureBean.getTextureName() + ";";
                }
            }
            textureItem.value(names);
        }
    }

    private void initData() {
        try {
            // With no "data" extra the bean stays null, the first getter call throws, and the
            // catch leaves every field empty.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data"))
                publishMianliaoBaseInfoBean = (PublishMianliaoBaseInfoBean) getIntent().getExtras().getSerializable("data");
            shrinkageItem.setValue(publishMianliaoBaseInfoBean.getShrinkage());

            if (getIntent().getExtras().getInt("type") == 0) {
                fukuanItem.setValue(publishMianliaoBaseInfoBean.getWidth());
                kgItem.setValue(publishMianliaoBaseInfoBean.getWeight());
            }
            heightItem.setValue(publishMianliaoBaseInfoBean.getThick());
            // Weave, texture and usage are restored only when the bean has them, so missing values
            // leave those rows blank.
            if (publishMianliaoBaseInfoBean.getWeave() != null) {
                materialWeaveBean = publishMianliaoBaseInfoBean.getWeave();
                weavetem.value(materialWeaveBean.getWeaveName());
            }
            if (publishMianliaoBaseInfoBean.getTexture() != null) {
                selectMaterialTexttureBeans = publishMianliaoBaseInfoBean.getTexture();
                String names = "";
                for (MaterialTexttureBean materialTexttureBean : selectMaterialTexttureBeans) {
                    names = names + materialTexttureBean.getTextureName() + ";";
                }
                textureItem.value(names);
            }
            if (publishMianliaoBaseInfoBean.getPerformance() != null) {
                materialUsageBean = publishMianliaoBaseInfoBean.getPerformance();
                usageIdsItem.value(materialUsageBean.getUsageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveData() {
        // Each numeric check applies only when the field exists and is non-empty. Shrinkage must
        // lie in (0, 100], and width, weight and thickness must be above 0. The first failing
        // check shows a toast and stops the save.
        if (shrinkageItem != null && !StringHelper.isEmpty(shrinkageItem.getValue()) && (StringHelper.toLong(shrinkageItem.getValue()) <= 0 || StringHelper.toLong(shrinkageItem.getValue()) > 100)) {
            showToast("缩水率不能少于等于0或大于100");
            return;
        }
        if (fukuanItem != null && !StringHelper.isEmpty(fukuanItem.getValue()) && StringHelper.toLong(fukuanItem.getValue()) <= 0) {
            showToast("幅宽不能少于等于0");
            return;
        }
        if (kgItem != null && !StringHelper.isEmpty(kgItem.getValue()) && StringHelper.toLong(kgItem.getValue()) <= 0) {
            showToast("克重不能少于等于0");
            return;
        }
        if (heightItem != null && !StringHelper.isEmpty(heightItem.getValue()) && StringHelper.toLong(heightItem.getValue()) <= 0) {
            showToast("厚度不能少于等于0");
            return;
        }
        // The incoming bean is reused when present, so any properties this screen does not edit
        // are carried back unchanged.
        if (publishMianliaoBaseInfoBean == null) {
            publishMianliaoBaseInfoBean = new PublishMianliaoBaseInfoBean();
        }
        publishMianliaoBaseInfoBean.setShrinkage(shrinkageItem.getValue());
        // Width and weight are written only for "type" 0, matching the rows created in initUi.
        if (getIntent().getExtras().getInt("type") == 0) {
            publishMianliaoBaseInfoBean.setWidth(fukuanItem.getValue());
            publishMianliaoBaseInfoBean.setWeight(kgItem.getValue());
        }
        publishMianliaoBaseInfoBean.setThick(heightItem.getValue());
        // Null choices leave the bean's existing weave, texture and usage values untouched.
        if (materialWeaveBean != null)
            publishMianliaoBaseInfoBean.setWeave(materialWeaveBean);
        if (selectMaterialTexttureBeans != null)
            publishMianliaoBaseInfoBean.setTexture(selectMaterialTexttureBeans);
        if (materialUsageBean != null)
            publishMianliaoBaseInfoBean.setPerformance(materialUsageBean);

        Bundle bundle = new Bundle();
        // The result uses the same "data" key as the input extra.
        bundle.putSerializable("data", publishMianliaoBaseInfoBean);
        CommonHelper.goResult(mContext, bundle, BASEINFOCODE);
    }
}
