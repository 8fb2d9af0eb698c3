/*
 * Receives a property's value from SdkConfiguration, once on addObserver and again on each later
 * set.
 */
package com.misarel.sdk.javalib.data;

public interface DataObserver<T> {
    void update(T data);
}
