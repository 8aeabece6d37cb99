/*
 * Collects one certificate (image, name, issuing unit, date and remark) and submits it in two
 * stages. Tapping the toolbar's right text checks the fields, then an UploadHelper sends the local
 * image at `path`. Its uploadSuc callback stores the returned address in `loadPath` and calls
 * toRequest, which posts the form through the presenter. On a successful reply, getRequestData
 * posts a "CERTIFICATEADD" PostResult on EventBus, and CertificateListActivity reloads its list
 * when it receives it. The image comes from the gallery or the camera, chosen in DialogPhotoType
 * through itemClick, and onActivityResult fills `path` from whichever result comes back.
 */
package com.jalvonia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.utils.FileUtil;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.IDateChooseListener;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogChooseDate;
import com.jalvonia.ui.dialog.DialogPhotoType;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.ImageHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.UploadHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *添加证书
 */
public class CertificateAddActivity extends BaseActivity implements ICommonViewUi, IDateChooseListener, UploadHelper.IUploadListener, IRecyclerItemClickListener {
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
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.certificate_img)
    CircleImageView certificateImg;
    @BindView(R.id.certificate_name_ed)
    EditText certificateNameEd;
    @BindView(R.id.certificate_unit_ed)
    EditText certificateUnitEd;
    @BindView(R.id.date_icon)
    ImageView dateIcon;
    @BindView(R.id.certificate_date_tv)
    TextView certificateDateTv;
    @BindView(R.id.certificate_img_item)
    RelativeLayout certificateImgItem;
    @BindView(R.id.certificate_date_item)
    RelativeLayout certificateDateItem;
    @BindView(R.id.certificate_remake_ed)
    EditText certificateRemakeEd;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    /**
     * Request code for the gallery pick. It differs from the camera's code so that
     * onActivityResult can tell the two results apart.
     */
    private static final int IMAGE_STORE = 200;
    /**
     * Created in initViewsAndEvents and used only by toRequest, so it must exist before the first
     * upload finishes.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Local file path of the chosen image. It stays empty until a gallery or camera result
     * arrives, and click refuses to submit while it is empty.
     */
    String path = "";
    /**
     * Address returned by the upload and sent as "img". It is set on the UI thread in uploadSuc
     * just before the form request is built.
     */
    String loadPath = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certificateadd;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("添加证书");
        setToolbarRightTv("完成");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
    }

    /**
     * Dispatches the three tappable views. The submit branch checks image, name, unit and date in
     * that order and shows a toast only for the first one that is missing. If both the image and
     * the name are empty, only the image prompt appears.
     */
    @OnClick({R.id.certificate_img_item, R.id.certificate_date_item, R.id.right_tv})
    public void click(View view) {
        if (view.getId() == R.id.certificate_img_item) {
            new DialogPhotoType(this, this).show();
        } else if (view.getId() == R.id.certificate_date_item) {
            new DialogChooseDate(this, this).show();
        } else if (view.getId() == R.id.right_tv) {
            if (StringHelper.isEmpty(path)) {
                showToast("请上传证书图片");
            } else if (StringHelper.isEmpty(certificateNameEd)) {
                showToast("请填写证书名称");
            } else if (StringHelper.isEmpty(certificateUnitEd)) {
                showToast("请填写颁发单位");
            } else if (StringHelper.isEmpty(certificateDateTv.getText().toString())) {
                showToast("请填写证书时间");
            } else {
                // The progress shown here stays up through both the upload and the form request.
                // uploadFill or the exception callbacks close it as a failure, and getRequestData
                // closes it as a success.
                showProgress();
                // Sends the image to the "File/Image/evidence" folder. The outcome arrives in
                // uploadSuc or uploadFill, and the form is posted only after a successful upload.
                new UploadHelper(mContext, path, 666, "File/Image/evidence", this, 5242880).execute();
            }
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.CERTIFICATESADD) {
            HashMap<String, String> map = new HashMap<>();
            // The date is sent exactly as chooseDate wrote it into the text view.
            map.put("drawTime", certificateDateTv.getText().toString());
            map.put("img", loadPath);
            map.put("intro", certificateRemakeEd.getText().toString());
            map.put("issueUnit", certificateUnitEd.getText().toString());
            map.put("name", certificateNameEd.getText().toString());
            map.put("type", "1");
            iCommonRequestPresenter.request(eventTag, this, "user/Personal/Certificates/ADD", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.CERTIFICATESADD) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("添加成功");
                // The tag must match the string that CertificateListActivity.onEvent compares
                // against, or the list will not reload after an add.
                EventBus.getDefault().post(new PostResult("CERTIFICATEADD"));
                dimissProgressSuccess(true);
            }
        }
    }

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
        if (status) {
            showProgress();
        }
    }

    @Override
    public void chooseDate(String date) {
        certificateDateTv.setText(date);
    }

    @Override
    public void uploadSuc(final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadPath = path;
                toRequest(ApiContants.EventTags.CERTIFICATESADD);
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
    public void itemClick(int postion) {
        if (postion == 0) {
            Intent intent_album = new Intent("android.intent.action.GET_CONTENT");
            intent_album.setType("image/*");
            startActivityForResult(intent_album, IMAGE_STORE);
        } else {
            AndPermission.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 指定拍照存储位置的方式调起相机
                            Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera is launched only if some app can handle the capture
                            // intent.
                            if (intent_photo.resolveActivity(getPackageManager()) != null) {
                                File tempFile = FileUtil.getTempFile(FileUtil.FileType.IMG);
                                if (tempFile != null) {
                                    // The URI is kept in a field because, when EXTRA_OUTPUT is
                                    // given, the photo is written to that file and
                                    // onActivityResult reads it from there.
                                    fileUri = Uri.fromFile(tempFile);
                                }
                                intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                                startActivityForResult(intent_photo, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                            }
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            showToast("权限获取失败");
                            // After the "permission failed" toast, PermissionHelper is handed the
                            // denied permissions to show its settings prompt.
                            PermissionHelper permissionHelper = new PermissionHelper(mContext);
                            permissionHelper.showSetting(permissions);

                        }
                    })
                    .start();
        }
    }

    /**
     * Target file of the camera capture, set in itemClick before launch and read in
     * onActivityResult.
     */
    private Uri fileUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IMAGE_STORE) {//相册返回
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Resolves the content URI returned by the picker into a file path, which
                    // UploadHelper later reads.
                    path = FileUtil.getFilePath(mContext, data.getData());
                    GlideHelper.load(this, certificateImg, path);
                }
            }
        } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (fileUri != null) {
                    showProgress();
                    // The photo is processed on a new thread while progress is shown. The UI
                    // thread then loads the preview and hides the progress.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // amendRotatePhoto returns the path of the corrected image. That path
                            // replaces `path`, so the upload sends the corrected file.
                            path = ImageHelper.amendRotatePhoto(fileUri.getPath(), mContext);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlideHelper.load(mContext, certificateImg, path);
                                    dimissProgress();
                                }
                            });
                        }
                    }).start();
                }

            }
        }
    }
}
