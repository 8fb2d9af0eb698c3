/*
 * Two-outcome callback used by registerSdk: a result, or a ServiceFailure.
 */
package com.misarel.sdk.javalib.callbacks;

public interface ServiceCallback<T> {
    void onSuccess(T data);

    void onFailure(ServiceFailure error);
}
