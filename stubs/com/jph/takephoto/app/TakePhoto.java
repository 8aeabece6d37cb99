/*
 * Stand-in for com.jph.takephoto's TakePhoto (not served): picks a photo from the album, takes one
 * with the camera or crops one, and reports the resulting file to a TakeResultListener.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    void onPickFromGallery();

    /** The camera writes the photo to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Crops imageUri into outPutUri. */
    void onCrop(Uri imageUri, Uri outPutUri, CropOptions options);

    /** Must be given every activity result; it picks out its own. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
