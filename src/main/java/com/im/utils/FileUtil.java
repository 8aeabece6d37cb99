package com.im.utils;

import android.content.Context;
import android.net.Uri;

import com.jalvonia.utils.FileHelper;

import java.io.File;
import java.io.IOException;

/**
 * Files of the chat and photo screens.
 */
public class FileUtil {

    public enum FileType {
        IMG
    }

    /**
     * A new empty file for a picture the camera is about to take; null if it can't be made.
     */
    public static File getTempFile(FileType type) {
        try {
            return File.createTempFile("IMG_", ".jpg", new File(FileHelper.getSdPath()));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getFilePath(Context context, Uri uri) {
        return FileHelper.getFilePath(context, uri);
    }
}
