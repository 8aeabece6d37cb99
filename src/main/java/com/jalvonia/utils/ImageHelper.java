/*
 * Prepares photos for upload. amendRotatePhoto reads the EXIF orientation and, for 90, 180 or 270
 * degrees, decodes, rotates and rewrites the file at full quality. getMaxSizeImg recompresses an
 * image as JPEG under a byte limit into a new cache file. Both return the original path when the
 * image cannot be decoded, and both use write to put bytes on disk.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description: 图片处理 (camera rotation, size limit before upload)
 */
public class ImageHelper {

    /**
     * Turns a camera photo upright by its EXIF orientation, rewriting the file in place.
     */
    public static String amendRotatePhoto(String path, Context context) {
        int degree = 0;
        try {
            // If the EXIF block cannot be read, degree stays 0 and the file is returned untouched.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An upright photo skips decoding, so the full bitmap is never loaded.
        if (degree == 0) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 and 270 degrees the new bitmap swaps width and height; filter true smooths the
        // rotated pixels.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bitmap.compress writes no EXIF tags, so the old orientation flag cannot rotate the
        // rewritten picture a second time.
        rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        write(out.toByteArray(), new File(path));
        return path;
    }

    /**
     * A JPEG copy of the image in the cache, no larger than maxSize bytes: the quality is
     * lowered first, then the picture is halved until it fits.
     */
    public static String getMaxSizeImg(Context context, String path, long maxSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Trace: while the output is too large, quality steps down 90, 80, … 30; after that, each
        // pass halves the bitmap at quality 30, e.g. 4000x3000 to 2000x1500. The loop stops at a
        // one-pixel side and keeps the last output.
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSize) {
            if (quality > 30) {
                quality -= 10;
            } else if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
            } else {
                break;
            }
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try {
            File file = File.createTempFile("upload_", ".jpg", context.getCacheDir());
            // If the write fails, the original path is returned instead of the temp file.
            return write(out.toByteArray(), file) ? file.getAbsolutePath() : path;
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    private static boolean write(byte[] data, File file) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
