/*
 * Lets a signed-in user edit their display name and introduction and replace their avatar, then
 * saves the profile to "user/Personal/BaseInfo". initViewsAndEvents fills the form from a
 * MyInfoBean passed in the intent and adds an authentication row and a certificate-list row.
 * Submitting sends the form; once the server confirms, the bean is updated and posted on EventBus
 * as PostResult("info", bean). The avatar moves through itemClick (album or camera),
 * onActivityResult, crop, takeSuccess and an UploadHelper upload, and uploadSuc finally writes the
 * returned path into the bean. A new avatar reaches the server only with the next submit, because
 * toRequest reads the picture from the bean.
 */
package com.jalvonia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.LableBean2;
import com.jalvonia.been.MyInfoBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.multipleimageselect.activities.AlbumSelectActivity;
import com.jalvonia.multipleimageselect.models.Image;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogPhotoType;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.UploadHelper;
import com.jalvonia.utils.UserInfoMsgHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.LableView2;
import com.jalvonia.view.LableView22;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the request view for the common presenter, the photo-type dialog's item listener, the
 * upload callback, and the TakePhoto result and permission listener, so each of those flows calls
 * back into this one activity.
 */
public class MyInfoActivity extends BaseActivity implements ICommonViewUi, IRecyclerItemClickListener, UploadHelper.IUploadListener, TakePhoto.TakeResultListener, InvokeListener {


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

    @BindView(R.id.my_image_view)
    CircleImageView myImageView;


    @BindView(R.id.name_ed)
    EditText nameEd;

    @BindView(R.id.info_array_layout)
    LinearLayout infoArrayLayout;


    @BindView(R.id.name_remake_ed)
    EditText nameRemakeEd;


    ICommonRequestPresenter iCommonRequestPresenter;
    MyInfoBean infoBean;
    /**
     * Camera output location, set when the camera is launched and read back when request code 100
     * returns.
     */
    private Uri fileUri;
    private String cropPath;
    /**
     * Last path returned by a successful upload; it is also copied into infoBean.
     */
    private String uploadPath;

    /**
     * onActivityResult checks the literal 100, which equals this constant.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_STORE = 200;
    private static final int IMAGE_PREVIEW = 400;


    @Override
    protected boolean isBindEventBusHere() {
        // Returns false; this screen only posts to EventBus and has no subscriber methods.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_info;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Closes the screen when no login record is stored.
        if (LoginMsgHelper.getResult(mContext) == null) {
            finish();
        }
        setToolbarTitle("个人资料修改");
        setToolbarRightTv("完成");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);

        // Clears the container so the rows come only from the code below.
        infoArrayLayout.removeAllViews();
        // User type "0" gets an identity row that opens AuthUserActivity, with status "0" not
        // applied, "1" under review, "2" approved and "3" rejected. User type "1" uses a different
        // code table, so enterprise status "0" means under review and "3" means not applied. Both
        // branches reset ISREGAUTH to false. Any other type adds no row, and a status outside 0 to
        // 3 leaves the row without a status label.
        if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("0")) {//个人
            LableView22 lableView2 = new LableView22(mContext, new LableBean2("身份认证", "", AuthUserActivity.class));
            PreferenceHelper.setPrefBoolean(mContext, "ISREGAUTH", false);
            infoArrayLayout.addView(lableView2);
            if (UserInfoMsgHelper.getResult(mContext).getStatus().equals("0")) {//用户认证状态
                lableView2.setStstus("未申请");
            } else if (UserInfoMsgHelper.getResult(mContext).getStatus().equals("1")) {
                lableView2.setStstus("审核中");
            } else if (UserInfoMsgHelper.getResult(mContext).getStatus().equals("2")) {
                lableView2.setStstus("审核通过");
            } else if (UserInfoMsgHelper.getResult(mContext).getStatus().equals("3")) {
                lableView2.setStstus("审核未通过");
            }
        } else if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("1")) {//企业
            LableView22 lableView2 = new LableView22(mContext, new LableBean2("企业信息", "", AuthCodActivity.class));
            infoArrayLayout.addView(lableView2);
            PreferenceHelper.setPrefBoolean(mContext, "ISREGAUTH", false);
            if (UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("0")) {
                lableView2.setStstus("审核中");
            } else if (UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("1")) {
                lableView2.setStstus("审核通过");
            } else if (UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("2")) {
                lableView2.setStstus("审核未通过");
            } else if (UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("3")) {
                lableView2.setStstus("未申请");
            }
        }
        // The certificate-list row is added for every user type and always comes after the
        // authentication row.
        infoArrayLayout.addView(new LableView2(mContext, new LableBean2("证书列表", "", CertificateListActivity.class)));
        // The caller must put a MyInfoBean under the "DATA" extra; the whole form is filled from
        // it.
        infoBean = (MyInfoBean) getIntent().getExtras().getSerializable("DATA");
        nameEd.setText(infoBean.getUserName());
        nameRemakeEd.setText(infoBean.getIntroduce());
        nameEd.clearFocus();
        nameRemakeEd.clearFocus();
        GlideHelper.load(this, myImageView, infoBean.getPicture(), R.drawable.icon_logo);

    }


    /**
     * Submitting is blocked when the name is longer than 15 characters, so a 16-character name
     * shows a toast and nothing is sent, while exactly 15 goes through. The submit reuses the
     * GETUSERINFO tag.
     */
    @OnClick({R.id.right_tv, R.id.my_image_view})
    public void click(View view) {
        if (view.getId() == R.id.right_tv) {
            if (nameEd.getText().toString().length() > 15) {
                showToast("名字不能超出15个字符");
            } else {
                toRequest(ApiContants.EventTags.GETUSERINFO);
            }
        } else if (view.getId() == R.id.my_image_view) {//换头像
            // The dialog receives this activity as both context and listener; the choice it offers
            // is handled in itemClick.
            new DialogPhotoType(this, this).show();
        }

    }


    @Override
    public void toRequest(int eventTag) {
        // The edited name and introduction come from the text fields. Birthday, gender, picture
        // and watermarkSrt come from infoBean, and any value StringHelper.isEmpty accepts is sent
        // as "". The picture is whatever uploadSuc last stored.
        if (eventTag == ApiContants.EventTags.GETUSERINFO) {
            final HashMap<String, String> map = new HashMap<>();
            map.put("birthday", StringHelper.isEmpty(infoBean.getBirthday()) ? "" : infoBean.getBirthday());
            map.put("gender", StringHelper.isEmpty(infoBean.getGender()) ? "" : infoBean.getGender());
            map.put("introduce", nameRemakeEd.getText().toString());
            map.put("picture", StringHelper.isEmpty(infoBean.getPicture()) ? "" : infoBean.getPicture());
            map.put("userName", nameEd.getText().toString());
            map.put("watermarkSrt", StringHelper.isEmpty(infoBean.getWatermarkSrt()) ? "" : infoBean.getWatermarkSrt());
            iCommonRequestPresenter.request(eventTag, this, "user/Personal/BaseInfo", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // The bean is changed only after the server reports success, so a failed save keeps the
        // old values in the bean and only the fields show the edits. Listeners receive the same
        // bean instance tagged "info".
        if (eventTag == ApiContants.EventTags.GETUSERINFO) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("提交成功");
                dimissProgressSuccess();
                infoBean.setUserName(nameEd.getText().toString());
                infoBean.setIntroduce(nameRemakeEd.getText().toString());
                EventBus.getDefault().post(new PostResult("info", infoBean));
            } else {
                showToast(HttpStatusHelper.getErrorMsg(result));
                dimissProgressFail();
            }
        }
    }


    /**
     * Exceptions end the progress display in its failed state.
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
    public void isRequesting(int eventTag, boolean status) {
        // A true status only shows the progress indicator; getRequestData and the exception
        // callbacks close it.
        if (status) {
            showProgress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first handed to TakePhoto so a finished crop can reach takeSuccess. The
        // activity then handles its own codes: 2000 is the album picker and 100 is the camera.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == RESULT_OK
                && data != null) {
            // The album was opened with limit 1, so the first entry of "images" is the chosen
            // picture.
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            crop(Uri.fromFile(new File(images.get(0).path)));
        } else if (requestCode == 100 && resultCode == RESULT_OK) {//相機拍照完成
            if (fileUri != null) {
                crop(fileUri);
            }
        }
    }

    @Override
    public void itemClick(int postion) {
        // Position 0 opens the album after READ_EXTERNAL_STORAGE is granted; any other position
        // opens the camera after CAMERA is granted. A denial shows a toast and points the user to
        // the permission settings.
        if (postion == 0) {
            AndPermission.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                            intent.putExtra("limit", 1);
                            startActivityForResult(intent, 2000);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            showToast("权限获取失败");
                            new PermissionHelper(mContext).showSetting(permissions);
                        }
                    }).start();
        } else {
            AndPermission.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            final Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera is launched only if some app can handle
                            // ACTION_IMAGE_CAPTURE; otherwise nothing happens.
                            if (intent_photo.resolveActivity(getPackageManager()) != null) {
                                File tempFile = new File(FileHelper.getPhotoFilePath(mContext).getPath());
                                if (tempFile != null) {
                                    fileUri = Uri.fromFile(tempFile);
                                }
                                // "output" is the MediaStore.EXTRA_OUTPUT key, which tells the
                                // camera app to write the full image to fileUri.
                                intent_photo.putExtra("output", fileUri);
                                startActivityForResult(intent_photo, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                            }
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            showToast("权限获取失败");
                            new PermissionHelper(mContext).showSetting(permissions);
                        }
                    }).start();
        }
    }

    @Override
    public void uploadSuc(final String path) {
        // Views and infoBean are touched only on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dimissProgressSuccess();
                uploadPath = path;
                // Only the local bean and avatar change here; the server profile keeps the old
                // picture until the user submits.
                infoBean.setPicture(uploadPath);
                GlideHelper.load(mContext, myImageView, uploadPath, R.drawable.icon_logo);
            }
        });
    }

    @Override
    public void uploadFill(final String msg) {
        // Prints the failure message and shows a generic upload-failed toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dimissProgressFail();
                System.out.println(msg);
                showToast("上传失败'");
            }
        });
    }

    /**
     * Crops into a fresh file using the platform crop app (setWithOwnCrop(false)); success lands
     * in takeSuccess. Exceptions are printed and reported with a toast.
     */
    private void crop(Uri uri) {
        //裁剪图片意图
        CropOptions cropOptions = new CropOptions.Builder().setWithOwnCrop(false).create();
        // This local variable shadows the field, so the camera's fileUri stays unchanged; the crop
        // writes to the new path.
        Uri fileUri = FileHelper.getPhotoFilePath(mContext);
        try {
            getTakePhoto().onCrop(uri, fileUri, cropOptions);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("裁剪失败");
        }
    }


    TakePhoto takePhoto;

    /**
     * Creates the TakePhoto once and wraps it in TakePhotoInvocationHandler bound to this
     * activity, so its calls go through invoke() for permission checks. Call this getter rather
     * than reading the field, which stays null until the first call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    public void takeSuccess(TResult result) {
        // Uploads only a cropped file that exists and is not empty. It goes to
        // "File/image/decoration/100_100" with 1024 * 1024L = 1,048,576 as the last argument, and
        // the result arrives in uploadSuc or uploadFill.
        final File file = new File(result.getImage().getOriginalPath());
        if (file.exists() && file.length() > 0) {
            showProgress();
            UploadHelper uploadHelper = new UploadHelper(mContext, file.getPath(), "File/image/decoration/100_100", MyInfoActivity.this, 1024 * 1024L);
            uploadHelper.execute();
        } else {
            Toast.makeText(MyInfoActivity.this, this.getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed or cancelled crop does nothing; no progress was shown yet, so there is nothing to
     * close.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Holds the TakePhoto call that is waiting for a permission so it can be resumed after the
     * system dialog.
     */
    InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the check answers WAIT, the call is saved for onRequestPermissionsResult; the type
        // is returned in every case.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result and the saved invokeParam back to PermissionManager, which
        // resumes or drops the waiting TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

}
