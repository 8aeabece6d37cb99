/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize walks both
 * trees recursively through getFolderSize and formats the byte sum with getFormatSize;
 * clearAllCache removes their contents through deleteDir. A null external cache counts as zero
 * bytes and is skipped when clearing.
 */
package com.jalvonia.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Description: 缓存大小与清理 (the app's internal and external cache folders).
 */
public class DataCleanHelper {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null for an unreadable folder, which then counts as empty.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are emptied first because File.delete removes only empty folders.
                deleteDir(child);
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB: 1536 bytes gives
        // 1.50KB, while 1023 stays in bytes and prints as 1023B without decimals.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return size + units[0];
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
