/*
 * Loads images into ImageViews through Glide; the three public loaders differ only in the
 * RequestOptions they apply. Each one skips the load when the context is a finishing Activity.
 * Non-empty strings that start with "http" go through buildGlideUrl, which adds a referer header
 * and, for a logged-in user on the image host, a session parameter. Any other model, such as a
 * resource id, a file or an empty string, goes to Glide unchanged. savaBitmap stands apart and
 * writes raw bytes to external storage.
 */
package com.jalvonia.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideHelper {
    /**
     * Crops the image to fill the view and uses rId as both the placeholder and the error
     * drawable.
     */
    public static void load(Context context, ImageView imageView, Object url, int rId) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // Only strings starting with "http" get the header and session handling; a relative path
        // or an empty string is loaded as-is.
        if (url instanceof String) {
            if (!StringHelper.isEmpty(url.toString())) {
                if (url.toString().startsWith("http") || url.toString().startsWith("https")) {
                    Glide.with(context)
                            .load(buildGlideUrl(context, url.toString()))
                            .apply(getOptions(rId))
                            .into(imageView);
                    return;
                }
            }
        }

        Glide.with(context)
                .load(url)
                .apply(getOptions(rId))
                .into(imageView);
    }

    /**
     * Same flow as the four-argument load, but with getOptions2, which sets no placeholder or
     * error drawable, so the view stays empty while loading and on failure.
     */
    public static void load(Context context, ImageView imageView, Object url) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (url instanceof String) {
            if (!StringHelper.isEmpty(url.toString())) {
                if (url.toString().startsWith("http") || url.toString().startsWith("https")) {
                    Glide.with(context)
                            .load(buildGlideUrl(context, url.toString()))
                            .apply(getOptions2())
                            .into(imageView);
                    return;
                }
            }
        }

        Glide.with(context)
                .load(url)
                .apply(getOptions2())
                .into(imageView);
    }

    /**
     * centerInside scales the image to fit wholly inside the view without cropping.
     */
    public static void loadInside(Context context, ImageView imageView, Object url) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (url instanceof String) {
            if (!StringHelper.isEmpty(url.toString())) {
                if (url.toString().startsWith("http") || url.toString().startsWith("https")) {
                    Glide.with(context)
                            .load(buildGlideUrl(context, url.toString()))
                            .apply(getOptionsInside())
                            .into(imageView);
                    return;
                }
            }
        }

        Glide.with(context)
                .load(url)
                .apply(getOptionsInside())
                .into(imageView);
    }

    /**
     * Returns null for an empty url, otherwise a GlideUrl. Example: for a logged-in user, an
     * image-host URL ending in a.jpg becomes a.jpg?sid=<token>, and one already holding ?w=100
     * gets &sid=<token> added.
     */
    private static GlideUrl buildGlideUrl(final Context context, String url) {
        GlideUrl gUrl = null;
        if (!StringHelper.isEmpty(url)) {
            if (LoginMsgHelper.isLogin(context)) {
                // The session token goes only to the app's own image host, never to other hosts.
                if (url.startsWith(ApiContants.Urls.imageUrl)) {
                    // Stays empty when login data is missing, so the URL then ends in sid= with no
                    // value.
                    String token = "";
                    if (LoginMsgHelper.getResult(context) != null) {
                        token = LoginMsgHelper.getResult(context).getTokenValue();
                    }
                    // Picks & or ? so the parameter joins an existing query string.
                    if (url.contains("?")) {
                        url += ("&sid=" + token);
                    } else {
                        url += ("?sid=" + token);
                    }
                }
            }
            // Only http(s) URLs get the referer header; anything else becomes a GlideUrl with no
            // headers.
            if (url.startsWith("http") || url.startsWith("https")){
                gUrl = new GlideUrl(url, new LazyHeaders.Builder()
                        .addHeader("referer", "http://www.site.example/")
                        .build());
            }else {
                gUrl = new GlideUrl(url);
            }
        }
        return gUrl;
    }

    /**
     * getOptions(int) with R.drawable.load fixed as the placeholder and error drawable.
     */
    private static RequestOptions getOptions() {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.load)
                .error(R.drawable.load)
                .priority(Priority.HIGH);
        return options;
    }

    private static RequestOptions getOptions(int id) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(id)
                .error(id)
                .priority(Priority.HIGH);
        return options;
    }


    /**
     * Circle-crop options with the load drawable and automatic disk caching.
     */
    private static RequestOptions getOptionsCircle() {
        RequestOptions options = RequestOptions.circleCropTransform()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.load)
                .error(R.drawable.load)
                .priority(Priority.HIGH);
        return options;
    }

    /**
     * Allows memory caching and lets Glide pick the disk cache strategy from the data source.
     */
    private static RequestOptions getOptions2() {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);//加载优先级;
        return options;
    }

    private static RequestOptions getOptionsInside() {
        RequestOptions options = new RequestOptions()
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);//加载优先级;
        return options;
    }


    /**
     * Writes data to a file called name in MyImg under the external storage root, replacing any
     * file of that name. It returns silently when storage is not mounted, and I/O errors are only
     * printed, so the caller gets no sign of failure.
     */
    public void savaBitmap(String name, byte[] data) {
        FileOutputStream fOut = null;
        String path = "/MyImg";
        // 判断是否存在sd卡
        boolean sdExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (!sdExist) {// 如果不存在,
            return;
        } else {// 如果存在
            try {
                // 获取跟目录
                File appDir = new File(Environment.getExternalStorageDirectory().getCanonicalPath()
                        + path);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                String fileName = appDir.getAbsolutePath() + "/" + name;
                fOut = new FileOutputStream(fileName);
                fOut.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the stream even when write throws.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


}
