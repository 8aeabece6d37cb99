/*
 * Runs the real-name identity check screen: the user gives a name, an ID card number and three
 * photos (front, back, hand-held), each picked from the gallery or taken with the camera. The
 * cached user status from UserInfoMsgHelper decides the screen. Statuses "1" and "2" lock the
 * fields and hide submit, and any status other than "0" loads the stored record from
 * user/AutonymCertificate. Submitting validates with isEditComplete, then uploads the photos one
 * at a time (uploadFirstImg → uploadSuc → uploadSecondImg → … → toRequest(697)), with
 * pathUploadType telling each callback which slot it belongs to. Leaving the screen always goes
 * through goTo.
 */
package com.jalvonia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.im.utils.FileUtil;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogPhotoType;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.IdCardUtil;
import com.jalvonia.utils.ImageHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.UploadHelper;
import com.jalvonia.utils.UserInfoMsgHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callback roles: itemClick takes the gallery/camera choice from DialogPhotoType,
 * the ICommonViewUi methods take replies from the request presenter, and the IUploadListener
 * methods drive the photo upload chain.
 */
public class AuthUserActivity extends BaseActivity implements IRecyclerItemClickListener, ICommonViewUi, UploadHelper.IUploadListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.first_code_img)
    ImageView firstCodeImg;
    @BindView(R.id.second_code_img)
    ImageView secondCodeImg;
    @BindView(R.id.three_code_img)
    ImageView threeCodeImg;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.submit_btn)
    CardView submitBtn;
    @BindView(R.id.toast_layout)
    RelativeLayout toastLayout;
    @BindView(R.id.toast_icon)
    ImageView toastIcon;
    @BindView(R.id.toast_info_tv)
    TextView toastInfoTv;
    @BindView(R.id.toast_status_tv)
    TextView toastStatusTv;

    private final static int IMAGE_STORE = 200;//从相册选取图片
    private final static int IMAGE_PREVIEW = 400;
    /**
     * onActivityResult tells the gallery and camera results apart by these request codes, so they
     * must stay distinct.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;

    /**
     * Set just before the camera is launched and read back in onActivityResult, because the photo
     * is written to this file rather than returned in the result intent.
     */
    private Uri file_uri;
    /**
     * Local file paths picked on the device; empty until the user chooses an image for that slot.
     */
    private String firstPath;
    private String secondPath;
    private String threePath;
    /**
     * Server-side paths, filled either by a finished upload or by the GETUSERAUTH reply; for each
     * slot, isEditComplete accepts a local path or this one.
     */
    private String firstPathUpload;
    private String secondPathUpload;
    private String threePathUpload;

    /**
     * Slot (1 front, 2 back, 3 hand-held) that the next picked image goes into; click sets it
     * before the dialog opens, and showImagePreview reads it.
     */
    private int pathType = 1;
    /**
     * Slot of the upload now running; uploadSuc uses it to store the returned path and pick the
     * next step.
     */
    private int pathUploadType = 1;
    ICommonRequestPresenter iCommonRequestPresenter;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authuser;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Keeps the soft keyboard closed when the screen opens, even though it contains edit
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        setToolbarTitle("身份认证");
        // Passing this as the view callback routes the replies to getRequestData and the exception
        // handlers below.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        init();

        // Status "1" (under review) or "2" (approved) makes the form read-only; any other status,
        // or no cached result, offers a "next time" skip action on the toolbar instead.
        if (UserInfoMsgHelper.getResult(mContext) != null && (UserInfoMsgHelper.getResult(mContext).getStatus().equals("1") || UserInfoMsgHelper.getResult(mContext).getStatus().equals("2"))) {
            submitBtn.setVisibility(View.GONE);
            nameEd.setFocusable(false);
            nameEd.setFocusableInTouchMode(false);
            codeEd.setFocusable(false);
            codeEd.setFocusableInTouchMode(false);
        } else {
            setToolbarRightTv("下次认证");
        }


        // For any status but "0", the stored submission is fetched so getRequestData can refill
        // the name, number and images.
        if (UserInfoMsgHelper.getResult(mContext) != null && !UserInfoMsgHelper.getResult(mContext).getStatus().equals("0")) {
            toRequest(ApiContants.EventTags.GETUSERAUTH);
        }

        // Status banner: "1" under review, "2" approved with the audit time converted from a UTC
        // string, "3" rejected with the reason from getNoPass.
        if (UserInfoMsgHelper.getResult(mContext) != null && UserInfoMsgHelper.getResult(mContext).getStatus().equals("1")) {
            toastStatusTv.setText("审核中");
            toastIcon.setImageResource(R.drawable.ic_grzl_shenhecg);
            toastLayout.setVisibility(View.VISIBLE);
        }
        if (UserInfoMsgHelper.getResult(mContext) != null && UserInfoMsgHelper.getResult(mContext).getStatus().equals("2")) {
            toastStatusTv.setText("审核通过");
            toastInfoTv.setText(DateHelper.UTCStringtODefaultString(UserInfoMsgHelper.getResult(mContext).getAuditTime()));
            toastIcon.setImageResource(R.drawable.ic_grzl_shenhecg);
            toastLayout.setVisibility(View.VISIBLE);
        }
        if (UserInfoMsgHelper.getResult(mContext) != null && UserInfoMsgHelper.getResult(mContext).getStatus().equals("3")) {
            toastStatusTv.setText("审核不通过");
            toastInfoTv.setText(UserInfoMsgHelper.getResult(mContext).getNoPass());
            toastIcon.setImageResource(R.drawable.ic_grzl_shenhesb);
            toastLayout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.right_tv,R.id.submit_btn, R.id.first_code_img, R.id.second_code_img, R.id.three_code_img})
    public void click(View v) {
        // While under review or approved, every click, including the skip button, only shows a
        // toast. A missing cached user result counts as neither.
        if (UserInfoMsgHelper.getResult(mContext) != null && (UserInfoMsgHelper.getResult(mContext).getStatus().equals("1") || UserInfoMsgHelper.getResult(mContext).getStatus().equals("2"))) {
            showToast(UserInfoMsgHelper.getResult(mContext).getStatus().equals("1") ? "当前用户正在审核中" : "当前用户已审核通过");
        } else if (v.getId() == R.id.submit_btn) {
            // Validation runs with toasts on, so the first failed rule is shown; the progress
            // shown here is dismissed only in the success or failure callbacks at the end of the
            // chain.
            if (isEditComplete(true)) {
                uploadFirstImg();
                showProgress();
            }
        } else if (v.getId() == R.id.first_code_img) {
            // pathType must be set before the dialog opens, since the chosen image comes back
            // later through onActivityResult and showImagePreview.
            pathType = 1;
            new DialogPhotoType(this, this).show();
        } else if (v.getId() == R.id.second_code_img) {
            pathType = 2;
            new DialogPhotoType(this, this).show();
        } else if (v.getId() == R.id.three_code_img) {
            pathType = 3;
            new DialogPhotoType(this, this).show();
        }else if(v.getId()== R.id.right_tv){
            CommonHelper.goActivity(mContext,HomeActivity.class,true);
        }
    }

    /**
     * The toolbar back action takes the same exit path as the hardware back key.
     */
    @Override
    public void onReturnBack(boolean b) {
        super.onReturnBack(false);
        goTo();
    }

    /**
     * ISREGAUTH defaults to true when unset: home is opened (after posting OPEN_HOME_MAIN); when
     * false the screen just finishes. The flag is cleared either way, so later exits after the
     * first just finish.
     */
    void goTo(){
        if (PreferenceHelper.getPrefBoolean(mContext, "ISREGAUTH", true)) {
            EventBus.getDefault().post(new PostResult("OPEN_HOME_MAIN"));
            CommonHelper.goActivity(mContext, HomeActivity.class);
        } else {
            finish();
        }
        PreferenceHelper.setPrefBoolean(mContext, "ISREGAUTH", false);
    }

    /**
     * super is not called, so back never closes the screen directly; goTo decides where it goes.
     */
    @Override
    public void onBackPressed() {
        goTo();
    }

    private void init() {
        // Heights can only be derived after the first layout pass gives a measured width; the
        // listener removes itself so the resize runs once.
        firstCodeImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                firstCodeImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) firstCodeImg.getLayoutParams();
                // All three heights come from the first image's width, e.g. width 1000 px gives
                // (int) 630.84 = 630 px. The casts assume the first image sits in a RelativeLayout
                // and the other two in LinearLayouts.
                lp.height = (int) (firstCodeImg.getMeasuredWidth() * 0.6308411214953271);
                firstCodeImg.setLayoutParams(lp);
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) secondCodeImg.getLayoutParams();
                lp1.height = (int) (firstCodeImg.getMeasuredWidth() * 0.6308411214953271);
                secondCodeImg.setLayoutParams(lp1);
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) threeCodeImg.getLayoutParams();
                lp2.height = (int) (firstCodeImg.getMeasuredWidth() * 0.6308411214953271);
                threeCodeImg.setLayoutParams(lp2);
            }
        });

        nameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks silently (no toasts) on every edit and only recolours the button: accent
                // when complete, grey otherwise. The button stays clickable, and click
                // re-validates with toasts.
                submitBtn.setCardBackgroundColor(getResources().getColor(isEditComplete(false) ? R.color.colorAccent : R.color.color_d8d8d8));
            }
        });


        codeEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                submitBtn.setCardBackgroundColor(getResources().getColor(isEditComplete(false) ? R.color.colorAccent : R.color.color_d8d8d8));
            }
        });


    }


    @Override
    public void itemClick(int postion) {
        // Position 0 opens the gallery through GET_CONTENT for any image type; every other
        // position takes the camera path, which first asks for the CAMERA runtime permission.
        if (postion == 0) {
            //调用相册
            Intent intent_album = new Intent("android.intent.action.GET_CONTENT");
            intent_album.setType("image/*");
            startActivityForResult(intent_album, IMAGE_STORE);
        } else {
            AndPermission
                    .with(this)
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            //调用相机
                            Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // If no app can handle the capture intent, nothing is launched and no
                            // feedback is shown.
                            if (intent_photo.resolveActivity(getPackageManager()) != null) {
                                File photoFile = FileUtil.getTempFile(FileUtil.FileType.IMG);
                                // If getTempFile returns null, file_uri keeps whatever it held
                                // before (null on first use), and onActivityResult then skips a
                                // null uri.
                                if (photoFile != null) {
                                    file_uri = Uri.fromFile(photoFile);
                                }
                                intent_photo.putExtra(MediaStore.EXTRA_OUTPUT,
                                        file_uri);
                                startActivityForResult(intent_photo, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                            }
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // On denial the user sees a failure toast and is pointed to the
                            // permission settings.
                            showToast("权限获取失败");
                            new PermissionHelper(mContext).showSetting(permissions);
                        }
                    })
                    .start();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IMAGE_STORE) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                // The content Uri is turned into a file path; a null path is ignored by
                // showImagePreview.
                String path = FileUtil.getFilePath(this, selectedImage);
                showImagePreview(path);
            }
        } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK && file_uri != null) {
                showProgress();
                // ImageHelper.amendRotatePhoto runs on a worker thread; its returned path is
                // handed back to the UI thread, because showImagePreview touches views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String path = ImageHelper.amendRotatePhoto(file_uri.getPath(), mContext);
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
     * Stores the path in the slot chosen by pathType, shows it with Glide, then recolours submit,
     * since a new photo can complete the form.
     */
    private void showImagePreview(String path) {
        if (path != null) {
            if (pathType == 1) {
                firstPath = path;
                GlideHelper.load(mContext, firstCodeImg, firstPath);
            } else if (pathType == 2) {
                secondPath = path;
                GlideHelper.load(mContext, secondCodeImg, secondPath);
            } else if (pathType == 3) {
                threePath = path;
                GlideHelper.load(mContext, threeCodeImg, threePath);
            }

            if (isEditComplete(false)) {
                submitBtn.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            } else {
                submitBtn.setCardBackgroundColor(getResources().getColor(R.color.color_d8d8d8));
            }
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure, toasting it only when isToast is
     * true. Names must be either 2–6 all-Chinese characters or 2–10 ASCII letters. "LiMing" (6
     * letters) passes, while "Li Ming" fails the letter pattern because of the space.
     */
    private boolean isEditComplete(boolean isToast) {
        boolean result = false;
        if (StringHelper.isEmpty(new EditText[]{nameEd})) {
            if (isToast) showToast("请填写姓名");
        } else if (StringHelper.isEmpty(new EditText[]{nameEd})) {
            if (isToast) showToast("请填写你的姓名");
        } else {
            if (StringHelper.isAllChinese(nameEd.getText().toString())) {
                if (nameEd.getText().toString().length() > 6 || nameEd.getText().toString().length() < 2) {
                    if (isToast) showToast("姓名为2~6个中文组成");
                    return result;
                }
            } else if (!nameEd.getText().toString().matches("[a-zA-Z]+")) {
                // A name that is neither all Chinese nor pure letters gets the "no mixed Chinese
                // and English" message if it contains Chinese, and "pure Chinese or pure English
                // only" otherwise.
                if (StringHelper.isContainChinese(nameEd.getText().toString())) {
                    if (isToast) showToast("姓名不支持中英文混合");
                    return result;
                }
                if (isToast) showToast("姓名只支持纯中文或纯英文");
                return result;
            } else if (nameEd.getText().toString().length() > 10 || nameEd.getText().toString().length() < 2) {
                if (isToast) showToast("姓名为2~10个英文字符组成");
                return result;
            }
            if (StringHelper.isEmpty(new EditText[]{codeEd})) {
                if (isToast) showToast("请填写身份证号码");
            } else if (new IdCardUtil(codeEd.getText().toString()).isCorrect() != 0) {
                if (isToast) showToast("请填写正确的身份证号码");
            } else if (StringHelper.isEmpty(firstPath) && StringHelper.isEmpty(firstPathUpload)) {
                if (isToast) showToast("请上传你的身份证正面照片");
            } else if (StringHelper.isEmpty(secondPath) && StringHelper.isEmpty(secondPathUpload)) {
                if (isToast) showToast("请上传你的身份证反面照片");
            } else if (StringHelper.isEmpty(threePath) && StringHelper.isEmpty(threePathUpload)) {
                if (isToast) showToast("请上传你的手持身份证正面照片");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * pathUploadType is set before each upload starts so uploadSuc knows which field to fill. A
     * slot with no local path is skipped, keeping any server path loaded earlier.
     */
    private void uploadFirstImg() {
        pathUploadType = 1;
        if (StringHelper.isEmpty(firstPath)) {
            uploadSecondImg();
        } else {
            new UploadHelper(mContext, firstPath, "File/Image/paperwork", this, 1048576L).execute();
        }
    }

    private void uploadSecondImg() {
        pathUploadType = 2;
        if (StringHelper.isEmpty(secondPath)) {
            uploadThreeImg();
        } else {
            new UploadHelper(mContext, secondPath, "File/Image/paperwork", this, 1048576L).execute();
        }
    }

    private void uploadThreeImg() {
        pathUploadType = 3;
        if (StringHelper.isEmpty(threePath)) {
            // No local hand-held photo: the chain ends here and the form is submitted directly.
            toRequest(697);
        } else {
            new UploadHelper(mContext, threePath, "File/Image/paperwork", this, 1048576L).execute();
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Event 697 posts both text fields and the three server paths; each path comes from this
        // session's upload or from the loaded record.
        if (eventTag == 697) {
            HashMap<String, String> maps = new HashMap<String, String>();
            maps.put("card", codeEd.getText().toString());
            maps.put("cardPic", threePathUpload);
            maps.put("careCorrectImg", secondPathUpload);
            maps.put("careFrontImg", firstPathUpload);
            maps.put("name", nameEd.getText().toString());
            iCommonRequestPresenter.request(eventTag, mContext, "user/AutonymCertificate", maps);
        } else if (eventTag == ApiContants.EventTags.GETUSERAUTH) {
            HashMap<String, String> maps = new HashMap<String, String>();
            // GETUSERAUTH uses a GET to the same endpoint with no parameters.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "user/AutonymCertificate", maps);
        }
    }

    @Override
    public void getRequestData(int eventTag, String str) {
        // After a successful submit, the progress is closed, "info" is posted on the EventBus, and
        // goTo leaves the screen.
        if (eventTag == 697) {
            dimissProgressSuccess();
            showToast("提交成功");
            EventBus.getDefault().post(new PostResult("info"));
            goTo();
        } else if (eventTag == ApiContants.EventTags.GETUSERAUTH) {
            //获取认证信息
            dimissProgressSuccess();
            try {
                // Every field is read from the "content" object. A missing key throws
                // JSONException, which is only printed, so fields set before it keep their new
                // values and later ones stay unchanged.
                JSONObject jsonObject = new JSONObject(str);
                nameEd.setText(StringHelper.isEmpty(jsonObject.getJSONObject("content").getString("name")) ? "" : jsonObject.getJSONObject("content").getString("name"));
                codeEd.setText(StringHelper.isEmpty(jsonObject.getJSONObject("content").getString("card")) ? "" : jsonObject.getJSONObject("content").getString("card"));
                firstPathUpload = jsonObject.getJSONObject("content").getString("careFrontImg");
                secondPathUpload = jsonObject.getJSONObject("content").getString("careCorrectImg");
                threePathUpload = jsonObject.getJSONObject("content").getString("cardPic");
                // Each image falls back to its own ID-card drawable while loading or when the
                // server path is empty.
                GlideHelper.load(mContext, firstCodeImg, firstPathUpload, R.drawable.pic_sfz_z);
                GlideHelper.load(mContext, secondCodeImg, secondPathUpload, R.drawable.pic_sfz_f);
                GlideHelper.load(mContext, threeCodeImg, threePathUpload, R.drawable.pic_shouchisfz_z);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Server-reported errors and transport failures are handled the same way: the progress closes
     * and the message is shown, with no retry.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String str) {
        dimissProgressFail();
        showToast(str);
    }

    @Override
    public void onRequestFailureException(int eventTag, String str) {
        dimissProgressFail();
        showToast(str);
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Only the start of a request is handled here; the progress is closed by the result and
        // exception callbacks.
        if (isRequesting) {
            showProgress();
        }
    }

    @Override
    public void uploadSuc(final String path) {
        // The upload callback is moved onto the UI thread before it touches fields and starts the
        // next upload or the submit request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pathUploadType == 1) {
                    firstPathUpload = path;
                    uploadSecondImg();
                } else if (pathUploadType == 2) {
                    secondPathUpload = path;
                    uploadThreeImg();
                } else if (pathUploadType == 3) {
                    threePathUpload = path;
                    toRequest(697);
                }
            }
        });
    }

    @Override
    public void uploadFill(String filePath) {
        // A failed upload stops the chain; paths already uploaded stay in the *Upload fields, and
        // the next submit starts again from the first slot and re-uploads every local file.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dimissProgressFail();
                showToast("上传失败");
            }
        });
    }

}
