/*
 * Runs the enterprise verification screen, where a user enters company and legal-person details,
 * picks four photos and submits them for review. On start, the cached user's enterprise status
 * decides whether the form is locked, whether saved data is fetched and which review banner is
 * shown. Each photo slot gets an image from the gallery or camera, and the image is previewed.
 * Submitting validates the form, then uploads the chosen photos one at a time. Each upload's
 * server path is stored, and the last step posts every field in one request. Leaving the screen,
 * by success or back, goes through goTo.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.im.utils.FileUtil;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.CityBean;
import com.jalvonia.been.MyInfoEnterPriseBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogAddress;
import com.jalvonia.ui.dialog.DialogPhotoType;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.IdCardUtil;
import com.jalvonia.utils.ImageHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.UploadHelper;
import com.jalvonia.utils.UserInfoMsgHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthCodActivity extends BaseActivity implements IRecyclerItemClickListener, ICommonViewUi, UploadHelper.IUploadListener, OnAddressSelectedListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * camera capture from a gallery pick.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_STORE = 200;
    private static final int IMAGE_PREVIEW = 400;

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.first_code_img)
    ImageView firstCodeImg;
    @BindView(R.id.second_code_img)
    ImageView secondCodeImg;
    @BindView(R.id.three_code_img)
    ImageView threeCodeImg;
    @BindView(R.id.four_code_img)
    ImageView fourCodeImg;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.cod_name_ed)
    EditText codNameEd;
    @BindView(R.id.cod_code_ed)
    EditText codCodeEd;
    @BindView(R.id.submit_btn)
    CardView submitBtn;
    @BindView(R.id.address_item)
    RelativeLayout addressItem;
    /**
     * Output Uri handed to the camera intent; onActivityResult reads the captured photo back from
     * it, so it must still hold the last capture's file.
     */
    private Uri fileUri;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Local file paths of images picked in this session, one per slot; a null entry means that
     * slot was not replaced and its server path is kept.
     */
    private String firstPath, secondPath, threePath, fourPath;
    /**
     * Server paths for the four slots, first filled from the saved enterprise info and then
     * overwritten by each successful upload; these are what the submit request sends.
     */
    private String firstPathUpload, secondPathUpload, threePathUpload, fourPathUpload;
    /**
     * pathType is the slot (1 to 4) that the next picked image fills, set by the image click;
     * pathUploadType is the slot whose upload is in flight, so uploadSuc knows where to store the
     * result.
     */
    private int pathType = 1, pathUploadType = 1;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_detail_ed)
    EditText addressDetailEd;
    @BindView(R.id.toast_icon)
    ImageView toastIcon;
    @BindView(R.id.toast_info_tv)
    TextView toastInfoTv;
    @BindView(R.id.toast_status_tv)
    TextView toastStatusTv;
    @BindView(R.id.toast_layout)
    RelativeLayout toastLayout;
    DialogAddress dialog;
    /**
     * Region ids sent with the submission; a level the address picker did not return is stored as
     * "0", which is also the area's starting value.
     */
    String provinceId;
    String catyId;
    String areaId = "0";
    /**
     * Saved enterprise record parsed from the info request; its fields fill the form.
     */
    MyInfoEnterPriseBean enterPriseBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authcod;
    }

    /**
     * Sets up the presenter and image sizing, then applies the cached enterprise status. "0" and
     * "1" make the form read-only and hide submit, and any other value offers the skip action. Any
     * status but "3" loads the saved record, and "0", "1" and "2" each show a banner with its own
     * text and icon.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        //替换为空的 VmPolicy，不再检测 file:// Uri 的暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        setToolbarTitle("企业认证");
        // Must exist before the toRequest call below, which uses it to send the info request.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        init();
        // With no cached user result, none of these branches run: the form stays editable, nothing
        // is fetched and no banner appears.
        if(UserInfoMsgHelper.getResult(mContext)!=null&&(UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("0")||UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("1"))){
            submitBtn.setVisibility(View.GONE);
            nameEd.setFocusable(false);
            nameEd.setFocusableInTouchMode(false);
            codeEd.setFocusable(false);
            codeEd.setFocusableInTouchMode(false);
            codCodeEd.setFocusable(false);
            codCodeEd.setFocusableInTouchMode(false);
            codNameEd.setFocusable(false);
            codNameEd.setFocusableInTouchMode(false);
            addressDetailEd.setFocusable(false);
            addressDetailEd.setFocusableInTouchMode(false);
        }else{
            setToolbarRightTv("下次认证");
        }


        // Status "3" skips the fetch, so the form starts empty and the upload paths stay null.
        if(UserInfoMsgHelper.getResult(mContext)!=null&&!UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("3")){
            toRequest(ApiContants.EventTags.GETCODAUTH);
        }

        if(UserInfoMsgHelper.getResult(mContext)!=null&&UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("0")){
            toastStatusTv.setText("审核中");
            toastIcon.setImageResource(R.drawable.ic_grzl_shenhecg);
            toastLayout.setVisibility(View.VISIBLE);
        }

        if(UserInfoMsgHelper.getResult(mContext)!=null&&UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("1")){
            toastStatusTv.setText("审核通过");
            // The banner shows the audit time converted by DateHelper; the rejected case below
            // shows the rejection reason instead.
            toastInfoTv.setText(DateHelper.UTCStringtODefaultString(UserInfoMsgHelper.getResult(mContext).getAuditTime()));
            toastIcon.setImageResource(R.drawable.ic_grzl_shenhecg);
            toastLayout.setVisibility(View.VISIBLE);
        }

        if(UserInfoMsgHelper.getResult(mContext)!=null&&UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("2")){
            toastStatusTv.setText("审核不通过");
            toastInfoTv.setText(UserInfoMsgHelper.getResult(mContext).getNoPass());
            toastIcon.setImageResource(R.drawable.ic_grzl_shenhesb);
            toastLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back is routed to goTo rather than the default behaviour; false is passed up to the base
     * handler.
     */
    @Override
    public void onReturnBack(boolean isBack) {
        super.onReturnBack(false);
        goTo();
    }

    /**
     * Uses a one-shot preference flag that defaults to true. The first call opens the home screen
     * and posts an event asking it to open its main page. Later calls just close this screen,
     * because the flag is cleared to false after either branch.
     */
    void goTo(){
        if(PreferenceHelper.getPrefBoolean(mContext,"ISREGAUTH",true)){
            EventBus.getDefault().post(new PostResult("OPEN_HOME_MAIN"));
            CommonHelper.goActivity(mContext,HomeActivity.class);
        }else{
            finish();
        }
        PreferenceHelper.setPrefBoolean(mContext,"ISREGAUTH",false);
    }

    @OnClick({R.id.submit_btn,R.id.first_code_img,R.id.second_code_img,R.id.three_code_img,R.id.four_code_img,R.id.right_tv,R.id.address_item})
    public void click(View view) {
        // This gate uses the user's own status, not the enterprise status. While it is "1" or "2",
        // every button here, including skip, only shows a toast. A missing cached user result
        // counts as neither.
        if (UserInfoMsgHelper.getResult(mContext) != null && (UserInfoMsgHelper.getResult(mContext).getStatus().equals("1")
                || UserInfoMsgHelper.getResult(mContext).getStatus().equals("2"))) {
            showToast(UserInfoMsgHelper.getResult(mContext).getStatus().equals("1") ? "当前用户正在审核中" : "当前用户已审核通过");
        } else {
            // Submit validates with toasts on, then starts the upload chain at slot 1; the
            // progress dialog stays up until the final post or any upload reports back.
            if (view.getId() == R.id.submit_btn) {
                if(isEditComplete(true)){
                    uploadFirstImg();
                    showProgress();
                }
            }else if(view.getId()==R.id.first_code_img){
                // Each image view records its slot before opening the source chooser, whose choice
                // comes back through itemClick.
                pathType = 1;
                DialogPhotoType dialog = new DialogPhotoType(this, this);
                dialog.show();
            }else if(view.getId()==R.id.second_code_img){
                pathType = 2;
                DialogPhotoType dialog = new DialogPhotoType(this, this);
                dialog.show();
            }else if(view.getId()==R.id.three_code_img){
                pathType = 3;
                DialogPhotoType dialog = new DialogPhotoType(this, this);
                dialog.show();
            }else if(view.getId()==R.id.four_code_img){
                pathType = 4;
                DialogPhotoType dialog = new DialogPhotoType(this, this);
                dialog.show();
            }else if(view.getId()==R.id.right_tv){
                // The skip action opens the home screen and bypasses goTo, so the one-shot flag is
                // left unchanged.
                CommonHelper.goActivity(mContext, HomeActivity.class, true);
            }else if(view.getId()==R.id.address_item){
                // Kept in a field so onAddressSelected can dismiss it.
                dialog = new DialogAddress(mContext);
                dialog.setOnAddressSelectedListener(this);
                dialog.show();
            }
        }
    }

    /**
     * Sizes the four image views once layout has given the first one a width.
     */
    private void init() {
        firstCodeImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run only on the first layout pass, so
                // setting heights does not retrigger it.
                firstCodeImg.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) firstCodeImg
                        .getLayoutParams();
                // Every height comes from the first image's measured width, not each view's own.
                // For example, a width of 1000 px gives 630 px, because the int cast truncates
                // 630.84.
                lp.height = (int) (firstCodeImg.getMeasuredWidth() * 0.6308411214953271);
                firstCodeImg.setLayoutParams(lp);

                // The first view's parameters are cast to RelativeLayout params and the other
                // three to LinearLayout params, so the casts rely on how the layout nests each
                // view.
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) secondCodeImg
                        .getLayoutParams();
                lp1.height = (int) (firstCodeImg.getMeasuredWidth() * 0.6308411214953271);
                secondCodeImg.setLayoutParams(lp1);
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) threeCodeImg.getLayoutParams();
                lp2.height = (int) (firstCodeImg.getMeasuredWidth() * 0.6308411214953271);
                threeCodeImg.setLayoutParams(lp2);
                LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) fourCodeImg.getLayoutParams();
                lp3.height = (int) (firstCodeImg.getMeasuredWidth() * 0.6308411214953271);
                fourCodeImg.setLayoutParams(lp3);
            }
        });
    }

    @Override
    public void itemClick(int postion) {
        if (postion == 0) {
            //打开相册
            Intent intent_album = new Intent(Intent.ACTION_GET_CONTENT);
            intent_album.setType("image/*");
            startActivityForResult(intent_album, IMAGE_STORE);
        } else {
            //打开相机
            AndPermission.with(this)
                    .permission("android.permission.CAMERA")
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Intent intent_photo = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera is only launched if some app can handle the capture
                            // intent; otherwise nothing happens.
                            if (intent_photo.resolveActivity(getPackageManager()) != null) {
                                File photosPath = FileUtil.getTempFile(FileUtil.FileType.IMG);
                                // When no temp file can be made, fileUri keeps its earlier value,
                                // which may be null or a previous capture.
                                if (photosPath != null)
                                    fileUri = Uri.fromFile(photosPath);
                                intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                                startActivityForResult(intent_photo, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                            }
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            showToast("权限获取失败");
                            // On denial, the helper is given the refused permissions to show its
                            // settings prompt.
                            new PermissionHelper(mContext).showSetting(permissions);
                        }
                    })
                    .start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery result turns the returned content Uri into a file path; the slot filled is
        // whatever pathType holds now.
        if (requestCode == IMAGE_STORE) {
            if(resultCode == RESULT_OK&&data!=null){
                String path = FileUtil.getFilePath(this, data.getData());
                showImagePreview(path);
            }
        }else if(requestCode==CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE){
            if(resultCode==RESULT_OK&&fileUri!=null){
                showProgress();
                // Rotation correction works on the image file, so it runs on a worker thread;
                // preview and dismissing the progress dialog go back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String path = ImageHelper.amendRotatePhoto(fileUri.getPath(), mContext);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showImagePreview(path);
                                dimissProgress();
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * Stores the path in the slot chosen by pathType and loads it into that view; a null path,
     * such as an unresolved gallery Uri, changes nothing.
     */
    private void showImagePreview(String path){
        if(path!=null) {
            if(pathType==1) {
                firstPath = path;
                GlideHelper.load(mContext, firstCodeImg, firstPath);
            }else if(pathType==2) {
                secondPath = path;
                GlideHelper.load(mContext, secondCodeImg, secondPath);
            }else if(pathType==3) {
                threePath = path;
                GlideHelper.load(mContext, threeCodeImg, threePath);
            }else if(pathType==4) {
                fourPath = path;
                GlideHelper.load(mContext, fourCodeImg, fourPath);
            }

            // Re-runs validation without toasts only to colour submit: accent when complete, grey
            // otherwise.
            if (isEditComplete(false)) {
                submitBtn.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            } else {
                submitBtn.setCardBackgroundColor(getResources().getColor(R.color.color_d8d8d8));
            }
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if(eventTag == ApiContants.EventTags.GETCODAUTH){
            iCommonRequestPresenter.requestGet(eventTag, this, "user/Enterprise/Info", new HashMap<String, String>());
        }else if(eventTag== ApiContants.EventTags.ENTERPRISEPOST){
            HashMap<String, String> map = new HashMap<>();
            map.put("company",codNameEd.getText().toString());
            map.put("organizationCode",codCodeEd.getText().toString());
            map.put("legalPersonName", nameEd.getText().toString());
            map.put("legalPersonCard", codeEd.getText().toString());
            // Slot-to-key mapping: slot 4 goes to cardPic, 3 to picture, 2 to careCorrectImg and 1
            // to careFrontImg. Changing the slot order here must match the image views.
            map.put("cardPic", fourPathUpload);
            map.put("picture",threePathUpload);
            map.put("careCorrectImg",secondPathUpload);
            map.put("careFrontImg",firstPathUpload);
            map.put("address",addressDetailEd.getText().toString());
            map.put("province",provinceId);
            map.put("city",catyId);
            map.put("area",areaId);

            iCommonRequestPresenter.request(eventTag, this, "user/EnterpriseAuth", map);
        }

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if(eventTag == ApiContants.EventTags.GETCODAUTH){
            dimissProgressSuccess();
            // Parses the "content" part of the response; the try block below catches any exception
            // thrown while filling the form, including one from a null bean, and leaves fields set
            // so far in place.
            enterPriseBean = (MyInfoEnterPriseBean) new JsonHelper<>(MyInfoEnterPriseBean.class).
                    getData(result, "content");
            try {
                nameEd.setText(enterPriseBean.getLegalPersonName());
                codeEd.setText(enterPriseBean.getLegalPersonCard());
                codNameEd.setText(enterPriseBean.getCompany());
                codCodeEd.setText(enterPriseBean.getOrganizationCode());

                // Server paths are loaded into the upload fields so untouched slots pass
                // validation and are resent as they are.
                firstPathUpload = enterPriseBean.getCareFrontImg();
                secondPathUpload = enterPriseBean.getCareCorrectImg();
                threePathUpload = enterPriseBean.getPicture();
                fourPathUpload = enterPriseBean.getCardPic();

                // Each slot shows its server image, or its own placeholder drawable when that path
                // is empty.
                GlideHelper.load(mContext, firstCodeImg, firstPathUpload, R.drawable.pic_sfz_z);
                GlideHelper.load(mContext, secondCodeImg, secondPathUpload, R.drawable.pic_sfz_f);
                GlideHelper.load(mContext, threeCodeImg, threePathUpload, R.drawable.pic_shouchisfz_z);
                GlideHelper.load(mContext, fourCodeImg, fourPathUpload, R.drawable.pic_yyzhizhao);

                addressDetailEd.setText(enterPriseBean.getAddress());
                // Rebuilds the region text from a region tree cached in preferences, since the
                // record holds only ids.
                String resultAddress  = PreferenceHelper.getPrefString(mContext, "CITRGETALLJSON", "");
                CityBean cityBean = (CityBean) new JsonHelper<>(CityBean.class).getData(resultAddress, "content");

                provinceId = enterPriseBean.getProvince();
                catyId = enterPriseBean.getCity();
                areaId = enterPriseBean.getArea();
                String address="";
                // Walks province, then city, then area, joining names at each matched level and
                // stopping at the first match per level. With a matched province "A" and city "B"
                // but no matching area, the text is "AB".
                for(CityBean.ChildrenListBeanXX pr:cityBean.getChildrenList()){
                    if(pr.getPId().equals(provinceId)){
                        address = address + pr.getFName();
                        for(CityBean.ChildrenListBeanXX.ChildrenListBeanX pr1:pr.getChildrenList()){
                            if(pr1.getPId().equals(catyId)){
                                address = address + pr1.getFName();
                                for(CityBean.ChildrenListBeanXX.ChildrenListBeanX.ChildrenListBean pr2:pr1.getChildrenList()){
                                    if(pr2.getPId().equals(areaId)){
                                        address = address + pr2.getFName();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                addressTv.setText(address);

            }catch (Exception e){e.printStackTrace();}
        }else if(eventTag== ApiContants.EventTags.ENTERPRISEPOST){
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                // On success, posts an event before leaving through goTo.
                EventBus.getDefault().post(new PostResult("info"));
                goTo();
            }else{
                showToast(HttpStatusHelper.getErrorMsg(result));
                dimissProgressFail();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.ENTERPRISEPOST) {
            showToast(msg);
            dimissProgressFail();
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {

    }

    /**
     * Four chained steps, one per slot. Each step records its slot, then either starts an upload
     * or, when the slot has no local file, moves straight to the next step. Slot 4 ends the chain
     * by sending the submission. For example, with only slots 2 and 4 replaced, two uploads run
     * and slots 1 and 3 keep their server paths.
     */
    private void uploadFirstImg(){
        pathUploadType = 1;
        if(StringHelper.isEmpty(firstPath)){
            uploadSecondImg();
        }else {
            // Each upload reports through uploadSuc or uploadFill on this activity; the last
            // argument is passed to UploadHelper as given.
            new UploadHelper(mContext, firstPath, "File/Image/paperwork", this, 1048576L).execute();
        }
    }
    private void uploadSecondImg(){
        pathUploadType = 2;
        if(StringHelper.isEmpty(secondPath)){
            uploadThreeImg();
        }else {
            new UploadHelper(mContext, secondPath, "File/Image/paperwork", this, 1048576L).execute();
        }
    }
    private void uploadThreeImg(){
        pathUploadType = 3;
        if(StringHelper.isEmpty(threePath)){
            uploadFourImg();
        }else {
            new UploadHelper(mContext, threePath, "File/Image/paperwork", this, 1048576L).execute();
        }
    }
    private void uploadFourImg(){
        pathUploadType = 4;
        if(StringHelper.isEmpty(fourPath)){
            toRequest(ApiContants.EventTags.ENTERPRISEPOST);
        }else {
            new UploadHelper(mContext, fourPath, "File/Image/paperwork", this, 1048576L).execute();
        }
    }

    @Override
    public void uploadSuc(final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(pathUploadType== 1) {
                    firstPathUpload = path;
                    uploadSecondImg();
                }else if(pathUploadType ==2) {
                    secondPathUpload = path;
                    uploadThreeImg();
                }else if(pathUploadType==3) {
                    threePathUpload = path;
                    uploadFourImg();
                }else if(pathUploadType==4) {
                    fourPathUpload = path;
                    toRequest(ApiContants.EventTags.ENTERPRISEPOST);
                }
            }
        });
    }

    @Override
    public void uploadFill(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
                dimissProgressFail();
            }
        });
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        addressTv.setText(province.name + (city != null ? city.name : "") + (county != null ? county.name : ""));
        provinceId = province.id + "";
        catyId = city != null ? city.id + "":"0";
        areaId = county != null?county.id+"":"0";
        dialog.dismiss();
        dialog = null;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing its message only when
     * isToast is true. Returns true only when every check passes. Each photo slot passes if it has
     * either a local file or a server path.
     */
    private boolean isEditComplete(boolean isToast) {
        boolean noEmpty = false;
        if (StringHelper.isEmpty(codNameEd)) {
            if(isToast)
                showToast("请填写企业名称");
        } else if (codNameEd.getText().toString().length() < 2 || codNameEd.getText().toString().length() > 30) {
            if(isToast)
                showToast("企业名称为2~30个中文组成");
        } else if (StringHelper.isEmpty(codCodeEd)) {
            if(isToast)
                showToast("请填写社会统一信用证号");
        }else if(codCodeEd.getText().toString().length()!=18){
            if(isToast)
                showToast("请填写正确的18位数字或字母的社会统一信用证号");
        } else if(StringHelper.isEmpty(provinceId)) {
            if(isToast)
                showToast("请选择企业所在地区");
        }else if(StringHelper.isEmpty(addressDetailEd)) {
            if(isToast)
                showToast("请填写企业所在的详细地址");
        } else if (StringHelper.isEmpty(nameEd)) {
            if(isToast)
                showToast("请填写你的姓名");
        } else {
            // Name rules: all Chinese allows 2 to 6 characters, all Latin letters allows 2 to 10,
            // and a mix or anything else is rejected with its own message.
            if (StringHelper.isAllChinese(nameEd.getText().toString())) {//全为中文
                if (nameEd.getText().toString().length() > 6 || nameEd.getText().toString().length() < 2) {
                    if(isToast)
                        showToast("姓名为2~6个中文组成");
                    return noEmpty;
                }
            } else if (nameEd.getText().toString().matches("[a-zA-Z]+")) {//全为英文
                if (nameEd.getText().toString().length() > 10 || nameEd.getText().toString().length() < 2) {
                    if(isToast)
                        showToast("姓名为2~10个英文字符组成");
                    return noEmpty;
                }
            } else if (StringHelper.isContainChinese(nameEd.getText().toString())) {
                if(isToast)
                    showToast("姓名不支持中英文混合");
                return noEmpty;
            } else {
                if(isToast)
                    showToast("姓名只支持纯中文或纯英文");
                return noEmpty;
            }
            if (nameEd.getText().toString().length() >= 2 && nameEd.getText().toString().length() <= 10) {
                if (StringHelper.isEmpty(codeEd)) {
                    if(isToast)
                        showToast("请填写身份证号码");
                } else if(new IdCardUtil(codeEd.getText().toString()).isCorrect()!=0){
                    if(isToast)
                        showToast("请填写正确的身份证号码");
                }else if (StringHelper.isEmpty(firstPath)&&StringHelper.isEmpty(firstPathUpload)) {
                    if(isToast)
                        showToast("请上传你的身份证正面照片");
                } else if (StringHelper.isEmpty(secondPath)&&StringHelper.isEmpty(secondPathUpload)) {
                    if(isToast)
                        showToast("请上传你的身份证反面照片");
                } else if (StringHelper.isEmpty(threePath)&&StringHelper.isEmpty(threePathUpload)) {
                    if(isToast)
                        showToast("请上传你的手持身份证正面照片");
                } else if (StringHelper.isEmpty(fourPath)&&StringHelper.isEmpty(fourPathUpload)) {
                    if(isToast)
                        showToast("请上传营业执照证件");
                } else {
                    noEmpty = true;
                }
            } else {
                if(isToast)
                    showToast("姓名为2~30个字符组成");
            }
        }
        return noEmpty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding here connects the annotated fields and the click handler to this activity's
        // views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
