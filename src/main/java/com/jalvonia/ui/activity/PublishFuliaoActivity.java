/*
 * Collects a material demand and either saves it as a local draft or publishes it to the server.
 * The user fills a title, a price, specs with colour and quantity rows, type, grade, dates,
 * invited shops, a shop region, a delivery address and two detail sub-forms. Spec, type and grade
 * lists are fetched on the first tap, and getRequestData taps the row again so the selector opens
 * once the data arrives. Every child screen is started with request code 100 and answers with its
 * own result code, which onActivityResult maps onto form state. Publishing validates, uploads the
 * main image, uploads the extra images, then sends request 687.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.google.gson.Gson;
import com.greendao.PublishDraftHelper;
import com.greendao.bean.PublishDraftBean;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.AddressBean;
import com.jalvonia.been.MateialFuliaoTypeBean;
import com.jalvonia.been.MateialGradeBean;
import com.jalvonia.been.MateialTypeBean;
import com.jalvonia.been.MaterialCompangBean;
import com.jalvonia.been.PublishFuliaoSpecBean;
import com.jalvonia.been.PublishMainliaoDetailInfoBean;
import com.jalvonia.been.PublishMianliaoBaseInfoBean;
import com.jalvonia.been.PublishShopAddressBean;
import com.jalvonia.been.PublishTargetBean;
import com.jalvonia.been.SelectImageModel;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogAddress;
import com.jalvonia.ui.dialog.DialogPublishSingleSelectFuliaoType;
import com.jalvonia.ui.dialog.DialogPublishSingleSelectType;
import com.jalvonia.ui.dialog.DialogSelectDate;
import com.jalvonia.utils.CashierInputFilter;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.UploadHelper;
import com.jalvonia.utils.UploadMoreHelper;
import com.jalvonia.view.LableAddress;
import com.jalvonia.view.PublishValueItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for its presenter, both dialogs, the date picker, the address picker
 * and both upload helpers. Each callback updates one piece of form state, then refreshes the
 * publish button's opacity and sets isEdit.
 */
public class PublishFuliaoActivity extends BaseActivity implements ICommonViewUi, DialogPublishSingleSelectType.ISingleSelectListener, DialogSelectDate.IDateSelect, OnAddressSelectedListener, UploadHelper.IUploadListener, UploadMoreHelper.IUploadListener, DialogPublishSingleSelectFuliaoType.ISingleSelectListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_ed)
    EditText titleEd;
    @BindView(R.id.first_pirce_tv)
    TextView firstPirceTv;
    @BindView(R.id.pirce_tv)
    EditText pirceTv;
    @BindView(R.id.value_layout)
    LinearLayout valueLayout;
    @BindView(R.id.all_pirce_tv)
    TextView allPirceTv;
    @BindView(R.id.detail_value_layout)
    LinearLayout detailValueLayout;
    @BindView(R.id.publish_btn)
    CardView publishBtn;
    PublishValueItem specOrderNumItem;//规格
    PublishValueItem orderNumItem;//订单数量/颜色
    PublishValueItem typeItem;//材料类型
    PublishValueItem gradeItem;//品质等级
    PublishValueItem deliveryItem;//交货日期
    PublishValueItem stopItem;//需求截止日期
    PublishValueItem targetItem;//邀请对象
    PublishValueItem shopAddressItem;//邀请商家所在地
    PublishValueItem address;//收货地址

    PublishValueItem basisValueItem;//基本信息编辑
    PublishValueItem detailValueItem;//详细参数编辑

    MateialFuliaoTypeBean mateialFuliaoTypeBean;//选中的辅料类型
    ArrayList<MateialFuliaoTypeBean> mateialFuliaoTypeBeans;//辅料类型列表


    MateialTypeBean mateialTypeBean;//选中的材料类型
    ArrayList<MateialTypeBean> mateialTypeBeans;//材料类型列表


    MateialGradeBean mateialGradeBean;//选中的品质等级
    ArrayList<MateialGradeBean> mateialGradeBeans;//品质等级列表

    ArrayList<PublishFuliaoSpecBean> selectPublishFuliaoSpecBean = new ArrayList<>();//储存用户编辑的格式内容，返回后通过这个来设置内容

    AddressBean addressBean;
    LableAddress lableAddress;
    DialogAddress dialogAddress;//选择地址弹窗
    PublishShopAddressBean publishShopAddressBean;

    PublishTargetBean followListBean;//外来的数据
    /**
     * Invited shops in display order. The label joins their shop names with ";", and the publish
     * request sends only their shop ids.
     */
    ArrayList<PublishTargetBean> followListBeans = new ArrayList<>();
    /**
     * Spec options fetched from the server. Null means not loaded yet, and the spec row uses that
     * to decide between fetching the list and opening the spec editor.
     */
    ArrayList<PublishFuliaoSpecBean> publishFuliaoSpecBeans;
    /**
     * Both detail beans start as empty objects so the child editors and saveData get a non-null
     * bean. Result codes 104 and 105, and a restored draft, replace them as a whole.
     */
    PublishMianliaoBaseInfoBean publishMianliaoBaseInfoBean = new PublishMianliaoBaseInfoBean();
    PublishMainliaoDetailInfoBean publishMainliaoDetailInfoBean = new PublishMainliaoDetailInfoBean();

    int selectDateType = 0;//0选择交货日期，1，选择截止日期
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Non-null when the screen was opened from a draft or after saveData has inserted one. It
     * decides between insert and update on save, and whether a successful publish deletes the
     * draft.
     */
    PublishDraftBean publishDraftBean;

    /**
     * Becomes true on any edit or returned child result. onReturnBack reads it to decide whether
     * to offer saving a draft before leaving.
     */
    boolean isEdit = false;

    @Override
    protected boolean isBindEventBusHere() {
        // The screen only posts PostResult events and never receives any, so it is not registered
        // with EventBus.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishmianliao;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("发布需求");
        setToolbarRightTv("保存草稿");
        setToolbarRightTvColor(R.color.color_ec9b00);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Order matters: initClick attaches listeners to rows that initUi creates, and initData
        // writes draft values into those same rows.
        initUi();
        initClick();
        initData();
    }

    @Override
    public void onReturnBack(boolean isBack) {
        // Passes false to the base handler, and this method then decides itself whether to finish.
        super.onReturnBack(false);
        if (isEdit) {
            // With unsaved edits, "yes" saves the draft, and saveData finishes the activity
            // itself. "No" leaves without saving.
            new MaterialDialog.Builder(this).content("是否保存到草稿箱？").positiveText("是").negativeText("否").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    saveData();
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // onActivityResult runs before onResume, so recomputing here makes the button opacity
        // reflect whatever a child screen just returned.
        super.onResume();
        showGuide();
        setPublishBtnStyle(isEditComplete(false));
    }

    /**
     * Only the opacity changes: 1 when complete, 0.3 otherwise. The button stays clickable, and a
     * tap runs isEditComplete(true) to toast the first missing field.
     */
    private void setPublishBtnStyle(boolean isOk) {
        if (isOk) {
            publishBtn.setAlpha(1);
        } else {
            publishBtn.setAlpha(0.3f);
        }
    }

    private void initUi() {
        InputFilter[] filters = {new CashierInputFilter()};
        pirceTv.setFilters(filters);
        pirceTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point. For "12.345", 6 - 1 - 2 = 3 > 2,
                    // so the text is cut to indexOf(".") + 3 = 5 characters, giving "12.34", and
                    // the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText on an EditText fires this watcher again with the corrected text,
                        // which then passes these checks unchanged.
                        pirceTv.setText(s);
                        pirceTv.setSelection(s.length());
                    }
                }
                //如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    pirceTv.setText(s);
                    pirceTv.setSelection(2);
                }

                //如果起始位置为0,且第二位跟的不是"."，则无法后续输入
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        pirceTv.setText(s.subSequence(0, 1));
                        pirceTv.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field shows "0" as the first price. Otherwise
                // StringHelper.getFirstPirce derives it from the text, and the total label mirrors
                // the raw text.
                if (StringHelper.isEmpty(s.toString())) {
                    firstPirceTv.setText("0");
                } else {
                    firstPirceTv.setText(StringHelper.getFirstPirce(s.toString()));
                }
                allPirceTv.setText(s.toString());
                setPublishBtnStyle(isEditComplete(false));
                isEdit = true;
            }
        });
        titleEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The title has no input correction. Any change only refreshes the button state
                // and marks the form edited.
                setPublishBtnStyle(isEditComplete(false));
                isEdit = true;
            }
        });


        // Rows appear in this order. Rows built with the "必填" hint are required, and the target
        // and shop-region rows have no hint.
        valueLayout.addView(specOrderNumItem = new PublishValueItem(this, "规格", "", "必填"));
        valueLayout.addView(orderNumItem = new PublishValueItem(this, "订单数量/颜色", "", "必填"));
        valueLayout.addView(typeItem = new PublishValueItem(this, "材料类型", "", "必填"));
        valueLayout.addView(gradeItem = new PublishValueItem(this, "品质等级", "", "必填"));
        valueLayout.addView(deliveryItem = new PublishValueItem(this, "交货日期", "", "必填"));
        valueLayout.addView(stopItem = new PublishValueItem(this, "需求截止日期", "", "必填"));
        valueLayout.addView(targetItem = new PublishValueItem(this, "邀请对象", ""));
        valueLayout.addView(shopAddressItem = new PublishValueItem(this, "邀请商家所在地", ""));
        // The delivery row has no divider because the address label directly below it takes that
        // place. The label stays hidden until an address is picked or restored.
        valueLayout.addView(address = new PublishValueItem(this, "收货地址", "", "必填").hideLine());
        valueLayout.addView(lableAddress = new LableAddress(mContext));
        lableAddress.setVisibility(View.GONE);
        targetItem.setValueColor(R.color.color_ec9b00);

        // These two rows open the basic-info and detail-parameter editors. isEditComplete checks
        // their content only through the shrinkage field.
        detailValueLayout.addView(basisValueItem = new PublishValueItem(this, "基本信息编辑", ""));
        detailValueLayout.addView(detailValueItem = new PublishValueItem(this, "详细参数编辑", ""));
        basisValueItem.titHint().setTitleColor(R.color.color_333333);
        detailValueItem.setTitleColor(R.color.color_333333);

    }


    public void initClick() {
        specOrderNumItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap fetches the spec options, and getRequestData then clicks this row
                // again. Later taps open the spec editor with all options as "data" and the
                // current selection as "value".
                if (publishFuliaoSpecBeans == null) {
                    toRequest(ApiContants.EventTags.METAILUNIT);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", publishFuliaoSpecBeans);
                    bundle.putSerializable("value", selectPublishFuliaoSpecBean);
                    // Every child screen here uses request code 100, so onActivityResult tells
                    // them apart by result code alone. The spec editor answers with 101.
                    CommonHelper.goActivityForResult(mContext, PublishFuliaoSpecAddActivity.class, bundle, 100, false);

                }
            }
        });

        orderNumItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour and quantity rows hang off specs, so this editor needs specs loaded and
                // at least one selected. It edits the selection in place and answers with 108.
                if (publishFuliaoSpecBeans == null) {//没有规格，先提示去设置规格
                    showToast("请先添加规格");
                } else {
                    if (selectPublishFuliaoSpecBean == null || selectPublishFuliaoSpecBean.size() == 0) {
                        showToast("请先添加规格");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", selectPublishFuliaoSpecBean);
                        CommonHelper.goActivityForResult(mContext, PublishFuliaoColorNumActivity.class, bundle, 100, false);
                    }
                }
            }
        });
        typeItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the child-type list is tested, but it is filled after the parent-type list
                // in the getRequestData chain. A non-null child list therefore implies both lists
                // are present.
                if (mateialFuliaoTypeBeans == null) {
                    toRequest(ApiContants.EventTags.METAILPROPERTYTYPE);

                } else {
                    // The dialog gets both lists plus the current names, or "" when nothing is
                    // chosen, and answers through onSingleFuliaoSelect.
                    new DialogPublishSingleSelectFuliaoType(mContext, "材料类型", mateialTypeBeans, mateialTypeBean == null ? "" : mateialTypeBean.getTypeName(), mateialFuliaoTypeBeans, mateialFuliaoTypeBean == null ? "" : mateialFuliaoTypeBean.getName(), PublishFuliaoActivity.this).show();

                }
            }
        });
        gradeItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mateialGradeBeans == null) {
                    toRequest(ApiContants.EventTags.MATERIALGRADE);
                } else {
                    // Type code 1 routes the choice to the grade branch of onSingleSelect, and the
                    // row's current text marks the preselected entry.
                    new DialogPublishSingleSelectType(mContext, "品质等级", mateialGradeBeans, gradeItem.getValue(), 1, PublishFuliaoActivity.this).show();

                }
            }
        });
        deliveryItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date rows share one picker, so selectDateType must be set before it opens
                // to tell onDateSelect which field to fill.
                selectDateType = 0;
                new DialogSelectDate(mContext, PublishFuliaoActivity.this).show();
            }
        });
        stopItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDateType = 1;
                new DialogSelectDate(mContext, PublishFuliaoActivity.this).show();
            }
        });
        shopAddressItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap. onAddressSelected dismisses it and clears the
                // reference.
                dialogAddress = new DialogAddress(mContext);
                dialogAddress.setOnAddressSelectedListener(PublishFuliaoActivity.this);
                dialogAddress.show();
            }
        });
        targetItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaCatHelper.cat("invite-material-reward");
                // Passes the current invitee list so the chooser can preselect it. It answers with
                // result code 102 and the full new list.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", followListBeans);
                bundle.putString("value", Contants.MarketType.MATERIAL);
                CommonHelper.goActivityForResult(mContext, PublishTargetListActivity.class, bundle, 100, false);
            }
        });

        address.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "publish" marker is passed to the address screen, which answers with result
                // code 103 and the chosen address.
                bundle.putString("data", "publish");
                CommonHelper.goActivityForResult(mContext, AddressActivity.class, bundle, 100, false);

            }
        });
        basisValueItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor receives the current bean and type 1, and sends back a whole new bean
                // under result code 104.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishMianliaoBaseInfoBean);
                bundle.putInt("type", 1);
                CommonHelper.goActivityForResult(mContext, PublishMianliaoBaseInfoActivity.class, bundle, 100, false);
            }
        });
        detailValueItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the basic-info editor, answering with result code 105. The
                // images, composition and remarks used by the publish request come from this bean.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishMainliaoDetailInfoBean);
                bundle.putInt("type", 1);
                CommonHelper.goActivityForResult(mContext, PublishMianliaoDetailInfoActivity.class, bundle, 100, false);
            }
        });

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving a draft skips validation and finishes the activity on success.
                saveData();
            }
        });
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation with toasts runs first. Only a complete form starts the upload and
                // publish chain.
                if (isEditComplete(true)) {
                    uploadData();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes map to child screens: 101 spec editor, 108 colour/quantity editor, 102
        // invitee chooser, 103 address, 104 basic info, 105 details.
        if (resultCode == 101) {//返回编辑规格
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                // Clearing and refilling the same list keeps the field's identity, so the next
                // editor gets the updated selection.
                selectPublishFuliaoSpecBean.clear();
                selectPublishFuliaoSpecBean.addAll((ArrayList) data.getExtras().getSerializable("data"));
                String str = "";
                // Rebuilds both labels from the selection. A spec "S1" with one colour row "C" of
                // quantity 5 shows "S1;" on the spec row and "[S1]C5;" on the quantity row.
                for (PublishFuliaoSpecBean publishFuliaoSpecBean : selectPublishFuliaoSpecBean) {
                    str = str + publishFuliaoSpecBean.getSpec() + ";";
                }
                specOrderNumItem.value(str);
                //显示颜色数量
                String str2 = "";
                for (PublishFuliaoSpecBean publishFuliaoSpecBean : selectPublishFuliaoSpecBean) {
                    if (publishFuliaoSpecBean.getColorNumBeanArrayList() != null) {
                        for (PublishFuliaoSpecBean.ColorNumBean colorNumBean : publishFuliaoSpecBean.getColorNumBeanArrayList()) {
                            str2 = str2 + "[" + publishFuliaoSpecBean.getSpec() + "]" + colorNumBean.getColorStr() + colorNumBean.getNum() + ";";
                        }
                    }
                }
                orderNumItem.value(str2);
            }
        } else if (resultCode == 108) {//返回编辑订单数量/颜色
            // Unlike the other branches, this one reads the extras without checking for a "data"
            // key. Only the quantity label is rebuilt, because the spec names do not change here.
            selectPublishFuliaoSpecBean.clear();
            selectPublishFuliaoSpecBean.addAll((ArrayList) data.getExtras().getSerializable("data"));
            String str2 = "";
            for (PublishFuliaoSpecBean publishFuliaoSpecBean : selectPublishFuliaoSpecBean) {
                if (publishFuliaoSpecBean.getColorNumBeanArrayList() != null) {
                    for (PublishFuliaoSpecBean.ColorNumBean colorNumBean : publishFuliaoSpecBean.getColorNumBeanArrayList()) {
                        str2 = str2 + "[" + publishFuliaoSpecBean.getSpec() + "]" + colorNumBean.getColorStr() + colorNumBean.getNum() + ";";
                    }
                }
            }
            orderNumItem.value(str2);

        } else if (resultCode == 102) {//返回编辑邀请对象
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                followListBeans.clear();
                followListBeans.addAll((ArrayList) data.getExtras().getSerializable("data"));
                // The invitee passed in when the screen opened is kept even if the chooser dropped
                // it. Shops are matched by shop id, and a missing one is put back at index 0.
                if (followListBean != null) {//表示前面传递过来一个邀请对象，这个处理是去查找邀请选择的数据，是否包含这个邀请对象
                    boolean isContains = false;
                    for (PublishTargetBean listBean : followListBeans) {
                        if (listBean.getShopId().equals(followListBean.getShopId())) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        followListBeans.add(0, followListBean);
                    }
                }
                String str = "";
                for (PublishTargetBean followListBean : followListBeans) {
                    str = str + followListBean.getShopName() + ";";
                }
                targetItem.value(str);
            }
        } else if (resultCode == 103) {//返回地址
            // The address is stored as a bean and shown in the address label. isEditComplete
            // requires it, and getAddressJson reads it.
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                addressBean = (AddressBean) data.getExtras().getSerializable("data");
                lableAddress.setVisibility(View.VISIBLE);
                lableAddress.setAddressBean(addressBean);
            }
        } else if (resultCode == 104) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                // Replaces the whole basic-info bean, which the shrinkage check and the reward
                // details read.
                publishMianliaoBaseInfoBean = (PublishMianliaoBaseInfoBean) data.getExtras().getSerializable("data");

            }
        } else if (resultCode == 105) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                publishMainliaoDetailInfoBean = (PublishMainliaoDetailInfoBean) data.getExtras().getSerializable("data");
            }
        }
        // Set after every result, including result codes that no branch handles.
        isEdit = true;
    }

    @Override
    public void toRequest(int eventTag) {
        // Each tag picks a lookup endpoint. 687 builds the publish body from the form and sends it
        // as JSON instead of a GET.
        if (eventTag == ApiContants.EventTags.METAILPROPERTYTYPE) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("typeValue", "2");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/type", hashMap);
        } else if (eventTag == ApiContants.EventTags.MATERIALCHILDTYPE) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/ChildType", hashMap);

        } else if (eventTag == ApiContants.EventTags.MATERIALGRADE) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/grade", hashMap);

        } else if (eventTag == ApiContants.EventTags.METAILUNIT) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "2");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/unit", hashMap);
        } else if (eventTag == 687) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // Delivery address as an object with Address, Name and Phone, read from addressBean.
            hashMap.put("DeliveryAddress", getAddressJson());
            hashMap.put("ExpireDate", stopItem.getValue());
            hashMap.put("FirstPrice", firstPirceTv.getText().toString());
            // uploadMain holds the server path set by uploadSuc after the main image upload. With
            // no main image it is empty and "" is sent.
            hashMap.put("ImageUrl", StringHelper.isEmpty(publishMainliaoDetailInfoBean.getUploadMain()) ? "" : publishMainliaoDetailInfoBean.getUploadMain());
            if (publishMainliaoDetailInfoBean.getModelList() != null && publishMainliaoDetailInfoBean.getModelList().size() > 0) {
                // Extra images go as numbered keys "images[0]", "images[1]" and so on, each taking
                // the upload path that the multi-upload wrote into the model list.
                for (int i = 0; i < publishMainliaoDetailInfoBean.getModelList().size(); i++) {
                    hashMap.put("images[" + i + "]", publishMainliaoDetailInfoBean.getModelList().get(i).getUploadPath());
                }
            }
            hashMap.put("rewardDetail", getRewardDetailJson());
            // Invited shop ids are added only when the list is not empty. getRewardDetailJson puts
            // the same ids into the reward detail as well.
            if (followListBeans != null && followListBeans.size() > 0) {
                JSONArray jsonArrayIn = new JSONArray();
                for (int i = 0; i < followListBeans.size(); i++) {
                    jsonArrayIn.put(followListBeans.get(i).getShopId());
                }
                hashMap.put("invitingShop", jsonArrayIn);
            }
            hashMap.put("rewardExplain", publishMainliaoDetailInfoBean.getDetail());
            hashMap.put("rewardStandard", publishMainliaoDetailInfoBean.getYanshou());
            // With no shop region chosen, both region ids are sent as "0". onAddressSelected uses
            // the same "0" for a missing city.
            hashMap.put("shopAddressCity", publishShopAddressBean == null ? "0" : publishShopAddressBean.getCityId());
            hashMap.put("shopAddressProvince", publishShopAddressBean == null ? "0" : publishShopAddressBean.getProvinceId());
            hashMap.put("title", titleEd.getText().toString());
            // The total price is sent as the raw field text, and the first price comes from the
            // derived label.
            hashMap.put("totalPrice", pirceTv.getText().toString());
            iCommonRequestPresenter.requestJson(eventTag, mContext, "bidding/MaterialRewardApp/Reward/", hashMap);
        }

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // The parent types arrive first and trigger the child-type request. Only the child-type
        // result clicks the row that opens the two-level picker.
        if (eventTag == ApiContants.EventTags.METAILPROPERTYTYPE) {//获取材料类型成功后，再获取辅料类型数据
            dimissProgress();
            mateialTypeBeans = (ArrayList) new JsonHelper<>(MateialTypeBean.class).getDatas(result, "content");
            toRequest(ApiContants.EventTags.MATERIALCHILDTYPE);
        } else if (eventTag == ApiContants.EventTags.MATERIALCHILDTYPE) {
            dimissProgress();
            mateialFuliaoTypeBeans = (ArrayList) new JsonHelper<>(MateialFuliaoTypeBean.class).getDatas(result, "content");
            // With both lists now set, this click takes the dialog branch of the type row's
            // listener.
            typeItem.performClick();
        } else if (eventTag == ApiContants.EventTags.MATERIALGRADE) {//获取品质等级成功后，显示等级选择器
            dimissProgress();
            mateialGradeBeans = (ArrayList) new JsonHelper<>(MateialGradeBean.class).getDatas(result, "content");
            gradeItem.performClick();
        } else if (eventTag == ApiContants.EventTags.METAILUNIT) {//获取规格成功后，进行显示规格选择器
            dimissProgress();
            // Once stored, the list is non-null, so the click below opens the spec editor instead
            // of fetching again.
            publishFuliaoSpecBeans = (ArrayList) new JsonHelper<>(PublishFuliaoSpecBean.class).getDatas(result, "content");
            specOrderNumItem.performClick();
        } else if (eventTag == 687) {//发布需求成功
            // The publish request succeeded. A draft this screen came from is deleted, and
            // DRAFTUPDTE tells draft listeners to refresh.
            dimissProgressSuccess(true);
            showToast("发布需求成功");
            MaCatHelper.cat("publish-material-reward");
            if (publishDraftBean != null) {
                PublishDraftHelper.getSingleTon().del(publishDraftBean);
                EventBus.getDefault().post(new PostResult("DRAFTUPDTE"));
            }
        }

    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both error callbacks end the progress indicator and show the server or network message.
        // State is unchanged, so the user can retry.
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
        // Only the start of a request is handled here. Each branch of getRequestData or an error
        // callback dismisses the progress.
        if (status) {
            showProgress();
        }
    }

    @Override
    public void onSingleSelect(int type, int postion) {//选择类型或等级回调
        // Type 1 is the grade dialog opened by the grade row. Type 0 sets the parent material type
        // by index.
        if (type == 1) {
            gradeItem.value(mateialGradeBeans.get(postion).getGradeName());
            mateialGradeBean = mateialGradeBeans.get(postion);
        } else if (type == 0) {
            typeItem.value(mateialTypeBeans.get(postion).getTypeName());
            mateialTypeBean = mateialTypeBeans.get(postion);
        }
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;

    }


    @Override
    public void onDateSelect(String date) {//选择日期回调
        // The deadline must fall strictly before delivery, compared as day stamps. A deadline
        // equal to the delivery day fails the >= test and is rejected.
        if (selectDateType == 1) {
            if (!StringHelper.isEmpty(deliveryItem.getValue())) {
                if (DateHelper.dateToStampFromLongDay(date) >= DateHelper.dateToStampFromLongDay(deliveryItem.getValue())) {
                    showToast("截止日期只能小于交货日期");
                    return;
                }
            }
            stopItem.value(date);

        } else {//交货日期
            if (!StringHelper.isEmpty(stopItem.getValue())) {
                // The mirror rule for delivery: it must be strictly later than an existing
                // deadline. An empty other field skips the check.
                if (DateHelper.dateToStampFromLongDay(date) <= DateHelper.dateToStampFromLongDay(stopItem.getValue())) {
                    showToast("交货日期只能大于截止日期");
                    return;
                }
            }
            deliveryItem.value(date);
        }
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {//省市区选择回调
        // The label joins province, city and county names, leaving out a missing level.
        shopAddressItem.value("" + province.name + (city != null ? city.name : "") + (county != null ? county.name : ""));
        publishShopAddressBean = new PublishShopAddressBean();
        publishShopAddressBean.setProvince(province.name);
        publishShopAddressBean.setCity(city != null ? city.name : "");
        publishShopAddressBean.setCounty(county != null ? county.name : "");
        publishShopAddressBean.setProvinceId("" + province.id);
        // A missing city or county gets id "0", and the publish request sends the city and
        // province ids from this bean.
        publishShopAddressBean.setCityId(city != null ? "" + city.id : "0");
        publishShopAddressBean.setAreaId(county != null ? "" + county.id : "0");
        // Clearing the field ensures the next tap on the shop-region row creates a fresh picker.
        dialogAddress.dismiss();
        dialogAddress = null;
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;
    }

    private void initData() {
        // A "data" extra carries a saved draft, whose JSON is parsed back into both the fields and
        // the row labels.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")) {
            publishDraftBean = (PublishDraftBean) getIntent().getExtras().getSerializable("data");
            try {
                // The keys read here must match those written by saveData. A key missing from the
                // JSON leaves that part of the form empty.
                JSONObject jsonObject = new JSONObject(publishDraftBean.getData());
                titleEd.setText(jsonObject.optString("title"));
                // "pirce" is the draft key for the price. Setting the text also runs the price
                // watcher, which fills the derived price labels and sets isEdit.
                pirceTv.setText(jsonObject.optString("pirce"));
                if (jsonObject.has("orderNum")) {
                    selectPublishFuliaoSpecBean.addAll(new JsonHelper<>(PublishFuliaoSpecBean.class).getDatas(jsonObject.getJSONArray("orderNum").toString()));

                    String str = "";
                    for (PublishFuliaoSpecBean publishFuliaoSpecBean : selectPublishFuliaoSpecBean) {
                        str = str + publishFuliaoSpecBean.getSpec() + ";";
                    }
                    specOrderNumItem.value(str);

                    String str2 = "";
                    for (PublishFuliaoSpecBean publishFuliaoSpecBean : selectPublishFuliaoSpecBean) {
                        if (publishFuliaoSpecBean.getColorNumBeanArrayList() != null) {
                            for (PublishFuliaoSpecBean.ColorNumBean colorNumBean : publishFuliaoSpecBean.getColorNumBeanArrayList()) {
                                str2 = str2 + "[" + publishFuliaoSpecBean.getSpec() + "]" + colorNumBean.getColorStr() + colorNumBean.getNum() + ";";
                            }
                        }
                    }
                    orderNumItem.value(str2);
                }

                if (jsonObject.has("type")) {
                    // The parent type is restored only as state. The row shows the child type's
                    // name, as onSingleFuliaoSelect does.
                    mateialTypeBean = new JsonHelper<MateialTypeBean>(MateialTypeBean.class).getData(jsonObject.getJSONObject("type").toString(), null);
                }
                if (jsonObject.has("fuliaotype")) {
                    mateialFuliaoTypeBean = new JsonHelper<MateialFuliaoTypeBean>(MateialFuliaoTypeBean.class).getData(jsonObject.getJSONObject("fuliaotype").toString(),null);
                    typeItem.value(mateialFuliaoTypeBean.getName());
                }
                if (jsonObject.has("grade")) {
                    mateialGradeBean = new JsonHelper<MateialGradeBean>(MateialGradeBean.class).getData(jsonObject.getJSONObject("grade").toString(), null);
                    gradeItem.value(mateialGradeBean.getGradeName());
                }
                if (jsonObject.has("delivery")) {
                    deliveryItem.value(jsonObject.optString("delivery"));
                }

                if (jsonObject.has("stop")) {
                    stopItem.value(jsonObject.optString("stop"));
                }
                if (jsonObject.has("follow")) {
                    followListBeans.addAll(new JsonHelper<>(PublishTargetBean.class).getDatas(jsonObject.getJSONArray("follow").toString()));
                    String str = "";
                    for (PublishTargetBean followListBean : followListBeans) {
                        str = str + followListBean.getShopName() + ";";
                    }
                    targetItem.value(str);
                }
                if (jsonObject.has("shopaddress")) {
                    publishShopAddressBean = new JsonHelper<PublishShopAddressBean>(PublishShopAddressBean.class).getData(jsonObject.getJSONObject("shopaddress").toString(), null);
                    shopAddressItem.value(publishShopAddressBean.getProvince() + (StringHelper.isEmpty(publishShopAddressBean.getCity()) ? "" : publishShopAddressBean.getCity()) + (StringHelper.isEmpty(publishShopAddressBean.getCounty()) ? "" : publishShopAddressBean.getCounty()));
                }
                if (jsonObject.has("address")) {
                    addressBean = new JsonHelper<AddressBean>(AddressBean.class).getData(jsonObject.getJSONObject("address").toString(), null);
                    lableAddress.setVisibility(View.VISIBLE);
                    lableAddress.setAddressBean(addressBean);
                }
                if (jsonObject.has("baseInfo")) {
                    publishMianliaoBaseInfoBean = new JsonHelper<PublishMianliaoBaseInfoBean>(PublishMianliaoBaseInfoBean.class).getData(jsonObject.getJSONObject("baseInfo").toString(), null);

                }
                if (jsonObject.has("detailInfo")) {
                    publishMainliaoDetailInfoBean = new JsonHelper<PublishMainliaoDetailInfoBean>(PublishMainliaoDetailInfoBean.class).getData(jsonObject.getJSONObject("detailInfo").toString(), null);
                }

            } catch (Exception e) {
                // Any exception stops the restore at that point, and fields already restored stay
                // filled.
                e.printStackTrace();
            }

        }
        //邀请对象
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("value")) {
            //外部传入的邀请对象，记录下来供后续判断
            followListBean = (PublishTargetBean) getIntent().getExtras().getSerializable("value");
            // A "value" extra adds the passed shop to the invitees. It is also remembered in
            // followListBean so result 102 cannot drop it.
            followListBeans.add(followListBean);
            String str = "";
            for (PublishTargetBean followListBean : followListBeans) {
                str = str + followListBean.getShopName() + ";";
            }
            targetItem.value(str);
        }
    }

    private void saveData() {
        // Serialises the form to JSON under the keys initData reads. Optional parts are written
        // only when set, so a missing key means not chosen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", titleEd.getText().toString());
            jsonObject.put("pirce", pirceTv.getText().toString());
            if (selectPublishFuliaoSpecBean != null && selectPublishFuliaoSpecBean.size() > 0) {
                jsonObject.put("orderNum", new JSONArray(new Gson().toJson(selectPublishFuliaoSpecBean)));
            }
            if (mateialTypeBean != null) {
                jsonObject.put("type", new JSONObject(new Gson().toJson(mateialTypeBean)));
            }
            if (mateialFuliaoTypeBean != null) {
                jsonObject.put("fuliaotype", new JSONObject(new Gson().toJson(mateialFuliaoTypeBean)));
            }
            if (mateialGradeBean != null) {
                jsonObject.put("grade", new JSONObject(new Gson().toJson(mateialGradeBean)));
            }
            if (!StringHelper.isEmpty(deliveryItem.getValue())) {
                jsonObject.put("delivery", deliveryItem.getValue());
            }
            if (!StringHelper.isEmpty(stopItem.getValue())) {
                jsonObject.put("stop", stopItem.getValue());
            }
            if (followListBeans != null && followListBeans.size() > 0) {
                jsonObject.put("follow", new JSONArray(new Gson().toJson(followListBeans)));
            }
            if (publishShopAddressBean != null) {
                jsonObject.put("shopaddress", new JSONObject(new Gson().toJson(publishShopAddressBean)));
            }
            if (addressBean != null) {
                jsonObject.put("address", new JSONObject(new Gson().toJson(addressBean)));
            }
            if (publishMianliaoBaseInfoBean != null) {
                jsonObject.put("baseInfo", new JSONObject(new Gson().toJson(publishMianliaoBaseInfoBean).toString()));
            }
            if (publishMainliaoDetailInfoBean != null) {
                jsonObject.put("detailInfo", new JSONObject(new Gson().toJson(publishMainliaoDetailInfoBean).toString()));
            }
            jsonObject.put("publishType", "mianliao");
            // The first save inserts a new record with the account, the current date and type
            // "fuliao". Later saves update the same record's data, title and main image.
            if (publishDraftBean == null) {
                publishDraftBean = new PublishDraftBean();
                publishDraftBean.setData(jsonObject.toString());
                publishDraftBean.setPhone(LoginMsgHelper.getResult(mContext).getAccount());
                publishDraftBean.setDate(DateHelper.getNewDate());
                publishDraftBean.setType("fuliao");
                publishDraftBean.setTitle(titleEd.getText().toString());
                publishDraftBean.setMainImg(publishMainliaoDetailInfoBean.getMainImg());
                PublishDraftHelper.getSingleTon().insert(publishDraftBean);
            } else {
                publishDraftBean.setData(jsonObject.toString());
                publishDraftBean.setTitle(titleEd.getText().toString());
                publishDraftBean.setMainImg(publishMainliaoDetailInfoBean.getMainImg());
                PublishDraftHelper.getSingleTon().update(publishDraftBean);

            }
            // The event lets draft lists refresh. If building the JSON throws, nothing is stored
            // and the activity stays open.
            EventBus.getDefault().post(new PostResult("DRAFTUPDTE"));
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void uploadData() {
        // Progress stays visible across the whole chain until the publish result or an upload
        // failure closes it.
        showProgress();
        uploadMainImg();
    }

    private void uploadMainImg() {
        // With no main image the first upload is skipped. Otherwise UploadHelper calls
        // uploadSuc(String) when done, which continues to the extra images.
        if (publishMainliaoDetailInfoBean == null || StringHelper.isEmpty(publishMainliaoDetailInfoBean.getMainImg())) {
            uploadOtherImg();
        } else {
            UploadHelper uploadHelper = new UploadHelper(mContext, publishMainliaoDetailInfoBean.getMainImg(), "File/image/decoration/160_160", this, 1024 * 1024);
            uploadHelper.execute();
        }
    }

    private void uploadOtherImg() {
        // With no extra images, publishing starts right away. Otherwise UploadMoreHelper calls
        // uploadSuc(List), which then sends the request.
        if (publishMainliaoDetailInfoBean == null || publishMainliaoDetailInfoBean.getModelList() == null || publishMainliaoDetailInfoBean.getModelList().size() <= 0) {
            toRequest(687);
        } else {
            UploadMoreHelper uploadMoreHelper = new UploadMoreHelper(mContext, publishMainliaoDetailInfoBean.getModelList(), "File/Image/Illustration", this, 1024 * 1024 * 2);
            uploadMoreHelper.execute();
        }
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure. With isToast true that
     * failure is shown, and with false the result only drives the button opacity.
     */
    private boolean isEditComplete(boolean isToast) {
        boolean isComplete = false;
        if (StringHelper.isEmpty(titleEd)) {
            isComplete = false;
            if (isToast) {
                showToast("请填写标题");
            }

        } else if (titleEd.getText().toString().length() < 2 || titleEd.getText().toString().length() > 20) {
            isComplete = false;
            if (isToast) {
                showToast("标题为2~20个中英文与数字组成");
            }
        } else if (StringHelper.isEmpty(pirceTv)) {
            isComplete = false;
            if (isToast) {
                showToast("请填写金额");
            }

        } else if (pirceTv.getText().toString().matches("0*(\\.0*)?")) {
            isComplete = false;
            if (isToast) {
                showToast("目标金额不能为0");
            }
        } else if (selectPublishFuliaoSpecBean == null || selectPublishFuliaoSpecBean.size() == 0) {//必填 规格
            isComplete = false;
            if (isToast) {
                showToast("请选择订单数量/颜色");
            }
        } else {
            // Counts colour rows across all selected specs. Zero rows fails even when specs are
            // selected.
            int i = 0;
            for (PublishFuliaoSpecBean bean : selectPublishFuliaoSpecBean) {
                if (bean.getColorNumBeanArrayList() != null) {
                    for (PublishFuliaoSpecBean.ColorNumBean bean1 : bean.getColorNumBeanArrayList()) {
                        i++;
                    }
                }
            }
            if (i == 0) {//颜色数量不能为空
                isComplete = false;
                if (isToast) {
                    showToast("请选择订单数量/颜色");
                }
            } else if (mateialFuliaoTypeBean == null) {//必填 材料类型
                isComplete = false;
                if (isToast) {
                    showToast("请选择材料类型");
                }
            } else if (mateialGradeBean == null) {//必填 品质等级
                isComplete = false;
                if (isToast) {
                    showToast("请选择品质等级");
                }
            } else if (StringHelper.isEmpty(deliveryItem.getValue())) {//必填  交货日期
                isComplete = false;
                if (isToast) {
                    showToast("请选择交货日期");
                }
            } else if (StringHelper.isEmpty(stopItem.getValue())) {//必填 截止日期
                isComplete = false;
                if (isToast) {
                    showToast("请选择需求截止日期");
                }
            } else if (addressBean == null) {//必填 收货地址
                isComplete = false;
                if (isToast) {
                    showToast("请选择收货地址");
                }
            } else if (publishMianliaoBaseInfoBean == null || StringHelper.isEmpty(publishMianliaoBaseInfoBean.getShrinkage())) {//基本信息参数 必填 缩水率
                isComplete = false;
                if (isToast) {
                    showToast("请填写缩水率");
                }
            } else {
                isComplete = true;
            }


        }


        return isComplete;
    }

    @Override
    public void uploadSuc(final String path) {

        // The helper may call back off the main thread. Posting to the UI thread keeps the bean
        // update and the next upload on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                publishMainliaoDetailInfoBean.setUploadMain(path);
                uploadOtherImg();
            }
        });

    }

    @Override
    public void uploadSuc(final List<SelectImageModel> imageModels) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                publishMainliaoDetailInfoBean.setModelList(imageModels);
                toRequest(687);
            }
        });

    }

    @Override
    public void uploadFill(String msg) {
        dimissProgressFail();
        showToast("上传失败-->" + msg);
    }

    /**
     * Builds the delivery address object. It expects addressBean to be set, which isEditComplete
     * requires before any publish.
     */
    public JSONObject getAddressJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Address", addressBean.getAddressInfo());
            jsonObject.put("Name", addressBean.getName());
            jsonObject.put("Phone", addressBean.getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the nested reward detail of the publish body from the spec selection, the chosen type
     * and grade, and both sub-form beans.
     */
    public JSONObject getRewardDetailJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // One entry per colour row, each with the colour, the quantity, and its spec's unit id
            // and spec value. A spec "S1" with two colour rows gives two entries.
            for (PublishFuliaoSpecBean bean : selectPublishFuliaoSpecBean) {
                if (bean.getColorNumBeanArrayList() != null) {
                    for (PublishFuliaoSpecBean.ColorNumBean colorNumBean : bean.getColorNumBeanArrayList()) {
                        JSONObject json1 = new JSONObject();
                        json1.put("Color", colorNumBean.getColorStr());
                        json1.put("Number", colorNumBean.getNum());
                        json1.put("UnitId", bean.getUnitId());
                        json1.put("Standard", bean.getSpecValue());
                        jsonArray.put(json1);
                    }
                }
            }
            jsonObject.put("RewardProperty", jsonArray);
            jsonObject.put("apply", publishMianliaoBaseInfoBean.getPerformance() == null ? "" : publishMianliaoBaseInfoBean.getPerformance().getUsageId());
            // The child type's id is sent as the category. isEditComplete has already required
            // that type.
            jsonObject.put("category", mateialFuliaoTypeBean.getId());
            if (publishMainliaoDetailInfoBean.getComposition() != null && publishMainliaoDetailInfoBean.getComposition().size() > 0) {
                JSONArray jsonArray2 = new JSONArray();
                for (MaterialCompangBean bean : publishMainliaoDetailInfoBean.getComposition()) {
                    JSONObject json1 = new JSONObject();
                    json1.put("CompositionId", bean.getComponentId());
                    json1.put("percentage", bean.getRatio());
                    jsonArray2.put(json1);
                }
                jsonObject.put("composition", jsonArray2);
            }
            if (followListBeans != null && followListBeans.size() > 0) {
                JSONArray jsonArrayIn = new JSONArray();
                for (int i = 0; i < followListBeans.size(); i++) {
                    jsonArrayIn.put(followListBeans.get(i).getShopId());
                }
                jsonObject.put("invitingShop", jsonArrayIn);
            }
            jsonObject.put("deliveryDate", deliveryItem.getValue());
            jsonObject.put("inspection", "");
            jsonObject.put("pattern", publishMainliaoDetailInfoBean.getRemake() == null ? "" : publishMainliaoDetailInfoBean.getRemake());
            jsonObject.put("performance", StringHelper.isEmpty(publishMainliaoDetailInfoBean.getPerformance()) ? "" : publishMainliaoDetailInfoBean.getPerformance());
            jsonObject.put("process", publishMainliaoDetailInfoBean.getProcess() == null ? "" : publishMainliaoDetailInfoBean.getProcess().getProcessId());
            jsonObject.put("rank", mateialGradeBean == null ? "" : mateialGradeBean.getGradeId());
            jsonObject.put("shrinkage", publishMianliaoBaseInfoBean.getShrinkage());
            // The standard is sent as "min*max": a min of 10 and a max of 20 give "10*20".
            jsonObject.put("standard", publishMainliaoDetailInfoBean.getStandardMin() + "*" + publishMainliaoDetailInfoBean.getStandardMax());
            // Texture ids are held as strings and sent as integers, and the array is left out when
            // the list is empty.
            if (publishMianliaoBaseInfoBean.getTexture().size() > 0) {
                JSONArray jsonArray2 = new JSONArray();
                for (int i = 0; i < publishMianliaoBaseInfoBean.getTexture().size(); i++) {
                    jsonArray2.put(Integer.parseInt(publishMianliaoBaseInfoBean.getTexture().get(i).getTextureId()));
                }
                jsonObject.put("texture", jsonArray2);
            }
            jsonObject.put("thick", publishMianliaoBaseInfoBean.getThick());
            jsonObject.put("weave", publishMianliaoBaseInfoBean.getWeave() == null ? "" : publishMianliaoBaseInfoBean.getWeave().getWeaveId());
            jsonObject.put("weight", publishMianliaoBaseInfoBean.getWeight());
            jsonObject.put("width", publishMianliaoBaseInfoBean.getWidth());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Highlights the save-draft text first. When that guide is removed, the second guide for the
     * invitee row follows.
     */
    public void showGuide() {
        NewbieGuide.with(this)//设置引导页所在的activity
                .setLabel("market")//设置引导页标示
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rightTv, new RelativeGuide(R.layout.guide_trading_fabu, Gravity.LEFT, 12)))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Chaining from onRemoved makes the two guides appear one after another.
                        showGuide2();
                    }
                })
                .show();//显示引导页
    }

    public void showGuide2() {

        // A guide under its own label that points at the invitee row's title.
        NewbieGuide.with(this)//设置引导页所在的activity
                .setLabel("market2")//设置引导页标示
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(targetItem.viewHolder.titleTv, new RelativeGuide(R.layout.guide_trading_fabu2, Gravity.TOP, 12)))
                .show();//显示引导页

    }

    /**
     * 二级类型选择回调
     */
    @Override
    public void onSingleFuliaoSelect(String selectStr, String selectFuliaoStr) {

        // Names from the dialog are matched back to beans by exact text, and the first match wins.
        // If no name matches, the earlier selection stays while the row already shows the new
        // name.
        typeItem.value(selectFuliaoStr);

        for (MateialTypeBean bean : mateialTypeBeans) {
            if (bean.getTypeName().equals(selectStr)) {
                mateialTypeBean = bean;
                break;
            }
        }

        for (MateialFuliaoTypeBean bean : mateialFuliaoTypeBeans) {
            if (bean.getName().equals(selectFuliaoStr)) {
                mateialFuliaoTypeBean = bean;
                break;
            }
        }
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;

    }
}
