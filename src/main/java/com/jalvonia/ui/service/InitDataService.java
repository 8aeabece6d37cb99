/*
 * Started service that refreshes two cached resources when it is created. onCreate builds a
 * request presenter around the service and issues two GET requests, and each reply reaches
 * getRequestData, where the event tag selects the branch. The province reply is stored in
 * preferences as is and the service stops. The splash reply is stored, parsed into SplashBean
 * widgets, and any cover missing from the SD path is downloaded; after the download each widget is
 * written as a SplashSqlBean row. getRequestData and the download callback share mResultList and
 * downloads.
 */
package com.jalvonia.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.greendao.SplashSqlHelper;
import com.greendao.bean.SplashSqlBean;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.SplashBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.AESHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.DownloadHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.PreferenceHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：服务
 */

public class InitDataService extends Service implements ICommonViewUi {
    /**
     * 逻辑更新
     */
    ICommonRequestPresenter iCommonRequestPresenter;


    //资源集合
    List<String> downloads = new ArrayList<>();
    /**
     * Holds the parsed widgets. The download listener reads this field, not a local, when it fires
     * after the download.
     */
    List<SplashBean> mResultList = new ArrayList<>();


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is passed for both arguments, so results come back to this object through
        // the ICommonViewUi callbacks below.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Each request carries its tag, and getRequestData and the exception callbacks receive
        // that tag back, so they can tell the two replies apart.
        toRequest(ApiContants.EventTags.GETALLJSON);
        toRequest(ApiContants.EventTags.GETAPPSPLASH);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GETALLJSON) {
            iCommonRequestPresenter.requestGet(eventTag, this, "CommonOptions/Province/GetAllJson", new HashMap<>());
        }
        if (eventTag == ApiContants.EventTags.GETAPPSPLASH) {
            iCommonRequestPresenter.requestGet(eventTag, this, "http://api.example/collect/pubs/v1/app/appSplash", new HashMap<>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETALLJSON) {
            PreferenceHelper.setPrefString(this, "CITRGETALLJSON", result);
            stopSelf();
        }
        if (eventTag == ApiContants.EventTags.GETAPPSPLASH) {
            try {
                // Expects a body shaped like {"data":{"splash":...}}. A missing key throws
                // JSONException and skips the rest of the try block.
                JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                String data = jsonObject.getString("splash");
                PreferenceHelper.setPrefString(this, "SPLASHBANNER", data);
                mResultList = new JsonHelper<>(SplashBean.class).getDatas(data, "widgets");
                for (SplashBean bean : mResultList) {
                    // A cover is cached as a file named by the MD5 of its URL under the SD path,
                    // so only covers without that file are queued.
                    if (!FileHelper.isExist(FileHelper.getSdPath() + AESHelper.md5(bean.getCover()))) {
                        downloads.add(bean.getCover());
                    }
                }

            } catch (JSONException e) {
                // If parsing fails before mResultList is reassigned, it stays the initial empty
                // list, and the size check below skips all work.
                e.printStackTrace();
            }

            if (mResultList != null && mResultList.size() > 0) {
                if (downloads.size() > 0) {
                    new DownloadHelper(this, downloads, FileHelper.getSdPath(), new DownloadHelper.IDownloadListener() {
                        @Override
                        public void onLoadSuccess() {
                            // A row is written for every widget, including those whose covers were
                            // already on disk. The weight string must be an integer, or parseInt
                            // throws and the loop stops.
                            for (SplashBean bean : mResultList) {
                                SplashSqlBean splashBean = new SplashSqlBean();
                                splashBean.setTitle(bean.getTitle());
                                splashBean.setDate(DateHelper.UTCStringtODefaultString(bean.getEnd_time()));
                                splashBean.setUrl(bean.getUrl());
                                splashBean.setType(bean.getType());
                                splashBean.setWeight(Integer.parseInt(bean.getWeight()));
                                splashBean.setFilePath(AESHelper.md5(bean.getCover()));
                                SplashSqlHelper.getSingleTon().insert(splashBean);
                            }
                        }

                        @Override
                        public void onLoadError() {

                        }
                    }).download();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) mResultList);
                }
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String data) {
        // Either error callback stops the service, whichever request the tag names.
        stopSelf();
    }

    @Override
    public void onRequestFailureException(int eventTag, String data) {
        stopSelf();
    }

    @Override
    public void isRequesting(int eventTag, boolean requesting) {

    }


}
