/*
 * Manages a demand screen's main picture and its grid of reference pictures for subclasses. A
 * subclass calls initPictures once its bean is ready, reads the grid back with getPictures and
 * stores the main picture through setMainImg. Tapping the main picture or the add tile opens the
 * photo-type dialog; the chosen source passes a permission check, the picker starts, and
 * onActivityResult applies the returned paths. isMainImg records which target the dialog was
 * opened for, so it must hold between the tap and the result.
 */
package com.jalvonia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.SelectImageModel;
import com.jalvonia.listeners.IPermissionListener;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.ui.adapter.GridImgAdapter;
import com.jalvonia.ui.dialog.DialogPhotoType;
import com.jalvonia.utils.AndPermissionHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.ListGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a demand's 详情参数 screen: one main picture and up to MAX_IMAGE reference
 * pictures, each picked from the album or taken with the camera (DialogPhotoType).
 */
public abstract class PublishPicturesActivity extends BaseActivity implements IRecyclerItemClickListener, GridImgAdapter.OnDelClickListenser, IPermissionListener {

    @BindView(R.id.main_img)
    ImageView mainImg;
    @BindView(R.id.image_gridview)
    ListGridView imageGridview;

    /**
     * Caps the reference pictures only; the main picture is not counted.
     */
    private static final int MAX_IMAGE = 9;

    /**
     * The pictures followed by one add tile while fewer than MAX_IMAGE are picked.
     */
    ArrayList<SelectImageModel> imageModels = new ArrayList<>();
    /**
     * Created in initPictures; refreshGrid and onDelClick use it, so they cannot run before it.
     */
    GridImgAdapter gridImgAdapter;
    /**
     * Set by the tap that opened the dialog; read when permission is granted and again when the
     * result arrives.
     */
    boolean isMainImg = false;
    Uri fileUri;

    /** Keeps the picked main picture in the screen's bean. */
    abstract void setMainImg(String path);

    /** Shows the bean's pictures and lets the user pick more. */
    void initPictures(String mainPath, List<SelectImageModel> models) {
        if (!StringHelper.isEmpty(mainPath)) {
            GlideHelper.load(mContext, mainImg, mainPath);
        }
        if (models != null) {
            // Only entries with image type 1 survive the refreshGrid below; any others are
            // dropped.
            imageModels.addAll(models);
        }
        gridImgAdapter = new GridImgAdapter(mContext, imageModels, this);
        imageGridview.setAdapter(gridImgAdapter);
        refreshGrid();
        imageGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 is a picked picture; any other tile is the add tile, and only that tile
                // opens the dialog.
                if (imageModels.get(position).getImageType() != 1) {
                    isMainImg = false;
                    new DialogPhotoType(mContext, PublishPicturesActivity.this).show();
                }
            }
        });
        mainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMainImg = true;
                new DialogPhotoType(mContext, PublishPicturesActivity.this).show();
            }
        });
    }

    ArrayList<SelectImageModel> getPictures() {
        ArrayList<SelectImageModel> list = new ArrayList<>();
        for (SelectImageModel model : imageModels) {
            if (model.getImageType() == 1) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Rebuilds the list as the pictures plus one trailing add tile, e.g. 3 pictures give 4 items,
     * while 9 give 9 items and no tile.
     */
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
        // position indexes imageModels, whose last item may be the add tile.
        imageModels.remove(position);
        refreshGrid();
    }

    /**
     * 0 album, 1 camera (DialogPhotoType).
     */
    @Override
    public void itemClick(int position) {
        // Position 0 asks for storage read permission and any other position for the camera; the
        // position doubles as the permission code handed on to onPermissionGranted.
        AndPermissionHelper.setAndPermission(mContext, position == 0 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA, position, this);
    }

    @Override
    public void onPermissionGranted(int pmsCode, List<String> permissions) {
        // The main picture allows one pick and the grid allows what is left, e.g. 9 minus 4
        // pictures gives 5; the returned Uri is kept for getPickedPaths.
        fileUri = FileHelper.pickPictures(this, pmsCode, isMainImg ? 1 : MAX_IMAGE - getPictures().size(), fileUri);
    }

    @Override
    public void onPermissionDenied(int pmsCode, List<String> deniedPermissions) {
        showToast("权限获取失败");
        new PermissionHelper(mContext).showSetting(deniedPermissions);
    }

    /**
     * Takes the pictures the album or the camera answers with RESULT_OK; the screens' own pickers
     * answer with their own result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = FileHelper.getPickedPaths(requestCode, resultCode, data, fileUri);
        // An empty list ends here without touching either picture.
        if (paths.size() == 0) {
            return;
        }
        if (isMainImg) {
            setMainImg(paths.get(0));
            GlideHelper.load(mContext, mainImg, paths.get(0));
        } else {
            // New paths are appended after the existing pictures as type 1, then refreshGrid
            // re-adds the add tile if fewer than MAX_IMAGE remain.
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
