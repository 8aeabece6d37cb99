/*
 * Works with files the app picks or stores: the app's SD card folder, simple file checks, and
 * picture picking. pickPictures starts either the album screen or the camera and returns the Uri
 * the camera will write to. The caller keeps that Uri and passes it, with the onActivityResult
 * arguments, to getPickedPaths, which turns either answer into a list of paths. getFilePath turns
 * a Uri into a local path and copies content it cannot locate into the cache.
 */
package com.jalvonia.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.jalvonia.multipleimageselect.activities.AlbumSelectActivity;
import com.jalvonia.multipleimageselect.models.Image;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Description: 文件帮助类
 */
public class FileHelper {

    /**
     * The app's folder on the SD card, with a trailing separator; made when missing.
     */
    public static String getSdPath() {
        // mkdirs also creates any missing parent folders.
        File dir = new File(Environment.getExternalStorageDirectory(), "jalvonia");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    public static File[] getFiles(String path) {
        // listFiles gives null for a missing path or a plain file; the empty array spares callers
        // a null check.
        File[] files = new File(path).listFiles();
        return files == null ? new File[0] : files;
    }

    public static long getFileSize(String path) {
        // File.length gives 0 for a file that does not exist.
        return new File(path).length();
    }

    /**
     * A new file Uri for a photo taken or cropped.
     */
    public static Uri getPhotoFilePath(Context context) {
        // The millisecond timestamp gives each call a new name, as long as calls are at least a
        // millisecond apart.
        return Uri.fromFile(new File(getSdPath() + "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * getPickedPaths matches these request codes to tell the camera answer from the album answer.
     */
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    public static final int ALBUM_REQUEST_CODE = 2000;

    /**
     * Opens the album for up to limit pictures (pmsCode 0) or the camera. Gives the new file the
     * camera writes to, or fileUri as it was when no camera is started.
     */
    public static Uri pickPictures(Activity activity, int pmsCode, int limit, Uri fileUri) {
        // pmsCode selects the source: 0 opens the album, and any other value opens the camera.
        if (pmsCode == 0) {
            Intent intent = new Intent(activity, AlbumSelectActivity.class);
            intent.putExtra("limit", limit);
            activity.startActivityForResult(intent, ALBUM_REQUEST_CODE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle the capture intent, nothing starts and the fileUri passed in is
            // returned unchanged.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                fileUri = getPhotoFilePath(activity);
                // EXTRA_OUTPUT makes the camera write the photo to this file, so getPickedPaths
                // looks for the file rather than for image data in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                activity.startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        }
        return fileUri;
    }

    /**
     * The paths of the pictures that pickPictures' album or camera answered with; empty for any
     * other answer.
     */
    public static ArrayList<String> getPickedPaths(int requestCode, int resultCode, Intent data, Uri fileUri) {
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The album screen returns its choices as Parcelable Image objects under the key
            // images.
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            for (Image image : images) {
                paths.add(image.path);
            }
        } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && fileUri != null) {
            // The file is checked because RESULT_OK on its own does not show that the camera wrote
            // it.
            if (new File(fileUri.getPath()).exists()) {
                paths.add(fileUri.getPath());
            }
        }
        return paths;
    }

    /**
     * The local path of a picked file. A content Uri without a file path is copied into the
     * cache under its own name.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Many providers expose a real path in the DATA column; it is used only if that file
        // exists.
        String path = query(context, uri, MediaStore.MediaColumns.DATA);
        if (path != null && new File(path).exists()) {
            return path;
        }
        String name = query(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name != null) {
            // getName keeps only the last part of the display name, so the copy lands directly in
            // the cache folder; empty, . and .. are dropped and the timestamp name is used
            // instead.
            name = new File(name).getName();
            if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                name = null;
            }
        }
        File file = new File(context.getCacheDir(), name != null ? name : String.valueOf(System.currentTimeMillis()));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of input.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // After an exception the streams are closed here; closeQuietly ignores any error
            // raised while closing.
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String query(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            // getColumnIndex gives -1 when the provider lacks the column, so that case returns
            // null instead of throwing.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(column) >= 0) {
                return cursor.getString(cursor.getColumnIndex(column));
            }
        } catch (Exception e) {
            // Any provider error also ends in null, which lets getFilePath fall back to its next
            // step.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
