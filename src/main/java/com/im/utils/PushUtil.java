package com.im.utils;

/**
 * Stands in for the IM push notifier. The callers only create it once the IM login is done; with
 * no IM server here no message arrives that it could announce.
 */
public class PushUtil {
    private static final PushUtil instance = new PushUtil();

    private PushUtil() {
    }

    public static PushUtil getInstance() {
        return instance;
    }
}
