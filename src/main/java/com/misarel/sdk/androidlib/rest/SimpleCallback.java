/*
 * Callback with empty defaults, so a subclass overrides only the outcome it needs.
 */
package com.misarel.sdk.androidlib.rest;

public class SimpleCallback<T> {
    public void onSuccess(T data) {
    }

    public void onFailure(Object data) {
    }
}
