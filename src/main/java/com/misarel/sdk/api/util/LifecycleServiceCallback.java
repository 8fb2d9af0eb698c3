/*
 * Callback with an empty invoke, overridden by callers that need the data.
 */
package com.misarel.sdk.api.util;

public class LifecycleServiceCallback<T> {
    public void invoke(T data) {
    }
}
