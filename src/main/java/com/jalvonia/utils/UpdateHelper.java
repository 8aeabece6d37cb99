/*
 * Checks the server for a newer app version, asks the user whether to update, downloads the APK
 * and hands it to the system installer. checkUpdate fills the shared fields (changeLog, isForced,
 * lastUrl, lastVersion, apkSdPath) from the server reply and then shows one of two dialogs on the
 * UI thread. Either dialog's positive button starts downloadApkFile, which streams the file in an
 * AsyncTask and reports progress back to the UI. When the download finishes, setInstallPermission
 * either opens the unknown-sources settings screen or goes straight to installApk. The context
 * must be an Activity, because the code casts it for runOnUiThread, startActivityForResult and
 * finish.
 */
package com.jalvonia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvonia.utils.http.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 下载文件的Util
 * 具备强制更新功能
 * warning1:要在展示主界面
 * warning2:调用安装界面，在setInstallPermission做处理
 * warning3:在管理器中加入外面的activity
 */
public class UpdateHelper {
    /**
     * Cast to Activity in several places, so passing an application or service context fails at
     * the first such cast.
     */
    Context mContext;
    MaterialDialog progressDialog;
    /**
     * Filled by checkUpdate's response and read later by the dialogs, the download task and
     * installApk, so those must run after a successful check.
     */
    String changeLog, lastUrl, lastVersion, apkSdPath, lastVer;
    boolean isForced;
    /**
     * Request code for the unknown-sources settings screen; the host Activity matches it in
     * onActivityResult to call installApk again.
     */
    public static final int INSTALL_PERMISS_CODE = 2001;
    IUpdateListener iUpdateListener;

    /**
     * Callback to the caller; updateStatus(true) means an update dialog is being shown, false
     * means no update will proceed (same version, network or parse failure, user declined, or a
     * non-forced download failed).
     */
    public interface IUpdateListener {
        void updateProgress(String msg);

        void updateStatus(boolean status);
    }

    /**
     * @param context
     * @param iUpdateListener 更新状态回调
     */
    public UpdateHelper(Context context, IUpdateListener iUpdateListener) {
        mContext = context;
        this.iUpdateListener = iUpdateListener;
        // Runs in the constructor before checkUpdate has set changeLog, so the progress dialog's
        // content is built from whatever changeLog holds at that moment.
        initProgressDialog();
    }


    public void checkUpdate() {
        HashMap<String, String> params = new HashMap<>();
        // The local version name is sent as "ver" so the server can compare it with the latest
        // release.
        params.put("ver", CommonHelper.getLocalVersionName(mContext));
        HttpHelper.getInstance().get(mContext, "System/appversion/Validation/android/", params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ((android.app.Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iUpdateListener.updateStatus(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // All four values come from the "content" object; a missing key or bad JSON
                    // throws here, and the catch leaves the fields as they were before the call
                    // (null on the first call).
                    JSONObject json = new JSONObject(response.body().string());
                    changeLog = json.getJSONObject("content").getString("changeLog");
                    isForced = json.getJSONObject("content").getBoolean("isForced");
                    lastUrl = json.getJSONObject("content").getString("lastUrl");
                    lastVersion = json.getJSONObject("content").getString("lastVersion");
                    // Name is the sd path, package name, version and ".apk" joined with no
                    // separators, e.g. package com.example.app and version 2.0 give
                    // "...com.example.app2.0.apk".
                    apkSdPath = FileHelper.getSdPath() + mContext.getPackageName() + lastVersion + ".apk";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((android.app.Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Plain string equality, not ordering: any server version that differs
                            // from the local one, higher or lower, counts as an update. A null
                            // lastVersion throws here and the catch reports false.
                            if (lastVersion.equals(CommonHelper.getLocalVersionName(mContext))) {
                                iUpdateListener.updateStatus(false);
                            } else {
                                iUpdateListener.updateStatus(true);
                                // Forced updates offer only update or exit; optional ones let the
                                // user postpone.
                                if (isForced) {
                                    showForcedDialog();
                                } else {
                                    showDialog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iUpdateListener.updateStatus(false);
                        }
                    }
                });
            }
        });
    }

    public void showDialog() {
        new MaterialDialog.Builder(mContext)
                .content(changeLog)
                .cancelable(false)
                .positiveText("更新")
                .negativeText("下次再说")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                        downloadApkFile();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                        // Declining reports false so the caller can continue as if no update
                        // existed.
                        iUpdateListener.updateStatus(false);
                    }
                })
                .show();
    }

    public void showForcedDialog() {
        new MaterialDialog.Builder(mContext)
                .content(changeLog)
                .cancelable(false)
                .positiveText("强制更新")
                .negativeText("退出")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                        downloadApkFile();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                        // Exiting a forced update closes every activity registered with AppManager
                        // instead of letting the app run on the old version.
                        AppManager.removeAllActivity();
                    }
                })
                .show();
    }

    public void initProgressDialog() {
        // progress(false, 100, true) builds a determinate bar with maximum 100 and shows the
        // min/max numbers, matching the 0 to 100 percentages published by the download task.
        progressDialog = new MaterialDialog.Builder(mContext)
                .title("更新进度")
                .content(changeLog)
                .cancelable(false)
                .progress(false, 100, true)
                .build();
    }

    /**
     * 文件下载
     */
    private void downloadApkFile() {
        // Progress values double as signals: -1 means failure, 100 means finished, and 1 to 99
        // only move the bar.
        new AsyncTask<Void, Integer, Void>() {
            @Override
            protected void onPreExecute() {
                progressDialog.show();
            }

            @Override
            protected void onProgressUpdate(Integer... result) {
                int progress = result[0];
                // On failure a forced update closes the app, while an optional one just reports
                // false.
                if (progress == -1) {
                    Toast.makeText(mContext, "网络异常或者手机储存空间不够", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    if (isForced) {
                        AppManager.removeAllActivity();
                    } else {
                        iUpdateListener.updateStatus(false);
                    }
                } else if (progress == 100) {
                    progressDialog.setProgress(progress);
                    progressDialog.dismiss();
                    File ApkFile = new File(apkSdPath);
                    if (ApkFile.exists()) {
                        progressDialog.dismiss();
                        setInstallPermission();
                    }
                } else {
                    progressDialog.setProgress(progress);
                }
            }

            @Override
            protected Void doInBackground(Void... params) {
                HttpURLConnection conn = null;
                InputStream input = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(lastUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // getContentLength returns -1 when the server sends no length; the percentage
                    // then comes out negative and no intermediate progress is published.
                    int lenghtOfFile = conn.getContentLength();
                    input = conn.getInputStream();
                    File ApkFile = new File(apkSdPath);
                    fos = new FileOutputStream(ApkFile);
                    int total = 0;
                    byte data[] = new byte[1024];
                    while (true) {
                        int count = input.read(data);
                        total += count;
                        // Float division keeps the fraction before scaling, e.g. 1024 of 2048
                        // bytes gives 0.5 * 100 = 50; integer division would give 0.
                        int progress = (int) ((float) total / lenghtOfFile * 100);
                        // Only values strictly between 0 and 100 are sent here, so the 100 and -1
                        // signals stay distinct.
                        if (progress < 100 && progress > 0) {
                            publishProgress(progress);
                        }
                        // read returns -1 at end of stream; the task then signals 100 and closes
                        // the streams, and the finally block closes them again quietly.
                        if (count <= 0) {
                            publishProgress(100);//进度提示
                            fos.close();
                            input.close();
                            return null;
                        }
                        fos.write(data, 0, count);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception (bad URL, network error, full storage) is reported as -1,
                    // which onProgressUpdate shows as a toast.
                    publishProgress(-1);//进度提示
                } finally {
                    FileHelper.closeQuietly(fos);
                    FileHelper.closeQuietly(input);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return null;
            }
        }.execute();
    }


    /**
     * 需要打开允许来自此来源，请去设置中开启此权限
     * 此方法需要在对应的Activity中的onActivityResult方法中再次调用installApk()即可
     */
    public void setInstallPermission() {
        // From API 26 the app needs its own per-app permission to launch the package installer.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
                Toast.makeText(mContext, "需要打开允许来自此来源，请去设置中开启此权限", Toast.LENGTH_LONG).show();
                if (Build.VERSION.SDK_INT >= 26) {
                    // Returns after opening settings; installation resumes only when the Activity
                    // calls installApk from onActivityResult.
                    toInstallPermissionSettingIntent();
                } else {
                    installApk();
                }
            } else {
                installApk();
            }
        } else {
            installApk();
        }

    }

    /**
     * 开启安装未知应用权限的界面
     */
    private void toInstallPermissionSettingIntent() {
        // The "package:" URI opens the settings screen for this app only.
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        ((Activity) mContext).startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    /**
     * 执行安装
     */
    public void installApk() {
        File apkfile = new File(apkSdPath);
        // Guards against a missing download, showing the expected path in the toast.
        if (!apkfile.exists()) {
            Toast.makeText(mContext, "安装路径包不存在\n" + apkSdPath, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= 24) {
            // mContext.getPackageName() + ".fileprovider" 为manifest里provider中定义的authorities
            data = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkfile);
        } else {
            data = Uri.fromFile(apkfile);
        }

        i.setDataAndType(data, "application/vnd.android.package-archive");
        // 对目标应用临时授权该Uri所代表的文件
        if (Build.VERSION.SDK_INT >= 24) {
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Starts the installer and then finishes the current Activity, so the old screen does not
        // stay behind it.
        mContext.startActivity(i);
        ((Activity) mContext).finish();
    }
}
