/*
 * Debug events, logged with the constant's name as tag and the message as value.
 */
package com.misarel.sdk.api.events;

import com.misarel.sdk.api.Sdk;

public enum SdkDebugEvents {
    APPLICATION_START;

    public void log(String message) {
        Sdk.events().logEvent(name(), message, null);
    }
}
