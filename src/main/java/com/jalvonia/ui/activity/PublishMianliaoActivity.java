/*
 * Builds a request form, lets the user publish it to the server, and can save it as a local draft.
 * The user fills in a title, a price, picks from lists (order quantity and colour rows, type,
 * grade), two dates, invited shops, a shop region, a delivery address, and two sub-screens for
 * base and detail info. Lists that come from the server are fetched on the first click through the
 * presenter, and getRequestData then clicks the same row again to open its picker. Every
 * sub-screen is started with request code 100 and returns a distinct result code, which
 * onActivityResult routes into the shared fields. Publishing checks the form with isEditComplete,
 * uploads the main image, then the other images, and then posts JSON built from those fields.
 * Drafts store the same fields as one JSONObject through PublishDraftHelper, and initData reads
 * them back.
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
import com.jalvonia.been.MateialGradeBean;
import com.jalvonia.been.MateialOrderNumBean;
import com.jalvonia.been.MateialTypeBean;
import com.jalvonia.been.MaterialCompangBean;
import com.jalvonia.been.MaterialTexttureBean;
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
 * Acts as the listener for every callback it hands out. The presenter reports to the ICommonViewUi
 * methods, the single-select dialog to onSingleSelect, the date dialog to onDateSelect, the
 * address dialog to onAddressSelected, and the two upload helpers to the two uploadSuc overloads
 * and uploadFill.
 */
public class PublishMianliaoActivity extends BaseActivity implements ICommonViewUi, DialogPublishSingleSelectType.ISingleSelectListener, DialogSelectDate.IDateSelect, OnAddressSelectedListener, UploadHelper.IUploadListener, UploadMoreHelper.IUploadListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    /**
     * Shows StringHelper.getFirstPirce of the price text, or "0" when the price is empty. The text
     * of this view is what the post sends as FirstPrice.
     */
    @BindView(R.id.first_pirce_tv)
    TextView firstPirceTv;
    /**
     * Copies the raw price text on every change.
     */
    @BindView(R.id.all_pirce_tv)
    TextView allPirceTv;
    @BindView(R.id.title_ed)
    EditText titleEd;
    /**
     * An EditText despite its name. Its text is sent as totalPrice and saved in drafts under
     * "pirce".
     */
    @BindView(R.id.pirce_tv)
    EditText pirceTv;

    @BindView(R.id.value_layout)
    LinearLayout valueLayout;
    @BindView(R.id.detail_value_layout)
    LinearLayout detailValueLayout;
    @BindView(R.id.publish_btn)
    CardView publishBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;

    /**
     * These rows are built in initUi rather than bound by ButterKnife, so they stay null until
     * initUi runs. initClick and initData must therefore run after initUi.
     */
    PublishValueItem orderNumItem;
    PublishValueItem typeItem;
    PublishValueItem gradeItem;
    PublishValueItem deliveryItem;
    PublishValueItem stopItem;
    PublishValueItem targetItem;
    PublishValueItem addressItem;
    PublishValueItem shopAddressItem;
    PublishValueItem basisValueItem;
    PublishValueItem detailValueItem;

    /**
     * Hidden until an address arrives from AddressActivity or from a draft; setAddressBean then
     * fills it.
     */
    LableAddress lableAddress;


    /**
     * A null list means the list has not been fetched yet. The click handler then sends a GET
     * instead of opening the picker, and getRequestData fills the field.
     */
    ArrayList<MateialTypeBean> mateialTypeBeans;
    ArrayList<MateialGradeBean> mateialGradeBeans;
    ArrayList<MateialOrderNumBean> mateialOrderNumBeans;
    /**
     * Holds the order rows the user chose. Result 101 replaces the whole list, and a draft appends
     * to it. isEditComplete requires at least one entry, and getRewardDetailJson writes one
     * RewardProperty item per entry.
     */
    ArrayList<MateialOrderNumBean> selectMateialOrderNumBeans = new ArrayList<>();
    /**
     * Holds the invited shops. Result 102 replaces the list, while a draft's "follow" array and
     * the "value" intent extra add to it.
     */
    ArrayList<PublishTargetBean> publishTargetBeans = new ArrayList<>();
    /**
     * Holds the delivery address. isEditComplete requires it, and getAddressJson reads it without
     * a null check.
     */
    AddressBean addressBean;
    ICommonRequestPresenter iCommonRequestPresenter;
    DialogAddress dialogAddress;
    /**
     * Holds the shop passed in through the "value" extra. After result 101 it is put back at the
     * front of publishTargetBeans if no entry there has the same shopId.
     */
    PublishTargetBean publishTargetBean;
    /*基本信息*/
    PublishMianliaoBaseInfoBean publishMianliaoBaseInfoBean = new PublishMianliaoBaseInfoBean();
    /*详细参数*/
    PublishMainliaoDetailInfoBean publishMainliaoDetailInfoBean = new PublishMainliaoDetailInfoBean();
    /**
     * Set to 0 by the delivery row and to 1 by the stop row just before the date dialog opens.
     * onDateSelect reads it because the dialog reports only the chosen date.
     */
    int selectDateType = 0;


    /**
     * Stays null until a region is picked. While it is null, the post sends "0" for both
     * shopAddressCity and shopAddressProvince.
     */
    PublishShopAddressBean publishShopAddressBean;

    /**
     * Non-null when the screen was opened from a draft or after the first save. saveData uses it
     * to choose between insert and update, and a successful post deletes it.
     */
    PublishDraftBean publishDraftBean;
    /**
     * Holds the chosen type; null until it is picked or loaded from a draft. Both isEditComplete
     * and the post's "category" read it.
     */
    MateialTypeBean mateialTypeBean;
    /**
     * Holds the chosen grade; null until it is picked or loaded. It is sent as "rank" in
     * rewardDetail.
     */
    MateialGradeBean mateialGradeBean;
    /**
     * Decides whether going back asks to save a draft. Loading a draft calls setText, which fires
     * the text watchers, so isEdit is already true once a draft has opened.
     */
    boolean isEdit = false;

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false because this screen only posts DRAFTUPDTE events and never receives them.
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
        // The presenter must exist before any toRequest call, including the ones made from click
        // handlers.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Order matters: initUi creates the rows, initClick attaches their listeners, and initData
        // fills them from the intent. Calling initData first would dereference null rows.
        initUi();
        initClick();
        initData();
    }

    @Override
    public void onReturnBack(boolean isBack) {
        // The base handler always gets false, whatever isBack is; this method decides the close
        // below.
        super.onReturnBack(false);
        // If anything was edited, a dialog asks whether to keep a draft. "是" runs saveData, which
        // finishes the screen after a successful save. "否" finishes without saving.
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
                    })
                    .show();

        } else {
            finish();
        }
    }

    private void initUi() {
        // Sets the input filter on the price field; the watcher below also enforces the decimal
        // format.
        InputFilter[] filters = {new CashierInputFilter()};
        pirceTv.setFilters(filters);
        pirceTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text to two decimal places. For example, "12.345" has length 6 and the
                // dot at index 2, so 6-1-2 = 3 > 2 and subSequence(0, 5) gives "12.34". The cursor
                // then moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        pirceTv.setText(s);
                        pirceTv.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor is placed after it, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    pirceTv.setText(s);
                    pirceTv.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" is reset to "0", while "0.5"
                // is kept because its second character is ".".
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
                // Runs after the corrections above have been written back, so the first-price and
                // total views show the fixed text.
                if (StringHelper.isEmpty(s.toString())) {
                    firstPirceTv.setText("0");
                } else {
                    firstPirceTv.setText(StringHelper.getFirstPirce(s.toString()));
                }
                allPirceTv.setText(s.toString());
                // isEditComplete(false) only switches the button's alpha. The button stays
                // clickable, and a click checks the form again with toasts.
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

        // Rows built with the extra "必填" argument are exactly the ones isEditComplete requires:
        // order rows, type, grade, both dates and address. The target and shop-region rows are
        // built without it, and no check needs them.
        valueLayout.addView(orderNumItem = new PublishValueItem(this, "订单数量/颜色", "", "必填"));
        valueLayout.addView(typeItem = new PublishValueItem(this, "材料类型", "", "必填"));
        valueLayout.addView(gradeItem = new PublishValueItem(this, "品质等级", "", "必填"));
        valueLayout.addView(deliveryItem = new PublishValueItem(this, "交货日期", "", "必填"));
        valueLayout.addView(stopItem = new PublishValueItem(this, "需求截止日期", "", "必填"));
        valueLayout.addView(targetItem = new PublishValueItem(this, "邀请对象", ""));
        valueLayout.addView(shopAddressItem = new PublishValueItem(this, "邀请商家所在地", ""));
        // The address row hides its line because lableAddress is added directly below it.
        valueLayout.addView(addressItem = new PublishValueItem(this, "收货地址", "", "必填").hideLine());
        valueLayout.addView(lableAddress = new LableAddress(mContext));
        lableAddress.setVisibility(View.GONE);
        targetItem.setValueColor(R.color.color_ec9b00);
        // These two rows only open sub-screens. Their data lives in the two info beans, not in the
        // row values.
        detailValueLayout.addView(basisValueItem = new PublishValueItem(this, "基本信息编辑", ""));
        detailValueLayout.addView(detailValueItem = new PublishValueItem(this, "详细参数编辑", ""));
        basisValueItem.titHint().setTitleColor(R.color.color_333333);
        detailValueItem.setTitleColor(R.color.color_333333);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the guide chain on every resume; showGuide goes on to showGuide2 once its page is
        // removed.
        showGuide();
        // Checks the form again on resume, because a sub-screen may have changed the beans that
        // isEditComplete reads.
        setPublishBtnStyle(isEditComplete(false));
    }

    private void setPublishBtnStyle(boolean isOk) {
        if (isOk) {
            publishBtn.setAlpha(1);
        } else {
            // An alpha of 0.3 only dims the button; the click listener still runs.
            publishBtn.setAlpha((float) 0.3);
        }
    }

    public void initClick() {
        orderNumItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click sends a GET. getRequestData stores the list and calls
                // performClick, which runs this handler again with a non-null list and opens the
                // screen. If the request fails, the list stays null and the next click tries
                // again.
                if (mateialOrderNumBeans == null) {
                    toRequest(ApiContants.EventTags.METAILUNIT);
                } else {
                    Bundle bundle = new Bundle();
                    // Passes the full list and the current selection. The result comes back with
                    // code 101.
                    bundle.putSerializable("data", mateialOrderNumBeans);
                    bundle.putSerializable("value", selectMateialOrderNumBeans);
                    CommonHelper.goActivityForResult(mContext, PublishOrderNumAndColorActivity.class, bundle, 100, false);
                }
            }
        });

        typeItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mateialTypeBeans == null) {
                    toRequest(ApiContants.EventTags.METAILPROPERTYTYPE);
                } else {
                    // The argument 0 is the tag that onSingleSelect switches on to tell the type
                    // list from the grade list, which uses 1.
                    new DialogPublishSingleSelectType(mContext, "材料类型", mateialTypeBeans, typeItem.getValue(), 0, PublishMianliaoActivity.this).show();
                }
            }
        });
        gradeItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mateialGradeBeans == null) {
                    toRequest(ApiContants.EventTags.MATERIALGRADE);
                } else {
                    new DialogPublishSingleSelectType(mContext, "品质等级", mateialGradeBeans, gradeItem.getValue(), 1, PublishMianliaoActivity.this).show();
                }
            }
        });
        deliveryItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before show(), because onDateSelect uses it to choose which row to
                // fill.
                selectDateType = 0;
                new DialogSelectDate(mContext, PublishMianliaoActivity.this).show();
            }
        });
        stopItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDateType = 1;
                new DialogSelectDate(mContext, PublishMianliaoActivity.this).show();
            }
        });
        shopAddressItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each click. onAddressSelected dismisses it and clears
                // the field.
                dialogAddress = new DialogAddress(mContext);
                dialogAddress.setOnAddressSelectedListener(PublishMianliaoActivity.this);
                dialogAddress.show();
            }
        });
        targetItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaCatHelper.cat("invite-material-reward");
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishTargetBeans);
                bundle.putString("value", Contants.MarketType.MATERIAL);
                // Sends the current shops, the market type and a limit of 5. The picker returns
                // result 102.
                bundle.putInt("max", 5);
                CommonHelper.goActivityForResult(mContext, PublishTargetListActivity.class, bundle, 100, false);
            }
        });

        addressItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "publish");
                // AddressActivity gets "publish" under "data" and returns result 103.
                CommonHelper.goActivityForResult(mContext, AddressActivity.class, bundle, 100, false);
            }
        });
        basisValueItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishMianliaoBaseInfoBean);
                bundle.putInt("type", 0);
                // Sends the current bean; result 104 replaces it with the bean the sub-screen
                // returns.
                CommonHelper.goActivityForResult(mContext, PublishMianliaoBaseInfoActivity.class, bundle, 100, false);
            }
        });
        detailValueItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishMainliaoDetailInfoBean);
                bundle.putInt("type", 0);
                // Same pattern as the base-info row; result 105 replaces the detail bean.
                CommonHelper.goActivityForResult(mContext, PublishMianliaoDetailInfoActivity.class, bundle, 100, false);
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves a draft without running isEditComplete, so an incomplete form can be
                // stored.
                saveData();
            }
        });

        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the form with toasts; only a complete form starts the upload chain.
                if (isEditComplete(true)) {
                    uploadData();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every sub-screen is started with request code 100, so routing depends only on
        // resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                // Clears the list first so the returned selection replaces it instead of adding to
                // it.
                selectMateialOrderNumBeans.clear();
                selectMateialOrderNumBeans.addAll((ArrayList) data.getExtras().getSerializable("data"));
                // Matches by shopId equality, so the intent-supplied shop is added at index 0 only
                // if no entry with its id is already there.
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
                // Builds the row text from colour, number and unit, with a ";" after each entry.
                // For example, colour "A", number 100 and unit "m" give "A100m;".
                String str = "";
                for (MateialOrderNumBean mateialOrderNumBean : selectMateialOrderNumBeans) {
                    str += mateialOrderNumBean.getColocStr() + mateialOrderNumBean.getNum() + mateialOrderNumBean.getUnitName() + ";";
                }
                orderNumItem.value(str);
            }

        } else if (resultCode == 102) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                // Replaces the invited list with the picker's result and rebuilds the row text as
                // shop names, each ending in ";".
                publishTargetBeans.clear();
                publishTargetBeans.addAll((ArrayList) data.getExtras().getSerializable("data"));
                String str = "";
                for (PublishTargetBean targetBean : publishTargetBeans) {
                    str += targetBean.getShopName() + ";";
                }
                targetItem.value(str);
            }

        } else if (resultCode == 103) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                // This result only updates the label; addressItem's own value text is left
                // unchanged.
                addressBean = (AddressBean) data.getExtras().getSerializable("data");
                lableAddress.setVisibility(View.VISIBLE);
                lableAddress.setAddressBean(addressBean);
            }

        } else if (resultCode == 104) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                // Replaces the whole bean, and isEditComplete reads it on the next check.
                publishMianliaoBaseInfoBean = (PublishMianliaoBaseInfoBean) data.getExtras().getSerializable("data");

            }
        } else if (resultCode == 105) {
            if (data.getExtras() != null && data.getExtras().containsKey("data")) {
                publishMainliaoDetailInfoBean = (PublishMainliaoDetailInfoBean) data.getExtras().getSerializable("data");

            }
        }
        // Runs for every returned result, whatever its code.
        isEdit = true;
    }

    @Override
    public void toRequest(int eventTag) {
        // Each GET is sent with its own eventTag, so getRequestData can tell the replies apart.
        if (eventTag == ApiContants.EventTags.METAILPROPERTYTYPE) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("typeValue", "1");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/type", hashMap);
        } else if (eventTag == ApiContants.EventTags.MATERIALGRADE) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/grade", hashMap);
        } else if (eventTag == ApiContants.EventTags.METAILUNIT) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "1");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/unit", hashMap);
        } else if (eventTag == ApiContants.EventTags.MATERIALREWARDPOST) {
            // The map's values are Objects because some entries are a JSONObject or a JSONArray
            // rather than strings.
            HashMap<String, Object> hashMap = new HashMap<>();
            // getAddressJson reads addressBean directly; isEditComplete has already confirmed it
            // is non-null before the upload chain reaches this point.
            hashMap.put("DeliveryAddress", getAddressJson());
            hashMap.put("ExpireDate", stopItem.getValue());
            hashMap.put("FirstPrice", firstPirceTv.getText().toString());
            // Holds the server path that uploadSuc(String) stored, or "" when there was no main
            // image.
            hashMap.put("ImageUrl", StringHelper.isEmpty(publishMainliaoDetailInfoBean.getUploadMain()) ? "" : publishMainliaoDetailInfoBean.getUploadMain());
            if (publishMainliaoDetailInfoBean.getModelList() != null && publishMainliaoDetailInfoBean.getModelList().size() > 0) {
                // Each uploaded image gets an indexed key; two images produce "images[0]" and
                // "images[1]", filled with their upload paths.
                for (int i = 0; i < publishMainliaoDetailInfoBean.getModelList().size(); i++) {
                    hashMap.put("images[" + i + "]", publishMainliaoDetailInfoBean.getModelList().get(i).getUploadPath());
                }
            }
            hashMap.put("rewardDetail", getRewardDetailJson());
            // The shop ids are sent here at the top level and again inside rewardDetail.
            if (publishTargetBeans != null && publishTargetBeans.size() > 0) {
                JSONArray jsonArrayIn = new JSONArray();
                for (int i = 0; i < publishTargetBeans.size(); i++) {
                    jsonArrayIn.put(publishTargetBeans.get(i).getShopId());
                }
                hashMap.put("invitingShop", jsonArrayIn);
            }
            hashMap.put("rewardExplain", publishMainliaoDetailInfoBean.getDetail());
            hashMap.put("rewardStandard", publishMainliaoDetailInfoBean.getYanshou());
            // Sends "0" when no region was picked. onAddressSelected also stores "0" as the city
            // id when no city was chosen.
            hashMap.put("shopAddressCity", publishShopAddressBean == null ? "0" : publishShopAddressBean.getCityId());
            hashMap.put("shopAddressProvince", publishShopAddressBean == null ? "0" : publishShopAddressBean.getProvinceId());
            hashMap.put("title", titleEd.getText().toString());
            hashMap.put("totalPrice", pirceTv.getText().toString());
            // The progress dialog stays open after this request, because isRequesting skips
            // closing it for this tag. getRequestData or a failure callback closes it.
            iCommonRequestPresenter.requestJson(eventTag, mContext, "bidding/MaterialRewardApp/Reward/", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.METAILPROPERTYTYPE) {
            // Parses the "content" array, then performClick runs the click handler again so the
            // picker opens with the new list.
            mateialTypeBeans = (ArrayList<MateialTypeBean>) new JsonHelper<MateialTypeBean>(MateialTypeBean.class).getDatas(result, "content");
            typeItem.performClick();
        } else if (eventTag == ApiContants.EventTags.MATERIALGRADE) {
            mateialGradeBeans = (ArrayList<MateialGradeBean>) new JsonHelper<MateialGradeBean>(MateialGradeBean.class).getDatas(result, "content");
            gradeItem.performClick();
        } else if (eventTag == ApiContants.EventTags.METAILUNIT) {
            mateialOrderNumBeans = (ArrayList<MateialOrderNumBean>) new JsonHelper<MateialOrderNumBean>(MateialOrderNumBean.class).getDatas(result, "content");
            orderNumItem.performClick();
        } else if (eventTag == ApiContants.EventTags.MATERIALREWARDPOST) {
            // On a successful post, the progress closes, a toast shows, and any draft this form
            // came from is deleted; DRAFTUPDTE tells listeners that drafts changed.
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
        // Both failure callbacks close the progress as failed; this also covers the post, whose
        // progress isRequesting left open.
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        if (status) {
            // Shows progress for every request, including the list fetches.
            showProgress();
        } else {
            // No action for the post's tag, so the progress from uploadData stays visible until
            // the result arrives.
            if (eventTag == ApiContants.EventTags.MATERIALREWARDPOST) {

            } else {
                dimissProgress();
            }
        }

    }

    @Override
    public void onSingleSelect(int type, int postion) {
        // Tag 1 comes from the grade dialog and tag 0 from the type dialog. The row text and the
        // saved bean are both taken from the same position.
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
    public void onDateSelect(String date) {
        // The stop date must be strictly earlier than the delivery date, so picking the same day
        // as delivery is rejected because of >=. A rejected date shows a toast and changes
        // nothing.
        if (selectDateType == 1) {
            if (!StringHelper.isEmpty(deliveryItem.getValue())) {
                if (DateHelper.dateToStampFromLongDay(date) >= DateHelper.dateToStampFromLongDay(deliveryItem.getValue())) {
                    showToast("截止日期只能小于交货日期");
                    return;
                }
            }
            stopItem.value(date);
        } else {
            // The delivery date must be strictly later than an existing stop date; equal days are
            // rejected because of <=.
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
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A missing city or county adds "" to the text and stores "0" as its id. The province is
        // used without a null check.
        shopAddressItem.value(province.name + (city != null ? city.name : "") + (county != null ? county.name : ""));
        publishShopAddressBean = new PublishShopAddressBean();
        publishShopAddressBean.setProvince(province.name);
        publishShopAddressBean.setCity(city != null ? city.name : "");
        publishShopAddressBean.setCounty(county != null ? county.name : "");
        publishShopAddressBean.setProvinceId("" + province.id);
        publishShopAddressBean.setCityId(city != null ? ("" + city.id) : "0");
        publishShopAddressBean.setAreaId(county != null ? ("" + county.id) : "0");
        // Clears the dialog field, so the next click builds a fresh dialog.
        dialogAddress.dismiss();
        dialogAddress = null;
        setPublishBtnStyle(isEditComplete(false));
        isEdit = true;
    }

    private void initData() {
        // The "data" extra is a draft. Its JSON keys match the ones saveData writes, and has()
        // skips fields that were left unset.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")) {
            publishDraftBean = (PublishDraftBean) getIntent().getExtras().getSerializable("data");
            try {
                JSONObject jsonObject = new JSONObject(publishDraftBean.getData());
                titleEd.setText(jsonObject.optString("title"));
                // setText fires the price watcher, which fixes the format, updates both price
                // views and sets isEdit.
                pirceTv.setText(jsonObject.optString("pirce"));
                if (jsonObject.has("orderNum")) {
                    selectMateialOrderNumBeans
                            .addAll(new JsonHelper<MateialOrderNumBean>(MateialOrderNumBean.class)
                                    .getDatas(jsonObject.getJSONArray("orderNum").toString()));
                    String str = "";
                    for (MateialOrderNumBean mateialOrderNumBean : selectMateialOrderNumBeans) {
                        str += mateialOrderNumBean.getColocStr() + mateialOrderNumBean.getNum() + mateialOrderNumBean.getUnitName() + ";";
                    }
                    orderNumItem.value(str);
                }
                if (jsonObject.has("type")) {
                    // Rebuilds the saved type bean from its JSON; the row shows its name without
                    // fetching the type list.
                    mateialTypeBean = new JsonHelper<MateialTypeBean>(MateialTypeBean.class)
                            .getData(jsonObject.getJSONObject("type").toString(), null);
                    typeItem.value(mateialTypeBean.getTypeName());
                }
                if (jsonObject.has("grade")) {
                    mateialGradeBean = new JsonHelper<MateialGradeBean>(MateialGradeBean.class)
                            .getData(jsonObject.getJSONObject("grade").toString(), null);
                    gradeItem.value(mateialGradeBean.getGradeName());
                }
                if (jsonObject.has("delivery")) {
                    deliveryItem.value(jsonObject.optString("delivery"));
                }
                if (jsonObject.has("stop")) {
                    stopItem.value(jsonObject.optString("stop"));
                }
                if (jsonObject.has("follow")) {
                    publishTargetBeans
                            .addAll(new JsonHelper<PublishTargetBean>(PublishTargetBean.class)
                                    .getDatas(jsonObject.getJSONArray("follow").toString()));
                    String str = "";
                    for (PublishTargetBean targetBean : publishTargetBeans) {
                        str += targetBean.getShopName() + ";";
                    }
                    targetItem.value(str);
                }
                if (jsonObject.has("shopaddress")) {
                    publishShopAddressBean = new JsonHelper<PublishShopAddressBean>(PublishShopAddressBean.class)
                            .getData(jsonObject.getJSONObject("shopaddress").toString(), null);
                    // Rebuilds the region text the same way onAddressSelected does, leaving out an
                    // empty city or county.
                    shopAddressItem.value(
                            publishShopAddressBean.getProvince() + (StringHelper.isEmpty(publishShopAddressBean.getCity()) ? "" : publishShopAddressBean.getCity())
                                    + (StringHelper.isEmpty(publishShopAddressBean.getCounty()) ? "" : publishShopAddressBean.getCounty()));
                }
                if (jsonObject.has("address")) {
                    addressBean = new JsonHelper<AddressBean>(AddressBean.class)
                            .getData(jsonObject.getJSONObject("address").toString(), null);
                    lableAddress.setVisibility(View.VISIBLE);
                    lableAddress.setAddressBean(addressBean);
                }
                if (jsonObject.has("baseInfo")) {
                    publishMianliaoBaseInfoBean = new JsonHelper<PublishMianliaoBaseInfoBean>(PublishMianliaoBaseInfoBean.class)
                            .getData(jsonObject.getJSONObject("baseInfo").toString(), null);
                }
                if (jsonObject.has("detailInfo")) {
                    publishMainliaoDetailInfoBean = new JsonHelper<PublishMainliaoDetailInfoBean>(PublishMainliaoDetailInfoBean.class)
                            .getData(jsonObject.getJSONObject("detailInfo").toString(), null);
                }
            } catch (Exception e) {
                // An exception stops loading at that key. Fields loaded before it keep their
                // values, and the rest stay at their defaults.
                e.printStackTrace();
            }

        }
        // The "value" extra adds a preset shop after any draft shops, and the row text is rebuilt
        // from the combined list.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("value")) {
            publishTargetBean = (PublishTargetBean) getIntent().getExtras().getSerializable("value");
            publishTargetBeans.add(publishTargetBean);
            String str = "";
            for (PublishTargetBean targetBean : publishTargetBeans) {
                str += targetBean.getShopName() + ";";
            }
            targetItem.value(str);
        }
    }

    private void saveData() {

        // Each key written here is read back by initData under the same name. Optional values that
        // are unset are left out, so the has() checks skip them.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", titleEd.getText().toString());
            jsonObject.put("pirce", pirceTv.getText().toString());
            if (selectMateialOrderNumBeans != null && selectMateialOrderNumBeans.size() > 0) {
                jsonObject.put("orderNum", new JSONArray(new Gson().toJson(selectMateialOrderNumBeans)));
            }
            if (mateialTypeBean != null) {
                jsonObject.put("type", new JSONObject(new Gson().toJson(mateialTypeBean)));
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
            if (publishTargetBeans != null && publishTargetBeans.size() > 0) {
                jsonObject.put("follow", new JSONArray(new Gson().toJson(publishTargetBeans)));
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

            // Tags the draft payload, and the draft bean's type below, with the string "mianliao".
            jsonObject.put("publishType", "mianliao");
            // The first save inserts a new draft tagged with the logged-in account, the current
            // date and the type. Later saves update the same bean's data, title and main image.
            if (publishDraftBean == null) {
                publishDraftBean = new PublishDraftBean();
                publishDraftBean.setData(jsonObject.toString());
                publishDraftBean.setPhone(LoginMsgHelper.getResult(mContext).getAccount());
                publishDraftBean.setDate(DateHelper.getNewDate());
                publishDraftBean.setType("mianliao");
                publishDraftBean.setTitle(titleEd.getText().toString());
                publishDraftBean.setMainImg(publishMainliaoDetailInfoBean.getMainImg());
                PublishDraftHelper.getSingleTon().insert(publishDraftBean);
            } else {
                publishDraftBean.setData(jsonObject.toString());
                publishDraftBean.setTitle(titleEd.getText().toString());
                publishDraftBean.setMainImg(publishMainliaoDetailInfoBean.getMainImg());
                PublishDraftHelper.getSingleTon().update(publishDraftBean);
            }
            // The event is posted and the screen closed only after the store call; a JSONException
            // skips both and leaves the screen open.
            EventBus.getDefault().post(new PostResult("DRAFTUPDTE"));
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the main image, then the other images, then submits the request.
     */
    private void uploadData() {
        // The progress opened here stays up through both uploads and the post, until a success or
        // failure callback closes it.
        showProgress();
        uploadMainImg();
    }


    private void uploadMainImg() {
        // A main image is uploaded only when its path is non-empty; otherwise the chain goes
        // straight to the other images.
        if (publishMainliaoDetailInfoBean != null && !StringHelper.isEmpty(publishMainliaoDetailInfoBean.getMainImg())) {
            // Its success continues through uploadSuc(String), which stores the path and calls
            // uploadOtherImg.
            new UploadHelper(mContext, publishMainliaoDetailInfoBean.getMainImg(), "File/image/decoration/160_160", PublishMianliaoActivity.this, 1024 * 1024).execute();
        } else {
            uploadOtherImg();
        }
    }

    private void uploadOtherImg() {
        if (publishMainliaoDetailInfoBean != null && publishMainliaoDetailInfoBean.getModelList() != null && publishMainliaoDetailInfoBean.getModelList().size() > 0) {
            // Uploads all model images together; uploadSuc(List) receives the result and sends the
            // post.
            new UploadMoreHelper(mContext, publishMainliaoDetailInfoBean.getModelList(), "File/Image/Illustration", this, 1024 * 1024).execute();
        } else {
            // With no other images, the post is sent right away.
            toRequest(ApiContants.EventTags.MATERIALREWARDPOST);
        }
    }

    /**
     * The checks run in a fixed order and stop at the first miss, so at most one toast shows. With
     * isToast false the result only tells setPublishBtnStyle whether to dim the button. The title
     * must be 2 to 20 Java chars inclusive. All-zero text such as "0.00" counts as a zero price.
     */
    private boolean isEditComplete(boolean isToast) {
        // Starts as false; only the final else sets it to true.
        boolean result = false;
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
        } else if (pirceTv.getText().toString().matches("0*(\\.0*)?")) {
            if (isToast) {
                showToast("目标金额不能为0");
            }
        } else if (selectMateialOrderNumBeans == null || selectMateialOrderNumBeans.size() == 0) {
            if (isToast) {
                showToast("请选择订单数量/颜色");
            }
        } else if (mateialTypeBean == null) {
            if (isToast) {
                showToast("请选择材料类型");
            }
        } else if (mateialGradeBean == null) {
            if (isToast) {
                showToast("请选择品质等级");
            }
        } else if (StringHelper.isEmpty(deliveryItem.getValue())) {
            if (isToast) {
                showToast("请选择交货日期");
            }
        } else if (StringHelper.isEmpty(stopItem.getValue())) {
            if (isToast) {
                showToast("请选择需求截止日期");
            }
        } else if (addressBean == null) {
            if (isToast) {
                showToast("请选择收货地址");
            }
        } else if (publishMianliaoBaseInfoBean == null || StringHelper.isEmpty(publishMianliaoBaseInfoBean.getShrinkage())) {
            if (isToast) {
                showToast("请填写缩水率");
            }
        } else if (publishMianliaoBaseInfoBean == null || StringHelper.isEmpty(publishMianliaoBaseInfoBean.getWidth())) {
            if (isToast) {
                showToast("请填写幅宽");
            }
        } else if (publishMianliaoBaseInfoBean == null || StringHelper.isEmpty(publishMianliaoBaseInfoBean.getWeight())) {
            if (isToast) {
                showToast("请填写克重");
            }
        } else if (publishMianliaoBaseInfoBean == null || publishMianliaoBaseInfoBean.getWeave() == null) {
            if (isToast) {
                showToast("请选择织法");
            }
        } else if (publishMianliaoBaseInfoBean == null || publishMianliaoBaseInfoBean.getTexture() == null || publishMianliaoBaseInfoBean.getTexture().size() == 0) {
            if (isToast) {
                showToast("请选择质感");
            }
        } else {
            result = true;
        }


        return result;
    }

    @Override
    public void uploadSuc(String path) {
        // Moves the continuation onto the UI thread, because it touches views and the presenter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stores the server path that the post then sends as ImageUrl.
                publishMainliaoDetailInfoBean.setUploadMain(path);
                uploadOtherImg();

            }
        });
    }

    @Override
    public void uploadSuc(List<SelectImageModel> imageModels) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the local models with the uploaded ones; the post reads images[i] from
                // their getUploadPath values.
                publishMainliaoDetailInfoBean.setModelList(imageModels);
                toRequest(ApiContants.EventTags.MATERIALREWARDPOST);
            }
        });
    }

    /**
     * A failed upload closes the progress and shows a toast. The chain stops here, and no submit
     * request is sent.
     */
    @Override
    public void uploadFill(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dimissProgressFail();
            }
        });
        showToast("上传失败-->" + msg);
    }


    /**
     * Builds the DeliveryAddress object from three fields of addressBean. A JSONException returns
     * whatever was filled in before it.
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
     * Builds the nested rewardDetail object for the post. It reads the two info beans, the chosen
     * type and grade, the order rows, the invited shops and the delivery date.
     */
    public JSONObject getRewardDetailJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Writes one item per chosen order row, with its colour, number and unit id.
            for (MateialOrderNumBean bean : selectMateialOrderNumBeans) {
                JSONObject json1 = new JSONObject();
                json1.put("Color", bean.getColocStr());
                json1.put("Number", bean.getNum());
                json1.put("UnitId", bean.getUnitId());
                jsonArray.put(json1);
            }
            jsonObject.put("RewardProperty", jsonArray);
            // Sends the usage id when a performance bean is set, and "" otherwise.
            jsonObject.put("apply", publishMianliaoBaseInfoBean.getPerformance() == null ? "" : publishMianliaoBaseInfoBean.getPerformance().getUsageId());

            jsonObject.put("category", mateialTypeBean.getTypeId());
            // The composition array is added only when at least one component exists, pairing each
            // component id with its ratio.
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
            if (publishTargetBeans != null && publishTargetBeans.size() > 0) {
                JSONArray jsonArrayIn = new JSONArray();
                for (int i = 0; i < publishTargetBeans.size(); i++) {
                    jsonArrayIn.put(publishTargetBeans.get(i).getShopId());
                }
                jsonObject.put("invitingShop", jsonArrayIn);
            }
            jsonObject.put("deliveryDate", deliveryItem.getValue());
            jsonObject.put("inspection", "");
            // Missing optional detail values are sent as "" rather than left out.
            jsonObject.put("pattern", publishMainliaoDetailInfoBean.getRemake() == null ? "" : publishMainliaoDetailInfoBean.getRemake());
            jsonObject.put("performance", StringHelper.isEmpty(publishMainliaoDetailInfoBean.getPerformance()) ? "" : publishMainliaoDetailInfoBean.getPerformance());
            jsonObject.put("process", publishMainliaoDetailInfoBean.getProcess() == null ? "" : publishMainliaoDetailInfoBean.getProcess().getProcessId());
            jsonObject.put("rank", mateialGradeBean == null ? "" : mateialGradeBean.getGradeId());
            jsonObject.put("shrinkage", publishMianliaoBaseInfoBean.getShrinkage());
            // Joins the two values with "*"; for example, min 10 and max 20 give "10*20".
            jsonObject.put("standard", publishMainliaoDetailInfoBean.getStandardMin() + "*" + publishMainliaoDetailInfoBean.getStandardMax());
            if (publishMianliaoBaseInfoBean.getTexture().size() > 0) {
                JSONArray jsonArray2 = new JSONArray();
                for (int i = 0; i < publishMianliaoBaseInfoBean.getTexture().size(); i++) {
                    // Each texture id string is parsed into an int, so "3" becomes 3.
                    jsonArray2.put(Integer.parseInt(((MaterialTexttureBean) publishMianliaoBaseInfoBean.getTexture().get(i)).getTextureId()));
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
     * Highlights the save-draft text with a guide layout to its left under the label "market".
     * When that page is removed, showGuide2 runs.
     */
    public void showGuide() {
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

                        // Chains the second guide, so the two pages show one after the other.
                        showGuide2();
                    }
                })
                .show();
    }

    /**
     * Highlights the title of the invited-shops row, with a guide layout above it, under the label
     * "market2".
     */
    public void showGuide2() {
        NewbieGuide.with(this)
                .setLabel("market2")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(targetItem.viewHolder.titleTv, new RelativeGuide(R.layout.guide_trading_fabu2, Gravity.TOP, 12)))
                .show();
    }
}
