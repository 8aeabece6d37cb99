/*
 * Collects a factory production request: title, total price, order quantity with unit, product
 * style, request type, delivery and deadline dates, invited shops, shop region, receipt address
 * and a detail bundle. It then either saves the request as a local draft or publishes it. The
 * quantity, style and type option lists are fetched lazily through the shared request presenter
 * and cached in fields. Picker dialogs, the date dialog, the region dialog and child activities
 * report back through the listener interfaces; each callback updates a selection field, refreshes
 * the publish button's opacity and sets isEdit. Publishing checks completeness, uploads the main
 * image, then the other images, and only then sends request tag 685 with the uploaded paths,
 * keeping one progress indicator up across the whole chain.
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
import com.jalvonia.been.CostumeProductBean;
import com.jalvonia.been.CostumeRewardTypeBean;
import com.jalvonia.been.CostumeSizeBean;
import com.jalvonia.been.PublishFactoryDetailBean;
import com.jalvonia.been.PublishFactoryUnitNumBean;
import com.jalvonia.been.PublishShopAddressBean;
import com.jalvonia.been.PublishTargetBean;
import com.jalvonia.been.SelectImageModel;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IDialogChooseBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogAddress;
import com.jalvonia.ui.dialog.DialogPublishFactoryNum;
import com.jalvonia.ui.dialog.DialogPublishSingleSelectType;
import com.jalvonia.ui.dialog.DialogSelectDate;
import com.jalvonia.utils.CashierInputFilter;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.PinyinUtils;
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
 * 发布工厂需求
 */
public class PublishFactoryActivity extends BaseActivity implements ICommonViewUi, DialogPublishSingleSelectType.ISingleSelectListener, DialogSelectDate.IDateSelect, OnAddressSelectedListener, IDialogChooseBean, UploadHelper.IUploadListener, UploadMoreHelper.IUploadListener {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_ed)
    EditText titleEd;
    /**
     * Holds the total price; initUi limits it to two decimals and mirrors it into firstPirceTv and
     * allPirceTv on every change.
     */
    @BindView(R.id.pirce_tv)
    EditText pirceTv;
    @BindView(R.id.first_pirce_tv)
    TextView firstPirceTv;
    @BindView(R.id.all_pirce_tv)
    TextView allPirceTv;
    @BindView(R.id.value_layout)
    LinearLayout valueLayout;
    @BindView(R.id.detail_value_layout)
    LinearLayout detailValueLayout;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.publish_btn)
    CardView publishBtn;
    //布局相关
    PublishValueItem orderNumItem;
    PublishValueItem productItem;
    PublishValueItem rewardTypeItem;
    PublishValueItem deliveryItem;
    PublishValueItem stopItem;
    PublishValueItem targetItem;
    PublishValueItem shopAddressItem;
    PublishValueItem addressItem;
    LableAddress lableAddress;
    PublishValueItem detailValueItem;

    //接口请求
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Option lists cached after their first fetch. Null means not fetched yet, which makes the
     * matching item's click send a request instead of opening a dialog.
     */
    ArrayList<PublishFactoryUnitNumBean> unitNumBeans;
    ArrayList<CostumeProductBean> costumeProductBeans;
    ArrayList<CostumeRewardTypeBean> costumeRewardTypeBeans;

    //弹框
    DialogAddress dialogAddress;

    //选择的是有数据
    PublishFactoryUnitNumBean publishFactoryUnitNumBean;
    /**
     * Current selections. isEditComplete requires the unit-number, product and reward-type beans
     * and addressBean to be non-null, and toRequest for tag 685 dereferences them without further
     * checks.
     */
    CostumeProductBean costumeProductBean;
    CostumeRewardTypeBean costumeRewardTypeBean;
    PublishShopAddressBean publishShopAddressBean;
    /**
     * Invited shops, handed to the target list screen in a bundle and replaced wholesale when that
     * screen returns result code 102.
     */
    ArrayList<PublishTargetBean> followListBeans = new ArrayList<>();
    /**
     * The store loaded from the intent's userId extra; onActivityResult puts it back at the front
     * whenever a returned list lacks it.
     */
    PublishTargetBean followListBean;
    AddressBean addressBean;

    /**
     * Starts as an empty bean rather than null, so the detail screen, saveData and the upload
     * chain can read it before the detail editor has ever been opened.
     */
    PublishFactoryDetailBean publishFactoryDetailBean = new PublishFactoryDetailBean();
    /**
     * Tells onDateSelect which item the shared date dialog is filling: 0 for delivery, 1 for the
     * deadline. The matching click sets it just before the dialog opens.
     */
    int selectDateType = 0;
    /**
     * Set by every edit callback so onReturnBack asks about saving a draft; nothing on this screen
     * resets it to false.
     */
    boolean isEdit = false;
    /**
     * Non-null when the screen was opened from a draft, or after the first save. saveData uses it
     * to choose between insert and update, and a successful publish deletes it.
     */
    PublishDraftBean publishDraftBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishfactory;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("发布需求");
        setToolbarRightTv("保存草稿");
        setToolbarRightTvColor(R.color.color_ec9b00);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(PublishFactoryActivity.this, this);
        // initUi must run first because it creates the PublishValueItem fields that initClick
        // attaches listeners to and that initData fills from a draft.
        initUi();
        initClick();
        initData();
    }

    @Override
    public void onReturnBack(boolean isBack) {
        super.onReturnBack(false);
        // With edits pending, the user chooses between saving a draft (saveData finishes the
        // activity itself on success) and finishing directly. Without edits, the activity finishes
        // at once.
        if (isEdit) {
            new MaterialDialog.Builder(this)
                    .content("是否保存到草稿箱？")
                    .positiveText("是")
                    .negativeText("否")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            saveData();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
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
        super.onResume();
        // Re-evaluates the button on every resume, because child screens and dialogs can change
        // fields the completeness check reads. The guide is also requested each time.
        showGuide();
        setPublishBtnStyle(isEditComplete(false));
    }

    /**
     * Only dims the button. Taps still reach its listener, where isEditComplete(true) blocks
     * incomplete input and explains what is missing.
     */
    private void setPublishBtnStyle(boolean isOk) {
        if (isOk) {
            publishBtn.setAlpha(1f);
        } else {
            publishBtn.setAlpha(0.3f);
        }
    }

    private void initUi() {
        // CashierInputFilter filters keystrokes; the watcher below then trims excess decimals and
        // malformed leading zeros from the resulting text.
        InputFilter[] filters = {new CashierInputFilter()};
        pirceTv.setFilters(filters);
        pirceTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Truncates to two decimals. Typing "12.345" gives length 6 and dot index 2,
                    // so 6-1-2=3 exceeds 2 and the text becomes "12.34" with the cursor at the
                    // end. Calling setText here fires this watcher again with the shortened text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        pirceTv.setText(s);
                        pirceTv.setSelection(s.length());
                    }
                }
                // A lone dot becomes "0." with the cursor placed after it, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    pirceTv.setText(s);
                    pirceTv.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        pirceTv.setText(s.subSequence(0, 1));
                        pirceTv.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows 0 as the first price. Otherwise StringHelper.getFirstPirce
                // derives the first price from the text, and the text is copied unchanged into
                // allPirceTv.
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
                setPublishBtnStyle(isEditComplete(false));
                isEdit = true;
            }
        });

        // Items are added in display order, and the fourth argument marks required ones. The
        // receipt address item hides its divider because lableAddress sits directly below it,
        // hidden until an address is chosen.
        valueLayout.addView(orderNumItem = new PublishValueItem(PublishFactoryActivity.this, "订单数量", "", "必填"));
        valueLayout.addView(productItem = new PublishValueItem(PublishFactoryActivity.this, "生产款式", "", "必填"));
        valueLayout.addView(rewardTypeItem = new PublishValueItem(PublishFactoryActivity.this, "生产需求类型", "", "必填"));
        valueLayout.addView(deliveryItem = new PublishValueItem(PublishFactoryActivity.this, "交货日期", "", "必填"));
        valueLayout.addView(stopItem = new PublishValueItem(PublishFactoryActivity.this, "需求截止日期", "", "必填"));
        valueLayout.addView(targetItem = new PublishValueItem(PublishFactoryActivity.this, "邀请对象", ""));
        valueLayout.addView(shopAddressItem = new PublishValueItem(PublishFactoryActivity.this, "邀请商家所在地", ""));
        valueLayout.addView(addressItem = new PublishValueItem(PublishFactoryActivity.this, "收货地址", "", "必填").hideLine());
        valueLayout.addView(lableAddress = new LableAddress(mContext));
        lableAddress.setVisibility(View.GONE);
        targetItem.setValueColor(R.color.color_ec9b00);
        // The detail item lives in its own layout. It opens PublishFactoryDetailActivity, whose
        // result (code 105) replaces publishFactoryDetailBean.
        detailValueLayout.addView(detailValueItem = new PublishValueItem(PublishFactoryActivity.this, "详细参数编辑", ""));
        detailValueItem.setTitleColor(R.color.color_333333);

    }

    public void initClick() {
        // Each option item follows the same lazy pattern. With no cached list it sends a request,
        // and getRequestData calls performClick on the item once the list arrives, so the dialog
        // opens then. If the request fails, the list stays null and the next tap requests it
        // again.
        orderNumItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unitNumBeans == null) {
                    toRequest(ApiContants.EventTags.COMMONOPTIONSUNIT);
                } else {
                    new DialogPublishFactoryNum(mContext, unitNumBeans, PublishFactoryActivity.this).show();
                }
            }
        });
        productItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (costumeProductBeans == null) {
                    toRequest(ApiContants.EventTags.COSTUMEPRODUCT);
                } else {
                    // The type codes 8 and 9 come back in onSingleSelect to tell the two lists
                    // apart; the item's current value is passed along with the list.
                    new DialogPublishSingleSelectType(mContext, "生产款式", costumeProductBeans, productItem.getValue(), 8, PublishFactoryActivity.this).show();
                }
            }
        });
        rewardTypeItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (costumeRewardTypeBeans == null) {
                    toRequest(ApiContants.EventTags.COSTUMEREWARDTYPE);
                } else {
                    new DialogPublishSingleSelectType(mContext, "生产需求类型", costumeRewardTypeBeans, rewardTypeItem.getValue(), 9, PublishFactoryActivity.this).show();
                }
            }
        });
        deliveryItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDateType = 0;
                new DialogSelectDate(mContext, PublishFactoryActivity.this).show();
            }
        });
        stopItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDateType = 1;
                new DialogSelectDate(mContext, PublishFactoryActivity.this).show();
            }
        });
        shopAddressItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is created on each tap; onAddressSelected dismisses it and clears
                // the reference.
                dialogAddress = new DialogAddress(mContext);
                dialogAddress.setOnAddressSelectedListener(PublishFactoryActivity.this);
                dialogAddress.show();
            }
        });
        targetItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaCatHelper.cat("invite-dress-reward");
                Bundle bundle = new Bundle();
                // Passes the current invite list under "data" and the factory market type under
                // "value".
                bundle.putSerializable("data", followListBeans);
                bundle.putSerializable("value", Contants.MarketType.FACTORY);
                // All three child screens use request code 100, so onActivityResult tells their
                // results apart by result code only.
                CommonHelper.goActivityForResult(mContext, PublishTargetListActivity.class, bundle, 100, false);
            }
        });
        addressItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "publish");
                CommonHelper.goActivityForResult(mContext, AddressActivity.class, bundle, 100, false);
            }
        });
        detailValueItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishFactoryDetailBean);
                CommonHelper.goActivityForResult(mContext, PublishFactoryDetailActivity.class, bundle, 100, false);
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing starts only after the full check passes; otherwise a toast names the
                // first missing field.
                if (isEditComplete(true)) {
                    uploadData();
                }
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        // Three tags send GET requests for option lists; tag 685 builds and posts the demand;
        // COSTUMESTORE fetches the store belonging to the userId extra.
        if (eventTag == ApiContants.EventTags.COSTUMEPRODUCT) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "costume/ProductClass/all", hashMap);
        } else if (eventTag == ApiContants.EventTags.COSTUMEREWARDTYPE) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "costume/RewardType/all", hashMap);
        } else if (eventTag == ApiContants.EventTags.COMMONOPTIONSUNIT) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "CommonOptions/Unit/all", hashMap);
        } else if (eventTag == 685) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // Size data is sent only when the detail bean has a size bean; getCostumeSizeJson
            // turns its entries into SizeKey/OrderNumber pairs.
            if (publishFactoryDetailBean.getCostumeSizeBean() != null) {
                hashMap.put("CostumeSize", getCostumeSizeJson());
                hashMap.put("SizeClass", publishFactoryDetailBean.getCostumeSizeBean().getSizeClassId());
            }
            hashMap.put("DeliveryAddress", addressBean.getAddressInfo());
            hashMap.put("DeliveryDate", deliveryItem.getValue());
            hashMap.put("DeliveryName", addressBean.getName());
            hashMap.put("DeliveryPhone", addressBean.getMobile());
            hashMap.put("ExpireDate", stopItem.getValue());
            hashMap.put("FirstPrices", firstPirceTv.getText().toString());
            // By this point uploadSuc(String) has stored the uploaded main image path, if there
            // was a main image; that path is sent, or an empty string otherwise.
            hashMap.put("ImageUrl", StringHelper.isEmpty(publishFactoryDetailBean.getUploadMain()) ? "" : publishFactoryDetailBean.getUploadMain());
            // Image paths come from the models returned by the multi-upload, keyed ImageList[0],
            // ImageList[1] and so on.
            if (publishFactoryDetailBean.getModelList() != null && publishFactoryDetailBean.getModelList().size() > 0) {
                for (int i = 0; i < publishFactoryDetailBean.getModelList().size(); i++) {
                    hashMap.put("ImageList[" + i + "]", publishFactoryDetailBean.getModelList().get(i).getUploadPath());
                }
            }
            // Invited shop ids are sent twice: as indexed InvitingShop[i] keys and as one
            // invitingShop JSON array. With two shops that gives InvitingShop[0], InvitingShop[1]
            // and invitingShop [id0, id1].
            if (followListBeans != null && followListBeans.size() > 0) {
                for (int i = 0; i < followListBeans.size(); i++) {
                    hashMap.put("InvitingShop[" + i + "]", followListBeans.get(i).getShopId());
                }
            }
            if (followListBeans != null && followListBeans.size() > 0) {
                JSONArray jsonArrayIn = new JSONArray();
                for (int i = 0; i < followListBeans.size(); i++) {
                    jsonArrayIn.put(followListBeans.get(i).getShopId());
                }
                hashMap.put("invitingShop", jsonArrayIn);
            }
            hashMap.put("Number", publishFactoryUnitNumBean.getNum());
            if (publishFactoryDetailBean.getCostumeProcessBeans() != null && publishFactoryDetailBean.getCostumeProcessBeans().size() > 0) {
                for (int i = 0; i < publishFactoryDetailBean.getCostumeProcessBeans().size(); i++) {
                    hashMap.put("Process[" + i + "]", publishFactoryDetailBean.getCostumeProcessBeans().get(i).getProcessId());
                }
            }
            hashMap.put("ProductClass", costumeProductBean.getId());
            hashMap.put("RewardExplain", publishFactoryDetailBean.getDetail());
            hashMap.put("RewardStandard", publishFactoryDetailBean.getYanshou());
            hashMap.put("RewardType", costumeRewardTypeBean.getRewardTypeId());
            // Without a chosen region, both region ids are sent as empty strings; a region picked
            // without a city sends "0" as the city id.
            hashMap.put("ShopAddressCity", publishShopAddressBean == null ? "" : publishShopAddressBean.getCityId());
            hashMap.put("ShopAddressProvince", publishShopAddressBean == null ? "" : publishShopAddressBean.getProvinceId());
            hashMap.put("Title", titleEd.getText().toString());
            hashMap.put("TotalPrices", pirceTv.getText().toString());
            hashMap.put("unitId", publishFactoryUnitNumBean.getUnitId());

            // Unlike the option lists, this goes through requestJson with an Object-valued map,
            // which lets the JSON arrays above sit beside plain strings.
            iCommonRequestPresenter.requestJson(eventTag, mContext, "Bidding/CostumeReward/Reward", hashMap);
        } else if (eventTag == ApiContants.EventTags.COSTUMESTORE) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Reads the userId extra directly; initData calls this tag only when that extra is
            // present.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "costume/CostumeUser/Store/User/" + getIntent().getExtras().getString("userId"), hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.COSTUMEPRODUCT) {
            // Each option response caches the content array, then re-clicks its item so the dialog
            // opens with the fresh list.
            this.costumeProductBeans = (ArrayList<CostumeProductBean>) new JsonHelper<>(CostumeProductBean.class).getDatas(result, "content");
            productItem.performClick();
        } else if (eventTag == ApiContants.EventTags.COSTUMEREWARDTYPE) {
            this.costumeRewardTypeBeans = (ArrayList<CostumeRewardTypeBean>) new JsonHelper<>(CostumeRewardTypeBean.class).getDatas(result, "content");
            rewardTypeItem.performClick();
        } else if (eventTag == ApiContants.EventTags.COMMONOPTIONSUNIT) {
            this.unitNumBeans = (ArrayList<PublishFactoryUnitNumBean>) new JsonHelper<>(PublishFactoryUnitNumBean.class).getDatas(result, "content");
            orderNumItem.performClick();
        } else if (eventTag == 685) {
            // On publish success, closes the progress that isRequesting left open. If the demand
            // came from a draft, it deletes that draft and posts DRAFTUPDTE on EventBus.
            dimissProgressSuccess(true);
            showToast("发布需求成功");
            MaCatHelper.cat("publish-dress-reward");
            if (publishDraftBean != null) {
                PublishDraftHelper.getSingleTon().del(publishDraftBean);
                EventBus.getDefault().post(new PostResult("DRAFTUPDTE"));
            }
        } else if (eventTag == ApiContants.EventTags.COSTUMESTORE) {
            dimissProgressSuccess();
            // Builds a preselected invite entry from content.storeId and content.storeName. It is
            // filed under the upper-case first letter of the name's pinyin, or under "#" when the
            // pinyin is empty or starts with anything other than A to Z.
            followListBean = new PublishTargetBean();
            try {
                JSONObject jsonObject = new JSONObject(result);
                followListBean.setShopId(jsonObject.getJSONObject("content").getString("storeId"));
                followListBean.setShopName(jsonObject.getJSONObject("content").getString("storeName"));
                followListBean.setSelect(true);
                String pinyin = PinyinUtils.getPingYin(followListBean.getShopName());
                String sortString = StringHelper.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    followListBean.setLetters(sortString.toUpperCase());
                } else {
                    followListBean.setLetters("#");
                }
            } catch (Exception e) {

            }
            // The entry joins the invite list, and the item text is rebuilt as each name followed
            // by a semicolon, for example "ShopA;ShopB;".
            followListBeans.add(followListBean);
            String str = "";
            for (PublishTargetBean pickerBean : followListBeans) {
                str += pickerBean.getShopName() + ";";
            }
            targetItem.value(str);
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both exception hooks close the progress as failed, for every tag including 685.
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // When request 685 ends, the progress stays visible, because getRequestData or an
        // exception hook closes it with a success or failure state.
        if (status) {
            showProgress();
        } else {
            if (eventTag != 685) {
                dimissProgress();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result code carries a different payload: 102 the invite list, 103 a receipt
        // address, 105 the edited detail bean. Any other code, including a screen closed without a
        // result, still refreshes the button and marks the form edited.
        if (resultCode == 102) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                // The returned list replaces the current one. The intent's store is then
                // reinserted at index 0 if its shop id is absent, so the target screen cannot drop
                // it.
                followListBeans.clear();
                followListBeans.addAll((ArrayList<PublishTargetBean>) data.getExtras().getSerializable("data"));

                if (followListBean != null) {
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
                for (PublishTargetBean pickerBean : followListBeans) {
                    str += pickerBean.getShopName() + ";";
                }
                targetItem.value(str);
            }
        } else if (resultCode == 103) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                addressBean = (AddressBean) data.getExtras().getSerializable("data");
                lableAddress.setVisibility(View.VISIBLE);
                lableAddress.setAddressBean(addressBean);
            }
        } else if (resultCode == 105) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                publishFactoryDetailBean = (PublishFactoryDetailBean) data.getExtras().getSerializable("data");
            }
        }
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;
    }

    @Override
    public void onDateSelect(String date) {
        // The deadline must fall strictly before delivery. With delivery on the 10th, picking the
        // 10th as the deadline is rejected; likewise, a delivery date on or before the deadline is
        // rejected. The check runs only when the other date is set, and a rejected date leaves the
        // item and isEdit unchanged.
        if (selectDateType == 1) {
            if (!StringHelper.isEmpty(deliveryItem.getValue())) {
                if (DateHelper.dateToStampFromLongDay(date) >= DateHelper.dateToStampFromLongDay(deliveryItem.getValue())) {
                    showToast("截止日期只能小于交货日期");
                    return;
                }
            }
            stopItem.value(date);
        } else {

            if (!StringHelper.isEmpty(stopItem.getValue())) {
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
    public void onSingleSelect(int type, int postion) {
        // Type 8 is the product style and 9 the request type, matching the codes given when the
        // dialogs were opened; postion indexes the cached list that dialog showed.
        if (type == 8) {
            this.productItem.value(costumeProductBeans.get(postion).getName());
            this.costumeProductBean = costumeProductBeans.get(postion);
        } else if (type == 9) {
            this.rewardTypeItem.value(costumeRewardTypeBeans.get(postion).getRewardTypeName());
            this.costumeRewardTypeBean = costumeRewardTypeBeans.get(postion);
        }
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A missing city or county adds nothing to the shown text and is stored as an empty name
        // with id "0".
        shopAddressItem.value(province.name + (city == null ? "" : city.name) + (county == null ? "" : county.name));
        publishShopAddressBean = new PublishShopAddressBean();
        publishShopAddressBean.setProvince(province.name);
        publishShopAddressBean.setCity(city == null ? "" : city.name);
        publishShopAddressBean.setCounty(county == null ? "" : county.name);
        publishShopAddressBean.setProvinceId(province.id + "");
        publishShopAddressBean.setCityId(city == null ? "0" : city.id + "");
        publishShopAddressBean.setAreaId(county == null ? "0" : county.id + "");
        dialogAddress.dismiss();
        dialogAddress = null;
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;
    }

    @Override
    public void onChooseBean(Object o) {
        // Receives the bean chosen in DialogPublishFactoryNum; the item shows its number directly
        // followed by its unit name.
        this.publishFactoryUnitNumBean = (PublishFactoryUnitNumBean) o;
        orderNumItem.value(publishFactoryUnitNumBean.getNum() + publishFactoryUnitNumBean.getUnitName());
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;
    }

    private void initData() {
        // Restores a draft. Each key matches what saveData writes, and optional keys are read only
        // when present. setText on the two edit texts fires their watchers, so a loaded draft
        // counts as edited. A parse error stops restoring the remaining keys and is only logged.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")) {
            publishDraftBean = (PublishDraftBean) getIntent().getExtras().getSerializable("data");
            try {
                JSONObject jsonObject = new JSONObject(publishDraftBean.getData());
                titleEd.setText(jsonObject.optString("title"));
                pirceTv.setText(jsonObject.optString("pirce"));
                if (jsonObject.has("unitNum")) {
                    publishFactoryUnitNumBean = (PublishFactoryUnitNumBean) new JsonHelper<>(PublishFactoryUnitNumBean.class).getData(jsonObject.getJSONObject("unitNum").toString(), null);
                    orderNumItem.value(publishFactoryUnitNumBean.getNum() + publishFactoryUnitNumBean.getUnitName());
                }
                if (jsonObject.has("product")) {
                    costumeProductBean = (CostumeProductBean) new JsonHelper<>(CostumeProductBean.class).getData(jsonObject.getJSONObject("product").toString(), null);
                    productItem.value(costumeProductBean.getName());
                }
                if (jsonObject.has("rewardType")) {
                    costumeRewardTypeBean = (CostumeRewardTypeBean) new JsonHelper<>(CostumeRewardTypeBean.class).getData(jsonObject.getJSONObject("rewardType").toString(), null);
                    rewardTypeItem.value(costumeRewardTypeBean.getRewardTypeName());
                }
                if (jsonObject.has("delivery")) {
                    deliveryItem.value(jsonObject.optString("delivery"));
                }
                if (jsonObject.has("stop")) {
                    stopItem.value(jsonObject.optString("stop"));
                }
                if (jsonObject.has("follow")) {
                    followListBeans.addAll(new JsonHelper(PublishTargetBean.class).getDatas(jsonObject.getJSONArray("follow").toString()));
                    String str = "";
                    for (PublishTargetBean pickerBean : followListBeans) {
                        str += pickerBean.getShopName() + ";";
                    }
                    targetItem.value(str);
                }
                if (jsonObject.has("shopaddress")) {
                    publishShopAddressBean = (PublishShopAddressBean) new JsonHelper<>(PublishShopAddressBean.class).getData(jsonObject.getJSONObject("shopaddress").toString(), null);
                    shopAddressItem.value(publishShopAddressBean
                            .getProvince()
                            + (StringHelper.isEmpty(publishShopAddressBean.getCity()) ? "" : publishShopAddressBean.getCity())
                            + (StringHelper.isEmpty(publishShopAddressBean.getCounty()) ? "" : publishShopAddressBean.getCounty()));
                }
                if (jsonObject.has("address")) {
                    addressBean = (AddressBean) new JsonHelper<>(AddressBean.class).getData(jsonObject.getJSONObject("address").toString(), null);
                    lableAddress.setVisibility(View.VISIBLE);
                    lableAddress.setAddressBean(addressBean);
                }
                if (jsonObject.has("detailInfo")) {
                    publishFactoryDetailBean = (PublishFactoryDetailBean) new JsonHelper<>(PublishFactoryDetailBean.class).getData(jsonObject.getJSONObject("detailInfo").toString(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A userId extra adds that user's store to the invite list once the request returns.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("userId")) {
            toRequest(ApiContants.EventTags.COSTUMESTORE);
        }
    }


    private void saveData() {
        // Writes only values that exist, so initData's has() checks skip absent ones. The price
        // text is stored under the key "pirce", which initData reads back.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", titleEd.getText().toString());
            jsonObject.put("pirce", pirceTv.getText().toString());
            if (publishFactoryUnitNumBean != null)
                jsonObject.put("unitNum", new JSONObject(new Gson().toJson(publishFactoryUnitNumBean)));
            if (costumeProductBean != null)
                jsonObject.put("product", new JSONObject(new Gson().toJson(costumeProductBean)));
            if (costumeRewardTypeBean != null)
                jsonObject.put("rewardType", new JSONObject(new Gson().toJson(costumeRewardTypeBean)));
            if (!StringHelper.isEmpty(deliveryItem.getValue()))
                jsonObject.put("delivery", deliveryItem.getValue());
            if (!StringHelper.isEmpty(stopItem.getValue()))
                jsonObject.put("stop", stopItem.getValue());
            if (followListBeans != null && followListBeans.size() > 0)
                jsonObject.put("follow", new JSONArray(new Gson().toJson(followListBeans)));
            if (publishShopAddressBean != null)
                jsonObject.put("shopaddress", new JSONObject(new Gson().toJson(publishShopAddressBean)));
            if (addressBean != null)
                jsonObject.put("address", new JSONObject(new Gson().toJson(addressBean)));
            if (publishFactoryDetailBean != null)
                jsonObject.put("detailInfo", new JSONObject(new Gson().toJson(publishFactoryDetailBean).toString()));
            jsonObject.put("publishType", "factory");
            // The first save inserts a new draft tagged with the logged-in account and the current
            // date. Later saves update the same record, because publishDraftBean is kept after
            // insertion.
            if (publishDraftBean == null) {
                publishDraftBean = new PublishDraftBean();
                publishDraftBean.setData(jsonObject.toString());
                publishDraftBean.setPhone(LoginMsgHelper.getResult(mContext).getAccount());
                publishDraftBean.setDate(DateHelper.getNewDate());
                publishDraftBean.setType("factory");
                publishDraftBean.setTitle(titleEd.getText().toString());
                publishDraftBean.setMainImg(publishFactoryDetailBean.getMainImg());
                PublishDraftHelper.getSingleTon().insert(publishDraftBean);
            } else {
                publishDraftBean.setData(jsonObject.toString());
                publishDraftBean.setTitle(titleEd.getText().toString());
                publishDraftBean.setMainImg(publishFactoryDetailBean.getMainImg());
                PublishDraftHelper.getSingleTon().update(publishDraftBean);
            }
            // Both branches post DRAFTUPDTE and finish; a JSONException skips both and keeps the
            // screen open.
            EventBus.getDefault().post(new PostResult("DRAFTUPDTE"));
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void uploadData() {
        // The progress shown here stays up through both uploads and the submit. Only request 685's
        // outcome or an upload failure closes it.
        showProgress();
        uploadMainImg();
    }

    private void uploadMainImg() {
        if (publishFactoryDetailBean == null || StringHelper.isEmpty(publishFactoryDetailBean.getMainImg())) {
            uploadOtherImg();
        } else {
            // The main image goes up first; uploadSuc(String) stores the returned path and
            // continues with the other images.
            new UploadHelper(mContext, publishFactoryDetailBean.getMainImg(), "File/image/decoration/160_160", PublishFactoryActivity.this, 1048576L).execute();
        }
    }

    private void uploadOtherImg() {
        // With no extra images, the demand is submitted straight away. Otherwise uploadSuc(List)
        // stores the uploaded models and then submits.
        if (publishFactoryDetailBean == null || publishFactoryDetailBean.getModelList() == null || publishFactoryDetailBean.getModelList().size() <= 0) {
            toRequest(685);
        } else {
            new UploadMoreHelper(mContext, publishFactoryDetailBean.getModelList(), "File/Image/Illustration", PublishFactoryActivity.this, 2097152L).execute();
        }
    }

    private boolean isEditComplete(boolean isToast) {
        // Checks fields in a fixed order and stops at the first gap, so isToast=true shows one
        // message at a time, while false only drives the button opacity. The title must be 2 to 20
        // characters long. The price regex rejects all-zero amounts such as "0", "00", "0." and
        // "0.00", while "0.01" passes. Invitation targets, shop region and detail parameters are
        // not required.
        if (StringHelper.isEmpty(titleEd)) {
            if (isToast) showToast("请填写标题");
            return false;
        } else if (!(titleEd.getText().toString().length() >= 2 && titleEd.getText().toString().length() <= 20)) {
            if (isToast) showToast("标题为2~20个中英文与数字组成");
            return false;
        } else if (StringHelper.isEmpty(pirceTv)) {
            if (isToast) showToast("请填写金额");
            return false;
        } else if (pirceTv.getText().toString().matches("0*(\\.0*)?")) {
            if (isToast) showToast("目标金额不能为0");
            return false;
        } else if (publishFactoryUnitNumBean == null) {
            if (isToast) showToast("请选择订单数量");
            return false;
        } else if (costumeProductBean == null) {
            if (isToast) showToast("请选择生产款式");
            return false;
        } else if (costumeRewardTypeBean == null) {
            if (isToast) showToast("请选择生产需求类型");
            return false;
        } else if (StringHelper.isEmpty(deliveryItem.getValue())) {
            if (isToast) showToast("请选择交货日期");
            return false;
        } else if (StringHelper.isEmpty(stopItem.getValue())) {
            if (isToast) showToast("请选择截止日期");
            return false;
        } else if (addressBean == null) {
            if (isToast) showToast("请选择收货地址");
            return false;
        }
        return true;
    }

    @Override
    public void uploadSuc(final String path) {
        // Switches to the UI thread before touching the detail bean and starting the next step, so
        // every state change in the chain happens on one thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                publishFactoryDetailBean.setUploadMain(path);
                uploadOtherImg();
            }
        });

    }

    @Override
    public void uploadSuc(final List<SelectImageModel> imageModels) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the local models with the uploaded ones, whose upload paths toRequest
                // then sends as ImageList entries.
                publishFactoryDetailBean.setModelList(imageModels);
                toRequest(685);
            }
        });
    }

    @Override
    public void uploadFill(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed upload ends the chain: the progress closes as failed, the message is
                // shown, and no submit happens.
                dimissProgressFail();
                showToast("图片上传失败 -->" + msg);
            }
        });
    }

    public JSONArray getCostumeSizeJson() {
        // Maps each size entry to {SizeKey: name, OrderNumber: value}; the only caller checks that
        // the size bean is non-null first. A JSONException stops the loop and returns the entries
        // built so far.
        JSONArray jsonArray = new JSONArray();
        try {
            for (CostumeSizeBean.SizeBean sizeBean : publishFactoryDetailBean.getCostumeSizeBean().getSize()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("SizeKey", sizeBean.getSizeName());
                jsonObject.put("OrderNumber", sizeBean.getSizeValue());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public void showGuide() {
        // The second guide, labelled market2 and pointing at the invite target title, is shown
        // only after this first guide is removed.
        NewbieGuide.with(this)
                .setLabel("market")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rightTv, new RelativeGuide(R.layout.guide_trading_fabu, Gravity.LEFT, 12)))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showGuide2();
                    }
                })
                .show();
    }

    public void showGuide2() {
        NewbieGuide.with(this)
                .setLabel("market2")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(targetItem.viewHolder.titleTv, new RelativeGuide(R.layout.guide_trading_fabu2, Gravity.TOP, 12)))
                .show();
    }

}
