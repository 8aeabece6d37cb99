/*
 * Stand-in for com.jph.takephoto's TakePhotoImpl (not served): starts the system album
 * (ACTION_PICK), camera (ACTION_IMAGE_CAPTURE into the given Uri) or crop app for the activity and
 * turns their results into a TResult holding the image file's path. Without a crop app (or when
 * the own cropper is asked for, which this stand-in lacks) the image is copied to the crop's
 * output file as it is.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each start call sends its own request code, and capture and crop also remember outPutUri, which
 * the next capture or crop result reports. onActivityResult ignores other codes and reports a
 * cancel for any result other than OK. For a pick, it hands back a file Uri's path, or first
 * copies a content Uri into the cache directory. A crop done by copying reports a failure through
 * takeFail with a null result.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int PICK = 1101;
    private static final int CAPTURE = 1102;
    private static final int CROP = 1103;

    private Activity activity;
    private TakeResultListener listener;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, CAPTURE);
    }

    @Override
    public void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        if (!options.isWithOwnCrop() && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, CROP);
            return;
        }
        try {
            copy(imageUri, outPutUri);
            success(outPutUri.getPath());
        } catch (IOException e) {
            listener.takeFail(null, e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CAPTURE && requestCode != CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        if (requestCode != PICK) {
            success(outPutUri.getPath());
            return;
        }
        Uri picked = data == null ? null : data.getData();
        if (picked == null) {
            listener.takeFail(null, "no image picked");
        } else if ("file".equals(picked.getScheme())) {
            success(picked.getPath());
        } else {
            // A content Uri is copied to a file of the app's own, so a path can be handed back.
            File file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
            try {
                copy(picked, Uri.fromFile(file));
                success(file.getPath());
            } catch (IOException e) {
                listener.takeFail(null, e.toString());
            }
        }
    }

    private void success(String path) {
        listener.takeSuccess(TResult.of(TImage.of(path)));
    }

    private void copy(Uri from, Uri to) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(from);
        if (in == null) {
            throw new IOException("cannot read " + from);
        }
        OutputStream out;
        if ("file".equals(to.getScheme())) {
            File file = new File(to.getPath());
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
        } else {
            out = activity.getContentResolver().openOutputStream(to);
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
