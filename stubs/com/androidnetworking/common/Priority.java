// Part of the working replacement for the networking library: a request's priority.
package com.androidnetworking.common;

/**
 * Only MEDIUM exists here; the library's enum also has LOW, HIGH and IMMEDIATE.
 */
public enum Priority {
    MEDIUM
}
