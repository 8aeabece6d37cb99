/*
 * Bottom-sheet dialog that offers two actions, taking a photo with the camera or picking one from
 * the gallery. Each row's click asks AndPermissionHelper for the permission it needs and passes a
 * request code along with this dialog as the listener. The outcome comes back through
 * onPermissionGranted or onPermissionDenied. Both callbacks dismiss the sheet first. A grant then
 * starts the matching TakePhoto capture or gallery flow, and a denial shows a toast telling the
 * user to enable the permission in settings. The caller-supplied TakePhoto is used only after a
 * grant.
 */
package com.jalvonia.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jph.takephoto.app.TakePhoto;
import com.jalvonia.R;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IPermissionListener;
import com.jalvonia.utils.AndPermissionHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.ToastHelper;
import com.yanzhenjie.permission.Permission;

import java.util.List;

//选择图片的Dialog
public class DialogChoosePhoto extends Dialog implements IPermissionListener {
    Context mContext;
    ViewHolder viewHolder;
    TakePhoto mTakePhoto;

    public DialogChoosePhoto(Context context, TakePhoto mTakePhoto) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
        this.mTakePhoto = mTakePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_choosephoto, null);
        viewHolder = new ViewHolder(view);
        setContentView(view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet is full width and as tall as
        // its content, and the next line anchors it to the bottom.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        viewHolder.takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code chosen here, PHOTO for the camera and STORAGE for the gallery,
                // is the value both permission callbacks branch on.
                AndPermissionHelper.setAndPermission(mContext, Manifest.permission.CAMERA, Contants.Permission.PHOTO, DialogChoosePhoto.this);
            }
        });
        viewHolder.chooosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermissionHelper.setAndPermission(mContext, Permission.Group.STORAGE, Contants.Permission.STORAGE, DialogChoosePhoto.this);
            }
        });
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantPermissions) {
        // The sheet closes before either action starts. A request code that matches neither branch
        // just closes it.
        dismiss();
        if (requestCode == Contants.Permission.STORAGE) {
            mTakePhoto.onPickFromGallery();
        } else if (requestCode == Contants.Permission.PHOTO) {
            mTakePhoto.onPickFromCapture(FileHelper.getPhotoFilePath(mContext));
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
        dismiss();
        if (requestCode == Contants.Permission.PHOTO) {
            ToastHelper.showToast(mContext, "打开相机失败,请去设置打开权限");
        } else if (requestCode == Contants.Permission.STORAGE) {
            ToastHelper.showToast(mContext, "打开SD卡失败,请去设置打开权限");
        }
    }

    class ViewHolder {
        @BindView(R.id.take_photo)
        TextView takePhoto;
        @BindView(R.id.chooose_photo)
        TextView chooosePhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
