// Part of the working replacement for the networking library: why a request failed.
package com.androidnetworking.error;

/**
 * This stub wraps only a cause; the library's error also carries an error code, body and detail.
 */
public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
