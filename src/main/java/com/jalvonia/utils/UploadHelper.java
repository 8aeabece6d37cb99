/*
 * Uploads one file in the background through the shared request presenter and reports the
 * resulting server URL to an IUploadListener. doInBackground first shrinks the file with
 * ImageHelper if it is larger than maxSize, then calls the presenter's upload with requestCode as
 * the event tag. The presenter calls back into this class through the ICommonViewUi methods:
 * getRequestData extracts "imagesUrl" from the JSON "content" object, and both exception callbacks
 * forward their message to uploadFill.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadHelper extends AsyncTask<String, Void, Void> implements ICommonViewUi {
    /**
     * -1 means no size limit; compression happens only when a positive limit is given.
     */
    long maxSize = -1;
    Context context;
    String filePath, url;
    IUploadListener iUploadListener;
    /**
     * Passed as the event tag to the presenter; the callbacks here ignore the tag.
     */
    int requestCode = 1000000;
    int request = 0;//辨别多张图的标记
    public static final String Sign = "DefaultEndpointsProtocol=https;AccountName=examplestorage;AccountKey=YOUR_ACCOUNT_KEY;EndpointSuffix=core.chinacloudapi.cn";
    public static final String testSign = "DefaultEndpointsProtocol=https;AccountName=development;AccountKey=YOUR_TEST_ACCOUNT_KEY;EndpointSuffix=core.chinacloudapi.cn";
    /**
     * Starts as the Sign constant.
     */
    String storageConnectionString = Sign;

    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * @param context
     * @param filePath      文件的路径
     * @param url
     * @param iUploadListener
     */
    public UploadHelper(Context context, String filePath, String url, IUploadListener iUploadListener) {
        this.context = context;
        this.filePath = filePath;
        this.iUploadListener = iUploadListener;
        this.url = url;
        iCommonRequestPresenter = new CommonRequestPresenterImpl(context, this);
    }

    /**
     * @param context
     * @param filePath        文件的路径
     * @param url
     * @param iUploadListener
     * @param maxSize         单张图片的最大尺寸
     */
    public UploadHelper(Context context, String filePath, String url, IUploadListener iUploadListener, long maxSize) {
        this.context = context;
        this.filePath = filePath;
        this.iUploadListener = iUploadListener;
        this.url = url;
        this.maxSize = maxSize;
        iCommonRequestPresenter = new CommonRequestPresenterImpl(context, this);
    }

    /**
     * @param context
     * @param filePath        文件的路径
     * @param request         多图上传辨别
     * @param url
     * @param iUploadListener
     * @param maxSize         单张图片的最大尺寸
     */
    public UploadHelper(Context context, String filePath, int request, String url, IUploadListener iUploadListener, long maxSize) {
        this.context = context;
        this.filePath = filePath;
        this.iUploadListener = iUploadListener;
        this.url = url;
        this.request = request;
        this.maxSize = maxSize;
        iCommonRequestPresenter = new CommonRequestPresenterImpl(context, this);
    }

    @Override
    protected Void doInBackground(String... params) {
        //确保文件存在且超过最大尺寸时压缩
        File tFile = new File(filePath);
        // Compression needs all three conditions, e.g. with maxSize 500000 a 300000-byte file is
        // uploaded unchanged, while a 900000-byte file is replaced by the path ImageHelper
        // returns.
        if(maxSize>0&&tFile.exists()&& tFile.length()>maxSize){
            filePath=ImageHelper.getMaxSizeImg(context,filePath,maxSize);
            System.out.println(filePath);
        }
        HashMap<String,String>hashMap=new HashMap<>();
        // The AsyncTask's string params are not read; the file and URL come from the constructor
        // fields.
        iCommonRequestPresenter.upload(requestCode,context,url,hashMap,filePath);
        return null;
    }

    public interface IUploadListener {
        void uploadSuc(String fileUrl);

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
            String result = "";
            // Both branches read the same "imagesUrl" key.
            if (request == 0) {
                result = jsonObject.getJSONObject("content").getString("imagesUrl");
            } else {
                result = jsonObject.getJSONObject("content").getString("imagesUrl");
            }
            iUploadListener.uploadSuc(result);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a malformed reply the failure message comes from HttpStatusHelper reading the raw
            // JSON.
            iUploadListener.uploadFill(HttpStatusHelper.getStatusMsg(json));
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
