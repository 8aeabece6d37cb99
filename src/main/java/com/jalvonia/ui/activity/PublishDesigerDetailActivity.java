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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.PublishDesigerDetailBean;
import com.jalvonia.been.SelectImageModel;
import com.jalvonia.listeners.IPermissionListener;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.multipleimageselect.activities.AlbumSelectActivity;
import com.jalvonia.multipleimageselect.models.Image;
import com.jalvonia.ui.adapter.GridImgAdapter;
import com.jalvonia.ui.dialog.DialogPhotoType;
import com.jalvonia.utils.AndPermissionHelper;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.ListGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 详情参数 of a design demand: main picture, description, reference pictures and acceptance
 * standard. Save hands the bean back as "data" with result code 105; the pictures are uploaded
 * when the demand is published.
 */
public class PublishDesigerDetailActivity extends BaseActivity implements IRecyclerItemClickListener, GridImgAdapter.OnDelClickListenser, IPermissionListener {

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

    PublishDesigerDetailBean publishDesigerDetailBean;
    /**
     * The pictures followed by one add tile while fewer than MAX_IMAGE are picked.
     */
    ArrayList<SelectImageModel> imageModels = new ArrayList<>();
    GridImgAdapter gridImgAdapter;
    boolean isMainImg = false;
    Uri fileUri;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishdesigerdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("详情参数");
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            publishDesigerDetailBean = (PublishDesigerDetailBean) getIntent().getExtras().getSerializable("data");
        } else {
            publishDesigerDetailBean = new PublishDesigerDetailBean();
        }
        detailEd.setText(publishDesigerDetailBean.getDetail());
        yanshouEd.setText(publishDesigerDetailBean.getYanshou());
        if (!StringHelper.isEmpty(publishDesigerDetailBean.getMainImg())) {
            GlideHelper.load(mContext, mainImg, publishDesigerDetailBean.getMainImg());
        }
        if (publishDesigerDetailBean.getModelList() != null) {
            imageModels.addAll(publishDesigerDetailBean.getModelList());
        }
        gridImgAdapter = new GridImgAdapter(mContext, imageModels, this);
        imageGridview.setAdapter(gridImgAdapter);
        refreshGrid();
        imageGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imageModels.get(position).getImageType() != 1) {
                    isMainImg = false;
                    new DialogPhotoType(mContext, PublishDesigerDetailActivity.this).show();
                }
            }
        });
        mainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMainImg = true;
                new DialogPhotoType(mContext, PublishDesigerDetailActivity.this).show();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishDesigerDetailBean.setDetail(detailEd.getText().toString());
                publishDesigerDetailBean.setYanshou(yanshouEd.getText().toString());
                publishDesigerDetailBean.setModelList(getPictures());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", publishDesigerDetailBean);
                CommonHelper.goResult(mContext, bundle, 105);
            }
        });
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
            publishDesigerDetailBean.setMainImg(paths.get(0));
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
