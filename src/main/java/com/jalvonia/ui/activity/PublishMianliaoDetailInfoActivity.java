package com.jalvonia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.jalvonia.R;
import com.jalvonia.been.MaterialCompangBean;
import com.jalvonia.been.MaterialProcessBean;
import com.jalvonia.been.PublishMainliaoDetailInfoBean;
import com.jalvonia.been.SelectImageModel;
import com.jalvonia.listeners.IPermissionListener;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.multipleimageselect.activities.AlbumSelectActivity;
import com.jalvonia.multipleimageselect.models.Image;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.GridImgAdapter;
import com.jalvonia.ui.dialog.DialogPhotoType;
import com.jalvonia.utils.AndPermissionHelper;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.ListGridView;
import com.jalvonia.view.PublishValueItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 详情参数 of a fabric ("type" 0) or accessory (1) demand: process, composition, size range,
 * performance, pattern remark, main picture, description, reference pictures and acceptance
 * standard. Save hands the bean back as "data" with result code 105.
 */
public class PublishMianliaoDetailInfoActivity extends BaseActivity implements ICommonViewUi, IRecyclerItemClickListener, GridImgAdapter.OnDelClickListenser, IPermissionListener {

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
    @BindView(R.id.save_btn)
    CardView saveBtn;
    @BindView(R.id.value_layout)
    LinearLayout valueLayout;
    @BindView(R.id.maxed)
    EditText maxed;
    @BindView(R.id.dian)
    TextView dian;
    @BindView(R.id.mined)
    EditText mined;
    @BindView(R.id.spec_layout)
    RelativeLayout specLayout;
    @BindView(R.id.performance_ed)
    EditText performanceEd;
    @BindView(R.id.remake_ed)
    EditText remakeEd;
    @BindView(R.id.main_img)
    ImageView mainImg;
    @BindView(R.id.detail_ed)
    EditText detailEd;
    @BindView(R.id.image_gridview)
    ListGridView imageGridview;
    @BindView(R.id.yanshou_ed)
    EditText yanshouEd;

    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int ALBUM_REQUEST_CODE = 2000;
    private static final int MAX_IMAGE = 9;

    PublishMainliaoDetailInfoBean publishMainliaoDetailInfoBean;
    /**
     * The pictures followed by one add tile while fewer than MAX_IMAGE are picked.
     */
    ArrayList<SelectImageModel> imageModels = new ArrayList<>();
    GridImgAdapter gridImgAdapter;
    boolean isMainImg = false;
    Uri fileUri;
    PublishValueItem processItem;
    PublishValueItem compangItem;
    ArrayList<MaterialProcessBean> materialProcessBeans;
    ICommonRequestPresenter iCommonRequestPresenter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishmianliaodetailinfo;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("详情参数");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            publishMainliaoDetailInfoBean = (PublishMainliaoDetailInfoBean) getIntent().getExtras().getSerializable("data");
        } else {
            publishMainliaoDetailInfoBean = new PublishMainliaoDetailInfoBean();
        }
        initValueLayout();
        mined.setText(publishMainliaoDetailInfoBean.getStandardMin());
        maxed.setText(publishMainliaoDetailInfoBean.getStandardMax());
        performanceEd.setText(publishMainliaoDetailInfoBean.getPerformance());
        remakeEd.setText(publishMainliaoDetailInfoBean.getRemake());
        detailEd.setText(publishMainliaoDetailInfoBean.getDetail());
        yanshouEd.setText(publishMainliaoDetailInfoBean.getYanshou());
        if (!StringHelper.isEmpty(publishMainliaoDetailInfoBean.getMainImg())) {
            GlideHelper.load(mContext, mainImg, publishMainliaoDetailInfoBean.getMainImg());
        }
        if (publishMainliaoDetailInfoBean.getModelList() != null) {
            imageModels.addAll(publishMainliaoDetailInfoBean.getModelList());
        }
        gridImgAdapter = new GridImgAdapter(mContext, imageModels, this);
        imageGridview.setAdapter(gridImgAdapter);
        refreshGrid();
        imageGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imageModels.get(position).getImageType() != 1) {
                    isMainImg = false;
                    new DialogPhotoType(mContext, PublishMianliaoDetailInfoActivity.this).show();
                }
            }
        });
        mainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMainImg = true;
                new DialogPhotoType(mContext, PublishMianliaoDetailInfoActivity.this).show();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishMainliaoDetailInfoBean.setStandardMin(mined.getText().toString());
                publishMainliaoDetailInfoBean.setStandardMax(maxed.getText().toString());
                publishMainliaoDetailInfoBean.setPerformance(performanceEd.getText().toString());
                publishMainliaoDetailInfoBean.setRemake(remakeEd.getText().toString());
                publishMainliaoDetailInfoBean.setDetail(detailEd.getText().toString());
                publishMainliaoDetailInfoBean.setYanshou(yanshouEd.getText().toString());
                publishMainliaoDetailInfoBean.setModelList(getPictures());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishMainliaoDetailInfoBean);
                CommonHelper.goResult(mContext, bundle, 105);
            }
        });
    }

    private void initValueLayout() {
        String process = publishMainliaoDetailInfoBean.getProcess() == null ? "" : publishMainliaoDetailInfoBean.getProcess().getProcessName();
        valueLayout.addView(processItem = new PublishValueItem(this, "工艺", process, "请选择"));
        valueLayout.addView(compangItem = new PublishValueItem(this, "成分", compangNames(publishMainliaoDetailInfoBean.getComposition()), "请选择"));
        processItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialProcessBeans == null) {
                    toRequest(676);
                } else {
                    showProcess();
                }
            }
        });
        compangItem.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (publishMainliaoDetailInfoBean.getComposition() != null) {
                    bundle.putSerializable("data", publishMainliaoDetailInfoBean.getComposition());
                }
                CommonHelper.goActivityForResult(mContext, PublishCompangActivity.class, bundle, 100, false);
            }
        });
    }

    private String compangNames(List<MaterialCompangBean> list) {
        String str = "";
        if (list != null) {
            for (MaterialCompangBean bean : list) {
                str += bean.getComponentName() + bean.getRatio() + "%;";
            }
        }
        return str;
    }

    private void showProcess() {
        List<String> names = new ArrayList<>();
        int select = -1;
        for (int i = 0; i < materialProcessBeans.size(); i++) {
            names.add(materialProcessBeans.get(i).getProcessName());
            if (publishMainliaoDetailInfoBean.getProcess() != null
                    && publishMainliaoDetailInfoBean.getProcess().getProcessId().equals(materialProcessBeans.get(i).getProcessId())) {
                select = i;
            }
        }
        new MaterialDialog.Builder(mContext)
                .title("工艺")
                .items(names)
                .itemsCallbackSingleChoice(select, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0) {
                            publishMainliaoDetailInfoBean.setProcess(materialProcessBeans.get(which));
                            processItem.value(materialProcessBeans.get(which).getProcessName());
                        }
                        return true;
                    }
                })
                .positiveText("确定")
                .show();
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == 676) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/MaterialProperty/process", new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == 676) {
            materialProcessBeans = (ArrayList<MaterialProcessBean>) new JsonHelper<>(MaterialProcessBean.class).getDatas(result, "content");
            showProcess();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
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
        if (status) {
            showProgress();
        } else {
            dimissProgress();
        }
    }

    private ArrayList<SelectImageModel> getPictures() {
        ArrayList<SelectImageModel> list = new ArrayList<>();
        for (SelectImageModel model : imageModels) {
            if (model.getImageType() == 1) {
                list.add(model);
            }
        }
        return list;
    }

    private void refreshGrid() {
        ArrayList<SelectImageModel> list = getPictures();
        imageModels.clear();
        imageModels.addAll(list);
        if (imageModels.size() < MAX_IMAGE) {
            imageModels.add(new SelectImageModel());
        }
        gridImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelClick(int position) {
        imageModels.remove(position);
        refreshGrid();
    }

    /**
     * 0 album, 1 camera (DialogPhotoType).
     */
    @Override
    public void itemClick(int position) {
        AndPermissionHelper.setAndPermission(mContext, position == 0 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA, position, this);
    }

    @Override
    public void onPermissionGranted(int pmsCode, List<String> permissions) {
        if (pmsCode == 0) {
            Intent intent = new Intent(mContext, AlbumSelectActivity.class);
            intent.putExtra("limit", isMainImg ? 1 : MAX_IMAGE - getPictures().size());
            startActivityForResult(intent, ALBUM_REQUEST_CODE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                fileUri = FileHelper.getPhotoFilePath(mContext);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onPermissionDenied(int pmsCode, List<String> deniedPermissions) {
        showToast("权限获取失败");
        new PermissionHelper(mContext).showSetting(deniedPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == PublishCompangActivity.RESULTCODE && data != null && data.getExtras() != null) {
            ArrayList<MaterialCompangBean> composition = (ArrayList<MaterialCompangBean>) data.getExtras().getSerializable("data");
            publishMainliaoDetailInfoBean.setComposition(composition);
            compangItem.value(compangNames(composition));
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            for (Image image : images) {
                paths.add(image.path);
            }
        } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && fileUri != null) {
            if (new File(fileUri.getPath()).exists()) {
                paths.add(fileUri.getPath());
            }
        }
        if (paths.size() == 0) {
            return;
        }
        if (isMainImg) {
            publishMainliaoDetailInfoBean.setMainImg(paths.get(0));
            GlideHelper.load(mContext, mainImg, paths.get(0));
        } else {
            ArrayList<SelectImageModel> list = getPictures();
            for (String path : paths) {
                SelectImageModel model = new SelectImageModel();
                model.setImageType(1);
                model.setImagePath(path);
                list.add(model);
            }
            imageModels.clear();
            imageModels.addAll(list);
            refreshGrid();
        }
    }
}
