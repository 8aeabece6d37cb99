/*
 * Throwable for reporting HTTP failures, carrying a message, a cause or both.
 */
package com.jalvonia.utils.http;

/**
 * A base {@link Throwable} class used for capturing http errors.
 */
public class HttpSentryThrowable extends Throwable {

    /**
     * Joins code and message with a space, e.g. 404 and "Not Found" give "404 Not Found".
     */
    public HttpSentryThrowable(int code, String message) {
        super(code + " " + message);
    }

    public HttpSentryThrowable(String message) {
        super(message);
    }

    public HttpSentryThrowable(String message, Throwable throwable) {
        super(message, throwable);
    }

    public HttpSentryThrowable(Throwable throwable) {
        super(throwable);
    }

    public HttpSentryThrowable() {
    }
}
