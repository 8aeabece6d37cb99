/*
 * Screen where a user places a new bid, or edits an existing one, on a trading listing of one of
 * three market types: material, factory, or any other type, which is handled as design. The
 * listing comes in as the serializable "data" extra, and the "type" and "isAlter" extras choose
 * which endpoints and field names are used. Tapping join checks the price, then either sends the
 * bid at once or first uploads a picked attachment. In the upload case, the bid is sent from the
 * upload callback after the returned id is stored in fileUrl. Every network call goes through one
 * presenter, which answers through getRequestData and the two exception callbacks, each keyed by
 * the event tag that was sent.
 */
package com.jalvonia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TradingDetailBean;
import com.jalvonia.been.TradingJoinDetailBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IDialogCallBackListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ICommonViewUi so the presenter can hand results back to it, and
 * IDialogCallBackListener so it can receive the buttons of the permission dialog opened from the
 * file picker path.
 */
public class TradingJoinActivity extends BaseActivity implements ICommonViewUi, IDialogCallBackListener {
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
    @BindView(R.id.join_btn)
    TextView joinBtn;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.trading_title_tv)
    TextView tradingTitleTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.pirce_tv)
    TextView pirceTv;
    @BindView(R.id.pirce2_tv)
    TextView pirce2Tv;
    @BindView(R.id.pirce_tit)
    TextView pirceTit;
    @BindView(R.id.pirce_ed)
    EditText pirceEd;
    @BindView(R.id.remake_ed)
    EditText remakeEd;
    @BindView(R.id.file_btn)
    TextView fileBtn;
    @BindView(R.id.file_name)
    TextView fileName;
    /**
     * One presenter, created in initViewsAndEvents, carries every request this screen makes, and
     * its callbacks are told apart only by event tag.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    TradingDetailBean tradingDetailBean;
    /**
     * The existing bid, set only in edit mode: from the "join" extra for material, otherwise from
     * the server fetch. Each update request reads its bid id and old attachment from it, so it
     * must be set before an update is sent.
     */
    TradingJoinDetailBean tradingJoinDetailBean;
    /**
     * Compared against Contants.MarketType constants throughout; any value other than MATERIAL or
     * FACTORY falls into the design branch of every if/else chain.
     */
    String type;
    boolean isAlter;
    /**
     * filePath is the local path of a picked attachment and stays null until a pick passes the
     * checks in onActivityResult. fileUrl holds the attachmentRecordUid returned by the upload,
     * not a web address.
     */
    String filePath,fileUrl;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tradingjoin;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // All extras are read from getExtras(), so the screen must be started with a Bundle. A
        // missing "isAlter" reads as false, which gives join mode.
        isAlter = getIntent().getExtras().getBoolean("isAlter");
        setToolbarTitle(isAlter ? "修改竞标" : "参与竞标");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        tradingDetailBean = (TradingDetailBean) this.getIntent().getExtras().getSerializable("data");
        type = getIntent().getExtras().getString("type");

        // Must run after tradingDetailBean and type are assigned, because initUi reads both.
        initUi();
        // In edit mode, a material bid arrives ready in the "join" extra and fills the form at
        // once. Factory and design bids are fetched, and initJoinUi runs later from getRequestData
        // when the list returns.
        if (isAlter) {
            if (type.equals(Contants.MarketType.MATERIAL)) {
                tradingJoinDetailBean = (TradingJoinDetailBean) getIntent().getExtras().getSerializable("join");

                initJoinUi();
            } else if (type.equals(Contants.MarketType.FACTORY)) {
                toRequest(ApiContants.EventTags.BIDINGCOSTUMEBINDINDGET);

            } else {
                toRequest(ApiContants.EventTags.BIDINGDESIGNBIDINGGET);
            }
        }
    }

    private void initUi() {
        tradingTitleTv.setText(tradingDetailBean.getTitle());
        GlideHelper.load(mContext, icon, tradingDetailBean.getImageUrl(), R.drawable.xuqiu160img);
        dateTv.setText("截止日期 : " + DateHelper.UTCStringtODefaultStringDay(tradingDetailBean.getExpireDate()));
        // Material listings take their total from getTotalPrice, while the other types use
        // getTotalPrices.
        pirceTv.setText("￥" + (type.equals(Contants.MarketType.MATERIAL) ? tradingDetailBean.getTotalPrice() : tradingDetailBean.getTotalPrices()) + "元");
        pirce2Tv.setVisibility(View.VISIBLE);
        // The deposit line and the deposit note in the label are shown for material and factory;
        // design hides pirce2Tv and uses the plain label.
        if (type.equals(Contants.MarketType.MATERIAL)) {
            pirce2Tv.setText("定金" + tradingDetailBean.getFirstPrice() + "元");
            pirceTit.setText("目标金额(定金收取全款30%)");
        } else if (type.equals(Contants.MarketType.FACTORY)) {
            pirce2Tv.setText("定金" + tradingDetailBean.getFirstPrices() + "元");
            pirceTit.setText("目标金额(定金收取全款30%)");
        } else {
            pirce2Tv.setVisibility(View.GONE);
            pirceTit.setText("目标金额");
        }
    }

    private void initJoinUi() {
        if (tradingJoinDetailBean != null) {
            // Prefills the form from the existing bid. The caret is moved to the end of the price
            // so that typing adds to it, and null or empty remarks become an empty field.
            pirceEd.setText(tradingJoinDetailBean.getTotalPrices());
            pirceEd.setSelection(pirceEd.getText().toString().length());
            remakeEd.setText(StringHelper.isEmpty(tradingJoinDetailBean.getRemarks()) ? "" : tradingJoinDetailBean.getRemarks());

            // The attachment name row stays hidden unless the existing bid has a name.
            if (!StringHelper.isEmpty(tradingJoinDetailBean.getAttachmentName())) {
                fileName.setText(tradingJoinDetailBean.getAttachmentName());
                fileName.setVisibility(View.VISIBLE);
            }
        }

    }

    @OnClick({R.id.join_btn,R.id.file_btn})
    public void click(View v) {
        if (v.getId() == R.id.file_btn) {
            // Storage permission is asked for first. When granted, the system picker opens for any
            // openable file of any MIME type under request code 1, which onActivityResult checks.
            // When denied, a reminder toast is shown and PermissionHelper is given this activity
            // as its dialog listener.
            AndPermission.with(this)
                    .permission(Permission.Group.STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                            getAlbum.setType("*/*");
                            getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(getAlbum, 1);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            showToast("请检查是否开启文件读写权限");
                            new PermissionHelper(mContext, TradingJoinActivity.this).showSetting(permissions);
                        }
                    })
                    .start();
        } else if (v.getId() == R.id.join_btn) {
            // The emptiness check runs before the numeric check, so a blank field gets the "cannot
            // be empty" toast rather than the format one.
            if (StringHelper.isEmpty(pirceEd)) {
                showToast("目标价格不能为空");
            } else if (!StringHelper.isNumber(pirceEd.getText().toString())) {
                showToast("请输入正确的目标价格");
            } else {
                // Progress is shown once here. On the upload path it stays up across both requests
                // until the bid result or a failure callback dismisses it.
                showProgress();
                // With no picked file the bid request is sent directly. Otherwise only the upload
                // is sent, and getRequestData sends the matching bid request with the same type
                // and isAlter choice once fileUrl is known.
                if(StringHelper.isEmpty(filePath)){
                    if (isAlter) {
                        if (type.equals(Contants.MarketType.MATERIAL)) {
                            toRequest(ApiContants.EventTags.BIDINGMATERIALREWARDUPDATE);
                        } else if (type.equals(Contants.MarketType.FACTORY)) {
                            toRequest(ApiContants.EventTags.BIDINGCOSTUMEBINDINDUPDATE);
                        } else {
                            toRequest(ApiContants.EventTags.BIDINGDESIGNBIDINGUPDATE);
                        }
                    } else {
                        if (type.equals(Contants.MarketType.MATERIAL)) {
                            toRequest(ApiContants.EventTags.BIDINGMATERIALREWARD);
                        } else if (type.equals(Contants.MarketType.FACTORY)) {
                            toRequest(ApiContants.EventTags.BIDINGCOSTUMEBINDIND);
                        } else {
                            toRequest(ApiContants.EventTags.BIDINGDESIGNBIDING);
                        }
                    }
                }else {
                    toRequest(ApiContants.EventTags.FILEATTACHMENT);
                }
            }
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // The upload has no form fields: only the local file at filePath is posted to
        // "File/Attachment".
        if (eventTag == ApiContants.EventTags.FILEATTACHMENT) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.upload(eventTag, mContext, "File/Attachment", hashMap, filePath);
        }else if (eventTag == ApiContants.EventTags.BIDINGMATERIALREWARD) {
            HashMap<String, String> hashMap = new HashMap<>();
            if(StringHelper.isEmpty(filePath)){
                hashMap.put("AttachmentName", "");
                hashMap.put("AttachmentUrl", "");
            }else {
                hashMap.put("AttachmentName", new File(filePath).getName());
                hashMap.put("AttachmentUrl", fileUrl);
            }

            hashMap.put("bidingFirstPrices", StringHelper.getFirstPirce(pirceEd.getText().toString()));
            hashMap.put("bidingPrices", pirceEd.getText().toString());
            hashMap.put("remarks", remakeEd.getText().toString());
            hashMap.put("rewardId", tradingDetailBean.getRewardId());
            iCommonRequestPresenter.request(eventTag, mContext, "bidding/MaterialReward/Biding", hashMap);
        } else if (eventTag == ApiContants.EventTags.BIDINGCOSTUMEBINDIND) {
            HashMap<String, String> hashMap = new HashMap<>();
            if(StringHelper.isEmpty(filePath)){
                hashMap.put("AttachmentName", "");
                hashMap.put("AttachmentUrl", "");
            }else {
                hashMap.put("AttachmentName", new File(filePath).getName());
                hashMap.put("AttachmentUrl", fileUrl);
            }
            hashMap.put("firstPrices", StringHelper.getFirstPirce(pirceEd.getText().toString()));
            hashMap.put("totalPrices", pirceEd.getText().toString());
            hashMap.put("remarks", remakeEd.getText().toString());
            hashMap.put("rewardId", tradingDetailBean.getRewardId());
            iCommonRequestPresenter.request(eventTag, mContext, "bidding/CostumeBiding/Biding", hashMap);
        } else if (eventTag == ApiContants.EventTags.BIDINGDESIGNBIDING) {
            HashMap<String, String> hashMap = new HashMap<>();
            if(StringHelper.isEmpty(filePath)){
                hashMap.put("AttachmentName", "");
                hashMap.put("AttachmentUrl", "");
            }else {
                hashMap.put("AttachmentName", new File(filePath).getName());
                hashMap.put("AttachmentUrl", fileUrl);
            }
            hashMap.put("totalPrices", pirceEd.getText().toString());
            hashMap.put("remarks", remakeEd.getText().toString());
            hashMap.put("rewardId", tradingDetailBean.getRewardId());
            iCommonRequestPresenter.request(eventTag, mContext, "bidding/DesignBiding/Biding", hashMap);
        } else if (eventTag == ApiContants.EventTags.BIDINGCOSTUMEBINDINDGET) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Bidding/CostumeBiding/Bidings/" + tradingDetailBean.getRewardId(), hashMap);
        } else if (eventTag == ApiContants.EventTags.BIDINGDESIGNBIDINGGET) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Bidding/DesignBiding/Bidings/" + tradingDetailBean.getRewardId(), hashMap);
        } else if (eventTag == ApiContants.EventTags.BIDINGCOSTUMEBINDINDUPDATE) {
            HashMap<String, String> hashMap = new HashMap<>();

            if(StringHelper.isEmpty(filePath)){
                hashMap.put("AttachmentName", tradingJoinDetailBean.getAttachmentName());
                hashMap.put("AttachmentUrl", tradingJoinDetailBean.getAttachmentUrl());
            }else {
                hashMap.put("AttachmentName", new File(filePath).getName());
                hashMap.put("AttachmentUrl", fileUrl);
            }
            hashMap.put("totalPrices", pirceEd.getText().toString());
            hashMap.put("FirstPrices", StringHelper.getFirstPirce(pirceEd.getText().toString()));
            hashMap.put("remarks", remakeEd.getText().toString());
            hashMap.put("bidingId", tradingJoinDetailBean.getBidingId() + "");
            iCommonRequestPresenter.put(eventTag, mContext, "bidding/CostumeBiding/Biding", hashMap);
        } else if (eventTag == ApiContants.EventTags.BIDINGDESIGNBIDINGUPDATE) {
            HashMap<String, String> hashMap = new HashMap<>();
            if(StringHelper.isEmpty(filePath)){
                hashMap.put("AttachmentName", tradingJoinDetailBean.getAttachmentName());
                hashMap.put("AttachmentUrl", tradingJoinDetailBean.getAttachmentUrl());
            }else {
                hashMap.put("AttachmentName", new File(filePath).getName());
                hashMap.put("AttachmentUrl", fileUrl);
            }
            hashMap.put("totalPrices", pirceEd.getText().toString());
            hashMap.put("remarks", remakeEd.getText().toString());
            hashMap.put("bidingId", tradingJoinDetailBean.getBidingId() + "");
            iCommonRequestPresenter.put(eventTag, mContext, "bidding/DesignBiding/Biding", hashMap);
        } else if (eventTag == ApiContants.EventTags.BIDINGMATERIALREWARDUPDATE) {
            HashMap<String, String> hashMap = new HashMap<>();

            if(StringHelper.isEmpty(filePath)){
                hashMap.put("AttachmentName", tradingJoinDetailBean.getAttachmentName());
                hashMap.put("AttachmentUrl", tradingJoinDetailBean.getAttachmentUrl());
            }else {
                hashMap.put("AttachmentName", new File(filePath).getName());
                hashMap.put("AttachmentUrl", fileUrl);
            }
            hashMap.put("bidingFirstPrices", StringHelper.getFirstPirce(pirceEd.getText().toString()));
            hashMap.put("bidingPrices", pirceEd.getText().toString());
            hashMap.put("remarks", remakeEd.getText().toString());
            hashMap.put("rewardId", tradingJoinDetailBean.getBidingId() + "");
            iCommonRequestPresenter.put(eventTag, mContext, "bidding/MaterialReward/Biding/" + tradingJoinDetailBean.getBidingId(), hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // The bid request is sent only after fileUrl is taken from content.attachmentRecordUid. If
        // that parse fails, progress is dismissed as failed with a failure toast, and no bid is
        // sent.
        if (eventTag == ApiContants.EventTags.FILEATTACHMENT) {
            System.out.println("上传成功"+result);
            try {
                fileUrl = new JSONObject(result).getJSONObject("content").getString("attachmentRecordUid");

                if (isAlter) {
                    if (type.equals(Contants.MarketType.MATERIAL)) {
                        toRequest(ApiContants.EventTags.BIDINGMATERIALREWARDUPDATE);
                    } else if (type.equals(Contants.MarketType.FACTORY)) {
                        toRequest(ApiContants.EventTags.BIDINGCOSTUMEBINDINDUPDATE);
                    } else {
                        toRequest(ApiContants.EventTags.BIDINGDESIGNBIDINGUPDATE);
                    }
                } else {
                    if (type.equals(Contants.MarketType.MATERIAL)) {
                        toRequest(ApiContants.EventTags.BIDINGMATERIALREWARD);
                    } else if (type.equals(Contants.MarketType.FACTORY)) {
                        toRequest(ApiContants.EventTags.BIDINGCOSTUMEBINDIND);
                    } else {
                        toRequest(ApiContants.EventTags.BIDINGDESIGNBIDING);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                dimissProgressFail();
                showToast(isAlter ? "修改竞标失败" : "参与竞标失败");
            }
        } else if (eventTag == ApiContants.EventTags.BIDINGMATERIALREWARD || eventTag == ApiContants.EventTags.BIDINGCOSTUMEBINDIND || eventTag == ApiContants.EventTags.BIDINGDESIGNBIDING) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess(true);
                showToast("参与竞标成功");
                if(eventTag == ApiContants.EventTags.BIDINGMATERIALREWARD){
                    MaCatHelper.cat("join-material-reward");
                }else if(eventTag == ApiContants.EventTags.BIDINGCOSTUMEBINDIND){
                    MaCatHelper.cat("join-dress-reward");
                }else if(eventTag == ApiContants.EventTags.BIDINGDESIGNBIDING){
                    MaCatHelper.cat("join-design-reward");
                }
                EventBus.getDefault().post(new PostResult("BINDINGJOIN"));
            } else {
                dimissProgressFail();
                showToast("参与竞标失败");
            }
        } else if (eventTag == ApiContants.EventTags.BIDINGCOSTUMEBINDINDGET || eventTag == ApiContants.EventTags.BIDINGDESIGNBIDINGGET) {
            // Only the first entry of content.list is used. An empty list dismisses progress as
            // failed and leaves the form as initUi left it, with no toast.
            List<TradingJoinDetailBean> joinList = new JsonHelper<TradingJoinDetailBean>(TradingJoinDetailBean.class).getDatas(result, "content", "list");
            if (joinList.isEmpty()) {
                dimissProgressFail();
                return;
            }
            tradingJoinDetailBean = joinList.get(0);
            initJoinUi();
            dimissProgressSuccess();
        } else if (eventTag == ApiContants.EventTags.BIDINGCOSTUMEBINDINDUPDATE || eventTag == ApiContants.EventTags.BIDINGDESIGNBIDINGUPDATE || eventTag == ApiContants.EventTags.BIDINGMATERIALREWARDUPDATE) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess(true);
                showToast("修改竞标成功");

                EventBus.getDefault().post(new PostResult("BINDINGJOIN"));
            } else {
                dimissProgressFail();
                showToast("修改竞标失败");
            }
        }
    }

    /**
     * Both exception callbacks only dismiss progress as failed; neither shows a message.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean isLoading) {
        // Only the start of loading is acted on. Dismissal is left to the result and exception
        // handlers.
        if (isLoading) {
            showProgress();
        }
    }


    /**
     * Both dialog buttons give the same storage-permission reminder, whichever one the user picks.
     */
    @Override
    public void onCancel(Dialog dialog) {
        showToast("请检查是否开启文件读写权限");
    }

    @Override
    public void onConfirm(Dialog dialog) {
        showToast("请检查是否开启文件读写权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the user backs out of the picker, and code 1 matches the picker opened
        // in click.
        if (null != data && requestCode == 1) {
            // only keep the picked file once it passed the type and size checks
            String selectedPath = FileHelper.getFilePath(this, data.getData());

            // The type is checked before the size. The limit is 1024*1024*30 = 31,457,280 bytes,
            // so a file of exactly that size is accepted and one more byte is refused. A refused
            // pick leaves any earlier filePath in place, and the label shows the full path rather
            // than just the name.
            if(StringHelper.isContainsFileType(selectedPath)){
                if(FileHelper.getFileSize(selectedPath) > 1024 * 1024 * 30){
                    showToast("文件大小不能超过30M");
                }else {
                    filePath = selectedPath;
                    fileName.setText(filePath);
                    fileName.setVisibility(View.VISIBLE);
                }
            }else {
                showToast("不支持该上传文件类型");
            }
        }
    }

}
