/*
 * Turns any string into the lowercase hex MD5 of its UTF-8 bytes, giving a fixed-length name for a
 * cached splash file.
 */
package com.jalvonia.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description: 摘要帮助类; md5 names the cached splash files after their URL.
 */
public class AESHelper {

    public static String md5(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(String.valueOf(str).getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff keeps negative bytes positive and %02x pads each to two
                // digits, so the 16 digest bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
