/*
 * Collects a design-requirement posting (title, price, design type, delivery and deadline dates,
 * invited shops, invited-shop region, receiving address and detail parameters) and either
 * publishes it or keeps it as a local draft. Each input path (the two text watchers, the
 * single-select, date and region dialog callbacks, and onActivityResult) stores its value in a
 * field, re-runs isEditComplete(false) to dim or undim the publish button, and sets isEdit.
 * Publishing is a fixed chain: uploadMainImg, uploadSuc(String), uploadOtherImg, uploadSuc(List),
 * toRequest(683), and finally getRequestData or a failure callback. saveData writes every field
 * into one JSON object stored on a PublishDraftBean, and initData reads the same keys back when
 * the screen is opened with that draft. A "userId" extra makes the screen fetch that user's store
 * and add it as an invited shop.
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
import com.jalvonia.been.DesigerTypeBean;
import com.jalvonia.been.PublishDesigerDetailBean;
import com.jalvonia.been.PublishShopAddressBean;
import com.jalvonia.been.PublishTargetBean;
import com.jalvonia.been.SelectImageModel;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogAddress;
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
 * The activity is itself the callback target for the request presenter, the single-select, date
 * and region dialogs, and both upload helpers, so all results come back through the methods below.
 */
public class PublishDesigerActivity extends BaseActivity implements ICommonViewUi, DialogPublishSingleSelectType.ISingleSelectListener, DialogSelectDate.IDateSelect, OnAddressSelectedListener, UploadHelper.IUploadListener, UploadMoreHelper.IUploadListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.right_btn)
    ImageView rightBtn;

    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    @BindView(R.id.pirce_tv)
    EditText pirceTv;

    @BindView(R.id.value_layout)
    LinearLayout valueLayout;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.detail_value_layout)
    LinearLayout detailValueLayout;

    @BindView(R.id.title_ed)
    EditText titleEd;

    @BindView(R.id.publish_btn)
    CardView publishBtn;

    /**
     * These rows are built in initUi and added to valueLayout in code, not bound by ButterKnife,
     * so initClick must run after initUi or setClick would hit null.
     */
    PublishValueItem desigerTypeItem;

    PublishValueItem deliveryItem;

    PublishValueItem stopItem;

    PublishValueItem targetItem;

    PublishValueItem shopAddressItem;

    PublishValueItem detailValueItem;

    /**
     * Receiving-address row; the chosen AddressBean is shown in lableAddress just below it, which
     * stays hidden until an address exists.
     */
    PublishValueItem address;

    LableAddress lableAddress;

    /**
     * Kept only so onAddressSelected can dismiss it; a new dialog is built on every click and the
     * reference is cleared after a selection.
     */
    DialogAddress dialogAddress;

    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * The store fetched for the "userId" extra; kept apart from the list so onActivityResult can
     * put it back at the front if a returned selection left it out.
     */
    PublishTargetBean publishTargetBean;
    /**
     * Invited shops; sent as invitingShop[i] on publish and saved under "follow" in drafts.
     */
    ArrayList<PublishTargetBean> publishTargetBeans = new ArrayList<>();

    DesigerTypeBean desigerTypeBean;
    /**
     * Built lazily on the first type click; onSingleSelect picks from it by position, so its order
     * must match what the dialog shows.
     */
    ArrayList<DesigerTypeBean> desigerTypeBeans;

    /**
     * Stays null until a region is picked or restored; toRequest then sends empty province and
     * city ids.
     */
    PublishShopAddressBean publishShopAddressBean;

    /**
     * Both date rows share one dialog callback, so each click sets this before showing the dialog
     * and onDateSelect reads it to know which row to fill.
     */
    int selectDateType = 0; //0交货日期 1需求截止日期

    AddressBean addressBean;

    /**
     * Non-null when opened from a draft or after the first save; it decides insert versus update
     * in saveData and is deleted after a successful publish.
     */
    PublishDraftBean publishDraftBean;

    /**
     * Starts as an empty instance so the detail screen and the upload steps always get an object;
     * replaced by result code 105 or by a restored draft.
     */
    PublishDesigerDetailBean publishDesigerDetailBean = new PublishDesigerDetailBean();

    /**
     * Set true by any change and read by onReturnBack to decide whether to offer saving a draft.
     */
    boolean isEdit = false;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * The screen only posts DRAFTUPDTE events and declares no subscriber methods here.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishdesiger;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("发布需求");
        setToolbarRightTv("保存草稿");
        setToolbarRightTvColor(R.color.color_ec9b00);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        initUi();
        initClick();
        initData();
    }

    @Override
    public void onReturnBack(boolean isBack) {
        super.onReturnBack(false);
        if (isEdit) {
            //询问保存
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
        super.onResume();
        showGuide();
        setPublishBtnStyle(isEditComplete(false));
    }

    /**
     * Only changes the look; the button stays clickable at 0.3 alpha, and a click re-runs
     * isEditComplete(true), which toasts the first missing field.
     */
    private void setPublishBtnStyle(boolean isOk) {
        if (isOk) {
            publishBtn.setAlpha(1f);
        } else {
            publishBtn.setAlpha(0.3f);
        }
    }

    private void initUi() {
        //金额输入限制
        InputFilter[] filters = {new CashierInputFilter()};
        pirceTv.setFilters(filters);
        pirceTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Keeps at most two decimals: for "12.345" the dot is at index 2 and 6 - 1 - 2
                    // = 3 > 2, so the text becomes the first five characters, "12.34", with the
                    // cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        pirceTv.setText(s);
                        pirceTv.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    pirceTv.setText(s);
                    pirceTv.setSelection(2);
                }

                // A leading zero followed by anything but a dot collapses to "0", e.g. "05"
                // becomes "0" while "0.5" stays; each setText re-enters this watcher, and the
                // shortened text then passes these checks.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        pirceTv.setText(s.subSequence(0, 1));
                        pirceTv.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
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

        // Rows built with the "必填" hint are the required ones; display order follows the addView
        // order, with lableAddress placed right under the address row.
        valueLayout.addView(desigerTypeItem = new PublishValueItem(this, "设计类型", "", "必填"));
        valueLayout.addView(deliveryItem = new PublishValueItem(this, "交货日期", "", "必填"));
        valueLayout.addView(stopItem = new PublishValueItem(this, "需求截止日期", "", "必填"));
        valueLayout.addView(targetItem = new PublishValueItem(this, "邀请对象", ""));
        valueLayout.addView(shopAddressItem = new PublishValueItem(this, "邀请商家所在地", ""));
        valueLayout.addView(address = new PublishValueItem(this, "收货地址", "", "必填").hideLine());
        valueLayout.addView(lableAddress = new LableAddress(mContext));
        lableAddress.setVisibility(View.GONE);
        targetItem.setValueColor(R.color.color_ec9b00);

        // The detail row lives in its own layout below the main rows; its values come back from
        // PublishDesigerDetailActivity as result code 105.
        detailValueLayout.addView(detailValueItem = new PublishValueItem(this, "详细参数编辑", ""));
        detailValueItem.setTitleColor(R.color.color_333333);
    }

    public void initClick() {
        desigerTypeItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three options are created once; their ids "1", "2" and "3" are what
                // toRequest sends as designType.
                if (desigerTypeBeans == null) {
                    desigerTypeBeans = new ArrayList<>();
                    desigerTypeBeans.add(new DesigerTypeBean("样品需求", "1"));
                    desigerTypeBeans.add(new DesigerTypeBean("设计图需求", "2"));
                    desigerTypeBeans.add(new DesigerTypeBean("其他服务", "3"));
                }
                // Type code 7 is echoed back to onSingleSelect, which ignores other types; the
                // row's current value is passed along with the options.
                new DialogPublishSingleSelectType(mContext, "设计类型", desigerTypeBeans, desigerTypeItem.getValue(), 7, PublishDesigerActivity.this).show();
            }
        });

        deliveryItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDateType = 0;
                new DialogSelectDate(mContext, PublishDesigerActivity.this).show();
            }
        });

        stopItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDateType = 1;
                new DialogSelectDate(mContext, PublishDesigerActivity.this).show();
            }
        });

        targetItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaCatHelper.cat("invite-design-reward");
                Bundle bundle = new Bundle();
                // Passes the current selection so the target screen starts from it; the new list
                // comes back with result code 102.
                bundle.putSerializable("data", publishTargetBeans);
                bundle.putSerializable("value", Contants.MarketType.DESIGNER);
                // Every screen launched here uses request code 100, so onActivityResult tells the
                // results apart by result code (102, 103, 105) instead.
                CommonHelper.goActivityForResult(mContext, PublishTargetListActivity.class, bundle, 100, false);
            }
        });

        shopAddressItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddress = new DialogAddress(mContext);
                dialogAddress.setOnAddressSelectedListener(PublishDesigerActivity.this);
                dialogAddress.show();
            }
        });

        address.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "publish" extra is handed to AddressActivity; the chosen address returns
                // with result code 103.
                bundle.putString("data", "publish");
                CommonHelper.goActivityForResult(mContext, AddressActivity.class, bundle, 100, false);
            }
        });

        detailValueItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Hands over the current detail bean to edit; the edited one comes back with
                // result code 105.
                bundle.putSerializable("data", publishDesigerDetailBean);
                CommonHelper.goActivityForResult(mContext, PublishDesigerDetailActivity.class, bundle, 100, false);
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
                // Validation runs with toasts here; only a fully valid form starts the upload
                // chain.
                if (isEditComplete(true)) {
                    uploadData();
                }
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == 683) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("DeliveryDate", deliveryItem.getValue());//收货-日期
            hashMap.put("DeliveryName", addressBean.getName());//收货-姓名
            hashMap.put("DeliveryPhone", addressBean.getMobile());//收货-联系方式
            hashMap.put("deliveryAddress", addressBean.getAddressInfo());//收货-详细地址
            // UploadMain is filled by uploadSuc(String); without a main image the key is sent
            // empty.
            hashMap.put("ImageUrl", publishDesigerDetailBean.getUploadMain() != null ? publishDesigerDetailBean.getUploadMain() : "");//需求主图
            // Without a region both ids are sent as empty strings; with a region but no city,
            // onAddressSelected stored "0" as the city id.
            hashMap.put("ShopAddressCity", publishShopAddressBean != null ? publishShopAddressBean.getCityId() : "");//邀请商家的城市Id
            hashMap.put("ShopAddressProvince", publishShopAddressBean != null ? publishShopAddressBean.getProvinceId() : "");//邀请商家的省Id
            hashMap.put("designType", desigerTypeBean.getId());//设计类型
            hashMap.put("expireDate", stopItem.getValue());// 需求失效时间
            // One indexed key per extra image, e.g. ImageList[0], ImageList[1], holding the paths
            // returned by UploadMoreHelper.
            if (publishDesigerDetailBean != null && publishDesigerDetailBean.getModelList() != null && publishDesigerDetailBean.getModelList().size() > 0) {
                for (int i = 0; i < publishDesigerDetailBean.getModelList().size(); i++) {
                    hashMap.put("ImageList[" + i + "]", publishDesigerDetailBean.getModelList().get(i).getUploadPath());
                }
            }

            if (publishTargetBeans != null && publishTargetBeans.size() > 0) {
                for (int i = 0; i < publishTargetBeans.size(); i++) {
                    hashMap.put("invitingShop[" + i + "]", publishTargetBeans.get(i).getShopId());
                }
            }
            hashMap.put("rewardExplain", publishDesigerDetailBean != null ? publishDesigerDetailBean.getDetail() : "");//详细描述
            hashMap.put("rewardStandard", publishDesigerDetailBean != null ? publishDesigerDetailBean.getYanshou() : "");//验收标准
            hashMap.put("title", titleEd.getText().toString());
            hashMap.put("totalprices", pirceTv.getText().toString());
            // The posting goes through request, while the store lookup below uses requestGet.
            iCommonRequestPresenter.request(eventTag, mContext, "bidding/DesignReward/reward/", hashMap);
        } else if (eventTag == ApiContants.EventTags.DESIGNSTORE) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Only called from initData after it checked the "userId" extra exists.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "design/DesignUser/Store/User/" + getIntent().getExtras().getString("userId"), hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // A draft is deleted only when this posting came from one or was saved earlier; DRAFTUPDTE
        // is posted so other screens can refresh their draft list.
        if (eventTag == 683) {
            dimissProgressSuccess(true);
            showToast("发布需求成功");
            MaCatHelper.cat("publish-design-reward");
            if (publishDraftBean != null) {
                PublishDraftHelper.getSingleTon().del(publishDraftBean);
                EventBus.getDefault().post(new PostResult("DRAFTUPDTE"));
            }
        } else if (eventTag == ApiContants.EventTags.DESIGNSTORE) {
            dimissProgressSuccess();
            publishTargetBean = new PublishTargetBean();
            // Reads content.storeId and content.storeName and marks the store as selected; parse
            // errors are swallowed, so the bean is still added with whatever was set.
            try {
                JSONObject jsonObject = new JSONObject(result);
                publishTargetBean.setShopId(jsonObject.getJSONObject("content").getString("storeId"));
                publishTargetBean.setShopName(jsonObject.getJSONObject("content").getString("storeName"));
                publishTargetBean.setSelect(true);

                String pinyin = PinyinUtils.getPingYin(publishTargetBean.getShopName());
                // The index letter is the first pinyin letter in upper case, e.g. "zhang..." gives
                // "Z"; an empty pinyin or a non-letter gives "#".
                String sortString = StringHelper.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    publishTargetBean.setLetters(sortString.toUpperCase());
                } else {
                    publishTargetBean.setLetters("#");
                }
            } catch (Exception e) {

            }
            publishTargetBeans.add(publishTargetBean);
            // The row text is every shop name followed by ";", e.g. "A;B;".
            String str = "";
            for (PublishTargetBean followListBean : publishTargetBeans) {
                str += followListBean.getShopName() + ";";
            }
            targetItem.value(str);
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        if (eventTag == 683) {
            dimissProgressFail();
            showToast("发布需求失败");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (eventTag == 683) {
            dimissProgressFail();
            showToast("发布需求失败");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 102) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                // The returned list replaces the previous selection entirely.
                publishTargetBeans.clear();
                publishTargetBeans.addAll((ArrayList<PublishTargetBean>) data.getExtras().getSerializable("data"));

                // The store from the "userId" extra is matched by shopId and put back at index 0
                // when missing, so it stays invited even if it was deselected.
                if (publishTargetBean != null) {
                    boolean isContains = false;
                    for (PublishTargetBean listBean : publishTargetBeans) {
                        if (listBean.getShopId().equals(publishTargetBean.getShopId())) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        publishTargetBeans.add(0, publishTargetBean);
                    }
                }

                String str = "";
                for (PublishTargetBean targetBean : publishTargetBeans) {
                    if (targetBean != null) {
                        str += targetBean.getShopName() + ";";
                    }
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
                publishDesigerDetailBean = (PublishDesigerDetailBean) data.getExtras().getSerializable("data");
            }
        }
        // Runs for every result, including ones with other codes, so returning from any launched
        // screen sets isEdit.
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;
    }

    @Override
    public void onDateSelect(String date) {
        // The deadline must fall strictly before the delivery date, and the delivery date strictly
        // after the deadline, compared as day stamps; e.g. with delivery on the 10th, picking the
        // 10th as deadline gives equal stamps and is rejected. A rejected pick leaves the row
        // unchanged and skips the update below; a check is made only once the other date is set.
        if (selectDateType == 1) {
            //截止日期
            if (!StringHelper.isEmpty(deliveryItem.getValue())) {
                if (DateHelper.dateToStampFromLongDay(date) >= DateHelper.dateToStampFromLongDay(deliveryItem.getValue())) {
                    showToast("截止日期只能小于交货日期");
                    return;
                }
            }
            stopItem.value(date);
        } else {
            //交货日期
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
        // Only type 7, the design-type dialog, is handled here; postion indexes desigerTypeBeans.
        if (type == 7) {
            desigerTypeBean = desigerTypeBeans.get(postion);
            desigerTypeItem.value(desigerTypeBean.getValue());
            setPublishBtnStyle(isEditComplete(false));
            isEdit = true;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // City and county may be null; the text joins the names that exist, the missing ids become
        // "0" and the street is not used.
        shopAddressItem.value(province.name + (city != null ? city.name : "") + (county != null ? county.name : ""));
        publishShopAddressBean = new PublishShopAddressBean();
        publishShopAddressBean.setProvince(province.name);
        publishShopAddressBean.setCity(city != null ? city.name : "");
        publishShopAddressBean.setCounty(county != null ? county.name : "");
        publishShopAddressBean.setProvinceId(province.id + "");
        publishShopAddressBean.setCityId(city != null ? city.id + "" : "0");
        publishShopAddressBean.setAreaId(county != null ? county.id + "" : "0");
        // The dialog is dismissed and dropped so the next click builds a fresh one.
        dialogAddress.dismiss();
        dialogAddress = null;
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;
    }

    private void initData() {
        // The "data" extra is a draft whose JSON was written by saveData, so the keys read here
        // must match those written there; any exception stops the restore, keeping the fields
        // already set.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")) {
            publishDraftBean = (PublishDraftBean) getIntent().getExtras().getSerializable("data");
            try {
                JSONObject jsonObject = new JSONObject(publishDraftBean.getData());
                // optString returns an empty string for missing keys, so old drafts without a
                // title or price leave the fields empty.
                titleEd.setText(jsonObject.optString("title"));
                pirceTv.setText(jsonObject.optString("pirce"));
                if (jsonObject.has("desigerType")) {
                    desigerTypeBean = new JsonHelper<DesigerTypeBean>(DesigerTypeBean.class).getData(jsonObject.getJSONObject("desigerType").toString(),null);
                    desigerTypeItem.value(desigerTypeBean.getValue());
                }

                if (jsonObject.has("delivery")) {
                    deliveryItem.value(jsonObject.optString("delivery"));
                }

                if (jsonObject.has("stop")) {
                    stopItem.value(jsonObject.optString("stop"));
                }

                if (jsonObject.has("follow")) {
                    // Restored shops are appended, so a list already filled elsewhere would keep
                    // its entries.
                    publishTargetBeans.addAll(new JsonHelper<PublishTargetBean>(PublishTargetBean.class).getDatas(jsonObject.getJSONArray("follow").toString()));
                    String str = "";
                    for (PublishTargetBean targetBean : publishTargetBeans) {
                        str += targetBean.getShopName() + ";";
                    }
                    targetItem.value(str);
                }

                if (jsonObject.has("shopaddress")) {
                    publishShopAddressBean = new JsonHelper<PublishShopAddressBean>(PublishShopAddressBean.class).getData(jsonObject.getJSONObject("shopaddress").toString(),null);
                    // The row text is rebuilt the same way onAddressSelected builds it, skipping
                    // an empty city or county.
                    shopAddressItem.value(publishShopAddressBean.getProvince() + (StringHelper.isEmpty(publishShopAddressBean.getCity()) ? "" : publishShopAddressBean.getCity()) + (StringHelper.isEmpty(publishShopAddressBean.getCounty()) ? "" : publishShopAddressBean.getCounty()));
                }

                if (jsonObject.has("address")) {
                    addressBean = new JsonHelper<AddressBean>(AddressBean.class).getData(jsonObject.getJSONObject("address").toString(),null);
                    lableAddress.setVisibility(View.VISIBLE);
                    lableAddress.setAddressBean(addressBean);
                }

                if (jsonObject.has("detailInfo")) {
                    publishDesigerDetailBean = new JsonHelper<PublishDesigerDetailBean>(PublishDesigerDetailBean.class).getData(jsonObject.getJSONObject("detailInfo").toString(),null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after the draft restore, so the fetched store is appended after any shops from the
        // draft.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("userId")) {
            toRequest(ApiContants.EventTags.DESIGNSTORE);
        }
    }

    private void saveData() {
        // Optional keys are written only when set, matching the has() checks in initData; title
        // and price are always written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", titleEd.getText().toString());
            jsonObject.put("pirce", pirceTv.getText().toString());
            if (desigerTypeBean != null) {
                jsonObject.put("desigerType", new JSONObject(new Gson().toJson(desigerTypeBean)));
            }
            if (!StringHelper.isEmpty(deliveryItem.getValue())) {
                jsonObject.put("delivery", deliveryItem.getValue());
            }
            if (!StringHelper.isEmpty(stopItem.getValue())) {
                jsonObject.put("stop", stopItem.getValue());
            }

            if (publishTargetBeans != null && publishTargetBeans.size() > 0) {
                jsonObject.put("follow", new JSONArray(new Gson().toJson(publishTargetBeans)));
            }
            if (publishShopAddressBean != null) {
                jsonObject.put("shopaddress", new JSONObject(new Gson().toJson(publishShopAddressBean)));
            }
            if (addressBean != null) {
                jsonObject.put("address", new JSONObject(new Gson().toJson(addressBean)));
            }
            if (publishDesigerDetailBean != null) {
                jsonObject.put("detailInfo", new JSONObject(new Gson().toJson(publishDesigerDetailBean).toString()));
            }
            jsonObject.put("publishType", "desiger");
            // A first save inserts a new draft with the account and current date; later saves
            // update only its data, title and image, keeping the original date and account.
            if (publishDraftBean == null) {
                publishDraftBean = new PublishDraftBean();
                publishDraftBean.setData(jsonObject.toString());
                publishDraftBean.setPhone(LoginMsgHelper.getResult(mContext).getAccount());
                publishDraftBean.setDate(DateHelper.getNewDate());
                publishDraftBean.setType("desiger");
                publishDraftBean.setTitle(titleEd.getText().toString());
                publishDraftBean.setMainImg(publishDesigerDetailBean.getMainImg());
                PublishDraftHelper.getSingleTon().insert(publishDraftBean);
            } else {
                publishDraftBean.setData(jsonObject.toString());
                publishDraftBean.setTitle(titleEd.getText().toString());
                publishDraftBean.setMainImg(publishDesigerDetailBean.getMainImg());
                PublishDraftHelper.getSingleTon().update(publishDraftBean);
            }
            // Listeners are told the drafts changed and the screen closes; a JSONException skips
            // both and leaves the screen open.
            EventBus.getDefault().post(new PostResult("DRAFTUPDTE"));
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void uploadData() {
        //有数据才执行图片上传
        showProgress();
        uploadMainImg();
    }

    private void uploadMainImg() {
        // Without a main image the chain skips straight to the extra images.
        if (publishDesigerDetailBean == null || StringHelper.isEmpty(publishDesigerDetailBean.getMainImg())) {
            uploadOtherImg();
            return;
        }

        new UploadHelper(mContext, publishDesigerDetailBean.getMainImg(), "File/image/decoration/160_160", this, 1048576L).execute();
    }

    private void uploadOtherImg() {
        // With no extra images the posting is sent at once; otherwise uploadSuc(List) sends it
        // after the batch upload.
        if (publishDesigerDetailBean == null || publishDesigerDetailBean.getModelList() == null || publishDesigerDetailBean.getModelList().size() <= 0) {
            toRequest(683);
            return;
        }
        new UploadMoreHelper(mContext, publishDesigerDetailBean.getModelList(), "File/Image/Illustration", this, 2097152L).execute();
    }

    private boolean isEditComplete(boolean isToast) {
        // Checks run in a fixed order and stop at the first failure, so at most one toast appears;
        // the title length counts characters (2 to 20), and a price such as "0.00" parses to 0 and
        // is rejected.
        boolean isComplete = false;
        if (StringHelper.isEmpty(titleEd)) {
            if (isToast) {
                showToast("请填写标题");
            }
        } else if (titleEd.getText().toString().length() < 2 || titleEd.getText().toString().length() > 20) {
            if (isToast) {
                showToast("标题为2~20个中英文与数字组成");
            }
        } else if (StringHelper.isEmpty(pirceTv)) {
            if (isToast) {
                showToast("请填写金额");
            }
        } else if (Double.parseDouble(pirceTv.getText().toString()) == 0) {
            if (isToast) {
                showToast("目标金额不能为0");
            }
        } else if (desigerTypeBean == null) {
            if (isToast) {
                showToast("请选择设计类型");
            }
        } else if (StringHelper.isEmpty(deliveryItem.getValue())) {
            if (isToast) {
                showToast("请选择交货日期");
            }
        } else if (StringHelper.isEmpty(stopItem.getValue())) {
            if (isToast) {
                showToast("请选择截止日期");
            }
        } else if (addressBean == null) {
            if (isToast) {
                showToast("请选择收货地址");
            }
        } else {
            isComplete = true;
        }
        return isComplete;
    }

    @Override
    public void uploadSuc(String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                publishDesigerDetailBean.setUploadMain(path);
                uploadOtherImg();
            }
        });
    }

    @Override
    public void uploadSuc(List<SelectImageModel> imageModels) {
        publishDesigerDetailBean.setModelList(imageModels);
        toRequest(683);
    }

    @Override
    public void uploadFill(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dimissProgressFail();
                showToast("图片上传失败 -->" + msg);
            }
        });
    }

    public void showGuide() {
        // Called from every onResume; highlights the save-draft text, and when this guide is
        // removed, showGuide2 highlights the invited-shop row.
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
