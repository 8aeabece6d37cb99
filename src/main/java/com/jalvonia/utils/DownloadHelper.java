/*
 * Downloads a list of URLs in parallel with OkHttp, writes each body into a directory and reports
 * one combined result through IDownloadListener. download() enqueues one asynchronous call per
 * URL. The failure, HTTP-error and stream paths report to finishOne, which counts completions
 * under the instance lock and calls onLoadSuccess or onLoadError once the count reaches the list
 * size. The listener runs on OkHttp's background callback threads, so a caller that touches views
 * must switch to the main thread itself.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.util.Log;

import com.jalvonia.utils.http.NovateHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadHelper {
    Context mContext;
    List<String> datas;
    /**
     * Target directory; each body is saved as filePath + "/" + AESHelper.md5(url).
     */
    String filePath;
    IDownloadListener iDownloadListener;


    public DownloadHelper(Context context, List<String> data, String path, IDownloadListener downloadListener) {
        mContext = context;
        datas = data;
        filePath = path;
        iDownloadListener = downloadListener;
    }

    /**
     * The completion counter and the sticky failure flag are only changed inside finishOne and are
     * never reset, so one instance serves a single download() run.
     */
    int postion = 0;
    boolean failed = false;

    /**
     * synchronized because callbacks for different URLs can finish at the same moment on separate
     * threads. Example: with 3 URLs and one failure, the third completion calls onLoadError. With
     * an empty list nothing is enqueued, so no listener method is ever called.
     */
    private synchronized void finishOne(boolean ok) {
        if (!ok) {
            failed = true;
        }
        postion++;
        if (postion == datas.size()) {
            if (failed) {
                iDownloadListener.onLoadError();
            } else {
                iDownloadListener.onLoadSuccess();
            }
        }
    }

    public void download() {
        for (final String url : datas) {
            Request request = NovateHelper.build(mContext)
                    .url(url)
                    .get()
                    .build();
            // enqueue returns at once, so download() returns before any file is written.
            NovateHelper.okHttp(mContext).newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("下载错误————————————————" + e.getMessage());
                    finishOne(false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        // A non-2xx response counts as a failure, and its body is closed to
                        // release the connection.
                        response.body().close();
                        finishOne(false);
                        return;
                    }
                    boolean ok = true;
                    System.out.println("下载成功————————————————");
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        long total = response.body().contentLength();
                        File file = new File(filePath + "/" + AESHelper.md5(url));
                        if (file.exists()) {
                            Log.i("down", "文件存在，删除文件==");
                            file.delete();
                        }
                        if (!file.exists()) {
                            if (file.isFile()) {
                                Log.i("down", "下载文件不存在创建文件==");
                                boolean isCreat = file.createNewFile();
                                Log.i("down", "创建文件==" + isCreat);
                            }
                        }
                        // FileOutputStream creates the file if it is absent and truncates it
                        // otherwise.
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        long saveSum = 0;
                        while (true) {
                            int len = is.read(buf);
                            if (len == -1) {
                                fos.flush();
                                break;
                            }
                            fos.write(buf, 0, len);
                            sum += len;
                            // Progress is only logged. Example: 1024 of 4096 bytes gives 25. When
                            // no length is sent, contentLength() is -1 and the logged value is
                            // negative.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // Bytes added by this read, not kilobytes.
                            long kb = sum - saveSum;
                            saveSum = sum;
                            Log.d("down", "===================" + progress + "  speed =" + kb);
                        }
                    } catch (Exception e) {
                        Log.d("down", "=================error==" + e.toString());
                        // A read or write error marks this URL as failed but still reaches
                        // finishOne below.
                        ok = false;
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    }
                    finishOne(ok);
                }
            });
        }

    }


    public interface IDownloadListener {
        void onLoadSuccess();

        void onLoadError();
    }
}
