/*
 * Service that, once created, fetches province data and the splash configuration through a request
 * presenter and caches both. Replies arrive in getRequestData keyed by event tag. The province
 * body goes straight into preferences before the service stops. The splash body is saved, parsed
 * into SplashBean widgets and checked against cover files on the SD path. Missing covers are
 * downloaded together, and on success every widget is inserted into the splash table as a
 * SplashSqlBean. The downloads queue and mResultList are fields because the anonymous download
 * callback reads mResultList.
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

public class LoginService extends Service implements ICommonViewUi {

    /**
     * 逻辑更新
     */
    ICommonRequestPresenter iCommonRequestPresenter;

    //资源集合
    List<String> downloads = new ArrayList<>();
    /**
     * Starts empty, so the size check in getRequestData is false when splash parsing fails early.
     */
    List<SplashBean> mResultList = new ArrayList<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // There is no binding interface; the service runs only when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service itself is passed for both arguments, so replies come back through the
        // ICommonViewUi methods of this class.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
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
                // The body must hold a data object with a splash entry. A missing data or splash
                // key throws before mResultList is reassigned, which leaves it empty so nothing is
                // downloaded.
                JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                String data = jsonObject.getString("splash");
                PreferenceHelper.setPrefString(this, "SPLASHBANNER", data);
                mResultList = new JsonHelper<>(SplashBean.class).getDatas(data, "widgets");


                for (SplashBean bean : mResultList) {
                    // Cover files are named by the MD5 of the cover URL, and a widget is queued
                    // only when that file is absent.
                    if (!FileHelper.isExist(FileHelper.getSdPath() + AESHelper.md5(bean.getCover()))) {
                        downloads.add(bean.getCover());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (mResultList != null && mResultList.size() > 0) {
                if (downloads.size() > 0) {
                    new DownloadHelper(this, downloads, FileHelper.getSdPath(), new DownloadHelper.IDownloadListener() {
                        @Override
                        public void onLoadSuccess() {
                            // Runs over all widgets, not just newly downloaded ones. A non-integer
                            // weight makes parseInt throw and ends the loop.
                            for (SplashBean bean : mResultList) {
                                SplashSqlBean splashBean = new SplashSqlBean();
                                splashBean.setTitle(bean.getTitle());
                                // Converts the end time from the server form with T and Z to
                                // yyyy-MM-dd HH:mm:ss, or to an empty string if it cannot be
                                // parsed.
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
        // Either failure callback stops the service, regardless of which request failed.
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
