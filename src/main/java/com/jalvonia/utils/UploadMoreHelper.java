/*
 * Uploads a list of images in one pass and reports back once every one has a server URL. execute
 * tags each upload with the image's index in fileArray; getRequestData uses that tag to store the
 * returned URL on the matching SelectImageModel and counts successes. uploadSuc fires only when
 * the success count equals the list size, while each failure calls uploadFill separately.
 */
package com.jalvonia.utils;

import android.content.Context;

import com.jalvonia.been.SelectImageModel;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多图上传
 */
public class UploadMoreHelper implements ICommonViewUi {
    List<SelectImageModel> fileArray;
    Context context;
    IUploadListener iUploadListener;
    String url;
    /**
     * Counts parsed replies; reaching fileArray.size() is the only trigger for uploadSuc.
     */
    int uploadSucCount = 0;//上传成功数量
    long maxSize = -1;
    /**
     * Next event tag to hand out; it equals the image's list index because it starts at 0 and
     * rises once per loop.
     */
    int postion = 0;
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * @param context
     * @param fileArray        文件路径数组
     * @param url
     * @param iUploadListener
     * @param maxSize          单张图片的最大尺寸
     */
    public UploadMoreHelper(Context context, List<SelectImageModel> fileArray, String url, IUploadListener iUploadListener, long maxSize) {
        this.context = context;
        this.fileArray = fileArray;
        this.iUploadListener = iUploadListener;
        this.url = url;
        this.maxSize = maxSize;
        iCommonRequestPresenter = new CommonRequestPresenterImpl(context, this);
    }

    public void execute() {
        for (SelectImageModel str : fileArray) {
            //确保文件存在且超过最大尺寸时压缩
            File tFile = new File(str.getImagePath());
            if (maxSize > 0 && tFile.exists() && tFile.length() > maxSize) {
                // The compressed path replaces the model's original path, so the list returned to
                // the caller holds the uploaded file's path.
                str.setImagePath(ImageHelper.getMaxSizeImg(context, str.getImagePath(), maxSize));
            }
            HashMap<String, String> hashMap = new HashMap<>();
            // Uploads start one after another without waiting for replies, so callbacks may arrive
            // in any order; the index tag keeps each URL on its own image.
            iCommonRequestPresenter.upload(postion, context, url, hashMap, str.getImagePath());
            postion++;
        }
    }

    public interface IUploadListener {
        void uploadSuc(List<SelectImageModel> result);

        void uploadFill(String msg);
    }

    @Override
    public void toRequest(int eventTag) {

    }

    @Override
    public void getRequestData(int eventTag, String json) {
        try {
            System.out.println(json);
            JSONObject jsonObject = new JSONObject(json);
            String result = jsonObject.getJSONObject("content").getString("imagesUrl");
            uploadSucCount++;
            // eventTag is the list index given in execute, so the URL lands on the image it
            // belongs to.
            fileArray.get(eventTag).setUploadPath(result);
            // Any failed upload keeps the count below the list size, so uploadSuc never fires in
            // that run.
            if (uploadSucCount == fileArray.size()) {
                iUploadListener.uploadSuc(fileArray);
            }
            System.out.println("--uploadSucCount" + uploadSucCount + "___" + fileArray.size());
        } catch (JSONException e) {
            e.printStackTrace();
            iUploadListener.uploadFill(e.getMessage());
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        iUploadListener.uploadFill(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        iUploadListener.uploadFill(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {

    }
}
